/*
 * Shows HTML comment text collapsed to three lines, with a toggle that animates between collapsed
 * and full height. setContent parses and cleans the text and makes URLs clickable. After layout it
 * shows the toggle only when the text needs more than three lines. Each tap on expandMoreTv runs
 * expandTextView, which reads the current state from maxLines > 3. It measures the target height
 * and animates the view's fixed height to it. It then flips the label and arrow, and restores
 * wrap_content when the animation ends.
 */
package ru.syvevo.rbforecasts.customviews.contentexpand

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.text.Spanned
import android.text.util.Linkify
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.databinding.ExpandTextLayoutBinding
import ru.syvevo.rbforecasts.extensions.show

class CommentExpandTextView @JvmOverloads constructor(
    private val mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(mContext, attrs, defStyleAttr) {

    lateinit var binding: ExpandTextLayoutBinding

    init { inflateView() }

    private fun inflateView() {
        // The layout is inflated unattached and then added explicitly with addView.
        binding = ExpandTextLayoutBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
        binding.expandMoreTv.setOnClickListener {
            expandTextView(binding.contentTv, binding.expandMoreTv)
        }
        addView(binding.root)
    }

    fun setContent(content: String) {
        with(binding) {
            // removeEmptyLines returns a plain String, so the formatting spans from fromHtml are
            // dropped. Only the URL spans that Linkify adds afterwards remain.
            contentTv.text =
                HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_COMPACT)
                    .removeEmptyLines()
            Linkify.addLinks(contentTv, Linkify.WEB_URLS)
            // Posting waits for layout, because lineCount depends on the measured width and is not
            // meaningful earlier.
            contentTv.post {
                if (contentTv.lineCount <= 3) {
                    expandContainer.show(false)
                    return@post
                }
                contentTv.maxLines = 3
                expandContainer.show(true)
            }
        }
    }

    private fun expandTextView(textView: TextView, expandBtn: TextView) {
        val isExpanded = textView.maxLines > 3

        val startHeight = textView.height

        // The target line limit is set only long enough to measure the end height at the current
        // width with unbounded height.
        textView.maxLines = if (isExpanded) 3 else textView.lineCount
        textView.measure(
            View.MeasureSpec.makeMeasureSpec(textView.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )

        val endHeight = textView.measuredHeight

        // The starting limit is put back, so the visible text does not change before the height
        // animation begins.
        textView.maxLines = if (isExpanded) textView.lineCount else 3

        val animator = ValueAnimator.ofInt(startHeight, endHeight)

        // Each frame writes a fixed pixel height into the layout params, for example stepping from
        // 60 to 200 over 300 ms.
        animator.addUpdateListener { valueAnimator ->
            val animatedValue = valueAnimator.animatedValue as Int
            val layoutParams = textView.layoutParams
            layoutParams.height = animatedValue
            textView.requestLayout()
        }

        animator.duration = 300
        animator.start()

        expandBtn.text = if (isExpanded) mContext.getString(R.string.read_more)
        else mContext.getString(R.string.hide)

        binding.icMoreClick.animate().rotation(if (isExpanded)  0f else 180f)
            .setDuration(300)
            .start()
        // The listener is added after start() but in the same call, before any frame ends the
        // animation, so onAnimationEnd still fires.
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                textView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                // In the expanded state the limit becomes unbounded rather than the old lineCount,
                // so a later reflow to more lines is not cut off.
                textView.maxLines = if (isExpanded) 3 else Integer.MAX_VALUE
                textView.requestLayout()
            }
        })
    }

    /**
     * Each newline, optional whitespace and newline sequence is removed entirely, so "a\n\nb"
     * becomes "ab" with no separator left.
     */
    private fun Spanned.removeEmptyLines(): String =
        Regex("\n\\s*\n").replace(this, "")
}
