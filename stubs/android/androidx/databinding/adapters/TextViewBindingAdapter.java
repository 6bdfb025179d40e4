// Stand-in for androidx.databinding.adapters.TextViewBindingAdapter (with its BeforeTextChanged,
// OnTextChanged and AfterTextChanged interfaces) of the androidx.databinding adapters library, which no
// registry here serves: the text adapters the generated bindings call for android:text, one-way and
// two-way.
package androidx.databinding.adapters;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public class TextViewBindingAdapter {

    /** The watcher setTextWatcher put on each view; the view itself holds it, so it is held weakly here. */
    private static final Map<TextView, WeakReference<Watcher>> WATCHERS = new WeakHashMap<>();

    /**
     * Shows text unless the view shows these characters already (null counts as ""), so that a
     * two-way binding writing back what was typed leaves the text and the cursor alone.
     */
    public static void setText(TextView view, CharSequence text) {
        if (!TextUtils.equals(view.getText(), text == null ? "" : text)) view.setText(text);
    }

    public static String getTextString(TextView view) {
        return view.getText().toString();
    }

    /**
     * Puts one watcher on view that hands each change to the given listeners and then tells
     * textAttrChanged; it takes the place of the watcher an earlier call put there.
     */
    public static void setTextWatcher(TextView view, BeforeTextChanged before, OnTextChanged on,
            AfterTextChanged after, InverseBindingListener textAttrChanged) {
        Watcher watcher = new Watcher(before, on, after, textAttrChanged);
        WeakReference<Watcher> earlier = WATCHERS.put(view, new WeakReference<>(watcher));
        if (earlier != null && earlier.get() != null) view.removeTextChangedListener(earlier.get());
        view.addTextChangedListener(watcher);
    }

    private static final class Watcher implements TextWatcher {
        private final BeforeTextChanged beforeListener;
        private final OnTextChanged onListener;
        private final AfterTextChanged afterListener;
        private final InverseBindingListener changed;

        Watcher(BeforeTextChanged before, OnTextChanged on, AfterTextChanged after,
                InverseBindingListener changed) {
            this.beforeListener = before;
            this.onListener = on;
            this.afterListener = after;
            this.changed = changed;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            if (beforeListener != null) beforeListener.beforeTextChanged(s, start, count, after);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (onListener != null) onListener.onTextChanged(s, start, before, count);
            if (changed != null) changed.onChange();
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (afterListener != null) afterListener.afterTextChanged(s);
        }
    }

    public interface BeforeTextChanged {
        void beforeTextChanged(CharSequence s, int start, int count, int after);
    }

    public interface OnTextChanged {
        void onTextChanged(CharSequence s, int start, int before, int count);
    }

    public interface AfterTextChanged {
        void afterTextChanged(Editable s);
    }
}
