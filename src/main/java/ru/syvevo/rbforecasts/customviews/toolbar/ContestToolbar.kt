/*
 * Builds a toolbar with a title, up to three image items and a count badge by inflating a bound
 * layout into itself. The init block reads the item images from styled attributes once, then calls
 * createToolbar to inflate and wire the views, so binding is usable only after that. Click
 * listeners forward to replaceable lambda fields, so callers can set handlers or images at any
 * later time.
 */
package ru.syvevo.rbforecasts.customviews.toolbar

import android.graphics.drawable.Drawable
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.databinding.ToolbarContestBinding
import ru.syvevo.rbforecasts.extensions.correctColor

open class ContestToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): CustomToolbar(context, attrs) {

    private lateinit var binding: ToolbarContestBinding

    /**
     * These default to no-ops; the view listeners read these fields on each click, so the setters
     * below take effect without rewiring.
     */
    private var firstItemClick: () -> Unit = { }
    private var secondItemClick: () -> Unit = { }
    private var thirdItemClick: () -> Unit = { }

    /**
     * Null when the attribute is absent, in which case createToolbar leaves that item's visibility
     * as inflated.
     */
    private var customFirstItem: Drawable? = null
    private var customSecondItem: Drawable? = null
    private var customThirdItem: Drawable? = null

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.CustomToolbar, 0, 0)

        // Indices into R.styleable.CustomToolbar
        customFirstItem = array.getDrawable(R.styleable.CustomToolbar_toolbarFirstItem)
        customSecondItem = array.getDrawable(R.styleable.CustomToolbar_toolbarSecondItem)
        customThirdItem = array.getDrawable(R.styleable.CustomToolbar_toolbarThirdItem)

        // Recycled only after all three drawables are read; the array must not be used afterwards.
        array.recycle()

        createToolbar()
    }

    override fun createToolbar() {
        // Inflated without attaching, then added explicitly at the end via addView.
        binding = ToolbarContestBinding.inflate(LayoutInflater.from(context), this, false)

        binding.title.text = customTitle
        setTextViewColorInt(binding.title, customTitleColor.correctColor(context, R.color.black))

        customFirstItem?.let {
            binding.firstItem.visibility = View.VISIBLE
            binding.firstItem.setImageDrawable(it)
        }

        binding.firstItem.setOnClickListener { firstItemClick() }

        customSecondItem?.let {
            binding.secondItem.visibility = View.VISIBLE
            binding.secondItem.setImageDrawable(it)
        }

        binding.secondItem.setOnClickListener { secondItemClick() }

        customThirdItem?.let {
            binding.thirdItem.visibility = View.VISIBLE
            binding.thirdItem.setImageDrawable(it)
        }

        binding.thirdItem.setOnClickListener { thirdItemClick() }

        // Hidden until setIconBadge is called.
        binding.iconBadge.visibility = View.GONE

        addView(binding.root)
    }

    private fun setDrawableDrawableInt(imageView: ImageView, drawableId: Int) {
        imageView.setImageDrawable(ContextCompat.getDrawable(context, drawableId))
    }

    override fun setTitleText(text: String) {
        binding.title.text = text
    }

    fun setBgColor(color: Int) {
        binding.root.setBackgroundColor(color)
    }

    fun setOnFirstItemClickListener(firstItemClick: () -> Unit) {
        this.firstItemClick = firstItemClick
    }

    fun setOnSecondItemClickListener(secondItemClick: () -> Unit) {
        this.secondItemClick = secondItemClick
    }

    fun setOnThirdItemClickListener(thirdItemClick: () -> Unit) {
        this.thirdItemClick = thirdItemClick
    }

    /**
     * Only swaps the image; an item with no attribute drawable keeps its inflated visibility.
     */
    fun setFirstItem(drawableId: Int) {
        setDrawableDrawableInt(binding.firstItem, drawableId)
    }

    fun setSecondItem(drawableId: Int) {
        setDrawableDrawableInt(binding.secondItem, drawableId)
    }

    fun setThirdItem(drawableId: Int) {
        setDrawableDrawableInt(binding.thirdItem, drawableId)
    }

    /**
     * Shows the badge with the given text; nothing in this class hides it again.
     */
    fun setIconBadge(countText: String) {
        binding.iconBadge.visibility = View.VISIBLE
        binding.iconBadge.text = countText
    }
}
