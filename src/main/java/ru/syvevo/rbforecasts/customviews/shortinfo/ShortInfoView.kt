/*
 * Shows a labelled number that starts behind a running shimmer placeholder. The label comes from
 * the shortInfoLabel XML attribute, setInfo formats a number into the value text, and
 * stopShimmerEffect swaps the shimmer for the value container.
 */
package ru.syvevo.rbforecasts.customviews.shortinfo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.databinding.ShortInfoLayoutBinding
import ru.syvevo.rbforecasts.extensions.formatSpecialCount

class ShortInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private lateinit var binding: ShortInfoLayoutBinding

    init {
        // inflateView must run before inflateAttributes, because the attribute step writes into
        // binding, which is lateinit until then.
        inflateView()
        inflateAttributes(attrs)
    }

    private fun inflateView(){
        binding = ShortInfoLayoutBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
        binding.shortInfoItemShimmer.startShimmer()
    }

    private fun inflateAttributes(attrs: AttributeSet?){
        with(context.obtainStyledAttributes(attrs, R.styleable.ShortInfoView, 0, 0)){
            binding.labelTv.text = getString(R.styleable.ShortInfoView_shortInfoLabel)
            // The typed array is released after reading, and a missing attribute sets the label to
            // the null that getString returns.
            recycle()
        }
    }

    fun setInfo(info: Int){
        // Setting the text does not stop the shimmer; that happens only in stopShimmerEffect.
        binding.infoTv.text = info.formatSpecialCount(context)
    }

    fun stopShimmerEffect(){
        binding.shortInfoItemShimmer.stopShimmer()
        binding.shortInfoItemShimmer.isVisible = false
        binding.infoContainer.isVisible = true
    }

}
