package ru.syvevo.rbforecasts.customviews.toolbar

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import ru.syvevo.rbforecasts.R

/**
 * Base of every toolbar: reads the title and its colour (indices 0 and 2 of R.styleable.CustomToolbar);
 * each subclass inflates its own layout in createToolbar. A colour of -1 means none was set.
 */
abstract class CustomToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    protected var customTitle: String? = null
    protected var customTitleColor: Int = -1

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.CustomToolbar, 0, 0)
        customTitle = array.getString(R.styleable.CustomToolbar_toolbarTitle)
        customTitleColor = array.getColor(R.styleable.CustomToolbar_toolbarTitleColor, -1)
        array.recycle()
    }

    abstract fun createToolbar()

    /**
     * A toolbar without a title (SearchToolbar) keeps this no-op.
     */
    open fun setTitleText(text: String) {}

    protected fun setTextViewColorInt(textView: TextView, color: Int) = textView.setTextColor(color)

    @JvmName("setTextViewColorIntOf")
    protected fun TextView.setTextViewColorInt(color: Int) = setTextColor(color)
}
