/*
 * Builds a tappable menu card from an inflated item layout, filled in from XML styled attributes,
 * that starts covered by a running shimmer placeholder. Callers then switch between shimmer and
 * content with the shimmer methods, switch between enabled and disabled looks, and attach a click
 * action through setOnClick, which the debounced root listener runs at tap time.
 */
package ru.syvevo.rbforecasts.customviews.widgetsmenu

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.databinding.ItemWidgetLayoutBinding
import ru.syvevo.rbforecasts.extensions.setOnClickListener

class MenuWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {


    /**
     * Assigned in inflateView during init, so every public method can use it once construction
     * finishes.
     */
    lateinit var binding: ItemWidgetLayoutBinding

    /**
     * Read on each tap rather than captured, so replacing it after construction changes what the
     * card does.
     */
    var onClick: () -> Unit = {}

    @JvmName("setOnClickBlock")
    fun setOnClick(onClick: () -> Unit) {
        this.onClick = onClick
    }

    init {

        inflateView()
        // Must run after inflateView, because it writes into the views held by binding.
        inflateAttributes(attrs)
    }

    private fun inflateView() {
        binding = ItemWidgetLayoutBinding.inflate(LayoutInflater.from(context), this, false)

        // Debounced click: repeated taps within 500 ms are ignored
        binding.root.setOnClickListener(500L) {
            onClick()
        }

        addView(binding.root)

        // The card starts in loading state, and the shimmer keeps running until stopShimmerEffect
        // is called.
        binding.widgetShimmer.startShimmer()
    }

    private fun inflateAttributes(attrs: AttributeSet?) {

        val array =
            context.obtainStyledAttributes(attrs, R.styleable.MenuWidgetView, 0, 0)

        // Uses our_experts_logo when the attribute is not set, including when attrs is null.
        binding.logoImg.setImageResource(array.getResourceId(R.styleable.MenuWidgetView_menuWidgetLogo, R.drawable.our_experts_logo))
        binding.title.text = array.getText(R.styleable.MenuWidgetView_menuWidgetTitle)
        binding.subTitle.text = array.getText(R.styleable.MenuWidgetView_menuWidgetSubtitle)

        array.recycle()
    }

    /**
     * Applies the grey logo, background, subtitle and text colours and clears the root's enabled
     * flag; enableWidget restores the colours and the flag but keeps the subtitle.
     */
    fun disableWidget(subTxt : String = "нет", logo : Int = R.drawable.ic_disable_bonus){
        binding.logoImg.setImageResource(logo)
        binding.logoBack.setImageResource(R.drawable.widget_disable_shape)
        binding.subTitle.text = subTxt
         binding.widget.setBackgroundColor(context.getColor(R.color.gray_90))
        binding.title.setTextColor(context.getColor(R.color.gray_300))
        binding.subTitle.setTextColor(context.getColor(R.color.gray_300))
        binding.root.isEnabled = false
    }

    fun enableWidget(logo : Int = R.drawable.our_experts_logo){
        binding.logoImg.setImageResource(logo)
        binding.logoBack.setImageResource(R.drawable.widget_shape)
        binding.widget.setBackgroundColor(context.getColor(R.color.white))
        binding.title.setTextColor(context.getColor(R.color.gray_700))
        binding.subTitle.setTextColor(context.getColor(R.color.gray_700))
        binding.root.isEnabled = true
    }


    fun setSubTitle(title : String){
        // Text shorter than two characters, such as an empty string or a single letter, is
        // replaced with a fixed fallback word.
        if (title.length < 2) binding.subTitle.text = "особенный" else binding.subTitle.text = title

    }

    /**
     * Reverses startShimmerEffect by hiding the placeholder and showing the widget content.
     */
    fun stopShimmerEffect(){
        binding.widgetShimmer.stopShimmer()
        binding.widgetShimmer.visibility = GONE
        binding.widget.visibility = VISIBLE
    }

    fun startShimmerEffect(){
        binding.widgetShimmer.startShimmer()
        binding.widgetShimmer.visibility = VISIBLE
        binding.widget.visibility = GONE
    }
}
