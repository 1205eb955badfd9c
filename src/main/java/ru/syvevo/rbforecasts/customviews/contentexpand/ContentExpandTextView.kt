/*
 * Shows HTML text collapsed to four lines, with a toggle that expands or collapses it. setContent
 * keeps the HTML spans and lays a fixed typeface and pixel size over the whole text. After layout
 * it decides whether the toggle is needed. expandTextView treats maxLines == 4 as collapsed. It
 * animates the maxLines property itself with ObjectAnimator, so the height follows line by line,
 * and swaps the label and arrow rotation.
 */
package ru.syvevo.rbforecasts.customviews.contentexpand

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.MetricAffectingSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.databinding.ExpandTextLayoutBinding

class ContentExpandTextView @JvmOverloads constructor(
    private val mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(mContext, attrs, defStyleAttr) {

    lateinit var binding: ExpandTextLayoutBinding

    init { inflateView() }

    private fun inflateView() {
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
            val spannedText =
                HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_COMPACT)

            // Copying into a SpannableString keeps the spans from fromHtml and allows new spans to
            // be added on top.
            val spannableString = SpannableString(spannedText)
            spannableString.setSpan(
                ResourcesCompat.getFont(mContext, R.font.roboto_regular_400)
                    ?.let { CustomTypefaceSpan(it) },
                0,
                spannableString.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // getDimensionPixelSize turns the dimension into pixels, which AbsoluteSizeSpan(Int)
            // expects when no dip flag is passed.
            val sizeInPixels = resources.getDimensionPixelSize(R.dimen.size_14)
            val sizeSpan = AbsoluteSizeSpan(sizeInPixels)
            spannableString.setSpan(sizeSpan, 0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            contentTv.text = spannableString

            // lineCount is read after layout. Text of four or fewer lines hides the toggle and
            // leaves maxLines untouched.
            contentTv.post {
                if (contentTv.lineCount <= 4) {
                    expandContainer.visibility = View.GONE
                    return@post
                }
                expandContainer.visibility = View.VISIBLE
                contentTv.maxLines = 4
            }
        }
    }

    private fun expandTextView(textView: TextView, expandBtn: TextView) {
        // Only an exact 4 counts as collapsed. Any other value, including a limit not yet set by
        // setContent, takes the collapse branch.
        if (textView.maxLines == 4) {
            // With one value given, the animator reads the current maxLines as its start. It then
            // steps through whole numbers, for example 4, 5, up to 9, over 400 ms.
            val animation = ObjectAnimator.ofInt(textView, "maxLines", textView.lineCount)

            animation.setDuration(400).start()

            expandBtn.text = mContext.getString(R.string.hide)
            binding.icMoreClick.animate().rotation(180f)
                .setDuration(300)
                .start()
        } else {
            // Collapsing ends at exactly 4, which makes the next tap expand again.
            val animation = ObjectAnimator.ofInt(textView, "maxLines", 4)

            animation.setDuration(400).start()

            expandBtn.text = mContext.getString(R.string.read_more)
            binding.icMoreClick.animate().rotation(0f)
                .setDuration(300)
                .start()
        }
    }

    /**
     * The typeface is applied both when text is measured and when it is drawn, so line breaks
     * match the drawn glyphs.
     */
    class CustomTypefaceSpan(private val typeface: Typeface) : MetricAffectingSpan() {
        override fun updateMeasureState(paint: TextPaint) {
            paint.typeface = typeface
        }

        override fun updateDrawState(tp: TextPaint) {
            tp.typeface = typeface
        }
    }
}
