/*
 * A ConstraintLayout that shows a shimmer placeholder until parseHTML is called, then renders a
 * list of UIContent in two ways: a combined plain text cut to a few lines for the collapsed state,
 * and the full containerView for the expanded state. The show-more control switches between them.
 * Expanding swaps the views at once. Collapsing animates the container's height down to the
 * measured collapsed height, then swaps back. Host callbacks are forwarded into containerView by
 * initListeners on each parseHTML. reloadWeb clears everything and restores the shimmer, so
 * parseHTML must run again before any content reappears.
 */
package ru.syvevo.rbforecasts.customviews.htmlcontent

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.button.MaterialButton

import ru.syvevo.domain.model.htmlcontent.UIContent
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.databinding.ForecasterExpandableHtmlContentViewBinding
import ru.syvevo.rbforecasts.extensions.setMargins
import ru.syvevo.rbforecasts.extensions.show
import ru.syvevo.rbforecasts.extensions.trimEnd

class ForecasterExpandableHtmlContentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated without attaching, then added explicitly in init so the binding root becomes this
     * layout's only child.
     */
    private val binding =
        ForecasterExpandableHtmlContentViewBinding.inflate(LayoutInflater.from(context), this, false)
    /**
     * While true the short contentText is visible and containerView is hidden. reloadWeb does not
     * reset it, so a reload keeps the last state.
     */
    private var isCollapsed = true
    /**
     * Pixel target for the collapse animation. It keeps this starting value until the first layout
     * pass of contentText replaces it.
     */
    private var collapsedHeight = 150

    /**
     * Compared against lines() of the text, which counts newline-separated lines and not wrapped
     * screen lines.
     */
    private var maxLineCount = 5

    init {
        addView(binding.root)
        binding.biographyShimmer.startShimmer()
        binding.expandMoreTv.text = context.getString(R.string.show_more)
    }

    /**
     * The lambdas built in initListeners read these properties when they are invoked, so
     * reassigning a callback after parseHTML still takes effect.
     */
    var openUrlInBrowser: (url: String) -> Unit = {}
    var clickInShortcodeBetOdds: () -> Unit = {}
    var clickInShortcodeBet: (shortcodeId: Long) -> Unit = {}
    var clickInShortcodeBookmakerBanner: (shortcodeId: Int) -> Unit = {}
    var clickInShortcodeButton: (shortcodeId: Long) -> Unit = {}
    var getDataBookmaker: (
        shortcodeId: Int,
        image: ImageView,
        button: MaterialButton
    ) -> Unit = { _, _, _ -> }
    var getDataBookmakerShortCodeBanner: (
        shortcodeId: Int,
        image: ImageView,
        ratingImage: ImageView,
        sumTxt: TextView,
        bonusInfoTxt: TextView
    ) -> Unit = { _, _, _, _, _ -> }

    var bannerInputClick: (shortcodeId: Long) -> Unit = {}
    /**
     * Receives the state before the toggle, so true means the user is expanding.
     */
    var expandMoreClick: (isExpand: Boolean) -> Unit = {}
    var onShowMoreClick: () -> Unit = {}

    /**
     * Posted to run on a later message-loop pass, after pending layout work, so the shimmer stops
     * and content appears together.
     */
    fun parseHTML(html: List<UIContent>) {
        post {
            stopWebShimmer()

            setContent(html)
            binding.run {
                // Shows whichever view matches the current isCollapsed, so content reloaded while
                // expanded stays expanded.
                containerView.show(!isCollapsed)
                contentText.show(isCollapsed)
                // The 1 ms animation resets the arrow to its collapsed orientation without a
                // visible turn.
                icMoreClick.animate().rotation(0f).setDuration(1L).start()

                initListeners()

                // Each parseHTML replaces this listener, so repeated calls do not stack toggles.
                expandMoreTv.setOnClickListener {
                    onShowMoreClick.invoke()
                    if (isCollapsed) {
                        contentText.show(false)
                        containerView.show(true)
                        val params = containerView.layoutParams
                        // Expanding jumps straight to WRAP_CONTENT with no animation. This also
                        // undoes the fixed height left behind by an earlier collapse.
                        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        containerView.layoutParams = params

                    } else {
                        // Collapsing animates the height over 500 ms, for example from 900 down to
                        // 210. The swap back to contentText waits for the animation to end.
                        val animator = ValueAnimator.ofInt(
                            containerView.height, collapsedHeight
                        )
                        animator.addUpdateListener {
                            val params = containerView.layoutParams
                            params.height = it.animatedValue as Int
                            containerView.layoutParams = params
                        }
                        animator.duration = 500
                        animator.start()
                        // The listener is added after start(), but it still receives the end event
                        // because the animation only finishes on later frames.
                        animator.addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                contentText.show(true)
                                containerView.show(false)
                            }
                        })
                    }

                    val oldIsCollapsed = isCollapsed
                    isCollapsed = !isCollapsed
                    expandMoreClick.invoke(oldIsCollapsed)
                    if (!isCollapsed) {
                        expandMoreTv.text = context.getString(R.string.hide)
                        icMoreClick.animate().rotation(180f).setDuration(300).start()

                        textContainer.setMargins(0, 0, 0, 0)
                        expandContainer.show(false)
                    } else {
                        icMoreClick.animate().rotation(0f).setDuration(300).start()
                        expandMoreTv.text = context.getString(R.string.show_more)

                        textContainer.setMargins(0, 0, 0, 0)
                        expandContainer.show(true)
                    }
                }

                // Trims trailing whitespace from the expanded view's last text, matching the
                // trimEnd already applied to the collapsed text.
                containerView.lastTextView()?.let {
                    it.text = it.text.trimEnd()
                }
            }
        }
    }

    private fun initListeners() {
        binding.containerView.openUrlInBrowser = {
            openUrlInBrowser(it)
        }

        binding.containerView.clickInShortcodeBetOdds = {
            clickInShortcodeBetOdds()
        }

        binding.containerView.clickInShortcodeBet = {
            clickInShortcodeBet(it)
        }

        binding.containerView.bannerInputClick = {
            bannerInputClick(it)
        }
        binding.containerView.getDataBookmakerShortCodeBanner = { shortcodeId, bookmakerImage, ratingImage, sumText, bonusInfoText ->
            getDataBookmakerShortCodeBanner(
                shortcodeId, bookmakerImage, ratingImage, sumText, bonusInfoText
            )
        }
        binding.containerView.getDataBookmaker = { shortcodeId, image, button ->
            getDataBookmaker(shortcodeId, image, button)
        }
        binding.containerView.clickInShortcodeButton = {
            clickInShortcodeButton(it)
        }

        binding.containerView.clickInShortcodeBookmakerBanner = {
            clickInShortcodeBookmakerBanner(it)
        }
    }

    private fun setContent(content: List<UIContent>) {
        binding.run {
            containerView.setData(content)
            val spannable = containerView.combinedSpannableStringBuilder.trimEnd()

            contentText.text = spannable

            // Text with 8 lines exceeds 5, so it is capped at 5 and the expand controls appear.
            // Text with 5 lines hides them all, including moreContainer.
            if (spannable.lines().size > maxLineCount) {
                contentText.maxLines = maxLineCount
                expandContainer.show(isCollapsed)
                expandMoreTv.show(true)
                icMoreClick.show(true)
            } else {
                expandContainer.show(false)
                moreContainer.show(false)
                expandMoreTv.show(false)
                icMoreClick.show(false)
            }

            // Collapsed height is measured once, after the text has been laid out
            contentText.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The height is derived from lineHeight and not from the view's measured
                    // height. For example, a lineHeight of 42 gives 210, which becomes the height
                    // the collapse animation ends at.
                    collapsedHeight = contentText.lineHeight * maxLineCount
                    contentText.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }
    }

    /**
     * Reveals the text and more-button areas that reloadWeb hid.
     */
    private fun stopWebShimmer() {
        binding.run {
            biographyShimmer.stopShimmer()
            biographyShimmer.show(false)
            textContainer.show(true)
            moreContainer.show(true)
        }
    }

    fun reloadWeb() {
        binding.biographyShimmer.show(true)
        binding.biographyShimmer.startShimmer()
        binding.containerView.removeAllViews()
        // The combined builder is cleared as well, so the next setContent does not append to the
        // previous text.
        binding.containerView.combinedSpannableStringBuilder.clear()
        binding.contentText.text = ""

        binding.textContainer.show(false)
        binding.moreContainer.show(false)
    }
}
