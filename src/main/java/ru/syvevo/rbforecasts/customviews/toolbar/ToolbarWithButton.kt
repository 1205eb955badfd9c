/*
 * Puts a title and a single button in the toolbar. The button's click runs whatever handler was
 * last set with setOnButtonClickListener. binding is lateinit and is assigned only in
 * createToolbar, so the title, button-text and enable setters all need createToolbar to have run
 * first, or they throw.
 */
package ru.syvevo.rbforecasts.customviews.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.databinding.ToolbarWithButtonBinding
import ru.syvevo.rbforecasts.extensions.correctColor

class ToolbarWithButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CustomToolbar(context, attrs) {

    private lateinit var binding: ToolbarWithButtonBinding
    private var buttonClick: () -> Unit = {}

    override fun createToolbar() {
        binding = ToolbarWithButtonBinding.inflate(LayoutInflater.from(context), this, false)
        binding.apply {

            title.text = customTitle
            setTextViewColorInt(title, customTitleColor.correctColor(
                context,
                R.color.black
            ))

            // The listener reads buttonClick at click time, so a handler set after the toolbar is
            // built still runs.
            button.setOnClickListener {
                buttonClick()
            }
        }

        addView(binding.root)
    }

    override fun setTitleText(text: String) {
        binding.title.text = text
    }

    fun setButtonText(buttonText: String) {
        binding.button.text = buttonText
    }

    fun setOnButtonClickListener(buttonClick: () -> Unit) {
        this.buttonClick = buttonClick
    }

    /**
     * Enabling and disabling only change isEnabled. The button text and the click handler stay as
     * they were.
     */
    fun setButtonEnabled() {
        binding.button.isEnabled = true
    }

    fun setButtonDisabled() {
        binding.button.isEnabled = false
    }
}
