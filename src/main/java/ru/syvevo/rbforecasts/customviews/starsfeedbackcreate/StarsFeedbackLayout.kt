/*
 * Five-star rating input: tapping star n fills stars 1 to n, shows n in a counter and passes n to
 * clickStar. An optional title is read from the starsFeedbackTitle attribute before the layout is
 * inflated, because inflateView copies customTitle and starCount into the binding only once.
 */
package ru.syvevo.rbforecasts.customviews.starsfeedbackcreate

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.databinding.StarsFeedbackLayoutBinding

class StarsFeedbackLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private lateinit var binding: StarsFeedbackLayoutBinding
    private lateinit var starViews: List<ImageView>
    private var customTitle: String? = null
    /**
     * Publicly writable, but assigning it from outside redraws neither the stars nor the counter;
     * only setRating updates both.
     */
    var starCount: Int = 0


    /**
     * Defaults to a no-op, so taps only update the view until a caller assigns a handler.
     */
    var clickStar: (Int) -> Unit = {starCount ->

    }

    init {
        // applyAttributes must come first, since inflateView reads customTitle, which would
        // otherwise still be null.
        this.applyAttributes(attrs)
        inflateView()
    }

    private fun inflateView(){
        binding = StarsFeedbackLayoutBinding.inflate(LayoutInflater.from(context), this, false)
        starViews = listOf(
            binding.starImg1,
            binding.starImg2,
            binding.starImg3,
            binding.starImg4,
            binding.starImg5
        )
        binding.countStars.text = starCount.toString()
        binding.titleStar.text = customTitle
        starViews.forEachIndexed { index, view ->
            view.setOnClickListener {
                // index is zero-based, so the third star gives rating 3, and starCount is already
                // updated when clickStar runs.
                this.setRating(index + 1)
                clickStar(index + 1)
            }
        }
        this.addView(binding.root)
    }

    /**
     * For example, rating 3 fills indices 0 to 2 and resets indices 3 and 4 to the empty image, so
     * lowering a rating clears the higher stars.
     */
    private fun setRating(rating: Int) {
        for (i in starViews.indices) {
            if (i < rating) {
                starViews[i].setImageResource(R.drawable.star_rate_filled_img)
            } else {
                starViews[i].setImageResource(R.drawable.star_rate_img)
            }
        }
        starCount = rating
        binding.countStars.text = starCount.toString()
    }

    private fun applyAttributes(attrs: AttributeSet?){
        // With null attrs, as for a view created in code, the title stays null.
        attrs?.let {
            with(context.obtainStyledAttributes(attrs, R.styleable.StarsFeedbackLayout)){
                customTitle = getString(R.styleable.StarsFeedbackLayout_starsFeedbackTitle)
                recycle()
            }
        }
    }

}
