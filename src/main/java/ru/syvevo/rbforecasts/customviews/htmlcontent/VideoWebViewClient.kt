/*
 * Controls the web view of an embedded video paragraph. A shimmer placeholder shows while the page
 * loads, and when it finishes a script hides page elements before the web view is revealed. The
 * loaded flag is a Ref.BooleanRef shared with the creator, so both sides can see when the first
 * load has completed.
 */
package ru.syvevo.rbforecasts.customviews.htmlcontent

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import kotlin.jvm.internal.Ref
import ru.syvevo.domain.model.htmlcontent.UIContent
import ru.syvevo.rbforecasts.databinding.HtmlParagraphLayoutBinding
import ru.syvevo.rbforecasts.extensions.show

class VideoWebViewClient(
    private val paragraphBinding: HtmlParagraphLayoutBinding,
    private val loaded: Ref.BooleanRef,
    private val wbVideo: WebView,
    private val content: UIContent
) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)

        paragraphBinding.webShimmer.show(true)
        paragraphBinding.webShimmer.startShimmer()
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        // The script hides the header and action wraps by class name, clears the body padding and
        // sets a white background. The flag and view swap happen only in the result callback,
        // after the script has run.
        view?.evaluateJavascript(
            "javascript:(function(){ " +
                    "document.getElementsByClassName('tgme_head_wrap')[0].style.display='none';" +
                    "document.getElementsByClassName('tgme_body_wrap')[0].style.padding = '0';" +
                    "document.getElementsByClassName('tgme_body_wrap')[0].style.background = 'white';" +
                    "document.getElementsByClassName('tgme_page_widget_actions_wrap')[0].style.display='none';" +
                    "document.getElementsByClassName('tgme_page_widget_actions_wrap stuck')[0].style.display='none';" +
                    "})();"
        ) {
            loaded.element = true
            paragraphBinding.webShimmer.show(false)
            paragraphBinding.webShimmer.stopShimmer()
            wbVideo.show(true)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // URLs starting with tg:resolve are always consumed here. Once the page has loaded, the
        // view reloads content.source instead, or an empty URL when source is null.
        return if (request?.url.toString().startsWith("tg:resolve")) {
            if (loaded.element) {
                view?.stopLoading()
                view?.loadUrl(content.source ?: "")
            }
            true
        } else super.shouldOverrideUrlLoading(view, request)
    }
}
