/*
 * Builds a button from the same layout and styleable as BaseButton, setting its label, text color
 * and background tint from XML at construction. Clicks on the inflated root call the replaceable
 * onClick lambda. The change methods take color resource ids and replace the text, text color or
 * tint afterwards.
 */
package ru.syvevo.rbforecasts.customviews.button

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.databinding.BaseButtonLayoutBinding

class SubsButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    lateinit var binding: BaseButtonLayoutBinding
    /**
     * Read on each click by the listener set in inflateView, so reassigning it changes what a
     * click does.
     */
    var onClick: () -> Unit = {}

    init {
        inflateView()
        inflateAttributes(attrs)
    }

    private fun inflateView() {
        binding = BaseButtonLayoutBinding.inflate(LayoutInflater.from(context), this, false)
        binding.root.setOnClickListener { onClick() }
        addView(binding.root)
    }

    private fun inflateAttributes(attrs: AttributeSet?) {
        // Reads the BaseButton styleable; the text color defaults to blue_500.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BaseButton, 0, 0)
        binding.buttonName.text = typedArray.getString(R.styleable.BaseButton_baseButtonText)
        // The fallback color is resolved with ContextCompat.getColor even when the attribute is
        // present.
        binding.buttonName.setTextColor(
            typedArray.getColor(
                R.styleable.BaseButton_baseButtonTextColor,
                ContextCompat.getColor(context, R.color.blue_500)
            )
        )
        // Unlike BaseButton, the tint falls back to blue_100 when no background attribute is
        // given.
        binding.root.backgroundTintList = context.getColorStateList(
            typedArray.getResourceId(
                R.styleable.BaseButton_baseButtonBackground,
                R.color.blue_100
            )
        )
        typedArray.recycle()
    }

    fun changeText(text: String) {
        binding.buttonName.text = text
    }

    /**
     * index is a color resource id, not a color value; ContextCompat.getColor throws
     * Resources.NotFoundException if no resource has that id.
     */
    fun changeTextColor(index: Int) {
        binding.buttonName.setTextColor(ContextCompat.getColor(context, index))
    }

    /**
     * Also takes a color resource id, resolved to a ColorStateList so the tint can follow view
     * states.
     */
    fun changeBackgroundColor(index: Int) {
        binding.root.backgroundTintList = context.getColorStateList(index)
    }
}
