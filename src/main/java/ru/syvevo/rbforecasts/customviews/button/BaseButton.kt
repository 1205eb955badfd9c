/*
 * Wraps an inflated button layout in a ConstraintLayout and sets its label and background tint
 * from XML attributes at construction. Clicks on the inflated root are forwarded to the
 * replaceable onClick lambda, and the label and enabled state can be changed later.
 */
package ru.syvevo.rbforecasts.customviews.button

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.databinding.BaseButtonLayoutBinding
import ru.syvevo.rbforecasts.extensions.setEnabledWithAlpha

class BaseButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    lateinit var binding: BaseButtonLayoutBinding
    var onClick: () -> Unit = {}

    /**
     * Without the renamed JVM name this function would clash with the setter generated for the
     * onClick property, which has the same JVM signature.
     */
    @JvmName("setOnClickBlock")
    fun setOnClick(onClick: () -> Unit) {
        this.onClick = onClick
    }

    /**
     * inflateView must run first because inflateAttributes writes into binding.
     */
    init {
        inflateView()
        inflateAttributes(attrs)
    }

    fun setButtonName(name: String) {
        binding.buttonName.text = name
    }

    private fun inflateView() {
        binding = BaseButtonLayoutBinding.inflate(LayoutInflater.from(context), this, false)
        // The listener reads onClick at click time, so a lambda assigned later still takes effect.
        binding.root.setOnClickListener { onClick() }
        addView(binding.root)
    }

    fun isEnabledBaseButton(isEnabled: Boolean) {
        binding.root.setEnabledWithAlpha(isEnabled)
    }

    private fun inflateAttributes(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BaseButton, 0, 0)
        // getString returns null when the text attribute is absent, which leaves the label empty.
        binding.buttonName.text = typedArray.getString(R.styleable.BaseButton_baseButtonText)
        // The background is a color resource for the tint, falling back to blue_500.
        binding.root.backgroundTintList = context.getColorStateList(
                typedArray.getResourceId(
                        R.styleable.BaseButton_baseButtonBackground,
                        R.color.blue_500
                )
        )
        // Returns the TypedArray to the system pool; it must not be read after this.
        typedArray.recycle()
    }
}
