/*
 * A two-field score entry widget: `first` and `second` are EditTexts joined by a colon, and their
 * backgrounds switch among the default, focus and error drawables to show which half still needs a
 * value. Text watchers and the GO editor action check both fields after each change. Once both
 * hold text, they hide the keyboard and report "first:second" through onScoreCompleted. A global
 * layout listener, registered only while the view is attached, infers from the visible window
 * frame when the soft keyboard closes. At that point it marks a lone empty half as an error, but
 * only if the keyboard was seen open since the last reported score. Hosts call updateView to start
 * editing with the previous score as hints, resetToDefaultState to clear everything, and the click
 * callbacks to veto touches.
 */
package ru.syvevo.rbforecasts.customviews.contests

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.databinding.ContestBetScoreEditViewBinding
import ru.syvevo.rbforecasts.extensions.hideKeyboard
import ru.syvevo.rbforecasts.extensions.show
import ru.syvevo.rbforecasts.extensions.showKeyboard

/**
 * The touch listeners set in init can consume ACTION_DOWN without calling performClick, which is
 * what this lint suppression covers.
 */
@SuppressLint("ClickableViewAccessibility")
class EditBetScoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Drawable resource ids passed to setEdittextBackground, where passing null instead of one of
     * these removes the background and shows the colon.
     */
    companion object {
        private val defaultBackground = R.drawable.bg_contest_bet_edit_view_default
        private val errorBackground = R.drawable.bg_contest_bet_edit_view_error
        private val focusBackground = R.drawable.bg_contest_bet_edit_view
    }

    /**
     * Returning false makes the matching touch listener consume ACTION_DOWN, so the field's own
     * touch handling never sees the press; returning true lets the touch through.
     */
    var onFirstClicked: () -> Boolean = { true }
    var onSecondClicked: () -> Boolean = { true }

    /**
     * Inflated with attachToParent false and added by hand in init.
     */
    private val binding = ContestBetScoreEditViewBinding.inflate(
        LayoutInflater.from(context), this, false
    )
    /**
     * Starts true and is reset to true after each reported score; only the layout listener sets it
     * to false, once the keyboard is seen open, so error marking waits until the keyboard has
     * actually been shown.
     */
    private var isFirstTimeKeyboardVisible = true
    private val globalLayoutListener =
        ViewTreeObserver.OnGlobalLayoutListener {
            val rect = Rect()
            binding.root.getWindowVisibleDisplayFrame(rect)

            // Example: root height 2000 and visible bottom 1200 give an 800 px keypad, above the
            // 300 px threshold, so the keyboard counts as open; a bottom of 1950 gives 50 px and
            // counts as closed.
            val screenHeight = binding.root.rootView.height
            val keypadHeight = screenHeight - rect.bottom
            // The keyboard counts as hidden while it covers no more than 15% of the screen
            if (keypadHeight <= screenHeight * 0.15) {
                if (!isFirstTimeKeyboardVisible) {
                    // On keyboard close, only a half-filled score is flagged: the empty field gets
                    // the error drawable, while both empty or both filled leave the backgrounds
                    // alone.
                    if (binding.second.text?.length == 0 && (binding.first.text?.length ?: 0) > 0) {
                        setEdittextBackground(binding.second, errorBackground)
                        setEdittextBackground(binding.first, defaultBackground)
                    } else if ((binding.second.text?.length ?: 0) > 0 && binding.first.text?.length == 0) {
                        setEdittextBackground(binding.first, errorBackground)
                        setEdittextBackground(binding.second, defaultBackground)
                    }
                }
            } else {
                isFirstTimeKeyboardVisible = false
            }
        }
    /**
     * Receives the two field texts joined by a colon, e.g. "2:1"; it is called from both text
     * watchers and both GO handlers.
     */
    var onScoreCompleted: (String) -> Unit = {}

    init {
        addView(binding.root)

        configureEditText()

        // Besides its own focus or default drawable, a focus change resets the other field to
        // default unless that field has focus, which clears any error mark left on it.
        binding.first.setOnFocusChangeListener { _, hasFocus ->
            when (hasFocus) {
                true -> setEdittextBackground(binding.first, focusBackground)
                false -> setEdittextBackground(binding.first, defaultBackground)
            }
            if (!binding.second.hasFocus()) setEdittextBackground(binding.second, defaultBackground)
        }

        binding.second.setOnFocusChangeListener { _, hasFocus ->
            when (hasFocus) {
                true -> setEdittextBackground(binding.second, focusBackground)
                false -> setEdittextBackground(binding.second, defaultBackground)
            }
            if (!binding.first.hasFocus()) setEdittextBackground(binding.first, defaultBackground)
        }

        // ACTION_DOWN asks the host callback; other actions fall through to normal EditText
        // handling.
        binding.first.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) !onFirstClicked()
            else false
        }
        binding.second.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) !onSecondClicked()
            else false
        }
    }

    /**
     * Returns true without calling super, so no OnClickListener runs from here.
     */
    override fun performClick(): Boolean {
        return true
    }

    /**
     * A non-null drawable hides the colon and null shows it, so the colon's visibility follows
     * whichever call came last.
     */
    private fun setEdittextBackground(editText: EditText, background: Int?) {
        if (background == null) {
            editText.background = null
            binding.colon.show(true)
        } else {
            binding.colon.show(false)
            editText.background = ContextCompat.getDrawable(context, background)
        }
    }

    private fun configureEditText() {
        // Example: typing "3" into first while second is empty moves focus to second and marks it
        // as an error; typing the last digit with second already "1" hides the keyboard and
        // reports "3:1".
        binding.first.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {}

            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (text?.length == 0 && binding.second.text?.length == 0) {
                    setEdittextBackground(binding.first, defaultBackground)
                    setEdittextBackground(binding.second, defaultBackground)

                } else if (text?.length == 0 && (binding.second.text?.length ?: 0) > 0) {
                    setEdittextBackground(binding.second, defaultBackground)
                    setEdittextBackground(binding.first, errorBackground)

                } else if ((text?.length ?: 0) > 0 && binding.second.text?.length == 0) {
                    // Moving focus on to the empty half lets the user type the other number
                    // without tapping.
                    binding.second.requestFocus()

                    setEdittextBackground(binding.first, defaultBackground)
                    setEdittextBackground(binding.second, errorBackground)
                } else if ((text?.length ?: 0) > 0 && (binding.second.text?.length ?: 0) > 0) {
                    binding.first.hideKeyboard()

                    setEdittextBackground(binding.first, focusBackground)
                    onScoreCompleted("$text:${binding.second.text}")
                    // Re-arms the flag so the next keyboard-close layout pass marks no errors
                    // until the keyboard has been open again.
                    isFirstTimeKeyboardVisible = true
                }
            }
        })

        // Mirror of the first watcher: text entered while first is empty sends focus back to first
        // and marks it as an error.
        binding.second.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if (text?.length == 0 && binding.first.text?.length == 0) {
                    setEdittextBackground(binding.first, defaultBackground)
                    setEdittextBackground(binding.second, defaultBackground)
                } else if (text?.length == 0 && (binding.first.text?.length ?: 0) > 0) {
                    setEdittextBackground(binding.second, errorBackground)
                    setEdittextBackground(binding.first, defaultBackground)

                } else if ((text?.length ?: 0) > 0 && binding.first.text?.length == 0) {
                    binding.first.requestFocus()

                    setEdittextBackground(binding.first, errorBackground)
                    setEdittextBackground(binding.second, defaultBackground)

                } else if ((text?.length ?: 0) > 0 && (binding.first.text?.length ?: 0) > 0) {
                    binding.second.hideKeyboard()

                    setEdittextBackground(binding.second, focusBackground)
                    onScoreCompleted("${binding.first.text}:$text")
                    isFirstTimeKeyboardVisible = true
                }
            }

            override fun afterTextChanged(p0: Editable?) {}
        })

        // GO hides the keyboard first, then flags a lone empty half, or drops both backgrounds
        // (showing the colon) when the fields are both empty or both filled, reporting the score
        // only in the filled case; returning true consumes GO, and other actions return false.
        binding.first.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                binding.first.hideKeyboard()
                if (binding.first.text?.length == 0 && binding.second.text?.length == 0) {
                    setEdittextBackground(binding.first, null)
                    setEdittextBackground(binding.second, null)

                } else if (binding.first.text?.length == 0 && (binding.second.text?.length ?: 0) > 0) {
                    setEdittextBackground(binding.first, errorBackground)

                } else if ((binding.first.text?.length ?: 0) > 0 && binding.second.text?.length == 0) {
                    setEdittextBackground(binding.second, errorBackground)

                } else if ((binding.first.text?.length ?: 0) > 0 && (binding.second.text?.length ?: 0) > 0) {
                    setEdittextBackground(binding.first, null)
                    setEdittextBackground(binding.second, null)
                    onScoreCompleted("${binding.first.text}:${binding.second.text}")
                    isFirstTimeKeyboardVisible = true
                }
                true
            } else false
        }

        // Same decision table as the first field's GO handler, with the conditions checked from
        // the second field's side.
        binding.second.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                binding.second.hideKeyboard()
                if (binding.second.text?.length == 0 && binding.first.text?.length == 0) {
                    setEdittextBackground(binding.first, null)
                    setEdittextBackground(binding.second, null)

                } else if (binding.second.text?.length == 0 && (binding.first.text?.length ?: 0) > 0) {
                    setEdittextBackground(binding.second, errorBackground)

                } else if ((binding.second.text?.length ?: 0) > 0 && binding.first.text?.length == 0) {
                    setEdittextBackground(binding.first, errorBackground)

                } else if ((binding.second.text?.length ?: 0) > 0 && (binding.first.text?.length ?: 0) > 0) {
                    setEdittextBackground(binding.first, null)
                    setEdittextBackground(binding.second, null)
                    onScoreCompleted("${binding.first.text}:${binding.second.text}")
                    isFirstTimeKeyboardVisible = true
                }
                true
            } else false
        }
    }

    /**
     * Clearing the text and focus fires the watchers and focus listeners, which set drawables; the
     * null backgrounds are applied afterwards so the final state has no backgrounds and a visible
     * colon.
     */
    fun resetToDefaultState() {
        binding.first.setText("")
        binding.second.setText("")

        binding.first.clearFocus()
        binding.second.clearFocus()

        // Both fields are empty by this point, so index 0 is the only valid cursor position.
        binding.first.setSelection(0)
        binding.second.setSelection(0)

        setEdittextBackground(binding.first, null)
        setEdittextBackground(binding.second, null)

        binding.first.hint = context.getString(R.string.hint_hyphen)
        binding.second.hint = context.getString(R.string.hint_hyphen)
    }

    /**
     * Example: "2:1" gives hints "2" and "1", while "5" has no second part, so getOrNull leaves
     * the second hint null; the fields are cleared before the hints are set so that the hints
     * show.
     */
    fun updateView(score: String = "") {
        binding.first.setText("")
        binding.second.setText("")
        val currentScore = score.split(":")
        val firstScore = currentScore.getOrNull(0)
        val secondScore = currentScore.getOrNull(1)

        setEdittextBackground(binding.first, defaultBackground)
        setEdittextBackground(binding.second, defaultBackground)

        // Focus goes to first before the keyboard is shown, so the input lands in the first field.
        binding.first.requestFocus()

        binding.first.hint = firstScore
        binding.second.hint = secondScore

        binding.first.showKeyboard()
    }

    /**
     * Paired with the removal in onDetachedFromWindow, so the listener runs only while the view is
     * attached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removal needs the same listener instance that onAttachedToWindow added.
        viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener)
    }
}
