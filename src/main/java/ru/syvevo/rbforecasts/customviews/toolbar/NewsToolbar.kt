/*
 * Shows the news toolbar: a title, an optional first action icon from layout attributes and a
 * search icon. Construction reads the attributes and calls createToolbar, which inflates the news
 * layout and adds it to this view. Each icon runs a stored lambda that setFirstItemClickListener
 * or setSearchItemClickListener replaces after construction.
 */
package ru.syvevo.rbforecasts.customviews.toolbar

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.databinding.ToolbarNewsBinding
import ru.syvevo.rbforecasts.extensions.correctColor

class NewsToolbar @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : CustomToolbar(context, attributeSet) {

    private var firstItemClick: () -> Unit = {}
    private var searchItemClick: () -> Unit = {}
    private var customFirstItem: Drawable? = null
    private var customSecondItem: Drawable? = null

    private lateinit var binding: ToolbarNewsBinding

    /**
     * The click-lambda fields are declared above this block, so they hold their no-op defaults
     * before createToolbar wires the icons.
     */
    init {
        val arr =
            context.obtainStyledAttributes(attributeSet, R.styleable.CustomToolbar, 0, 0)
        customFirstItem = arr.getDrawable(R.styleable.CustomToolbar_toolbarFirstItem)
        customSecondItem = arr.getDrawable(R.styleable.CustomToolbar_toolbarSecondItem)

        arr.recycle()
        createToolbar()
    }

    override fun createToolbar() {
        binding = ToolbarNewsBinding.inflate(LayoutInflater.from(context), this, false)

        binding.title.text = customTitle
        binding.title.setTextViewColorInt(customTitleColor.correctColor(context, R.color.black))

        // Without the toolbarFirstItem attribute the icon keeps the layout's visibility.
        customFirstItem?.let {
            binding.firstItem.visibility = View.VISIBLE
            binding.firstItem.setImageDrawable(it)
        }
        binding.firstItem.setOnClickListener {
            firstItemClick()
        }

        // The lambda is read at click time, so a handler set later applies; until then search taps
        // do nothing.
        binding.searchItem.setOnClickListener {
            searchItemClick()
        }

        this.addView(binding.root)
    }

    override fun setTitleText(text: String) {
        binding.title.text = text
    }

    fun setFirstItemClickListener(listener: () -> Unit) {
        firstItemClick = listener
    }

    fun setSearchItemClickListener(listener: () -> Unit) {
        searchItemClick = listener
    }
}
