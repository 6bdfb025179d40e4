// Stand-in for androidx.databinding.ViewDataBinding (with its nested IncludedLayouts) of the
// androidx.databinding runtime, which no registry here serves: the base class of the app's generated
// *Binding/*BindingImpl classes, with the members they call. It finds a layout's views for the
// binding's slots, watches one LiveData per local field with the binding's LifecycleOwner, and runs the
// generated executeBindings() on the main thread after changes.
package androidx.databinding;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class ViewDataBinding {

    /** The tag of a bound layout's root: "layout/<name>_<slot>". */
    private static final Pattern ROOT_TAG = Pattern.compile("layout.*_(\\d+)");
    /** The tag of a bound view inside the layout: "binding_<slot>". */
    private static final Pattern VIEW_TAG = Pattern.compile("binding_(\\d+)");

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final View root;
    private final Field[] fields;
    /** Runs the bindings that had to wait while the owner was not started. */
    private final LifecycleEventObserver onStart = (source, event) -> {
        if (event == Lifecycle.Event.ON_START) executePendingBindings();
    };
    @Nullable
    private LifecycleOwner owner;
    private boolean posted;
    private boolean executing;
    /** True while a field starts watching: LiveData's first, synchronous dispatch is no change. */
    private boolean registering;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
        this.fields = new Field[localFieldCount];
    }

    /** Type of the generated sIncludes tables; no layout of this app includes a bound layout. */
    public static class IncludedLayouts {
    }

    @NonNull
    public View getRoot() {
        return root;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, @Nullable Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    /** Applies what changed now; asked again from inside executeBindings(), it runs once more later. */
    public void executePendingBindings() {
        if (executing) {
            requestRebind();
        } else if (hasPendingBindings()) {
            executing = true;
            try {
                executeBindings();
            } finally {
                executing = false;
            }
        }
    }

    /**
     * Posts one executePendingBindings() to the main thread, however often it is asked before that
     * runs. While the owner is not started, nothing is posted: its ON_START runs the bindings.
     */
    protected void requestRebind() {
        if (owner != null && !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) return;
        synchronized (this) {
            if (posted) return;
            posted = true;
        }
        MAIN.post(() -> {
            synchronized (this) {
                posted = false;
            }
            executePendingBindings();
        });
    }

    @Nullable
    public LifecycleOwner getLifecycleOwner() {
        return owner;
    }

    /** Watches the fields' LiveData with this owner from now on, and runs the bindings when it starts. */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        if (owner == lifecycleOwner) return;
        if (owner != null) owner.getLifecycle().removeObserver(onStart);
        owner = lifecycleOwner;
        if (owner != null) owner.getLifecycle().addObserver(onStart);
        for (Field field : fields) {
            if (field != null) field.watch();
        }
    }

    /**
     * Points local field localFieldId at liveData (null: at nothing). Returns false when it already
     * pointed there.
     */
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> liveData) {
        Field field = fields[localFieldId];
        if ((field == null ? null : field.data) == liveData) return false;
        if (field == null) fields[localFieldId] = field = new Field(localFieldId);
        registering = true;
        try {
            field.pointAt(liveData);
        } finally {
            registering = false;
        }
        return true;
    }

    /** Marks the root as this binding's, so that finding another layout's views stops at it. */
    protected void setRootTag(View view) {
        view.setTag(this);
    }

    /** Nothing in this app registers a callback for a binding's own properties, so there is no one to tell. */
    public void notifyPropertyChanged(int fieldId) {
    }

    protected static <T extends ViewDataBinding> T inflateInternal(
            @NonNull LayoutInflater inflater, int layoutId, @Nullable ViewGroup parent,
            boolean attachToParent, @Nullable Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    /**
     * The views of the layout under root by slot: the root by its layout tag, a view inside by its
     * binding tag, else by the slot viewsWithIds gives its id. A slot keeps the first view found
     * (depth first); a view that another binding has bound is passed over with its children.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] views = new Object[numBindings];
        find(root, true, views, viewsWithIds);
        return views;
    }

    private static void find(View view, boolean isRoot, Object[] views, SparseIntArray viewsWithIds) {
        Object tag = view.getTag();
        if (tag instanceof ViewDataBinding) return;
        int slot = -1;
        if (tag instanceof String) {
            if (isRoot) slot = slot(ROOT_TAG, (String) tag);
            if (slot < 0) slot = slot(VIEW_TAG, (String) tag);
        }
        if (slot < 0 && viewsWithIds != null && view.getId() != View.NO_ID) slot = viewsWithIds.get(view.getId(), -1);
        if (slot >= 0 && views[slot] == null) views[slot] = view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) find(group.getChildAt(i), false, views, viewsWithIds);
        }
    }

    /** The slot number the tag names in this form, or -1. */
    private static int slot(Pattern form, String tag) {
        Matcher m = form.matcher(tag);
        return m.matches() ? Integer.parseInt(m.group(1)) : -1;
    }

    protected static int getColorFromResource(View view, int resourceId) {
        return ContextCompat.getColor(view.getContext(), resourceId);
    }

    protected static int getBuildSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    public static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    /** A local field: the LiveData it points at and the owner it watches that with (null: not watched). */
    private final class Field implements Observer<Object> {
        private final int id;
        @Nullable
        private LiveData<?> data;
        @Nullable
        private LifecycleOwner watchedWith;

        Field(int id) {
            this.id = id;
        }

        void pointAt(@Nullable LiveData<?> next) {
            if (data != null) data.removeObserver(this);
            data = next;
            watchedWith = null;
            watch();
        }

        /** Watches data with the binding's owner of now (a LiveData takes one owner per observer). */
        void watch() {
            if (data == null || watchedWith == owner) return;
            data.removeObserver(this);
            watchedWith = owner;
            if (owner != null) data.observe(owner, this);
        }

        @Override
        public void onChanged(Object value) {
            if (!registering && onFieldChange(id, data, 0)) requestRebind();
        }
    }
}
