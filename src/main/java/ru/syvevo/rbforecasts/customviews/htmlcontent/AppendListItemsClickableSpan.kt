/*
 * Makes a list item clickable so a tap opens the content's href through the owning view; nothing
 * happens when href is null.
 */
package ru.syvevo.rbforecasts.customviews.htmlcontent

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import ru.syvevo.domain.model.htmlcontent.UIContent

class AppendListItemsClickableSpan(
    private val content: UIContent,
    private val view: HtmlContentView
) : ClickableSpan() {

    override fun onClick(widget: View) {
        content.href?.let { view.openUrlInBrowser(it) }
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Keeps the default link styling from super but removes the underline.
        ds.isUnderlineText = false
    }
}
