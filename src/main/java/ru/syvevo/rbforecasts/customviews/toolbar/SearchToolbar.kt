/*
 * Wraps an inflated search layout in a toolbar and turns its edits, key presses and clicks into
 * callbacks that the host assigns to the public lambda fields or through the setters. The layout
 * is built once from init through createToolbar, and every listener reads its lambda field when it
 * fires, so a handler assigned later is the one that runs. Text flows from the edit field either
 * on each change, as emptyText or onTextStopped, or on Enter, as onEnterClicked. setCloseIcon and
 * setMicroIcon swap which of the two right-hand views is visible.
 */
package ru.syvevo.rbforecasts.customviews.toolbar

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import ru.syvevo.rbforecasts.databinding.ToolbarLayoutSearchBinding
import ru.syvevo.rbforecasts.extensions.hideKeyboard

class SearchToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CustomToolbar(context, attrs) {

    private lateinit var binding: ToolbarLayoutSearchBinding
    var onTextStopped: (String) -> Unit = {}
    var onEnterClicked: (String) -> Unit = {}
    private var secondItemClick: () -> Unit = {}
    private var closeItemClick: () -> Unit = {}
    private var firstItemClick: () -> Unit = {}
    var emptyText: () -> Unit = {}

    /**
     * Property initializers and init blocks run in declaration order, so the lambda fields above
     * already hold their defaults when createToolbar attaches listeners here.
     */
    init {
        createToolbar()
    }

    /**
     * Only trailing whitespace is trimmed, so "ab  " counts as non-empty and "   " counts as
     * empty. The watcher below does not trim, so "   " still goes to onTextStopped.
     */
    val isEmptyText: Boolean
        get() = binding.editSearch.text?.trimEnd().isNullOrEmpty()

    override fun createToolbar() {
        // Inflated without attaching, then added once at the end with addView. binding is
        // lateinit, so any member that reads it before this runs throws.
        binding = ToolbarLayoutSearchBinding.inflate(LayoutInflater.from(context), this, false)
        binding.apply {
            leftItem.setOnClickListener {
                firstItemClick()
            }
            rightItem.setOnClickListener {
                secondItemClick()
            }

            rightItemClose.setOnClickListener {
                editSearch.setText("")
                emptyText()
            }

            editSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun afterTextChanged(s: Editable?) {}
                override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    // Runs on every change, not after a pause in typing. Deleting the last
                    // character of "a" calls emptyText, and typing "b" after it calls
                    // onTextStopped("b").
                    if (text?.isEmpty() == true) emptyText() else onTextStopped(text.toString())
                }
            })

            editSearch.setOnKeyListener { _, keyCode, keyEvent ->
                return@setOnKeyListener if ((keyEvent.action == KeyEvent.ACTION_UP) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    onEnterClicked(binding.editSearch.text.toString())
                    binding.editSearch.hideKeyboard()

                    true
                } else false
            }
        }

        addView(binding.root)
    }

    fun setCloseIcon() {
        binding.rightItem.visibility = GONE
        binding.rightItemClose.visibility = VISIBLE
    }

    fun setMicroIcon() {
        binding.rightItem.visibility = VISIBLE
        binding.rightItemClose.visibility = GONE
    }


    var text: String
        get() = binding.editSearch.text.toString()
        set(value) {
            // setText fires the watcher, so assigning "" calls emptyText and a non-empty value
            // calls onTextStopped.
            binding.editSearch.setText(value)
        }

    fun setOnSecondItemClick(secondItemClick: () -> Unit) {
        this.secondItemClick = secondItemClick
    }

    fun setOnFirstItemClick(firstItemClick: () -> Unit) {
        this.firstItemClick = firstItemClick
    }

}
