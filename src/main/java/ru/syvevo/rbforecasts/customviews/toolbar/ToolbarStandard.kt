/*
 * Builds a title plus three image items, each with a click callback, and can draw badges on them.
 * init reads the three optional item drawables from the CustomToolbar styleable and then calls
 * createToolbar, which shows only the items that got a drawable. After that, the setters change an
 * item's image, visibility, badge or click handler on the same binding. Click listeners call the
 * handler fields when a click happens, so handlers set after construction take effect.
 */
package ru.syvevo.rbforecasts.customviews.toolbar

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.core.content.ContextCompat
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.databinding.ToolbarStandardBinding
import ru.syvevo.rbforecasts.extensions.correctColor

open class ToolbarStandard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CustomToolbar(context, attrs) {

    private lateinit var binding: ToolbarStandardBinding
    private var firstItemClick: () -> Unit = {}
    private var secondItemClick: () -> Unit = {}
    private var thirdItemClick: () -> Unit = {}

    /**
     * These are declared before init, so their null initializers run first. If they were declared
     * below init, those initializers would reset the drawables read there.
     */
    private var customFirstItem: Drawable? = null
    private var customSecondItem: Drawable? = null
    private var customThirdItem: Drawable? = null

    init {
        // The drawables must be read before createToolbar runs, because createToolbar checks them
        // to decide which items to show.
        val array: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomToolbar, 0, 0)
        customFirstItem = array.getDrawable(R.styleable.CustomToolbar_toolbarFirstItem)
        customSecondItem = array.getDrawable(R.styleable.CustomToolbar_toolbarSecondItem)
        customThirdItem = array.getDrawable(R.styleable.CustomToolbar_toolbarThirdItem)
        array.recycle()
        createToolbar()
    }

    override fun createToolbar() {
        binding = ToolbarStandardBinding.inflate(LayoutInflater.from(context), this, false)
        binding.apply {

            title.text = customTitle
            // The title color is the base's customTitleColor passed through correctColor together
            // with R.color.black.
            setTextViewColorInt(title, customTitleColor.correctColor(
                context,
                R.color.black
            ))

            // With no drawable in the attributes, the item keeps the visibility and image it has
            // in the layout.
            customFirstItem?.let {
                firstItem.visibility = VISIBLE
                firstItem.setImageDrawable(it)
            }
            firstItem.setOnClickListener {
                firstItemClick()
            }

            customSecondItem?.let {
                secondItem.visibility = VISIBLE
                secondItem.setImageDrawable(it)
            }
            secondItem.setOnClickListener {
                secondItemClick()
            }

            customThirdItem?.let {
                thirdItem.visibility = VISIBLE
                thirdItem.setImageDrawable(it)
            }
            thirdItem.setOnClickListener {
                thirdItemClick()
            }

            // The count badge starts hidden and appears only once setIconBadge is called.
            iconBadge.visibility = GONE
        }

        addView(binding.root)
    }

    private fun setDrawableDrawableInt(imageView: ImageView, drawable: Int) {
        imageView.setImageDrawable(ContextCompat.getDrawable(context, drawable))
    }

    override fun setTitleText(text: String) {
        binding.title.text = text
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
     * Replaces the image only. An item that is not visible stays hidden until setFirstItemShow or
     * setThirdItemShow makes it visible.
     */
    fun setFirstItem(drawable: Int) {
        setDrawableDrawableInt(binding.firstItem, drawable)
    }

    fun setSecondItem(drawable: Int) {
        setDrawableDrawableInt(binding.secondItem, drawable)
    }

    fun setThirdItem(drawable: Int) {
        setDrawableDrawableInt(binding.thirdItem, drawable)
    }

    /**
     * Nothing in this class hides the badge again after it is shown.
     */
    fun setIconBadge(countText: String) {
        binding.iconBadge.visibility = VISIBLE
        binding.iconBadge.text = countText
    }

    fun setSecondItemBadge(show: Boolean) = setItemBadge(binding.secondItem, show)

    fun setThirdItemBadge(show: Boolean) = setItemBadge(binding.thirdItem, show)

    /**
     * A red dot drawn over the item's top-right corner while show is true.
     */
    private fun setItemBadge(item: ImageView, show: Boolean) {
        // Works through the view's foreground, so it draws over the existing image without
        // replacing it. Passing false clears the foreground, which removes the dot.
        item.foregroundGravity = Gravity.TOP or Gravity.END
        item.foreground = if (show) GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(ContextCompat.getColor(context, R.color.red_500))
            // The size is 8 dp turned into pixels and truncated. At a density of 2.75 that gives
            // 22 px, and at 1.5 it gives 12 px.
            val size = (8 * resources.displayMetrics.density).toInt()
            setSize(size, size)
        } else null
    }

    fun setFirstItemShow(show: Boolean) {
        binding.firstItem.visibility = if (show) VISIBLE else GONE
    }

    fun setThirdItemShow(show: Boolean) {
        binding.thirdItem.visibility = if (show) VISIBLE else GONE
    }

}
