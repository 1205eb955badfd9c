/*
 * Supplies a TextWatcher for a pair of score fields that acts only when the watched text becomes
 * exactly one character long. If the first field is still empty, focus and the keyboard move to
 * it; otherwise both fields receive IME_ACTION_DONE.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import com.google.android.material.textfield.TextInputEditText
import ru.syvevo.rbforecasts.extensions.showKeyboard

/**
 * Once a digit is typed, moves focus to the first field if it is still empty,
 * otherwise finishes editing of both fields.
 */
internal class FirstInputWatcher(
    private val firstEditText: TextInputEditText,
    private val secondEditText: TextInputEditText
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable?) {
        s?.let {
            // Only a length of 1 triggers, so a second character, or deleting back to empty, does
            // nothing.
            if (it.length == 1) {
                if (firstEditText.text?.isEmpty() == true) {
                    // Posted, so the focus change runs after the current text change has finished.
                    firstEditText.post {
                        firstEditText.requestFocus()
                        firstEditText.showKeyboard()
                    }
                } else {
                    // TextView.onEditorAction hands the action to each field's
                    // OnEditorActionListener, if one is set, first field first.
                    firstEditText.onEditorAction(EditorInfo.IME_ACTION_DONE)
                    secondEditText.onEditorAction(EditorInfo.IME_ACTION_DONE)
                }
            }
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
