/*
 * Shows HTML content as a short text preview that can expand to the full rendered content and
 * collapse back again. parseHTML posts the setup to the UI thread. There, initListeners forwards
 * the container's callbacks to this view's public lambdas, and setContent fills both the full
 * container and a preview limited to four lines. A read-more control toggles isCollapsed:
 * expanding swaps the preview for the container at wrap-content height, and collapsing animates
 * the container down to collapsedHeight before swapping back. The collapsable attribute is read
 * once at construction and can turn collapsing off, so the view starts expanded.
 */
package ru.syvevo.rbforecasts.customviews.htmlcontent

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import ru.syvevo.domain.model.htmlcontent.UIContent
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.databinding.ExpandWebViewLayoutBinding
import ru.syvevo.rbforecasts.extensions.show
import ru.syvevo.rbforecasts.extensions.trimEnd

class HtmlContentExpandableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /** States */
    private var isCollapsed = true
    /**
     * Read from the collapsable XML attribute. When false, the preview is never cut to four lines
     * and the expand control stays hidden.
     */
    private var isCollapsable = true
    /**
     * Target height in pixels for the collapse animation. The starting 150 is replaced by four
     * line heights after the preview's first layout; for example, a 40 px line height gives 160.
     */
    private var collapsedHeight = 150

    /** Actions */

    /** При нажатии на [binding.expandMoreTv]  */
    var expandMoreClick: (isExpand: Boolean) -> Unit = {}
    /*           ShortcodeBetOdds         */
    var clickInShortcodeBetOdds: (betId: String) -> Unit = { _ -> }
    /*             ShortcodeBet           */
    var clickInShortcodeBet: (betId: Long) -> Unit = { _ -> }
    /*             ShortcodeBanner           */
    var openUrlInBrowser: (url: String) -> Unit = { _ -> }
    var clickInShortcodeBookmakerBanner: (bookmakerId: Int) -> Unit = { _ -> }
    var clickInShortcodeButton: (betId: Long) -> Unit = { _ -> }
    /**
     * Receives the views to fill with a bookmaker's data. Like every callback here, it defaults to
     * a no-op, so those views stay as inflated until a caller assigns it.
     */
    var getDataBookmaker: (bookmakerId: Int, logo: ImageView, btn: MaterialButton) -> Unit =
        { _, _, _ -> }
    var getDataBookmakerShortCodeBanner: (
        bookmakerId: Int,
        logo: ImageView,
        logoRating: ImageView,
        titleRating: TextView,
        bonusInfo: TextView
    ) -> Unit = { _, _, _, _, _ -> }

    /*             ShortcodeBannerClick           */
    var bannerInputClick: (bannerId: Long) -> Unit = { _ -> }

    /** Bindings */
    internal val binding: ExpandWebViewLayoutBinding = ExpandWebViewLayoutBinding.inflate(
        LayoutInflater.from(context),
        this,
        false
    )

    /**
     * The binding property is declared above this block, so it is already initialized when this
     * runs. It was inflated without attaching to this view, so its root is added here explicitly.
     */
    init {
        addView(binding.root)
        inflateAttributes(attrs)
    }

    private fun inflateAttributes(attrs: AttributeSet?) {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.HtmlContentExpandableView, 0, 0
        ).apply {
            // collapsable defaults to true. When false, the view starts expanded and the expand
            // controls and container are hidden.
            isCollapsable = getBoolean(R.styleable.HtmlContentExpandableView_collapsable, true)
            if (!isCollapsable) {
                isCollapsed = false
                binding.expandContainer.visibility = View.GONE
                binding.containerView.visibility = View.GONE
            }
            // Returns the typed array to the system; it must not be read after this call.
            recycle()
        }
    }

    private fun setContent(content: List<UIContent>) {
        binding.apply {
            containerView.setData(content)
            // The preview takes the container's combined spannable text after trimEnd, so styling
            // and spans carry over into the short version.
            contentText.text = containerView.combinedSpannableStringBuilder.trimEnd()
            // Example: with collapsing enabled, a six-line preview is cut to four lines and the
            // expand control is shown. A three-line preview, or a view that is not collapsable,
            // hides the control.
            if (isCollapsable && contentText.lineCount > 4) {
                contentText.maxLines = 4
                expandContainer.show(true)
            } else expandContainer.show(false)

            contentText.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    collapsedHeight = contentText.lineHeight * 4
                    // Removing the listener makes this a one-shot measurement, taken on the first
                    // layout after the content is set.
                    contentText.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }
    }


    fun parseHTML(html: List<UIContent>) {
        // post queues the setup on the UI thread's message queue, so it runs later rather than
        // inside the caller.
        post {
            initListeners()
            setContent(html)
            binding.apply {
                containerView.show(!isCollapsed)
                contentText.show(isCollapsed)
                // Every call rebuilds the preview and the label, so the arrow is snapped back to
                // its collapsed angle almost instantly.
                icMoreClick.animate().rotation(0F).setDuration(1).start()
                expandMoreTv.text = context.getString(R.string.read_more)
                expandMoreTv.setOnClickListener {
                    if (isCollapsed) {
                        contentText.show(false)
                        containerView.show(true)

                        // WRAP_CONTENT clears any fixed height left by an earlier collapse
                        // animation, so the full content gets its natural height.
                        containerView.layoutParams.let { params ->
                            params.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                            containerView.layoutParams = params
                        }
                    } else {
                        // Shrinks the container from its current height to collapsedHeight over
                        // 500 ms, updating the layout params on each frame. The preview and
                        // container swap only when the animation ends.
                        val animator =
                            ValueAnimator.ofInt(
                                binding.containerView.height,
                                collapsedHeight
                            )
                        animator.addUpdateListener { valueAnimator ->
                            containerView.layoutParams.let { params ->
                                params.height = valueAnimator.animatedValue as Int
                                containerView.layoutParams = params
                            }
                        }
                        animator.setDuration(500).start()
                        animator.addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                contentText.show(true)
                                containerView.show(false)
                            }
                        })
                    }
                    // The flag is toggled after the branch. The listener therefore receives true
                    // when the view has just expanded and false when it starts collapsing.
                    isCollapsed = !isCollapsed
                    expandMoreClick.invoke(!isCollapsed)

                    if (!isCollapsed) {
                        expandMoreTv.text = context.getString(R.string.hide)
                        icMoreClick.animate().rotation(180F).setDuration(300).start()
                    } else {
                        icMoreClick.animate().rotation(0F).setDuration(300).start()
                        expandMoreTv.text = context.getString(R.string.read_more)
                    }
                }
            }
        }
    }

    /**
     * Each forwarding lambda calls the outer property through this@HtmlContentExpandableView at
     * click time. Callbacks reassigned after parseHTML still take effect.
     */
    private fun initListeners() {
        binding.containerView.apply {
            this.openUrlInBrowser = { url ->
                this@HtmlContentExpandableView.openUrlInBrowser(url)
            }
            this.clickInShortcodeBetOdds = { shorCodeText ->
                this@HtmlContentExpandableView.clickInShortcodeBetOdds(shorCodeText)
            }
            this.clickInShortcodeBet = { betId ->
                this@HtmlContentExpandableView.clickInShortcodeBet(betId)
            }
            this.bannerInputClick = { bannerId ->
                this@HtmlContentExpandableView.bannerInputClick(bannerId)
            }
            this.getDataBookmakerShortCodeBanner = { bookmakerId, logo, logoRating, titleRating, bonusInfo ->
                this@HtmlContentExpandableView.getDataBookmakerShortCodeBanner(
                    bookmakerId,
                    logo,
                    logoRating,
                    titleRating,
                    bonusInfo
                )
            }
            this.getDataBookmaker = { bookmakerId, logo, money ->
                this@HtmlContentExpandableView.getDataBookmaker(bookmakerId, logo, money)
            }
            this.clickInShortcodeButton = { bannerId ->
                this@HtmlContentExpandableView.clickInShortcodeButton(bannerId)
            }
            this.clickInShortcodeBookmakerBanner = { buttonId ->
                this@HtmlContentExpandableView.clickInShortcodeBookmakerBanner(buttonId)
            }
        }
    }
}
