/*
 * A label made of text over a LabelBackgroundView. Its text, text color and background color come
 * from XML attributes when it is built, and setters change them later. The binding must be
 * inflated before the attributes are applied, because initAttr writes into it.
 */
package ru.syvevo.rbforecasts.customviews.label

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.databinding.LabelViewBinding

class LabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
): ConstraintLayout(context, attrs, defStyle) {
    private lateinit var binding: LabelViewBinding
    init {
        // This must run before initAttr because binding is lateinit and initAttr reads it.
        inflateView()
        initAttr(attrs)
    }

    private fun inflateView() {
        binding = LabelViewBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    private fun initAttr(attrs: AttributeSet?) {
        val types = context.obtainStyledAttributes(attrs, R.styleable.LabelView, 0, 0)
        // When label_text is absent getString returns null, which leaves the TextView empty.
        binding.bodyTv.text = types.getString(R.styleable.LabelView_label_text)
        binding.bodyTv.setTextColor(types.getColor(R.styleable.LabelView_label_text_color, ContextCompat.getColor(context,
            R.color.white)))
        // This pushes label_color, or blue_500 by default, through setColorBackground, so it
        // overrides any color the background view read from its own labelBackgroundColor
        // attribute.
        binding.labelBackView.setColorBackground(types.getColor(R.styleable.LabelView_label_color, ContextCompat.getColor(context,
            R.color.blue_500)))

        // The TypedArray is recycled only after all three attributes have been read.
        types.recycle()
    }

    fun setBackColor(color: Int) {
        binding.labelBackView.setColorBackground(color)
        invalidate()
    }

    fun setText(str: String) {
        binding.bodyTv.text = str
        invalidate()
    }

    fun setTextColor(color: Int) {
        binding.bodyTv.setTextColor(color)
        invalidate()
    }
}
