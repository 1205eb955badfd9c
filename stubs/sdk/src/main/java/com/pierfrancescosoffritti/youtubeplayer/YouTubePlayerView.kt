// Stand-in for the android-youtube-player library (package com.pierfrancescosoffritti.youtubeplayer), which Maven Central does not serve.
package com.pierfrancescosoffritti.youtubeplayer

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout

/**
 * Plays a YouTube video in a WebView with YouTube's embed page. Over it lie the controls: a
 * clickable panel, a custom action button at the left and the YouTube button, found by the app's
 * ids "panel", "custom_action_left_button" and "youtube_button".
 */
class YouTubePlayerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val webView = WebView(context)
    private val controls = RelativeLayout(context)
    private val customActionLeft = ImageView(context)
    private val youTubeButton = ImageView(context)
    private val fullScreenButton = ImageView(context)
    private val fullScreenListeners = mutableListOf<YouTubePlayerFullScreenListener>()
    private var listener: YouTubeListener? = null
    private var fullScreen = false
    private var showTitle = true
    private var showFullScreenButton = true
    private var fullScreenButtonListener: OnClickListener? = null

    init {
        addView(webView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        val panelFrame = FrameLayout(context)
        val panel = View(context)
        panel.id = appId("panel")
        panelFrame.addView(panel, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(panelFrame, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        customActionLeft.id = appId("custom_action_left_button")
        customActionLeft.visibility = View.GONE
        youTubeButton.id = appId("youtube_button")
        controls.addView(customActionLeft, RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val youTubeParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        youTubeParams.addRule(RelativeLayout.ALIGN_PARENT_END)
        controls.addView(youTubeButton, youTubeParams)
        val fullScreenParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        fullScreenParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        fullScreenParams.addRule(RelativeLayout.ALIGN_PARENT_END)
        fullScreenButton.setImageResource(android.R.drawable.ic_menu_crop)
        fullScreenButton.setOnClickListener { view ->
            val listener = fullScreenButtonListener
            if (listener != null) listener.onClick(view) else if (fullScreen) exitFullScreen() else enterFullScreen()
        }
        controls.addView(fullScreenButton, fullScreenParams)
        addView(controls, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    private fun appId(name: String): Int = resources.getIdentifier(name, "id", context.packageName).takeIf { it != 0 } ?: View.generateViewId()

    /** Prepares the WebView; listener.onReady follows once it is. */
    @SuppressLint("SetJavaScriptEnabled")
    fun initialize(listener: YouTubeListener, handleNetworkEvents: Boolean) {
        this.listener = listener
        webView.settings.javaScriptEnabled = true
        webView.settings.mediaPlaybackRequiresUserGesture = false
        webView.webViewClient = WebViewClient()
        // Unlike the library, this stub calls onReady right away without loading any player page,
        // and it ignores handleNetworkEvents. The library calls onReady only after its player page
        // has loaded in the WebView, and when asked it reloads once the network returns.
        post { listener.onReady() }
    }

    /** Loads the video by its id and plays it from startSeconds. */
    fun loadVideo(videoId: String?, startSeconds: Float) {
        if (videoId == null) return
        // Here the WebView is sent to the embed page for each video. The library instead controls
        // an IFrame player that is already loaded, through JavaScript.
        webView.loadUrl("https://www.youtube.com/embed/$videoId?autoplay=1&start=${startSeconds.toInt()}&fs=0&showinfo=${if (showTitle) 1 else 0}")
    }

    fun release() {
        removeView(webView)
        webView.destroy()
    }

    fun addFullScreenListener(listener: YouTubePlayerFullScreenListener): Boolean = fullScreenListeners.add(listener)

    fun showFullScreenButton(show: Boolean) {
        showFullScreenButton = show
        fullScreenButton.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun showTitle(show: Boolean) {
        showTitle = show
    }

    fun onFullScreenButtonListener(listener: OnClickListener) {
        fullScreenButtonListener = listener
    }

    fun setCustomActionLeft(icon: Drawable?, listener: OnClickListener) {
        customActionLeft.setImageDrawable(icon)
        customActionLeft.setOnClickListener(listener)
        customActionLeft.visibility = View.VISIBLE
    }

    fun enterFullScreen() {
        if (fullScreen) return
        fullScreen = true
        layoutParams?.let {
            it.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.height = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams = it
        }
        fullScreenListeners.forEach { it.onYouTubePlayerEnterFullScreen() }
    }

    fun exitFullScreen() {
        if (!fullScreen) return
        // Leaving full screen here only notifies the listeners and leaves the layout params at
        // MATCH_PARENT. The library also sets the height back to WRAP_CONTENT.
        fullScreen = false
        fullScreenListeners.forEach { it.onYouTubePlayerExitFullScreen() }
    }

    fun isFullScreen(): Boolean = fullScreen
}
