package ru.syvevo.rbforecasts.extensions;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Reads and sets the app bar's scroll offset through its behavior. Kotlin cannot reach these
 * methods, as the behavior inherits them from a class that is not public.
 */
final class AppBarOffsets {

    private AppBarOffsets() {
    }

    static int get(AppBarLayout appBar) {
        AppBarLayout.Behavior behavior = behavior(appBar, false);
        return behavior == null ? 0 : behavior.getTopAndBottomOffset();
    }

    /** Before the first layout the app bar has no behavior yet, so its default one is set here. */
    static void set(AppBarLayout appBar, int offset) {
        AppBarLayout.Behavior behavior = behavior(appBar, true);
        if (behavior != null) behavior.setTopAndBottomOffset(offset);
    }

    private static AppBarLayout.Behavior behavior(AppBarLayout appBar, boolean create) {
        if (!(appBar.getLayoutParams() instanceof CoordinatorLayout.LayoutParams)) return null;
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBar.getLayoutParams();
        if (params.getBehavior() == null && create) params.setBehavior(new AppBarLayout.Behavior());
        return params.getBehavior() instanceof AppBarLayout.Behavior
                ? (AppBarLayout.Behavior) params.getBehavior()
                : null;
    }
}
