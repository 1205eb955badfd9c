/*
 * Plays one YouTube video in full screen, using a video id and an availability flag taken from
 * intent extras. When the flag is false, the player container is hidden and a not-available panel
 * is shown, though the player is still initialized and told to load the video. A restore from
 * saved state, seen in onCreate and in onRestoreInstanceState, finishes the screen and restarts
 * the app from SplashActivity. Exiting the player's full screen, its full-screen button and the
 * left custom action all finish the activity; the close button also releases the player first.
 * onResume forces full screen each time the screen returns, and onDestroy leaves it and releases
 * the player.
 */
package ru.syvevo.rbforecasts.activity.player;

import android.content.Context;
import android.os.Bundle;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pierfrancescosoffritti.youtubeplayer.AbstractYouTubeListener;
import com.pierfrancescosoffritti.youtubeplayer.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.youtubeplayer.YouTubePlayerView;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.activity.splash.SplashActivity;
import ru.syvevo.rbforecasts.utils.FullScreenManager;
import ru.syvevo.rbforecasts.utils.RBUtil;

public class YoutubeActivity extends AppCompatActivity {
    /**
     * The extra keys are numeric strings, so callers must use these constants rather than
     * descriptive names.
     */
    public static final String EXTRA_VIDEO_ID = "433";
    public static final String AVAILABLE_VIDEO = "434";

    private String videoId;
    private boolean videoAvailable = true;
    private boolean hideUi = true;

    private ConstraintLayout clYoutubePlayer;
    private ConstraintLayout clNotAvailableVideo;
    private YouTubePlayerView youTubePlayerView;
    private FullScreenManager fullScreenManager;
    private ImageButton ibCancelCnav;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A non-null bundle means the activity is being recreated. finish() does not return, so
        // the rest of onCreate still runs and builds the views before the screen closes.
        if (savedInstanceState != null) {
            //перезапустим приложение по другому сценарию (с главного)
            finish();
            RBUtil.restartRBApp(getApplicationContext(), SplashActivity.class);
        }

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        setContentView(R.layout.activity_youtube);

        //Установка цвета верхней панели в зависимости от темы
        RBUtil.setTaskDescriptionInRbTheme(this);

        //достаем данные из интент
        if (getIntent() != null) {
            videoId = getIntent().getStringExtra(EXTRA_VIDEO_ID);
            // A missing extra defaults to true, so callers that omit it get the player rather than
            // the not-available panel.
            videoAvailable = getIntent().getBooleanExtra(AVAILABLE_VIDEO, true);
        }

        fullScreenManager = new FullScreenManager(this);

        clYoutubePlayer = findViewById(R.id.clYoutubePlayer);
        youTubePlayerView = findViewById(R.id.youtubePlayerView);
        clNotAvailableVideo = findViewById(R.id.clNotAvailableVideo);
        ibCancelCnav = findViewById(R.id.ibCancelCnav);

        ibCancelCnav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //освобождаем плеер перед закрытием экрана
                youTubePlayerView.release();

                finish();
            }
        });

        // Exactly one of the two containers is visible, chosen by the extra read above.
        if (videoAvailable) {
            clNotAvailableVideo.setVisibility(View.GONE);
            clYoutubePlayer.setVisibility(View.VISIBLE);
        } else {
            clNotAvailableVideo.setVisibility(View.VISIBLE);
            clYoutubePlayer.setVisibility(View.GONE);
        }

        //youtube
        youTubePlayerView.initialize(new AbstractYouTubeListener() {
            @Override
            public void onReady() {
                // Playback starts at 0 seconds, but only once the player reports ready. videoId is
                // read from the field, which has already been set from the intent.
                youTubePlayerView.loadVideo(videoId, 0f);
            }
        }, true);

        youTubePlayerView.addFullScreenListener(new YouTubePlayerFullScreenListener() {
            @Override
            public void onYouTubePlayerEnterFullScreen() {
                fullScreenManager.enterFullScreen();
            }

            // Leaving the player's full screen closes the whole screen, because this activity is
            // only shown in full-screen form.
            @Override
            public void onYouTubePlayerExitFullScreen() {
                finish();
            }
        });

        // The built-in full-screen button is hidden, yet its listener below is still set and
        // finishes the activity if it is ever triggered.
        youTubePlayerView.showFullScreenButton(false);

        youTubePlayerView.showTitle(false);

        youTubePlayerView.onFullScreenButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        youTubePlayerView.setCustomActionLeft(ContextCompat.getDrawable(this, R.drawable.ic_close), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
        });

        // The left custom action button gets new WRAP_CONTENT layout params. setMargins takes
        // pixel values, so the offsets are 16 px from the left and 56 px from the top.
        final ImageView imageView = youTubePlayerView.findViewById(R.id.custom_action_left_button);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_RIGHT, imageView.getId());
        lp.setMargins(16, 56, 0, 0);
        imageView.setLayoutParams(lp);

        // The panel's parent FrameLayout takes over taps: the parent is made clickable and the
        // panel is not. Each tap re-enters full screen on both the manager and the player, then
        // forwards the tap to the panel through performClick.
        final View mypanel = youTubePlayerView.findViewById(R.id.panel);
        FrameLayout p = (FrameLayout) mypanel.getParent();
        p.setClickable(true);
        mypanel.setClickable(false);

        p.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                fullScreenManager.enterFullScreen();
                youTubePlayerView.enterFullScreen();

                //передаем нажатие панели плеера
                mypanel.performClick();
            }
        });

        // The YouTube logo button inside the player is hidden.
        final ImageView ivYoutubeButton = youTubePlayerView.findViewById(R.id.youtube_button);
        ivYoutubeButton.setVisibility(View.GONE);
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // Called on every return to the foreground, so full screen is restored after the user
        // leaves and comes back.
        fullScreenManager.enterFullScreen();
        youTubePlayerView.enterFullScreen();
    }

    //сохранение данных в bundle при сворачивании приложения, при выходе, при смене рабочего фрагмента (например, через эмулятор открыть, повернуть и закрыть приложение)
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Adds a marker entry before the superclass saves its own state. onCreate and
        // onRestoreInstanceState only check that a bundle exists; they never read this key.
        savedInstanceState.putInt("save instance state", 1);

        super.onSaveInstanceState(savedInstanceState);

    }

    //восстановление данных
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        //если у нас данные сохранялись, то перезапускаем приложение
        super.onRestoreInstanceState(savedInstanceState);

        //перезапустим приложение по другому сценарию (с главного)
        finish();
        // Runs after onCreate whenever a saved bundle exists, so a recreated screen is closed and
        // the app starts again from SplashActivity.
        RBUtil.restartRBApp(getApplicationContext(), SplashActivity.class);
    }

    //Для выключения полноэкранного режима при закрытии экрана
    @Override
    public void onDestroy() {
        super.onDestroy();

        // Full screen is left on both the manager and the player before the player is released.
        fullScreenManager.exitFullScreen();
        youTubePlayerView.exitFullScreen();
        youTubePlayerView.release();
    }

    private class MyPanel extends View {
        public MyPanel(Context context) {
            super(context);
        }
    }
}
