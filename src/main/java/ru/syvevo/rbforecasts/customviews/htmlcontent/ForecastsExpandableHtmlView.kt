/*
 * Shows a list of UIContent blocks as rich content that starts collapsed to a fixed height, with a
 * toggle that expands it to full height, plus an embedded video or a cover image. parseHTML is the
 * entry point: on a later main-thread pass it fills the content container, measures the text
 * against a line limit, resets the toggle to its collapsed state and wires the click handler,
 * while media setup runs at once. Callbacks raised inside the content container are forwarded to
 * this view's public lambda properties, which the host assigns. The measuring step and the toggle
 * handler share isCollapsed, collapsedHeight and lessMaxLineCount.
 */
package ru.syvevo.rbforecasts.customviews.htmlcontent

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.google.android.material.button.MaterialButton

import ru.syvevo.domain.model.htmlcontent.UIContent
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.databinding.ForecastExpandableContentBinding
import ru.syvevo.rbforecasts.extensions.loadImageOrSvg
import ru.syvevo.rbforecasts.extensions.trimEnd
import ru.syvevo.rbforecasts.extensions.setMargins
import ru.syvevo.rbforecasts.extensions.show
import ru.syvevo.rbforecasts.utils.WebViewUtils

class ForecastsExpandableHtmlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Inflated without attaching so that init can add the root explicitly as this layout's only
     * child.
     */
    private val binding = ForecastExpandableContentBinding.inflate(
        LayoutInflater.from(context), this, false
    )

    /**
     * Starts as a bare number and is replaced after the next layout of the text view with
     * lineHeight times maxLineCount, in pixels.
     */
    private var collapsedHeight = 168
    /**
     * Line limit for the collapsed text: longer text is clipped to this many lines, and shorter
     * text is expanded automatically.
     */
    private var maxLineCount = 7
    /**
     * While false, expanding makes the whole toggle row invisible; it is not assigned anywhere in
     * this class.
     */
    private var hideButtonEnabledHtml = false
    /**
     * Set by setCollapseText and read after parsing to decide whether to auto-expand.
     */
    private var lessMaxLineCount = false

    var expandMoreClick: (Boolean) -> Unit = {}
    var clickInShortcodeBet: (Long) -> Unit = {}
    var clickInShortcodeBetOdds: (String) -> Unit = {}
    var clickInShortcodeBookmakerBanner: (Int) -> Unit = {}
    var clickInShortcodeButton: (Long) -> Unit = {}
    var getDataBookmaker: (Int, ImageView, MaterialButton) -> Unit = { _, _, _ -> }
    var getDataBookmakerShortCodeBanner: (Int, ImageView, ImageView, TextView, TextView) -> Unit =
        { _, _, _, _, _ -> }
    var bannerInputClick: (Long) -> Unit = { }
    var openUrlInBrowser: (String) -> Unit = {}
    var onTextClick: () -> Unit = {}

    /**
     * Reset to true on every parseHTML call and flipped by each toggle click.
     */
    private var isCollapsed: Boolean = true

    init {
        addView(binding.root)
    }

    // Collapsed content height is a fixed 168dp
    private fun setCollapseSize() {
        // Converts 168dp to pixels by density, so a density of 2.0 gives 336px; reassigning
        // layoutParams makes the container lay out again.
        binding.containerView.layoutParams = binding.containerView.layoutParams.apply {
            height = (168 * resources.displayMetrics.density).toInt()
        }
    }

    private fun parseForCollapse(content: List<UIContent>) {
        with(binding.containerView) {
            setData(content)
            // Trailing whitespace is trimmed first so that blank trailing lines do not count
            // toward maxLineCount.
            setCollapseText(this.combinedSpannableStringBuilder.trimEnd())
        }
    }

    private fun setCollapseText(
        styledText: SpannableStringBuilder
    ) {
        val shortenedTextView = binding.contentText

        shortenedTextView.text = styledText

        // Ten lines against the limit of 7 clips the text to 7 and leaves lessMaxLineCount false.
        // Five lines leave it unclipped and set it true, which later triggers auto-expansion.
        if (shortenedTextView.lineCount > maxLineCount) {
            lessMaxLineCount = false
            shortenedTextView.maxLines = maxLineCount
        } else {
            lessMaxLineCount = true
        }

        // The listener runs once after the next layout pass and then removes itself. With a
        // lineHeight of 48px it stores 48 * 7 = 336px.
        shortenedTextView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                collapsedHeight = (shortenedTextView.lineHeight * maxLineCount)
                shortenedTextView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    fun parseHTML(
        html: List<UIContent>,
        video: String,
        previewUrl: String,
        attachment: String
    ) {
        // Everything that touches the binding is posted, but initMedia below runs immediately,
        // before the content is parsed.
        post {
            parseForCollapse(html)
            with(binding) {
                isCollapsed = true
                containerView.show(true)
                expandContainer.visibility = View.VISIBLE
                moreContainer.visibility = View.VISIBLE
                expandMoreTv.visibility = View.VISIBLE
                icMoreClick.visibility = View.VISIBLE
                // A 1 ms rotation back to 0 undoes any arrow flip left over from an earlier
                // expanded state.
                icMoreClick.animate().rotation(0f).setDuration(1).start()
                expandMoreTv.text = context.getString(R.string.show_more)
                initListeners()
                setCollapseSize()
                expandMoreTv.setOnClickListener {
                    // Expanding switches the container to WRAP_CONTENT. Collapsing applies the
                    // fixed 168dp height at once and again when the 500 ms animator ends; the
                    // animator has no update listener attached.
                    if (isCollapsed) {
                        containerView.layoutParams = containerView.layoutParams.apply {
                            height = ViewGroup.LayoutParams.WRAP_CONTENT
                        }
                    } else {
                        ValueAnimator.ofInt(
                            binding.containerView.height, collapsedHeight
                        ).apply {
                            setCollapseSize()
                            duration = 500
                        }.run {
                            start()
                            addListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    setCollapseSize()
                                }
                            })
                        }
                    }

                    // Captured before the flip, so expandMoreClick receives true when this click
                    // expands the content.
                    val isExpanded = isCollapsed
                    isCollapsed = !isCollapsed

                    expandMoreClick(isExpanded)

                    if (!isCollapsed) {
                        // INVISIBLE rather than GONE keeps the row's space in the layout.
                        if (!hideButtonEnabledHtml) {
                            expandContainer.visibility = View.INVISIBLE
                            moreContainer.visibility = View.INVISIBLE
                            expandMoreTv.visibility = View.INVISIBLE
                            icMoreClick.visibility = View.INVISIBLE
                        }
                        expandMoreTv.text = context.getString(R.string.hide)
                        icMoreClick.animate().rotation(180f).setDuration(300).start()
                        textContainer.setMargins(0, 0, 0, 0)
                    } else {
                        icMoreClick.animate().rotation(0f).setDuration(300).start()
                        expandMoreTv.text = context.getString(R.string.show_more)
                        textContainer.setMargins(0, 0, 0, 0)
                    }
                }
                // Only the last text view is trimmed, which removes trailing blank space at the
                // bottom of the content.
                containerView.lastTextView()?.run {
                    text = text.trimEnd()
                }

                // Short content skips the collapsed state: performClick runs the handler above,
                // which sets WRAP_CONTENT and hides the toggle row.
                if (lessMaxLineCount) {
                    expandMoreTv.performClick()
                }
                containerView.onParagraphTextClick = {
                    onTextClick.invoke()
                }
                emptySpace.show(false)

            }
        }
        initMedia(video, previewUrl, attachment)
    }

    /**
     * Each forwarding lambda reads the outer property when it is invoked, not when it is wired, so
     * the host can reassign these properties after parseHTML and the new handler still takes
     * effect.
     */
    private fun initListeners() =
        with(binding.containerView) {
            openUrlInBrowser = { this@ForecastsExpandableHtmlView.openUrlInBrowser(it) }
            clickInShortcodeBetOdds = { coef -> this@ForecastsExpandableHtmlView.clickInShortcodeBetOdds(coef) }
            clickInShortcodeBet = { id -> this@ForecastsExpandableHtmlView.clickInShortcodeBet(id) }
            bannerInputClick = { id -> this@ForecastsExpandableHtmlView.bannerInputClick(id) }
            getDataBookmakerShortCodeBanner = { id, bannerLogo, ratingMinibanner, csgoTitle, csgoDescription ->
                this@ForecastsExpandableHtmlView.getDataBookmakerShortCodeBanner(
                    id,
                    bannerLogo,
                    ratingMinibanner,
                    csgoTitle,
                    csgoDescription
                )
            }
            getDataBookmaker = { id, logo, button ->
                this@ForecastsExpandableHtmlView.getDataBookmaker(
                    id,
                    logo,
                    button
                )
            }
            clickInShortcodeButton = { id -> this@ForecastsExpandableHtmlView.clickInShortcodeButton(id) }
            clickInShortcodeBookmakerBanner = { id -> this@ForecastsExpandableHtmlView.clickInShortcodeBookmakerBanner(id) }
        }

    private fun initMedia(
        video: String,
        previewUrl: String,
        attachment: String
    ) {
        // A non-empty video takes priority over the cover image. The current visibility of this
        // view is passed through to WebViewUtils.
        if (video.isNotEmpty()) {
            binding.imgContainer.show(false)
            binding.videoContainer.show(true)
            WebViewUtils.showEmbeddedVideo(
                binding.youtubeVideo,
                video,
                previewUrl,
                binding.previewYoutubeVideo,
                visibility == View.VISIBLE,
                attachment,
                binding.coverImg
            )
        } else {
            binding.videoContainer.show(false)
            // The image container is shown only for a real attachment, but loadImageOrSvg is
            // called in every case, including an empty string or the placeholder URL.
            if (attachment != "" && attachment != DUMMY_URL) {
                binding.imgContainer.show(true)
            } else {
                binding.imgContainer.show(false)
            }
            binding.coverImg.loadImageOrSvg(attachment)
        }
    }

    companion object {
        // Placeholder image used when a post has no cover
        private const val DUMMY_URL = "https://media.example/images/dummy/no-post.jpg"
    }
}
