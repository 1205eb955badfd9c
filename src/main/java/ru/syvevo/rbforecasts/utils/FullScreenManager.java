/*
 * Switches an Activity between immersive full screen and normal mode. It sets system UI flags on
 * the window's decor view and hides or shows the extra views passed at construction.
 * enterFullScreen and exitFullScreen mirror each other, and both invalidate the views so they
 * redraw.
 */
package ru.syvevo.rbforecasts.utils;

import android.app.Activity;
import android.view.View;

public class FullScreenManager {

    private Activity mContext;
    private View[] views;

    public FullScreenManager(Activity context, View... views) {
        this.mContext = context;
        this.views = views;
    }

    public void enterFullScreen() {
        hideSystemUI(mContext.getWindow().getDecorView());
        for (View view : views) {
            view.setVisibility(View.GONE);
            view.invalidate();
        }
    }

    public void exitFullScreen() {
        showSystemUI(mContext.getWindow().getDecorView());
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
            view.invalidate();
        }
    }

    // This snippet hides the system bars.
    private void hideSystemUI(View decorView) {
        // The layout flags let content draw behind the bars. IMMERSIVE_STICKY lets a swipe reveal
        // the bars briefly before they hide again.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                | View.SYSTEM_UI_FLAG_FULLSCREEN      // hide status bar
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

        decorView.setSystemUiVisibility(uiOptions);
    }

    // This snippet shows the system bars.
    private void showSystemUI(View decorView) {
        // Keeping only LAYOUT_STABLE clears the hide and fullscreen flags, so both bars come back.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;

        decorView.setSystemUiVisibility(uiOptions);
    }


}
