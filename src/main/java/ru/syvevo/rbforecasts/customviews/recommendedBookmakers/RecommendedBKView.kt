/*
 * Fills a container with one card per recommended bookmaker model, rebuilding all cards on every
 * setListRecommended call. Each card shows the model's white logo through loadWithSvg, its bonus
 * size formatted by RBUtil.getFormatSize, a randomly chosen entry from pros, and a play button
 * that reports the model's id through onBkItemClick. A null list leaves the container empty.
 */
package ru.syvevo.rbforecasts.customviews.recommendedBookmakers

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ru.syvevo.domain.model.bookmaker.UIRecommendedBkModel
import ru.syvevo.rbforecasts.databinding.RecommededItemBinding
import ru.syvevo.rbforecasts.databinding.RecommendedBkLayoutBinding
import ru.syvevo.rbforecasts.extensions.loadWithSvg
import ru.syvevo.rbforecasts.utils.RBUtil

class RecommendedBKView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Assigned once in inflateView during init, before any call to setListRecommended.
     */
    private lateinit var binding: RecommendedBkLayoutBinding

    /**
     * Receives the id of the model whose play button was tapped; a no-op until set.
     */
    var onBkItemClick: (Int) -> Unit = {}

    init {
        inflateView()
    }

    private fun inflateView() {
        binding = RecommendedBkLayoutBinding.inflate(
            LayoutInflater.from(context), this, false
        )
        addView(binding.root)
    }

    fun setListRecommended(recommendedList: List<UIRecommendedBkModel>?) {
        // Clearing first makes repeated calls replace the cards instead of appending to them.
        binding.contentContainer.removeAllViews()
        recommendedList?.let {
            for (i in it.indices) {
                // Inflated without attaching; the root is added at the end of the loop, so cards
                // keep the list's order.
                val bkItemView =
                    RecommededItemBinding.inflate(
                        LayoutInflater.from(context),
                        binding.contentContainer,
                        false
                    )
                val logo = bkItemView.bkImage
                logo.loadWithSvg(it[i].logoWhite)
                bkItemView.colorLabel.setBackgroundColor(Color.WHITE)
                bkItemView.countTv.text = RBUtil.getFormatSize(it[i].bonus.sizeText)
                // When pros is null or empty the subtitle keeps its layout text; otherwise a
                // random index is picked on every call, so with three pros the shown one can
                // change between calls.
                it[i].pros?.takeIf { it.isNotEmpty() }
                    ?.run { bkItemView.subTitle.text = get(indices.random()) }
                bkItemView.playBtn.setOnClickListener {
                    // The index i is captured per iteration, so each button reports the id of its
                    // own list entry.
                    onBkItemClick.invoke(recommendedList[i].id)
                }
                binding.contentContainer.addView(bkItemView.root)
            }
        }
    }
}
