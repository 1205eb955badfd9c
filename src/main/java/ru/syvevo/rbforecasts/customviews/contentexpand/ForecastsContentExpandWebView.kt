/*
 * Renders an HTML article as an expandable block: a collapsed preview TextView shows only the
 * paragraphs, cut to a line limit. An expanded container holds one view per heading, list item,
 * paragraph and image, plus a single bet shortcode card. parseHTML first builds the preview
 * through parseForCollapse and setCollapseText, then rebuilds the container from the same html and
 * wires the show-more button. isCollapsed, collapsedHeight and lessMaxLineCount link these steps:
 * the preview pass records whether the text fits, and the button handler swaps the two views,
 * animating the container down to collapsedHeight on collapse. Jsoup element text is
 * whitespace-normalized, so "<br />" first becomes a literal backslash-n marker and is turned back
 * into a real newline after text() is read.
 */
package ru.syvevo.rbforecasts.customviews.contentexpand

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

import coil.Coil
import coil.request.ImageRequest

import org.jsoup.Jsoup

import ru.syvevo.domain.model.bet.UIBetModel
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.databinding.ForecastExpandWebViewLayoutBinding
import ru.syvevo.rbforecasts.databinding.ShortCodeBetLayoutBinding
import ru.syvevo.rbforecasts.extensions.getPx
import ru.syvevo.rbforecasts.extensions.show
import ru.syvevo.rbforecasts.extensions.setMargins
import ru.syvevo.rbforecasts.extensions.lastTextView
import ru.syvevo.rbforecasts.extensions.trimEnd

/**
 * Inflates its layout into itself and reads the hideButtonEnabled attribute on construction; no
 * content is shown until parseHTML is called.
 */
class ForecastsContentExpandWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned in inflateView during init, before any other member touches the views.
     */
    private lateinit var binding: ForecastExpandWebViewLayoutBinding

    /**
     * Set by setCollapseText: true when the preview text has no more than maxLineCount lines,
     * which makes parseHTML expand the content at once.
     */
    private var lessMaxLineCount = false
    /**
     * Called after each button toggle with true when the content has just been expanded and false
     * when it has just been collapsed.
     */
    var expandMoreClick: (Boolean) -> Unit = {}
    /**
     * Invoked when the odds view of the shortcode card is tapped.
     */
    var clickInShortcodeBetOdds: () -> Unit = {}

    /**
     * Invoked when the bet button of the shortcode card is tapped.
     */
    var clickInShortcodeBet: () -> Unit = {}

    /**
     * True while the preview is shown; parseHTML resets it to true each time it rebuilds the
     * content.
     */
    private var isCollapsed = true
    private var hideButtonEnabled: Boolean = true
    /**
     * Target height in pixels for the collapse animation; 150 applies only until the first global
     * layout after setCollapseText replaces it with lineHeight times maxLineCount.
     */
    private var collapsedHeight = 150
    /**
     * Line limit for the collapsed preview and the factor in collapsedHeight.
     */
    private var maxLineCount = 7

    init {
        inflateView()
        inflateAttributes(attrs)
    }

    private fun inflateView() {
        // Inflated with attachToParent false, then added explicitly as the single child of this
        // ConstraintLayout.
        binding = ForecastExpandWebViewLayoutBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    /** инфляция кастомных атрибутов */
    private fun inflateAttributes(attrs: AttributeSet?) {
        // With a null attrs the TypedArray yields the defaults; recycle returns it to the pool
        // once the value is read.
        context.obtainStyledAttributes(attrs, R.styleable.ForecastsContentExpandWebView, 0, 0).apply {
            // Defaults to true when the attribute is absent.
            hideButtonEnabled = getBoolean(R.styleable.ForecastsContentExpandWebView_hideButtonEnabled, true)
            recycle()
        }
    }
    /**
     * Reused across calls to parseForCollapse instead of being allocated each time.
     */
    private val combinedSpannableStringBuilder = SpannableStringBuilder()
    /** метод для установки текста в свернутом состоянии и его обрезки */
    private fun parseForCollapse(content: String)  {
        // Cleared first so repeated parseHTML calls do not pile up text from earlier html.
        combinedSpannableStringBuilder.clear()
        val document = Jsoup.parse(content.replace("<br />", "\\n"))
        val children = document.body().children()

        // Only direct body children that are paragraphs feed the preview; headings, lists and
        // images appear only in the expanded container.
        for (element in children) {
            when (element.tagName().lowercase()) {
                "p" -> {
                    var text = element.text()
                    text = text.replace("\\n", "\n")

                    val spannable = replaceStrongTag(text)

                    // Each anchor is located by the first occurrence of its text in the paragraph,
                    // e.g. in "see site, visit site" a link on "site" is marked at index 4 even
                    // when the anchor is the second word.
                    for (a in element.select("a")) {
                        val url = a.attr("href")
                        val linkText = a.text()
                        val startIndex = spannable.indexOf(linkText)
                        val endIndex = startIndex + linkText.length
                        val clickableSpan = object : ClickableSpan() { // Создаем объект ClickableSpan для обработки клика
                            override fun onClick(widget: View) {
                                // url is a val of this loop pass, so each span opens its own href.
                                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                                context.startActivity(intent)
                            }
                        }

                        if (startIndex >= 0) {
                            spannable.setSpan(clickableSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            val linkColor = ForegroundColorSpan(Color.BLUE) // Цвет ссылки
                            spannable.setSpan(linkColor, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }

                    for (strong in element.select("strong")) {
                        val strongText = strong.text().replace("\\n", "")
                        // When the bold text is not found, no span is set.
                        val startIndex = spannable.indexOf(strongText)
                        val endIndex = startIndex + strongText.length
                        val boldSpan = StyleSpan(Typeface.BOLD)
                        if (startIndex != -1) spannable.setSpan(boldSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }

                    for (bTag in element.select("b")) {
                        val bText = bTag.text().replace("\\n", "")
                        val startIndex = spannable.indexOf(bText)
                        val endIndex = startIndex + bText.length
                        val boldSpan = StyleSpan(Typeface.BOLD)
                        if (startIndex >= 0) {
                            spannable.setSpan(boldSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }
                    // Two newlines after each paragraph leave a blank line between paragraphs; the
                    // trailing ones are trimmed before the text is shown.
                    combinedSpannableStringBuilder.append(spannable)

                    combinedSpannableStringBuilder.append("\n")
                    combinedSpannableStringBuilder.append("\n")
                }
            }
        }
        setCollapseText(combinedSpannableStringBuilder.trimEnd())
    }


    /**
     * метод для парсинга сырого html текста
     */
    fun parseHTML(html: String, value: List<UIBetModel>? = null) {
        // The whole rebuild is posted to the view's message queue, so it runs later on the UI
        // thread, not inside the caller's frame.
        post {
            parseForCollapse(html)
            // Views from an earlier call are removed so the content is rebuilt, not appended.
            binding.containerView.removeAllViews()
            isCollapsed = true
            binding.containerView.show(false)
            binding.contentText.show(true)
            // A 1 ms rotation snaps the arrow back to its collapsed direction almost at once.
            binding.icMoreClick.animate().rotation(0f)
                .setDuration(1)
                .start()
            binding.expandMoreTv.text = context.getString(R.string.show_more)


            // The same marked-up string is parsed into elements and searched for the positions of
            // "</ul>" and "rb_bet".
            val formattedHtml = html.replace("<br />", "\\n")

            val document = Jsoup.parse(formattedHtml)
            // Keeps the shortcode card to at most one per call.
            var finalOddsAdded = false
            val children = document.body().children()

            for (element in children) {
                when (element.tagName().lowercase()) {
                    "h3" -> {

                        val text = element.text().replace("\\n", "\n")
                        val headingText = replaceStrongTag(text)
                        // h3 and h2 headings both go through addTitleViewH and share one style.
                        addTitleViewH(headingText)
                    }

                    "ul" -> {

                        // The shortcode card goes before the list items when the first list closes
                        // before the first "rb_bet" in the whole html. It is added for one list only.
                        if (!finalOddsAdded && formattedHtml.indexOf("</ul>") < formattedHtml.indexOf("rb_bet")) {
                            addFinalOdds(formattedHtml, value)
                            finalOddsAdded = true
                        }
                        // Every list item becomes its own clickable paragraph with 24 bottom
                        // padding.
                        for (li in element.select("li")) {
                            val text = li.text().replace("\\n", "\n")
                            val itemText = replaceStrongTag(text)
                            var link = ""
                            // This iterates the anchors of this item. The link range is the anchor
                            // text, and link keeps the item's last href.
                            for (a in li.select("a")) {
                                val url = a.attr("href")
                                link = url
                                val linkText = a.text()
                                val startIndex = itemText.indexOf(linkText)
                                val endIndex = startIndex + linkText.length
                                val clickableSpan = object : ClickableSpan() { // Создаем объект ClickableSpan для обработки клика
                                    override fun onClick(widget: View) {
                                        // The href is read from this loop's anchor at tap time, so
                                        // each span opens its own link.
                                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(a.attr("href")))
                                        context.startActivity(intent)
                                    }
                                }

                                if (startIndex >= 0) itemText.setSpan(clickableSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                val linkColor = ForegroundColorSpan(Color.BLUE) // Цвет ссылки
                                if (startIndex >= 0) itemText.setSpan(linkColor, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            }

                            for (strong in li.select("strong")) {
                                val strongText = strong.text().replace("\\n", "")

                                val startIndex = itemText.indexOf(strongText)
                                val endIndex = startIndex + strongText.length
                                val boldSpan = StyleSpan(Typeface.BOLD)
                                if (startIndex >= 0) itemText.setSpan(boldSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            }

                            // Besides the span, tapping anywhere on the item opens the last href
                            // found in it.
                            addClickParagraphText(itemText, link)
                        }
                        if (!finalOddsAdded && formattedHtml.indexOf("</ul>") > formattedHtml.indexOf("rb_bet")) {
                            addFinalOdds(formattedHtml, value)
                            finalOddsAdded = true
                        }
                    }

                    "ol" -> {
                        // Numbers are written into the text, e.g. the second item becomes "2.
                        // text"; ordered items get no link spans or tap action.
                        var counter = 0
                        for (li in element.select("li")) {
                            counter++
                            val text = li.text().replace("\\n", "\n")
                            val itemText = replaceStrongTag("$counter. $text")
                            addParagraphText(itemText)
                        }
                    }
                    "p" -> {
                        // As with list items, the whole paragraph opens the last href found in it.
                        var link = ""
                        var text = element.text()
                        text = text.replace("\\n", "\n")
                        val spannable = replaceStrongTag(text)

                        for (a in element.select("a")) {
                            val url = a.attr("href")
                            link = url
                            val linkText = a.text()
                            val startIndex = spannable.indexOf(linkText)
                            val endIndex = startIndex + linkText.length
                            val clickableSpan = object : ClickableSpan() { // Создаем объект ClickableSpan для обработки клика
                                override fun onClick(widget: View) {
                                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                                    context.startActivity(intent)
                                }
                            }

                            if (startIndex >= 0) {
                                spannable.setSpan(clickableSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                val linkColor = ForegroundColorSpan(Color.BLUE) // Цвет ссылки
                                spannable.setSpan(linkColor, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            }
                        }

                        for (strong in element.select("strong")) {
                            val strongText = strong.text().replace("\\n", "")
                            val startIndex = spannable.indexOf(strongText)
                            val endIndex = startIndex + strongText.length
                            val boldSpan = StyleSpan(Typeface.BOLD)
                            if (startIndex != -1) spannable.setSpan(boldSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }

                        for (bTag in element.select("b")) {
                            // Both the marker and real newlines are stripped before the bold text
                            // is searched for.
                            val bText = bTag.text().replace("\\n", "").replace("\n", "")
                            val startIndex = spannable.indexOf(bText)
                            val endIndex = startIndex + bText.length
                            val boldSpan = StyleSpan(Typeface.BOLD)
                            if (startIndex >= 0) {
                                spannable.setSpan(boldSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            }
                        }

                        // Images inside a paragraph are added to the container before the
                        // paragraph's text view.
                        for (img in element.select("img")) {
                            val imgUrl = img.attr("src")
                            val imgAlt = img.attr("alt")
                            addImageView(imgUrl, imgAlt)
                        }

                        addParagraphText(spannable, link)
                    }

                    "h2" -> {
                        val text = element.text().replace("\\n", "\n")
                        val headingText = replaceStrongTag(text)
                        addTitleViewH(headingText)
                    }

                    "img" -> {
                        val imgUrl = element.attr("src")
                        val imgAlt = element.attr("alt")
                        addImageView(imgUrl, imgAlt)
                    }
                }
            }

            // Fallback placement at the end of the content; addFinalOdds returns at once when the
            // html has no "rb_bet".
            if (!finalOddsAdded) addFinalOdds(formattedHtml, value)

            val expandMoreTextView = binding.expandMoreTv
            // The listener is replaced on each call, so it always works on the current content.
            expandMoreTextView.setOnClickListener {
                if (isCollapsed) {
                    binding.contentText.show(false)
                    binding.containerView.show(true)

                    // WRAP_CONTENT restores the natural height, because an earlier collapse
                    // animation leaves a fixed pixel height on the container.
                    val layoutAnimationParams = binding.containerView.layoutParams
                    layoutAnimationParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    binding.containerView.layoutParams = layoutAnimationParams

                } else {
                    // For example, with a 1200 px container and collapsedHeight 420, the height
                    // steps from 1200 to 420 over 500 ms; after that the container is hidden and
                    // the preview shown.
                    val valueAnimator = ValueAnimator.ofInt(binding.containerView.height, collapsedHeight).apply {
                        addUpdateListener { animator ->
                            val layoutParams = binding.containerView.layoutParams
                            layoutParams.height = animator.animatedValue as Int
                            binding.containerView.layoutParams = layoutParams
                        }
                        duration = 500
                    }
                    valueAnimator.start()
                    // Added right after start, before the 500 ms run ends, so the end callback
                    // still fires.
                    valueAnimator.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            binding.containerView.show(false)
                            binding.contentText.show(true)
                        }
                    })
                }
                // Toggled only after the branch has run, so expandMoreClick receives true right
                // after an expansion.
                isCollapsed = !isCollapsed
                expandMoreClick(!isCollapsed)
                if (!isCollapsed) {
                    // With hideButtonEnabled false, every control is hidden after the first
                    // expansion, so the content stays expanded.
                    if (!hideButtonEnabled) {
                        binding.expandContainer.show(false)
                        binding.moreContainer.show(false)
                        binding.expandMoreTv.show(false)
                        binding.icMoreClick.show(false)
                    }
                    binding.expandMoreTv.text = context.getString(R.string.hide)
                    binding.icMoreClick.animate().rotation(180f)
                        .setDuration(300)
                        .start()
                    binding.textContainer.setMargins(0, 0, 0, 0)
                } else {
                    binding.icMoreClick.animate().rotation(0f)
                        .setDuration(300)
                        .start()
                    binding.expandMoreTv.text = context.getString(R.string.show_more)
                    binding.textContainer.setMargins(0, 0, 0, 0)
                }
            }
            // Runs after all views are added, so it acts on the final text view in the container,
            // which usually carries the newline appended by addParagraphText.
            binding.containerView.lastTextView()?.let { it.text = it.text.trimEnd() }

            // When the preview already fits, the content is expanded at once through the same
            // click path, which also fires expandMoreClick(true).
            if (lessMaxLineCount) {
                expandMoreTextView.performClick()
            }
        }
    }


    private fun addImageView(imageUrl: String, altText: String) {
        val imageView = ImageView(context)
        // Coil loads the image asynchronously into the view; the view is added right away and
        // takes its wrap_content size once the image arrives.
        Coil.imageLoader(imageView.context).enqueue(
            ImageRequest.Builder(imageView.context).data(imageUrl).target(imageView).build()
        )
        imageView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        binding.containerView.addView(imageView)
    }

    /** метод для отображения шорткода */
    private fun addFinalOdds(formattedHtml: String, value: List<UIBetModel>?) {
        if (!formattedHtml.contains("rb_bet")) return
        // Only the first '[' and the next ']' after it in the whole html are read, without the closing bracket, and
        // substringAfter drops the tag name. For example "[rb_bet title='A' odds='1.85' id='12']"
        // leaves "title='A' odds='1.85' id='12'".
        val contentBetWebText = formattedHtml.substring(formattedHtml.indexOf('['), formattedHtml.indexOf(']', formattedHtml.indexOf('[')))
        val inputString = contentBetWebText.substringAfter(' ')
        // Title and note are taken non-greedily up to the next single quote.
        val titleValue = "title='(.*?)'".toRegex().find(inputString)?.groupValues?.get(1)
        val shortNoteValue = "note='(.*?)'".toRegex().find(inputString)?.groupValues?.get(1)
        // Odds must be digits, a dot, then digits: '1.85' matches, but '2' gives null, and null is
        // shown as an empty string.
        val idValue = "odds='(\\d+\\.\\d+)'".toRegex().find(inputString)?.groupValues?.get(1)
        // The id is parsed to Long and compared with each bookmaker id to pick a logo; when
        // nothing matches, the logo is null.
        val idBukValue = "id='(\\d+)'".toRegex().find(inputString)?.groupValues?.get(1)?.toLong()
        // Inflated against this view only for layout params, without attaching; it is added to the
        // container at the end of the method.
        val bindingBet = ShortCodeBetLayoutBinding.inflate(LayoutInflater.from(context), this@ForecastsContentExpandWebView, false)

        bindingBet.apply {
            titleBet.text = titleValue
            noteBet.text = shortNoteValue
            // A null or empty note hides both the fire icon and the note text.
            if (shortNoteValue.isNullOrEmpty()) {
                iconFire.show(false)
                noteBet.show(false)
            }
            finalBookOddsView.setData(
                value?.find { it.bookmaker.id == idBukValue }?.bookmaker?.logoForWhiteBg,
                idValue.orEmpty()
            )
            finalBookOddsView.setOnClickListener { clickInShortcodeBetOdds() }
            betBtn.setOnClickListener { clickInShortcodeBet() }
        }
        binding.containerView.addView(bindingBet.root)
    }

    /** метод для добавления отдельного заголовка */
    private fun addTitleViewH(text: SpannableStringBuilder) {
        val paragraphTextView = TextView(context)
        paragraphTextView.text = text
        TextViewCompat.setTextAppearance(paragraphTextView, R.style.Arch_UI_Widget_Text_TextAppearance_Title_H4)
        paragraphTextView.setPadding(0, 16.getPx(), 0, 4.getPx())
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Weight 600 is applied only on API 28 and above, where this Typeface.create overload
            // exists.
            paragraphTextView.typeface = Typeface.create(null, 600, false)
        }
        binding.containerView.addView(paragraphTextView)
    }

    /** метод для добавления простого параграфа */
    private fun addParagraphText(text: SpannableStringBuilder, linkUrl: String = "") {
        // Appends in place, so the caller's builder also gains the trailing newline.
        text.append("\n")
        val paragraphTextView = TextView(context)
        paragraphTextView.text = text
        TextViewCompat.setTextAppearance(paragraphTextView, R.style.Arch_UI_Widget_Text_TextAppearance_Body_Large)
        paragraphTextView.minLines = 2
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // setLineHeight exists only from API 28, so older devices keep the line height from
            // the text appearance.
            paragraphTextView.lineHeight = 24.getPx()
        }
        if (linkUrl.isNotEmpty()) {
            paragraphTextView.setOnClickListener {
                val webPage = Uri.parse(linkUrl)
                val intent = Intent(Intent.ACTION_VIEW, webPage)
                context.startActivity(intent)
            }
        }
        paragraphTextView.setPadding(0, 0, 0, 2)

        binding.containerView.addView(paragraphTextView)
    }

    /**
     * метод для установки текста в обрезаном состоянии
     */
    private fun setCollapseText(styledText: SpannableStringBuilder) {
        val contentText = binding.contentText
        contentText.text = styledText

        // When the text has more than maxLineCount lines, e.g. 10 against 7, the preview is
        // clamped to 7 lines; otherwise the flag records that it fits.
        if (contentText.lineCount > maxLineCount) {
            lessMaxLineCount = false
            contentText.maxLines = maxLineCount
        } else {
            lessMaxLineCount = true
        }

        // The listener removes itself after its first call, so collapsedHeight is computed once
        // per setCollapseText, e.g. lineHeight 60 times 7 lines gives 420.
        contentText.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    collapsedHeight = contentText.lineHeight * maxLineCount
                    contentText.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
    }

    /** метод для добавления параграфа с возможностью перехода по ссылке */
    private fun addClickParagraphText(text: SpannableStringBuilder, linkUrl: String) {
        val paragraphTextView = TextView(context)
        paragraphTextView.text = text
        TextViewCompat.setTextAppearance(paragraphTextView, R.style.Arch_UI_Widget_Text_TextAppearance_Body_Large)
        // Keeps at least two lines of height, and the whole item opens linkUrl when one is given.
        paragraphTextView.minLines = 2
        // The view is made clickable whether or not a link is given.
        paragraphTextView.isClickable = true
        if (linkUrl.isNotEmpty()) {
            paragraphTextView.setOnClickListener {
                val webPage = Uri.parse(linkUrl)
                val intent = Intent(Intent.ACTION_VIEW, webPage)
                context.startActivity(intent)
            }
        }
        paragraphTextView.setPadding(0, 0, 0, 24.getPx())
        binding.containerView.addView(paragraphTextView)
    }

    /** метод для замены strong тега из html на SpannableStringBuilder */
    private fun replaceStrongTag(text: String): SpannableStringBuilder {
        // Only the first start tag and the first end tag of each kind are searched; the tags
        // remain in the text and the span covers them, e.g. "a <b>x</b>" gets bold black from 2 to
        // 10.
        val spannable = SpannableStringBuilder(text)
        val startTags = listOf("<strong>", "<b>")
        val endTags = listOf("</strong>", "</b>")
        val boldSpan = StyleSpan(Typeface.BOLD) // Шрифт жирным
        val colorSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.black)) // Цвет текста

        // One pass for strong and one for b, so at most one range per tag kind is styled.
        for (i in startTags.indices) {

            val startIndex = spannable.indexOf(startTags[i])
            val endIndex = spannable.indexOf(endTags[i])

            if (startIndex != -1 && endIndex != -1) {
                // Each tag pair gets its own copies of the spans, so both ranges keep their styling.
                spannable.setSpan(StyleSpan(boldSpan.style), startIndex, endIndex + endTags[i].length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(ForegroundColorSpan(colorSpan.foregroundColor), startIndex, endIndex + endTags[i].length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return spannable
    }

    /** удаляет пустые строки из текста */
    private fun removeEmptyLines(spanned: Spanned): String {
        return Regex("\n\\s*\n").replace(spanned, "")
    }
}
