/*
 * Builds one sport tab from a name and an icon given at construction. All content is set during
 * init, and nothing here updates it afterwards.
 */
package ru.syvevo.rbforecasts.customviews.forecasts

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import ru.syvevo.rbforecasts.databinding.SportTypeTabLayoutBinding
import ru.syvevo.rbforecasts.extensions.loadWithSvg

class SportTypeTabView @JvmOverloads constructor(
    context: Context,
    private val tabNameText: String,
    private val tabIcon: String,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    private lateinit var binding: SportTypeTabLayoutBinding
    init {
        inflateView()
    }
    private fun inflateView() {
        // Passing this as the parent attaches the inflated layout straight away, with no separate
        // addView.
        binding = SportTypeTabLayoutBinding.inflate(LayoutInflater.from(context), this)
        // An empty icon string hides the image with GONE, so it takes no space.
        if (tabIcon.isNotEmpty())
            binding.tournamentLogoImg.loadWithSvg(tabIcon, 500)
        else
            binding.tournamentLogoImg.visibility = GONE
        binding.tabName.text = tabNameText
    }
}
