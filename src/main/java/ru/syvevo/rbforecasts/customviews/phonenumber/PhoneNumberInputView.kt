/*
 * A phone input made of a flag button and a text field. The flag button toggles a country picker
 * through a callback. The field's mask, hint, prefix and flag follow the country set with
 * setCurrentCountry1. Each supported country has its own NumberTextWatcher on the same field, and
 * setCurrentCountry1 detaches the other one before attaching the matching one. Until that first
 * call, no watcher is attached, so the text stays unmasked.
 */
package ru.syvevo.rbforecasts.customviews.phonenumber

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ru.syvevo.domain.model.auth.Country
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.databinding.PhoneNumberInputLayoutBinding

internal class PhoneNumberInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    lateinit var binding: PhoneNumberInputLayoutBinding

    lateinit var ruTextChangeListener: NumberTextWatcher
    lateinit var byTextChangeListener: NumberTextWatcher

    /**
     * Tracks whether the picker is shown; the flag click toggles it and setCurrentCountry1 resets
     * it.
     */
    private var flagsOpen = false
    private var currentCountry = Country.RUSSIA
    /**
     * Called on each flag click with the new open state and the current country; does nothing by
     * default.
     */
    var openChooseCountry: (isOpen: Boolean, currentCountry: Country) -> Unit =
        { _: Boolean, _: Country -> }

    init {
        inflateView()
    }

    private fun inflateView() {
        // Inflated without attaching, so the root is added explicitly by addView at the end.
        binding = PhoneNumberInputLayoutBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )

        ruTextChangeListener = NumberTextWatcher(Country.RUSSIA.mask, binding.phoneEditText)
        byTextChangeListener = NumberTextWatcher(Country.BELARUS.mask, binding.phoneEditText)

        with(binding) {
            flagContainer.setOnClickListener {
                // The arrow turns to 180 degrees while open and back to 0 when closed.
                flagsOpen = if (!flagsOpen) {
                    icMore.animate().rotation(180f).setDuration(300).start()
                    true
                } else {
                    icMore.animate().rotation(0f).setDuration(300).start()
                    false
                }

                openChooseCountry.invoke(flagsOpen, currentCountry)
            }

            // Both the container and the field are tinted blue while focused and gray otherwise.
            phoneEditText.setOnFocusChangeListener { _, isFocus: Boolean ->
                if (isFocus) {
                    binding.root.backgroundTintList = context.getColorStateList(R.color.blue_100)
                    binding.phoneEditText.backgroundTintList =
                        context.getColorStateList(R.color.blue_100)
                } else {
                    binding.root.backgroundTintList = context.getColorStateList(R.color.gray_90)
                    binding.phoneEditText.backgroundTintList =
                        context.getColorStateList(R.color.gray_90)
                }
            }
        }

        addView(binding.root)
    }

    // Установка текущей страны с установкой соответствующих параметров
    fun setCurrentCountry1(country: Country) {
        currentCountry = country
        with(binding) {
            // Cleared while the previous country's watcher is still attached, so the new mask
            // starts from an empty field.
            phoneEditText.setText("")

            when (country) {
                Country.RUSSIA -> {
                    phoneEditText.removeTextChangedListener(byTextChangeListener)
                    phoneEditText.addTextChangedListener(ruTextChangeListener)
                    maskText.text = currentCountry.code
                    phoneEditText.hint = " (000) 000 00 00"
                    icFlag.setImageResource(R.drawable.russia)
                }

                Country.BELARUS -> {
                    phoneEditText.removeTextChangedListener(ruTextChangeListener)
                    phoneEditText.addTextChangedListener(byTextChangeListener)
                    maskText.text = currentCountry.code
                    phoneEditText.hint = " (00) 000 00 00"
                    icFlag.setImageResource(R.drawable.belarus)
                }
            }

            // Closes the picker state and arrow without calling openChooseCountry.
            icMore.animate().rotation(0f).setDuration(300).start()
            flagsOpen = false
        }
    }

    /**
     * Joins the code's digits with the entered digits, so a code such as "+7" and text " (912)
     * 345" give 7912345. toLong throws NumberFormatException if both are empty.
     */
    fun getPhoneNumber(): Long = (currentCountry.code
        .replace("[^\\d0]".toRegex(), "") + binding.phoneEditText.text.toString()
        .replace("[^\\d0]".toRegex(), ""))
        .toLong()

    /**
     * Only the entered digits, without the country code.
     */
    fun getPhoneDigits(): String = binding.phoneEditText.text.toString()
        .replace("[^\\d0]".toRegex(), "")

}
