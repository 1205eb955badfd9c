/*
 * Renders an HTML article as a collapsible view. setContent puts a plain text preview, at most
 * four lines, into contentText. parseHTML then walks the top-level body elements with Jsoup and
 * appends one child view to containerView for each paragraph, heading, list item, image or rb_bet
 * shortcode. The isCollapsed flag is shared by parseHTML and the expandMoreTv click listener.
 * Collapsing animates containerView down to collapsedHeight, which setContent's layout listener
 * sets, and then swaps the preview back in. parseHTML never removes existing children, so calling
 * it again stacks new content under the old.
 */
package ru.syvevo.rbforecasts.customviews.contentexpand

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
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
import androidx.core.text.HtmlCompat
import androidx.core.widget.TextViewCompat

import coil.Coil
import coil.request.ImageRequest

import org.jsoup.Jsoup

import ru.syvevo.domain.model.bet.UIBetModel
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.databinding.ExpandWebViewLayoutBinding
import ru.syvevo.rbforecasts.databinding.ShortCodeBetLayoutBinding
import ru.syvevo.rbforecasts.extensions.getPx
import ru.syvevo.rbforecasts.extensions.show

/**
 * Inflation and attribute reading both run in init, so binding is ready before any caller touches
 * the view.
 */
class ContentExpandWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Assigned in init by inflateView; it is lateinit only because the assignment happens inside a
     * method rather than in an initializer.
     */
    lateinit var binding: ExpandWebViewLayoutBinding
    /**
     * True while the short contentText preview is showing. Each expandMoreTv click flips it after
     * the view swap for the old state has already started.
     */
    private var isCollapsed = true

    /**
     * Pixel height that containerView animates to on collapse. 150 holds only until the first
     * layout after setContent replaces it with four line heights; for example, a lineHeight of 60
     * gives 240.
     */
    private var collapsedHeight: Int = 150

    /**
     * Called after every toggle with true when the view has just expanded and false when it has
     * just collapsed; the default does nothing.
     */
    var expandMoreClick: (Boolean) -> Unit = { isExpand -> }

    /**
     * inflateView must run first, because inflateAttributes hides views through binding.
     */
    init {
        inflateView()
        inflateAttributes(attrs)
    }

    private fun inflateView() {
        // attachToParent is false and the root is added by hand below, which makes it a direct
        // child of this ConstraintLayout.
        binding = ExpandWebViewLayoutBinding.inflate(
            LayoutInflater.from(context), this, false
        )
        addView(binding.root)
    }

    private fun inflateAttributes(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.ContentExpandWebView, 0, 0
        )

        // When the attribute is absent this defaults to true, the normal collapsible mode.
        val isExpandContentVisible =
            typedArray.getBoolean(R.styleable.ContentExpandWebView_expandContentVisible, true)


        // When expandContentVisible is false, both containers are hidden and isCollapsed
        // starts false. parseHTML then passes true to show for containerView instead of the
        // preview.
        if (!isExpandContentVisible){
            isCollapsed = false
            binding.expandContainer.visibility = View.GONE
            binding.containerView.visibility = View.GONE
        }
        // Returns the TypedArray to the system pool, so it must not be read after this line.
        typedArray.recycle()
    }

    /**
     * Invoked when the odds view inside a shortcode block built by addFinalOdds is tapped.
     */
    var clickInShortcodeBetOdds: () -> Unit = { }
    /**
     * Invoked when the bet button of that same block is tapped.
     */
    var clickInShortcodeBet: () -> Unit = { }

    /**
     * Builds the collapsed preview. The HTML is converted with the legacy mode, given colour and
     * size spans over its whole length, and then passed through removeEmptyLines, which hands
     * contentText a plain String.
     */
    private fun setContent(content: String) {
        val htmlAsSpanned = HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY)
        val formattedHtml = SpannableString(htmlAsSpanned)

        formattedHtml.setSpan(
            ForegroundColorSpan(context.getColor(R.color.gray_600)),
            0,
            formattedHtml.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        formattedHtml.setSpan(
            AbsoluteSizeSpan(context.resources.getDimensionPixelSize(R.dimen.size_16)),
            0,
            formattedHtml.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.contentText.apply {
            text = removeEmptyLines(formattedHtml)
            // post defers the check until after layout, when lineCount is known. Text longer than
            // four lines is clipped to four. Otherwise there is nothing to expand, so the
            // read-more row is hidden.
            post {
                if (lineCount > 4)
                    maxLines = 4
                else
                    binding.expandContainer.show(false)
            }

            // One-shot listener: at the first global layout it records four line heights as the
            // collapse target, then unregisters itself so later layouts do not run it again.
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    collapsedHeight = lineHeight * 4
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }
    }


    /**
     * Entry point. It first resets the toggle UI to match isCollapsed, then builds containerView
     * from the body's direct children, and finally rebinds the expand/collapse listener.
     * bookmakers is used only to find a logo for the shortcode block; null yields a null logo URL.
     */
    fun parseHTML(html: String, bookmakers: List<UIBetModel>? = null) {
        setContent(html)
        binding.apply {
            containerView.show(!isCollapsed)
            contentText.show(isCollapsed)
            // A 1 ms duration snaps the icon back to its collapsed orientation with no visible
            // animation.
            icMoreClick.animate()
                .rotation(0f)
                .setDuration(1)
                .start()
            expandMoreTv.text = context.getString(R.string.read_more)
        }

        // Each literal "<br />" becomes the two characters backslash and n. This lets the break
        // survive Jsoup's text(), which collapses real whitespace; the paragraph branch turns the
        // marker back into a newline. Only this exact spelling is replaced, so "<br>" and "<br/>"
        // stay as they are.
        val correctHtml = html.replace("<br />", "\\n")
        val doc = Jsoup.parse(correctHtml)

        // Only direct children of body are visited. Any tag other than p, img, h2, h3, ol and ul
        // is skipped, together with everything inside it.
        val elements = doc.body().children()
        for (element in elements) {
            when (element.tagName().lowercase()) {
                "p" -> {
                    val elementTxt = element.text().replace("\\n", "\n")
                    // After the link loop this holds the href of the paragraph's last link, which
                    // addParagraphText makes the tap target of the whole paragraph. It stays empty
                    // when the paragraph has no link.
                    var url: String = ""
                    val bodySpannable = replaceStrongTag(elementTxt)

                    val linksInP = element.select("a")
                    val strongTagsInP = element.select("strong")
                    val boldTagsInP = element.select("b")
                    val imgTagsInP = element.select("img")

                    for (linkInP in linksInP) {
                        url = linkInP.attr("href")

                        val linkTxt = linkInP.text()
                        // Spans go on the first occurrence of the link text, so if the same words
                        // appear earlier in the paragraph, the earlier copy is the one marked.
                        val startIndex = bodySpannable.indexOf(linkTxt)
                        val endIndex = startIndex + linkTxt.length

                        val clickableLinkSpan = object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                                context.startActivity(intent)
                            }
                        }
                        // indexOf returns -1 when the text is absent, so the clickable span is
                        // attached only when the text was found.
                        if (startIndex >= 0) {
                            bodySpannable.setSpan(
                                clickableLinkSpan,
                                startIndex,
                                endIndex,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }

                        val linkColorSpan = ForegroundColorSpan(Color.BLUE)
                        bodySpannable.setSpan(
                            linkColorSpan,
                            startIndex,
                            endIndex,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    for (strongTagInP in strongTagsInP) {
                        val strongText = strongTagInP.text()
                        // Strips the backslash-n break markers so the search string contains no
                        // marker characters.
                        val cleanString = strongText.replace("\\n", "")

                        // If the bold text is not found, the start falls back to 0, and the span
                        // then covers the first cleanString.length characters of the paragraph.
                        val strongStartIndex = if (bodySpannable.indexOf(cleanString) != -1)
                            bodySpannable.indexOf(cleanString) else 0

                        val strongEndIndex = strongStartIndex + cleanString.length
                        bodySpannable.setSpan(
                            StyleSpan(Typeface.BOLD),
                            strongStartIndex,
                            strongEndIndex,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    for (boldTagInP in boldTagsInP) {
                        val boldText = boldTagInP.text()
                        val cleanString = boldText.replace("\\n", "")

                        val boldStartIndex = bodySpannable.indexOf(cleanString)
                        val boldEndIndex = boldStartIndex + cleanString.length
                        bodySpannable.setSpan(
                            StyleSpan(Typeface.BOLD),
                            boldStartIndex,
                            boldEndIndex,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    // Images inside a paragraph are added to containerView before the paragraph's
                    // text, so they appear above it.
                    for (imgTagInP in imgTagsInP) {
                        val url = imgTagInP.attr("src")
                        val caption = imgTagInP.attr("alt")
                        addImageView(url, caption)
                    }
                    addParagraphText(bodySpannable, url)
                }

                "img" -> {
                    val url = element.attr("src")
                    val caption = element.attr("alt")
                    addImageView(url, caption)
                }

                "h2" -> {
                    val bodySpannable = replaceStrongTag(element.text())
                    addTitleViewH(bodySpannable)
                }

                "h3" -> {
                    // Same handling as h2: both heading levels get the same title style.
                    val bodySpannable = replaceStrongTag(element.text())
                    addTitleViewH(bodySpannable)
                }

                "ol" -> {
                    val liElements = element.select("li")
                    // Numbering is added by hand, starting at 1, because each item becomes its own
                    // TextView; for example, the second li becomes "2. text".
                    var index = 0
                    for (liElement in liElements) {
                        index++
                        val bodySpannable = replaceStrongTag("$index. ${liElement.text()}")
                        addParagraphText(bodySpannable)
                    }
                }

                "ul" -> {
                    // The shortcode block's position depends on the whole document. If the first
                    // "</ul>" comes before the first "rb_bet", the block is added ahead of this
                    // list's items; if it comes after, the block goes after them (see the matching
                    // check after the items). When the document has no "rb_bet", indexOf returns
                    // -1, so only the second test passes, and addFinalOdds then adds nothing.
                    // Every ul makes the same choice.
                    if (correctHtml.indexOf("</ul>") < correctHtml.indexOf("rb_bet")) {
                        addFinalOdds(correctHtml, bookmakers)
                    }
                    val liElements = element.select("li")
                    for (liElement in liElements) {
                        // Links are gathered from the whole ul rather than the item, so each item
                        // loops over every link in the list and url ends up as the list's last
                        // href.
                        val linksInP = element.select("a")
                        val strongTagsInP = liElement.select("strong")

                        val bodySpannable = replaceStrongTag(liElement.text())
                        var url = ""

                        for (linkInP in linksInP) {
                            url = linkInP.attr("href")

                            val liTxt = liElement.text()
                            // bodySpannable was built from this same text, so startIndex is 0 and
                            // the span covers the entire item.
                            val startIndex = bodySpannable.indexOf(liTxt)
                            val endIndex = startIndex + liTxt.length

                            val elementClickableSpan = object : ClickableSpan() {
                                override fun onClick(widget: View) {
                                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(linkInP.attr("href")))
                                    context.startActivity(intent)
                                }
                            }
                            if (startIndex >= 0) {
                                bodySpannable.setSpan(
                                    elementClickableSpan,
                                    startIndex,
                                    endIndex,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }

                            val linkColorSpan = ForegroundColorSpan(Color.BLUE)
                            bodySpannable.setSpan(
                                linkColorSpan,
                                startIndex,
                                endIndex,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }

                        for (strongTagInP in strongTagsInP) {
                            val strongText = strongTagInP.text()
                            val cleanString = strongText.replace("\\n", "")

                            val strongStartIndex = bodySpannable.indexOf(cleanString)
                            val strongEndIndex = strongStartIndex + cleanString.length
                            bodySpannable.setSpan(
                                StyleSpan(Typeface.BOLD),
                                strongStartIndex,
                                strongEndIndex,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        // Each item becomes a tappable TextView that opens url. An item in a list
                        // with no links receives an empty url.
                        addClickParagraphText(bodySpannable, url)
                    }
                    if (correctHtml.indexOf("</ul>") > correctHtml.indexOf("rb_bet")) {
                        addFinalOdds(correctHtml, bookmakers)
                    }
                }
            }
        }

        // setOnClickListener replaces the listener set by any earlier parseHTML call.
        binding.expandMoreTv.setOnClickListener {
            // Expanding is instant: the preview is hidden and the container is shown at
            // wrap_content height, which clears any fixed height left by an earlier collapse
            // animation.
            if (isCollapsed) {
                binding.contentText.show(false)
                binding.containerView.show(true)
                val layoutParams = binding.containerView.layoutParams
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.containerView.layoutParams = layoutParams
            } else {
                // Collapsing animates the container's height from its current size to
                // collapsedHeight over 500 ms. The preview comes back and the container is hidden
                // only when the animation ends.
                val valueAnimator = ValueAnimator.ofInt(
                    binding.containerView.height, collapsedHeight
                )
                valueAnimator.addUpdateListener { animation ->
                    val layoutParams = binding.containerView.layoutParams
                    layoutParams.height = animation.animatedValue as Int
                    binding.containerView.layoutParams = layoutParams
                }
                valueAnimator.duration = 500
                valueAnimator.start()

                valueAnimator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        binding.contentText.show(true)
                        binding.containerView.show(false)
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}
                })
            }
            // The flag flips after the branch, so the branch acted on the state before the click,
            // while the callback and the label below see the new state.
            isCollapsed = !isCollapsed
            expandMoreClick(!isCollapsed)
            if (!isCollapsed) {
                binding.expandMoreTv.text = context.getString(R.string.hide)
                // A rotation of 180 marks expanded and 0 marks collapsed, matching the reset in
                // parseHTML.
                binding.icMoreClick.animate()
                    .rotation(180f)
                    .setDuration(300)
                    .start()
            } else {
                binding.icMoreClick.animate()
                    .rotation(0f)
                    .setDuration(300)
                    .start()
                binding.expandMoreTv.text = context.getString(R.string.read_more)
            }
        }
    }

    /**
     * The load is queued with Coil and targets this ImageView, so the bitmap arrives after the
     * view is added. With wrap_content, the view takes the image's own size once it loads.
     */
    private fun addImageView(url: String, caption: String) {
        val imageView = ImageView(context).apply {
            Coil.imageLoader(context).enqueue(
                ImageRequest.Builder(context).data(url).target(this).build()
            )
        }

        val layoutParam = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        imageView.layoutParams = layoutParam

        binding.containerView.addView(imageView)
    }

    /**
     * Builds a bet block from the first '[' … ']' span in the document and appends it to
     * containerView. substringAfter(' ') drops the first word. For example, "[rb_bet title='X'
     * id='5' odds='1.85']" leaves "title='X' id='5' odds='1.85'". Because only the first brackets
     * are read, every call shows the same shortcode.
     */
    private fun addFinalOdds(
        formattedHtml: String,
        bookmakers: List<UIBetModel>?
    ) {
        if (formattedHtml.contains("rb_bet")) {
            // Attributes of the rb_bet shortcode between '[' and ']'
            val startIndex = formattedHtml.indexOf('[')
            val endIndex = formattedHtml.indexOf(']')
            val title = formattedHtml.substring(startIndex, endIndex)
            val formattedRBBet = title.substringAfter(' ')

            val patternTitle = Regex("""title='(.*?)'""")
            val patternId = Regex("""id='(\d+)'""")
            val patternOdds = Regex("""odds='(\d+\.\d+)'""")

            val matchTitle = patternTitle.find(formattedRBBet)
            // matchId is taken with patternOdds and matchOdds with patternId. In the example,
            // idValue becomes "1.85" and oddsValue becomes 5.
            val matchId = patternOdds.find(formattedRBBet)
            val matchOdds = patternId.find(formattedRBBet)

            val titleValue = matchTitle?.groupValues?.get(1)
            val idValue = matchId?.groupValues?.get(1)
            // The group holds digits only, so toLong can fail only on a number beyond Long range.
            val oddsValue = matchOdds?.groupValues?.get(1)?.toLong()

            val shortCodeBinding = ShortCodeBetLayoutBinding.inflate(
                LayoutInflater.from(context), this, false
            )

            shortCodeBinding.titleBet.text = titleValue

            // The logo comes from the bookmaker whose id equals oddsValue, which is bookmaker 5 in
            // the example. A null oddsValue or no match leaves imgUrl null.
            val imgUrl = bookmakers?.find {
                oddsValue != null && it.bookmaker.id == oddsValue
            }?.bookmaker?.logoForWhiteBg

            // idValue is passed as the second argument and becomes empty when its pattern did not
            // match.
            shortCodeBinding.finalBookOddsView.setData(imgUrl, idValue.orEmpty())
            shortCodeBinding.finalBookOddsView.setOnClickListener { clickInShortcodeBetOdds.invoke() }
            shortCodeBinding.betBtn.setOnClickListener { clickInShortcodeBet.invoke() }

            binding.containerView.addView(shortCodeBinding.root)
        }
    }

    /**
     * Shared title builder for h2 and h3. The weight-600 typeface call exists only from API 28, so
     * older devices keep the style's typeface.
     */
    private fun addTitleViewH(bodySpannable: SpannableStringBuilder) {
        val textView = TextView(context).apply {
            text = bodySpannable
            TextViewCompat.setTextAppearance(
                this,
                R.style.Arch_UI_Widget_Text_TextAppearance_Title_H4
            )
            setPadding(0, 16.getPx(), 0, 4.getPx())

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                typeface = Typeface.create(null, 600, false);
            }
        }
        binding.containerView.addView(textView)
    }

    /**
     * Builds the view for a paragraph or an ordered-list item. A non-empty url makes the whole
     * TextView open it on tap; ol items pass no url. minLines reserves two lines even for one-line
     * text, and lineHeight is set only from API 28, where that setter exists.
     */
    private fun addParagraphText(
        bodySpannable: SpannableStringBuilder, url: String = ""
    ) {
        val textView = TextView(context).apply {
            text = bodySpannable
            TextViewCompat.setTextAppearance(
                this,
                R.style.Arch_UI_Widget_Text_TextAppearance_Body_Large
            )
            minLines = 2
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                lineHeight = 24.getPx()
            }
            if (url.isNotEmpty()) {
                setOnClickListener {
                    val uri = Uri.parse(url)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    context.startActivity(intent)
                }
            }
            setPadding(0, 12.getPx(), 0, 0)
        }
        binding.containerView.addView(textView)
    }

    /**
     * Unlike addParagraphText, this always makes the view clickable and always installs the
     * listener, even when url is empty.
     */
    private fun addClickParagraphText(bodySpannable: SpannableStringBuilder, url: String) {
        val textView = TextView(context).apply {
            text = bodySpannable
            TextViewCompat.setTextAppearance(
                this,
                R.style.Arch_UI_Widget_Text_TextAppearance_Body_Large
            )
            minLines = 2
            isClickable = true
            setOnClickListener {
                val uri = Uri.parse(url)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                context.startActivity(intent)
            }
            setPadding(0, 12.getPx(), 0, 0)
        }
        binding.containerView.addView(textView)
    }


    /**
     * For the first <strong>…</strong> pair and the first <b>…</b> pair, sets bold and black spans
     * over the range from the opening tag through the end of the closing tag. The tag characters
     * themselves stay in the text.
     */
    private fun replaceStrongTag(text: String): SpannableStringBuilder {
        val input = SpannableStringBuilder(text)

        val openTags = listOf("<strong>", "<b>")
        val closeTags = listOf("</strong>", "</b>")

        val boldSpan = StyleSpan(Typeface.BOLD)
        val colorSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.black))

        for (i in openTags.indices) {
            val openTag = openTags[i]
            val closeTag = closeTags[i]

            val openTagIndex = input.indexOf(openTag)
            val closeTagIndex = input.indexOf(closeTag)

            // A lone opening or closing tag leaves the text unstyled.
            if (openTagIndex != -1 && closeTagIndex != -1) {
                input.setSpan(
                    boldSpan,
                    openTagIndex,
                    closeTagIndex + closeTag.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                input.setSpan(
                    colorSpan,
                    openTagIndex,
                    closeTagIndex + closeTag.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        return input
    }

    /**
     * Deletes each run of newline, optional whitespace and newline, which joins the lines on
     * either side. For example, "a\n\nb" and "a\n \n\nb" both become "ab".
     */
    private fun removeEmptyLines(spanned: Spanned): String {
        val plainText = spanned.toString()
        val pattern = "\n\\s*\n"
        return plainText.replace(pattern.toRegex(), "")
    }
}
