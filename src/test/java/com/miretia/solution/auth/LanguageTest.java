/*
 * The selector hides its proceed button until a language is tapped. Proceed then stores the
 * language code and restarts the splash with FLAG_ACTIVITY_CLEAR_TASK. The device qualifiers are
 * set to English before the restarted splash is launched, which shows that the locale it applies
 * comes from the stored choice and not from the device.
 */
package com.miretia.solution.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.miretia.solution.R;
import com.miretia.solution.Utilities.Constants;
import com.miretia.solution.activities.LanguageSelection.ActivityLanguageSelector;
import com.miretia.solution.activities.SplashScreen.ActivitySplash;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The chosen language is stored and the restart through the splash applies it. */
public class LanguageTest extends AuthTest {

    @Test
    public void hindiIsStoredAndTheRestartedSplashAppliesIt() {
        ActivityLanguageSelector selector = launch(ActivityLanguageSelector.class);
        assertEquals(View.GONE, selector.findViewById(R.id.proceedBtn).getVisibility());
        click(selector, R.id.hindiBtn);
        click(selector, R.id.proceedBtn);

        Intent restart = nextStarted();
        assertStarted(ActivitySplash.class, restart);
        // FLAG_ACTIVITY_CLEAR_TASK drops the old back stack, so no earlier screen stays in the
        // previous language.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("hi", pref(Constants.SELECTED_LANG));

        RuntimeEnvironment.setQualifiers("+en");   // the device's own language
        ActivitySplash splash = launch(ActivitySplash.class, restart);
        assertEquals("hi", splash.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
