/*
 * Keeps an EditText in a masked format. After each edit, afterTextChanged strips every non-digit
 * and lays the digits back over the mask, where each '#' takes one digit. It then writes the
 * result and puts the cursor at the end.
 */
package ru.syvevo.rbforecasts.customviews.phonenumber

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

internal class NumberTextWatcher(
    private var mask: String,
    private val editText: EditText
) : TextWatcher {

    companion object {
        const val MASK_CHAR = '#'
    }

    /**
     * Set while this watcher rewrites the text, because setText fires afterTextChanged again and
     * would otherwise recurse.
     */
    private var isCursorRunning = false
    private var isDeleting = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        isDeleting = count > after
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        if (isCursorRunning) {
            return
        }

        isCursorRunning = true
        editText.setText(applyMask(mask, removeMask(s.toString())))
        editText.setSelection(applyMask(mask, removeMask(s.toString())).length)
        isCursorRunning = false
    }

    private fun applyMask(mask: String, onlyDigits: String): String {
        // Digits beyond the number of '#' slots are dropped.
        val charMaskCount = mask.count { it == MASK_CHAR }
        val value = onlyDigits.take(minOf(charMaskCount, onlyDigits.length))

        var index = 0
        var numericCharIndex = 0
        var result = ""

        // Mask literals are copied up to each digit's slot, but literals after the last digit are
        // not, so mask "(##) ##" with digits "123" gives "(12) 3".
        while (numericCharIndex < value.length) {
            val numericChar = value[numericCharIndex]
            while (index < mask.length) {
                if (mask[index] == MASK_CHAR) {
                    result += numericChar
                    index += 1
                    break
                }

                result += mask[index]
                index += 1
            }
            numericCharIndex += 1
        }
        return result
    }

    private fun removeMask(value: String): String = value.replace(Regex("\\D+"), "")
}
