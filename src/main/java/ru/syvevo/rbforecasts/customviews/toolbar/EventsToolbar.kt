/*
 * Shows a toolbar with a title and an optional first action icon taken from layout attributes. The
 * init block reads the attributes, then createToolbar inflates the events layout, applies the
 * title and its color and adds the layout to this view. Taps on the icon run a stored lambda that
 * setOnFirstItemClickListener replaces.
 */
package ru.syvevo.rbforecasts.customviews.toolbar

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentManager
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.databinding.ToolbarEventsBinding
import ru.syvevo.rbforecasts.extensions.correctColor

class EventsToolbar @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : CustomToolbar(context, attributeSet) {

    private var firstItemClick: () -> Unit = {}
    private var customFirstItem: Drawable? = null
    private var customSecondItem: Drawable? = null

    private lateinit var binding: ToolbarEventsBinding

    private var fragmentManager: FragmentManager? = null

    init {
        val arr =
            context.obtainStyledAttributes(attributeSet, R.styleable.CustomToolbar, 0, 0)
        customFirstItem = arr.getDrawable(R.styleable.CustomToolbar_toolbarFirstItem)
        customSecondItem = arr.getDrawable(R.styleable.CustomToolbar_toolbarSecondItem)

        arr.recycle()
        createToolbar()
    }

    override fun createToolbar() {
        binding = ToolbarEventsBinding.inflate(LayoutInflater.from(context), this, false)

        binding.title.text = customTitle
        binding.title.setTextViewColorInt(customTitleColor.correctColor(context, R.color.black))

        // Without the toolbarFirstItem attribute the icon keeps the visibility set in the layout.
        customFirstItem?.let {
            binding.firstItem.visibility = View.VISIBLE
            binding.firstItem.setImageDrawable(it)
        }
        // The lambda is read at click time, so a handler set after construction still takes
        // effect; until then taps do nothing.
        binding.firstItem.setOnClickListener {
            firstItemClick()
        }

        this.addView(binding.root)
    }

    override fun setTitleText(text: String) {
        binding.title.text = text
    }

    fun setOnFirstItemClickListener(firstItemClick: () -> Unit) {
        this.firstItemClick = firstItemClick
    }
}
