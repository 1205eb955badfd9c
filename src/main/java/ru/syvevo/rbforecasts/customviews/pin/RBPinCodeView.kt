/*
 * A four-box PIN entry widget. A hidden EditText (ghost_input) holds the real input, and on every
 * edit its characters are copied into the four display fields code1 to code4. One box is tinted
 * and one cursor blinks to mark the next position. onTextChanged moves the highlight and cursor,
 * and afterTextChanged refreshes the boxes and reports completeness. At four characters it hides
 * the keyboard and, 100 ms later, clears the highlight and hands the code to the completion
 * listener. Callers register listeners through the setters, then use clearPin, setWrongCodeState
 * and inputRequestFocus to drive the view from outside.
 */
package ru.syvevo.rbforecasts.customviews.pin

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.databinding.TwCommonCodeInput4Binding

class RBPinCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * textChanged runs on every text change, after the highlight and cursor have moved. keyClicked
     * runs on each key-down event that reaches the input's key listener.
     */
    var textChanged: () -> Unit = { }
    var keyClicked: () -> Unit = { }

    /**
     * Reads and writes the hidden input directly, giving "" if it is not found. Setting it fires
     * the TextWatcher, so the boxes, cursor and listeners all update as if the user had typed.
     */
    var codeText: String
        get() = findViewById<EditText>(R.id.ghost_input)?.text?.toString() ?: ""
        set(value) {
            findViewById<EditText>(R.id.ghost_input)?.setText(value)
        }

    /**
     * Updated after every edit, and true only while the input has exactly four characters.
     */
    var isCodeInputSatisfied: Boolean = false

    private var codeInputCompleteListener: ((String) -> Unit)? = null
    private var codeInputIdSatisfiedListener: ((Boolean) -> Unit)? = null
    private var actionDoneListener: (() -> Unit)? = null
    /**
     * Assigned in inflateView, which init calls first; reading it earlier throws.
     */
    lateinit var binding: TwCommonCodeInput4Binding

    init {
        inflateView()
        // Starts the blink on the first cursor before any text is entered.
        initCursors(0)
        binding.ghostInput.apply {
            requestFocus()
            // Posted so the keyboard request and caret placement run after the view is attached
            // and has a window.
            post {
                showKeyboard(this)
                setSelection(text?.length ?: 0)
            }
            // Returning false lets the key still reach the EditText, so the listener only observes
            // keys.
            setOnKeyListener { _, _, event ->
                if (event.action == KeyEvent.ACTION_DOWN) {
                    keyClicked()
                }
                false
            }
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // The text length is the index of the next empty box, so "12" (length 2) tints
                    // code3 and blinks cursor3. At length 4 no branch matches, and the previous
                    // state is left until the delayed clear.
                    setPinColorInFocus(s?.length ?: 0)
                    initCursors(s?.length ?: 0)
                    textChanged()

                    // A count of 0 means characters were removed with nothing inserted, e.g. going
                    // from 4 to 3. All tints then go gray, text colors go back to black and all
                    // cursor animations stop, overriding what the two calls above just set.
                    if (s?.length == 3 && count == 0) {
                        clearPinColor()
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                    binding.apply {
                        // getCode yields "" past the end, so "12" fills the boxes as "1", "2", "",
                        // "", and deleted digits disappear from the display.
                        this.code1.setText(getCode(0, s), TextView.BufferType.NORMAL)
                        this.code2.setText(getCode(1, s), TextView.BufferType.NORMAL)
                        this.code3.setText(getCode(2, s), TextView.BufferType.NORMAL)
                        this.code4.setText(getCode(3, s), TextView.BufferType.NORMAL)
                    }

                    // Only exactly four characters count as complete.
                    val isInputComplete = s?.length == 4
                    if (isInputComplete) {
                        hideKeyboard(this@apply)
                        // s.toString() is read when the delayed block runs, so it reflects the
                        // text at that moment, not at the edit.
                        postDelayed({
                            clearPinColor()
                            codeInputCompleteListener?.invoke(s.toString())
                        }, 100)
                    }
                    // The satisfied listener fires on every edit, not just when completeness
                    // changes.
                    this@RBPinCodeView.isCodeInputSatisfied = isInputComplete
                    codeInputIdSatisfiedListener?.invoke(isCodeInputSatisfied)
                }
            })

            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    clearPinColor()
                    // invoke returns Unit when a listener exists, so the keyboard is hidden only
                    // when no listener is set. Returning true consumes the Done action.
                    actionDoneListener?.invoke() ?: hideKeyboard(this@apply)
                    true
                } else false
            }
        }
    }

    private fun inflateView() {
        // Inflated without attaching so the tint can be set first; addView then attaches it once.
        binding = TwCommonCodeInput4Binding.inflate(LayoutInflater.from(context), this, false)
        setPinColorInFocus(0)
        addView(binding.root)
    }

    /**
     * Clearing the text goes through the watcher, which resets the boxes and highlight to the
     * first position and reports not satisfied.
     */
    fun init() {
        codeText = ""
        showKeyboard(findViewById(R.id.ghost_input))
    }

    /**
     * getOrNull avoids an index error on short or null input.
     */
    private fun getCode(index: Int, s: Editable?): String =
        if (s?.getOrNull(index)?.toString()?.isNotEmpty() == true) s[index].toString()
        else ""

    private fun showKeyboard(target: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(target, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun hideKeyboard(target: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Needs the target's window token, so the view must be attached for this to have an
        // effect.
        imm.hideSoftInputFromWindow(target.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    fun setOnCodeInputCompleteListener(listener: (String) -> Unit) {
        codeInputCompleteListener = listener
    }

    fun setOnCodeInputSatisfiedListener(listener: (Boolean) -> Unit) {
        codeInputIdSatisfiedListener = listener
    }

    fun setOnActionDoneListener(listener: () -> Unit) {
        actionDoneListener = listener
    }

    /**
     * Changes only background tints, not text colors. Indexes outside 0..3 leave every tint
     * unchanged.
     */
    fun setPinColorInFocus(currentIndex: Int) {
        when (currentIndex) {
            0 -> {
                binding.code1.backgroundTintList = context.getColorStateList(R.color.blue_100)
                binding.code2.backgroundTintList = context.getColorStateList(R.color.gray_90)
                binding.code3.backgroundTintList = context.getColorStateList(R.color.gray_90)
                binding.code4.backgroundTintList = context.getColorStateList(R.color.gray_90)
            }
            1 -> {
                binding.code1.backgroundTintList = context.getColorStateList(R.color.gray_90)
                binding.code2.backgroundTintList = context.getColorStateList(R.color.blue_100)
                binding.code3.backgroundTintList = context.getColorStateList(R.color.gray_90)
                binding.code4.backgroundTintList = context.getColorStateList(R.color.gray_90)
            }
            2 -> {
                binding.code1.backgroundTintList = context.getColorStateList(R.color.gray_90)
                binding.code2.backgroundTintList = context.getColorStateList(R.color.gray_90)
                binding.code3.backgroundTintList = context.getColorStateList(R.color.blue_100)
                binding.code4.backgroundTintList = context.getColorStateList(R.color.gray_90)
            }
            3 -> {
                binding.code1.backgroundTintList = context.getColorStateList(R.color.gray_90)
                binding.code2.backgroundTintList = context.getColorStateList(R.color.gray_90)
                binding.code3.backgroundTintList = context.getColorStateList(R.color.gray_90)
                binding.code4.backgroundTintList = context.getColorStateList(R.color.blue_100)
            }
        }
    }

    /**
     * Undoes both the focus highlight and setWrongCodeState, and stops every cursor blink.
     */
    fun clearPinColor() {
        binding.run {
            code1.backgroundTintList = context.getColorStateList(R.color.gray_90)
            code2.backgroundTintList = context.getColorStateList(R.color.gray_90)
            code3.backgroundTintList = context.getColorStateList(R.color.gray_90)
            code4.backgroundTintList = context.getColorStateList(R.color.gray_90)

            code1.setTextColor(resources.getColor(R.color.black, null))
            code2.setTextColor(resources.getColor(R.color.black, null))
            code3.setTextColor(resources.getColor(R.color.black, null))
            code4.setTextColor(resources.getColor(R.color.black, null))

            cursor1.animation?.cancel()
            cursor2.animation?.cancel()
            cursor3.animation?.cancel()
            cursor4.animation?.cancel()
        }
    }

    /**
     * The red text color survives typing, because setPinColorInFocus only retints. It lasts until
     * clearPinColor runs on completion, on deleting down to three characters, or on the Done
     * action.
     */
    fun setWrongCodeState() {
        binding.run {
            code1.backgroundTintList = context.getColorStateList(R.color.red_100)
            code1.setTextColor(resources.getColor(R.color.red_600, null))

            code2.backgroundTintList = context.getColorStateList(R.color.red_100)
            code2.setTextColor(resources.getColor(R.color.red_600, null))

            code3.backgroundTintList = context.getColorStateList(R.color.red_100)
            code3.setTextColor(resources.getColor(R.color.red_600, null))

            code4.backgroundTintList = context.getColorStateList(R.color.red_100)
            code4.setTextColor(resources.getColor(R.color.red_600, null))
        }
    }

    private fun initCursors(currentIndex: Int) {
        // A fresh animation is built per call. It fades from 0 to 1 over 250 ms after a 20 ms
        // offset, then reverses endlessly.
        val anim = AlphaAnimation(0.0f, 1.0f).apply {
            duration = 250
            startOffset = 20
            repeatMode = Animation.REVERSE
            repeatCount = Animation.INFINITE
        }
        when (currentIndex) {
            0 -> {
                binding.cursor1.apply {
                    startAnimation(anim)
                }
                // The other cursors are cancelled so that only one blinks at a time.
                binding.cursor2.animation?.cancel()
                binding.cursor4.animation?.cancel()
                binding.cursor3.animation?.cancel()
            }
            1 -> {
                binding.cursor1.animation?.cancel()
                binding.cursor2.apply {
                    startAnimation(anim)
                }
                binding.cursor4.animation?.cancel()
                binding.cursor3.animation?.cancel()
            }
            2 -> {
                binding.cursor1.animation?.cancel()
                binding.cursor2.animation?.cancel()
                binding.cursor4.animation?.cancel()
                binding.cursor3.apply {
                    startAnimation(anim)
                }
            }
            3 -> {
                binding.cursor1.animation?.cancel()
                binding.cursor2.animation?.cancel()
                binding.cursor3.animation?.cancel()
                binding.cursor4.apply {
                    startAnimation(anim)
                }
            }
        }
    }

    fun clearPin() {
        binding.run {
            // This fires the watcher, which already blanks the boxes, resets the highlight and
            // reports not satisfied; the explicit clears below repeat that.
            ghostInput.setText("")
            ghostInput.clearFocus()
            code1.text = ""
            code2.text = ""
            code3.text = ""
            code4.text = ""
        }
    }

    /**
     * Posted so that focus, keyboard and caret are applied after pending layout work. The caret
     * goes to the end of any existing text.
     */
    fun inputRequestFocus() {
        post {
            binding.ghostInput.run {
                requestFocus()
                showKeyboard(binding.ghostInput)
                setSelection(text?.length ?: 0)
            }

        }
    }
}
