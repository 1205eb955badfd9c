/*
 * Renders an HTML article as a collapsible view: a preview of at most five styled lines, plus a
 * full list of child views built from each top-level HTML element. parseHTML is posted to the UI
 * thread. It first calls parseForCollapse, which joins the paragraphs into one spanned text for
 * the preview TextView. It then rebuilds the container with paragraph, heading, list and image
 * views and at most one bet card parsed from an rb_bet shortcode. The flags isCollapsed and
 * lessMaxLineCount, set during parsing, drive the show-more button, which swaps the preview for
 * the container and animates back to collapsedHeight. A shimmer runs from construction until
 * stopWebShimmer is called.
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
import android.text.Spannable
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
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element
import org.jsoup.select.Elements

import ru.syvevo.domain.model.bet.UIBetModel
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.databinding.ForecasterContentExpandWebViewBinding
import ru.syvevo.rbforecasts.databinding.ShortCodeBetLayoutBinding
import ru.syvevo.rbforecasts.extensions.getPx
import ru.syvevo.rbforecasts.extensions.lastTextView
import ru.syvevo.rbforecasts.extensions.setMargins
import ru.syvevo.rbforecasts.extensions.show
import ru.syvevo.rbforecasts.extensions.trimEnd

/**
 * Hosts the inflated layout as its child. isCollapsed, lessMaxLineCount and the container's
 * children are rebuilt on every parseHTML call, while the two callbacks and hideButtonEnabled keep
 * their values across calls.
 */
class ForecasterContentExpandWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * True when the preview text fits within maxLineCount lines. It is set by setCollapseText, and
     * parseHTML reads it to expand automatically and to hide the controls.
     */
    private var lessMaxLineCount = false
    private var isCollapsed = true
    /**
     * Nothing shown changes this, so after expanding, the controls are hidden only when
     * lessMaxLineCount is true.
     */
    private var hideButtonEnabled = true
    /**
     * Target height in pixels for the collapse animation. After the preview's first layout it is
     * replaced by lineHeight times maxLineCount, so 150 applies only to a collapse that happens
     * before that.
     */
    private var collapsedHeight = 150
    /**
     * Line limit of the preview; also the multiplier used to compute collapsedHeight.
     */
    private var maxLineCount = 5
    /**
     * Reused across calls and cleared at the start of parseForCollapse, so text from earlier
     * content does not accumulate.
     */
    private val combinedSpannableStringBuilder = SpannableStringBuilder()
    private lateinit var binding: ForecasterContentExpandWebViewBinding

    /**
     * Called after every button click with the state before the toggle, so true means the view is
     * now expanding.
     */
    var expandMoreClick: (isCollapsed: Boolean) -> Unit = { }
    /**
     * Called first in the click handler, before any visibility change, on both expand and
     * collapse; it also fires from the automatic click made for short content.
     */
    var onShowMoreClick: () -> Unit = { }


    /**
     * binding must be assigned before anything else touches it; the shimmer keeps running until
     * stopWebShimmer.
     */
    init {
        inflateView()
        binding.biographyShimmer.startShimmer()
    }

    private fun inflateView() {
        val inflater = LayoutInflater.from(context)
        // Passing false for attachToParent and then calling addView explicitly makes the layout
        // root a direct child of this ConstraintLayout.
        binding = ForecasterContentExpandWebViewBinding.inflate(inflater, this, false)
        addView(binding.root)
    }

    /**
     * Builds only the preview text. Only top-level <p> children of body contribute; headings,
     * lists and images are skipped here.
     */
    private fun parseForCollapse(content: String) {
        combinedSpannableStringBuilder.clear()
        // Jsoup's text() collapses whitespace, so each exact "<br />" is first replaced by a
        // two-character backslash-n marker that survives, and is turned into a real newline
        // afterwards. "<br>" and "<br/>" are not matched.
        val formattedHtml = content.replace("<br />", "\\n")
        val doc: Document = Jsoup.parse(formattedHtml)
        val body: Element = doc.body()
        val children: Elements = body.children()

        for (element in children) {
            val tag = element.tagName()
            when (tag.lowercase()) {
                "p" -> {
                    // Example: "a<br />b" becomes "a" + marker + "b" before parsing, and "a\nb"
                    // with a real newline here.
                    val paragraphText = element.text().replace("\\n", "\n")
                    val styledText = replaceStrongTag(paragraphText)
                    val links = element.select("a")
                    val strongTags = element.select("strong")
                    val boldTags = element.select("b")
                    // Each link's text is searched for its first occurrence in the paragraph and
                    // gets blue and clickable spans; if it is not found, no span is set. Example:
                    // in "see odds here" with link "odds", start is 4 and end is 8.
                    for (link in links) {
                        val linkText = link.text()
                        val start = styledText.indexOf(linkText)
                        val end = start + linkText.length
                        val colorSpan = ForegroundColorSpan(Color.BLUE)

                        // The anonymous span captures link, so the href is read at click time.
                        val clickableSpan = object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link.attr("href")))
                                context.startActivity(intent)
                            }
                        }
                        if (start >= 0) {
                            styledText.setSpan(
                                clickableSpan,
                                start,
                                end,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            styledText.setSpan(
                                colorSpan,
                                start,
                                end,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                    // The marker is removed from the tag text before searching, and only the first
                    // match is bolded; != -1 here is the same test as >= 0.
                    for (strongTag in strongTags) {
                        var strongText = strongTag.text()
                        strongText = strongText.replace("\\n", "")
                        val start = styledText.indexOf(strongText)
                        val end = start + strongText.length
                        if (start != -1) styledText.setSpan(
                            StyleSpan(Typeface.BOLD),
                            start,
                            end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    for (boldTag in boldTags) {
                        var boldText = boldTag.text()
                        boldText = boldText.replace("\\n", "")
                        val start = styledText.indexOf(boldText)
                        val end = start + boldText.length
                        if (start >= 0) {
                            styledText.setSpan(
                                StyleSpan(Typeface.BOLD),
                                start,
                                end,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                    // Добавляем форматированный текст абзаца в SpannableStringBuilder
                    combinedSpannableStringBuilder.append(styledText)

                    // Добавляем перенос строки между элементами
                    combinedSpannableStringBuilder.append("\n")
                    // Two newlines leave a blank line between paragraphs; the trailing ones are
                    // trimmed at the end.
                    combinedSpannableStringBuilder.append("\n")
                }
            }
        }
        // The trimEnd extension removes the trailing separators before setCollapseText measures
        // the line count.
        setCollapseText(combinedSpannableStringBuilder.trimEnd())
    }

    /**
     * value supplies the bookmakers used to find the logo for the bet card; if it is null, the
     * logo lookup finds nothing.
     */
    fun parseHTML(html: String, value: List<UIBetModel>? = null) {
        // post defers the whole rebuild to the view's message queue, so it runs on the main
        // thread. Two quick calls queue two full rebuilds that run in order.
        post {
            // Must run before the button set-up below, because setCollapseText sets
            // lessMaxLineCount, which is read at the end of this block.
            parseForCollapse(html)
            // Clearing the container and resetting the flags returns the view to the collapsed
            // preview, whatever state the previous content was left in.
            binding.containerView.removeAllViews()
            isCollapsed = true
            binding.containerView.show(!isCollapsed)
            binding.contentText.show(isCollapsed)
            // A duration of 1 snaps the arrow back without a visible animation.
            binding.icMoreClick.animate().rotation(0F).setDuration(1).start()
            binding.expandMoreTv.text = context.getString(R.string.show_more)
            // Удаление тега <br /> из html
            val formattedHtml = html.replace("<br />", "\\n")
            val doc: Document = Jsoup.parse(formattedHtml)
            val body: Element = doc.body()
            val children: Elements = body.children()
            // Keeps the bet card to at most one per call: it is set after the first list and
            // checked again after the loop.
            var betAdded = false
            for (element in children) {
                val tag = element.tagName()
                when (tag.lowercase()) {
                    "p" -> {
                        val paragraphText = element.text().replace("\\n", "\n")
                        // When a paragraph has several links, the last href wins, and the whole
                        // paragraph view opens it.
                        var hrefUrl = ""
                        val styledText = replaceStrongTag(paragraphText)

                        val links = element.select("a")
                        val strongTags = element.select("strong")
                        val boldTags = element.select("b")
                        val imgTags = element.select("img")
                        for (link in links) {
                            hrefUrl = link.attr("href")
                            val linkText = link.text()

                            val start = styledText.indexOf(linkText)
                            val end = start + linkText.length
                            val colorSpan = ForegroundColorSpan(Color.BLUE)

                            val clickableSpan = object : ClickableSpan() {
                                override fun onClick(widget: View) {
                                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link.attr("href")))
                                    context.startActivity(intent)
                                }
                            }
                            if (start >= 0) {
                                styledText.setSpan(
                                    clickableSpan,
                                    start,
                                    end,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                styledText.setSpan(
                                    colorSpan,
                                    start,
                                    end,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                        }

                        for (strongTag in strongTags) {
                            var strongText = strongTag.text()
                            strongText = strongText.replace("\\n", "")

                            val start = styledText.indexOf(strongText)
                            val end = start + strongText.length
                            if (start != -1) styledText.setSpan(
                                StyleSpan(Typeface.BOLD),
                                start,
                                end,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }

                        for (boldTag in boldTags) {
                            var boldText = boldTag.text()
                            boldText = boldText.replace("\\n", "")

                            val start = styledText.indexOf(boldText)
                            val end = start + boldText.length
                            if (start >= 0) {
                                styledText.setSpan(
                                    StyleSpan(Typeface.BOLD),
                                    start,
                                    end,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                        }

                        // Images found inside a paragraph are added before its text view, so they
                        // appear above the text.
                        for (bold in imgTags) {
                            val srcUrl = bold.attr("src")
                            val altText = bold.attr("alt")
                            addImageView(srcUrl)
                        }

                        // Добавляем форматированный текст абзаца в контейнер
                        addParagraphText(styledText, hrefUrl)
                    }

                    "h3" -> {
                        // h2 and h3 get the same title view; inline bold comes only from literal
                        // tag text handled by replaceStrongTag.
                        val paragraphText = element.text().replace("\\n", "\n")
                        // Добавляем форматированный текст заголовка в контейнер
                        addTitleViewH(replaceStrongTag(paragraphText))
                    }

                    "h2" -> {
                        val paragraphText = element.text().replace("\\n", "\n")
                        // Добавляем форматированный текст заголовка в контейнер
                        addTitleViewH(replaceStrongTag(paragraphText))
                    }

                    "ol" -> {
                        // Обработка содержимого списка (ol)
                        var count = 1
                        // select returns every descendant li, so nested items continue the same
                        // numbering, for example "1. first", "2. nested", "3. second".
                        val listItems: Elements = element.select("li")
                        for (item in listItems) {
                            val paragraphText = item.text().replace("\\n", "\n")
                            addParagraphText(replaceStrongTag("${count++}. $paragraphText"))
                        }
                    }

                    "img" -> {
                        val srcUrl = element.attr("src")
                        val altText = element.attr("alt")
                        addImageView(srcUrl)
                    }

                    "ul" -> {
                        // Compares the first "</ul>" with the first "rb_bet" in the whole HTML. If
                        // the list closes before the shortcode, the card goes before this list's
                        // items; otherwise the check after the items adds it. The two indices are
                        // equal only when both are missing, so at most one of the two calls fires.
                        // With no rb_bet, the later check is true, but addFinalOdds returns early.
                        if (!betAdded && formattedHtml.indexOf("</ul>") < (formattedHtml.indexOf("rb_bet")))
                            addFinalOdds(formattedHtml, value)
                        val listItems: Elements = element.select("li")
                        for (item in listItems) {
                            // Извлечение тегов <a>, <strong> и текстов внутри них
                            val links = item.select("a")
                            val strongTags = item.select("strong")
                            val paragraphText = item.text().replace("\\n", "\n")
                            var hrefUrl = ""
                            val styledText = replaceStrongTag(paragraphText)


                            for (link in links) {
                                hrefUrl = link.attr("href")
                                // The whole item text is used as the link text, so the span covers
                                // the entire item: start is 0 and end is its length.
                                val linkText = paragraphText
                                val start = styledText.indexOf(linkText)
                                val end = start + linkText.length
                                val colorSpan = ForegroundColorSpan(Color.BLUE)
                                val clickableSpan = object : ClickableSpan() {
                                    override fun onClick(widget: View) {
                                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link.attr("href")))
                                        context.startActivity(intent)
                                    }
                                }
                                if (start >= 0) {
                                    styledText.setSpan(
                                        clickableSpan,
                                        start,
                                        end,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                }
                                styledText.setSpan(
                                    colorSpan,
                                    start,
                                    end,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }

                            for (strongTag in strongTags) {
                                var strongText = strongTag.text()
                                strongText = strongText.replace("\\n", "")
                                val start = styledText.indexOf(strongText)
                                val end = start + strongText.length
                                if (start >= 0) {
                                    styledText.setSpan(
                                        StyleSpan(Typeface.BOLD),
                                        start,
                                        end,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                }
                            }

                            // Добавляем форматированный текст элемента списка в контейнер
                            addClickParagraphText(styledText, hrefUrl)

                        }
                        if (!betAdded && formattedHtml.indexOf("</ul>") > (formattedHtml.indexOf("rb_bet"))) addFinalOdds(formattedHtml, value)
                        // Set after the first list even when no card was added, so later lists
                        // never receive one.
                        betAdded = true
                    }
                }
            }

            // Content with no list gets the card last, after everything else.
            if (!betAdded) addFinalOdds(formattedHtml, value)

            // Replaces the handler set by any earlier call. The first branch below expands the
            // view; the second collapses it.
            binding.expandMoreTv.setOnClickListener {
                onShowMoreClick()
                if (isCollapsed) {
                    binding.contentText.show(false)
                    binding.containerView.show(true)
                    // Reassigning layoutParams triggers a relayout; resetting the height to
                    // WRAP_CONTENT undoes the fixed height left by a previous collapse animation.
                    binding.containerView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    binding.containerView.layoutParams = binding.containerView.layoutParams
                } else {
                    // Animates from the current measured height down to collapsedHeight over 500
                    // ms, then swaps back to the preview. The end listener is added after start,
                    // which still works because the end event fires later.
                    val valueAnimator = ValueAnimator.ofInt(binding.containerView.height, collapsedHeight)
                    valueAnimator.addUpdateListener { valueAnim ->
                        binding.containerView.layoutParams.height = valueAnim.animatedValue as Int
                        binding.containerView.layoutParams = binding.containerView.layoutParams
                    }
                    valueAnimator.duration = 500 // Длительность анимации в миллисекундах
                    valueAnimator.start()
                    valueAnimator.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            binding.containerView.show(false)
                            binding.contentText.show(true)
                        }
                    })
                }

                // The flag is flipped only after the branch above has acted on its old value.
                val wasCollapsed = isCollapsed
                isCollapsed = !wasCollapsed

                expandMoreClick(wasCollapsed)

                if (!isCollapsed) {
                    // With hideButtonEnabled true, short content loses the controls, while long
                    // content keeps the button so it can be collapsed again.
                    if (hideButtonEnabled) {
                        if (lessMaxLineCount) {
                            binding.expandContainer.show(false)
                            binding.moreContainer.show(false)
                            binding.expandMoreTv.show(false)
                            binding.icMoreClick.show(false)
                        }
                    } else {
                        binding.expandContainer.show(false)
                        binding.moreContainer.show(false)
                        binding.expandMoreTv.show(false)
                        binding.icMoreClick.show(false)
                    }
                    binding.expandMoreTv.text = context.getString(R.string.hide)
                    binding.icMoreClick.animate().rotation(180F).setDuration(300).start()
                    binding.textContainer.setMargins(0, 0, 0, 0)
                } else {
                    binding.icMoreClick.animate().rotation(0F).setDuration(300).start()
                    binding.expandMoreTv.text = context.getString(R.string.show_more)
                    binding.textContainer.setMargins(0, 0, 0, 0)
                }
            }
            // Trims the trailing newline that addParagraphText appended, on whatever view
            // lastTextView returns, if any.
            val lastTextView = binding.containerView.lastTextView()
            if (lastTextView != null) {
                val text = lastTextView.text
                lastTextView.text = text.trimEnd()
            }
            // Content that fits the preview is expanded immediately. The click shows the
            // container, fires onShowMoreClick and expandMoreClick(true), and hides the controls.
            if (lessMaxLineCount) {
                binding.expandMoreTv.performClick()
            }
        }
    }

    /**
     * Coil loads the image asynchronously into the view; with wrap_content size, the view takes
     * the image's size once it arrives.
     */
    private fun addImageView(url: String) {
        val imageView = ImageView(context).apply {
            //set LayoutParams
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, // Ширина
                ViewGroup.LayoutParams.WRAP_CONTENT // Высота
            )

            setLayoutParams(layoutParams)

            // Установите URL-адрес изображения
            val imageUrl = url
            val imageLoader = Coil.imageLoader(context)
            val request = ImageRequest.Builder(context)
                .data(imageUrl)
                .target(this)
                .build()
            imageLoader.enqueue(request)

        }
        binding.containerView.addView(imageView)
    }

    private fun addFinalOdds(formattedHtml: String, bookMakers: List<UIBetModel>?) {
        // Parses a shortcode of the form [rb_bet key='value' ...]. The slice runs from the first
        // '[' to the next ']' after it in the whole HTML. substringAfter(' ')
        // drops the tag name. Example: "[rb_bet id='5' odds='1.85']" gives "id='5' odds='1.85'".
        if (!formattedHtml.contains("rb_bet")) return
        val rbBetText = formattedHtml.substring(
            formattedHtml.indexOf('['),
            formattedHtml.indexOf(']', formattedHtml.indexOf('['))
        ).substringAfter(' ')

                // title and note match lazily up to the next apostrophe, so their values cannot
                // contain one. id takes digits only, and odds needs a decimal point, so odds='2'
                // yields null. Example: "id='5' odds='1.85' title='Win'" gives id 5, odds "1.85"
                // and title "Win".
                val titleRegex = Regex("title='(.*?)'")
                val noteRegex = Regex("note='(.*?)'")
                val idRegex = Regex("id='(\\d+)'")
                val oddsRegex = Regex("odds='(\\d+\\.\\d+)'")

                val titleMatchResult = titleRegex.find(rbBetText)
                val noteMatchResult = noteRegex.find(rbBetText)
                val oddsMatchResult = oddsRegex.find(rbBetText)
                val idMatchResult = idRegex.find(rbBetText)

                val titleValue = titleMatchResult?.groupValues?.get(1)
                val noteValue = noteMatchResult?.groupValues?.get(1)
                val oddsValue = oddsMatchResult?.groupValues?.get(1)
                // Converted to Long to compare with bookmaker.id below.
                val bookmakerId = idMatchResult?.groupValues?.get(1)?.toLong()

                val finalBookShortCodeBinding =
                    ShortCodeBetLayoutBinding.inflate(
                        LayoutInflater.from(context),
                        this,
                        false
                    ).apply {

                        titleBet.text = titleValue

                        noteBet.text = noteValue
                        // The fire icon and the note are hidden when the note is missing or empty.
                        if (noteValue.isNullOrEmpty()) {
                            iconFire.show(false)
                            noteBet.show(false)
                        }
                        finalBookOddsView.binding.oddsTv.text = oddsValue
                        finalBookOddsView.binding.bookmakerLogo.apply {
                            // The first bookmaker with a matching id supplies the logo; with no
                            // match or a null list, the request data is null.
                            val bookmakerLogo = bookMakers?.find {
                                it.bookmaker.id == bookmakerId
                            }?.bookmaker?.logoForWhiteBg
                            val imageLoader = Coil.imageLoader(context)
                            val request = ImageRequest.Builder(context)
                                .data(bookmakerLogo)
                                .target(this)
                                .build()
                            imageLoader.enqueue(request)
                        }

                    }
                // Appended at the container's current end, so the order of calls in parseHTML
                // decides where the card appears.
                binding.containerView.addView(finalBookShortCodeBinding.root)

    }

    /**
     * Uses the H4 text appearance. On API 28 and above, weight 600 replaces the typeface; top and
     * bottom padding are 16 and 4 passed through getPx.
     */
    private fun addTitleViewH(title: SpannableStringBuilder) {
        TextView(context).apply {
            TextViewCompat.setTextAppearance(this, R.style.Arch_UI_Widget_Text_TextAppearance_Title_H4)
            setText(title)
            setPadding(0, 16.getPx(), 0, 4.getPx())
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                typeface = Typeface.create(null, 600, false)
            }
        }.also { tv ->
            binding.containerView.addView(tv)
        }
    }

    /**
     * Appends a newline to the caller's builder, leaving space below the text. minLines 2 makes a
     * one-line paragraph still take two lines. When urlLink is not empty, a tap anywhere on the
     * view opens it.
     */
    private fun addParagraphText(title: SpannableStringBuilder, urlLink: String = "") {
        title.append("\n")
        val textView = TextView(context).apply {
            // Установите параметры представления
            TextViewCompat.setTextAppearance(this, R.style.Arch_UI_Widget_Text_TextAppearance_Body_Large)
            minLines = 2
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                // Guarded by API 28 and above.
                lineHeight = 24.getPx()
            setText(title)
            if (urlLink.isNotEmpty()) {
                setOnClickListener {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlLink))
                    context.startActivity(intent)
                }
            }
            // Bottom padding is 2 raw pixels, not passed through getPx.
            setPadding(0, 0, 0, 2)
        }

        // Добавьте текстовый вид в контейнер
        binding.containerView.addView(textView)
    }

    /**
     * Compares lineCount with maxLineCount: 7 lines sets maxLines to 5 and lessMaxLineCount to
     * false, while 3 lines sets no limit and true. The listener runs once after the next layout: a
     * lineHeight of 60 gives a collapsedHeight of 300, and then it removes itself.
     */
    private fun setCollapseText(contentText: SpannableStringBuilder) {
        binding.contentText.apply {
            text = contentText
            if (lineCount > maxLineCount) {
                lessMaxLineCount = false
                maxLines = maxLineCount
            } else {
                lessMaxLineCount = true
            }
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    collapsedHeight = this@apply.lineHeight * maxLineCount
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }
    }

    /**
     * Used for unordered-list items. No newline is appended; spacing comes from the 24 bottom
     * padding passed through getPx.
     */
    private fun addClickParagraphText(text: SpannableStringBuilder, urlLink: String) {
        val textView = TextView(context).apply {
            // Установите параметры представления
            TextViewCompat.setTextAppearance(this, R.style.Arch_UI_Widget_Text_TextAppearance_Body_Large)
            minLines = 2
            setText(text)
            isClickable = true
            if (urlLink.isNotEmpty()) setOnClickListener {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlLink))
                context.startActivity(intent)
            }
            setPadding(0, 0, 0, 24.getPx())
        }

        // Добавьте текстовый вид в контейнер
        binding.containerView.addView(textView)
    }

    /**
     * Searches the text for literal "<strong>" and "<b>" and their closing tags, using the first
     * start and the first end of each pair. The bold black span covers the tags, which stay in the
     * text. Example: "a <b>x</b>" spans indices 2 to 10. Because text() strips real tags, only
     * literal tag text, such as decoded entities, matches; otherwise the text is returned without
     * spans.
     */
    private fun replaceStrongTag(title: String): SpannableStringBuilder {
        val text = SpannableStringBuilder(title)

        val startTags = listOf("<strong>", "<b>")
        val endTags = listOf("</strong>", "</b>")

        val boldStyle = StyleSpan(Typeface.BOLD)
        val foregroundColorSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.black))

        for (i in startTags.indices) {
            val startIndex = text.indexOf(startTags[i])
            val endIndex = text.indexOf(endTags[i])

            if (startIndex != -1 && endIndex != -1) {
                text.setSpan(StyleSpan(boldStyle.style), startIndex, endIndex + endTags[i].length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                text.setSpan(ForegroundColorSpan(foregroundColorSpan.foregroundColor), startIndex, endIndex + endTags[i].length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return text
    }

    /**
     * Removes each newline, whitespace, newline run entirely: "a\n\nb" and "a\n \nb" both become
     * "ab", while a single newline is kept.
     */
    private fun removeEmptyLines(spanned: Spanned): String = spanned.replace("\n\\s*\n".toRegex(), "")


    /**
     * Ends the loading state by stopping and hiding the shimmer and showing the text and more
     * containers; it works independently of parseHTML.
     */
    fun stopWebShimmer() {
        binding.biographyShimmer.stopShimmer()
        binding.biographyShimmer.show(false)
        binding.textContainer.show(true)
        binding.moreContainer.show(true)
    }
}
