// Stand-in for androidx.databinding.adapters.Converters of the androidx.databinding adapters library,
// which no registry here serves: the colour conversion the generated bindings call for tint lists.
package androidx.databinding.adapters;

import android.content.res.ColorStateList;

public class Converters {

    public static ColorStateList convertColorToColorStateList(int color) {
        return ColorStateList.valueOf(color);
    }
}
