/*
 * Supplies the counterpart watcher that acts only when the watched text becomes exactly one
 * character long. If the second field is still empty, focus and the keyboard move to it; otherwise
 * both fields receive IME_ACTION_DONE.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import com.google.android.material.textfield.TextInputEditText
import ru.syvevo.rbforecasts.extensions.showKeyboard

/**
 * Once a digit is typed, moves focus to the second field if it is still empty,
 * otherwise finishes editing of both fields.
 */
internal class SecondInputWatcher(
    private val secondEditText: TextInputEditText,
    private val firstEditText: TextInputEditText
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable?) {
        s?.let {
            // Typing further characters or clearing the field leaves focus and editing untouched.
            if (it.length == 1) {
                if (secondEditText.text?.isEmpty() == true) {
                    // Posted, so the focus request runs after the current text change has
                    // finished.
                    secondEditText.post {
                        secondEditText.requestFocus()
                        secondEditText.showKeyboard()
                    }
                } else {
                    // The first field receives Done before the second, so listeners on the first
                    // field react first.
                    firstEditText.onEditorAction(EditorInfo.IME_ACTION_DONE)
                    secondEditText.onEditorAction(EditorInfo.IME_ACTION_DONE)
                }
            }
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
