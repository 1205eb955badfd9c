package ru.syvevo.rbforecasts.utils

import android.annotation.SuppressLint
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import ru.syvevo.rbforecasts.extensions.loadImageOrSvg

object WebViewUtils {

    /**
     * A post's video in place of its cover: the preview image (the attachment when there is no
     * preview) shows until tapped, then the video page loads in the web view. A host that is not
     * visible keeps the web view paused.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun showEmbeddedVideo(
        webView: WebView,
        video: String,
        previewUrl: String,
        preview: ImageView,
        isVisible: Boolean,
        attachment: String,
        coverImg: ImageView
    ) {
        coverImg.visibility = View.GONE
        webView.visibility = View.GONE
        preview.visibility = View.VISIBLE
        preview.loadImageOrSvg(previewUrl.ifEmpty { attachment })
        webView.settings.javaScriptEnabled = true
        preview.setOnClickListener {
            preview.visibility = View.GONE
            webView.visibility = View.VISIBLE
            webView.loadUrl(video)
        }
        if (!isVisible) webView.onPause()
    }
}
