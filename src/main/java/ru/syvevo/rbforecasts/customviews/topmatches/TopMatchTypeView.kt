/*
 * Styles a clickable badge that shows either a status text or a sport icon. Construction inflates
 * the layout, then reads XML attributes for the label text, its colour, the background tint and
 * whether the icon replaces the text. Callers later call setSportTypeIcon to recolour the badge
 * and swap the icon for a sport, and assign onClick to react to taps on the badge.
 */
package ru.syvevo.rbforecasts.customviews.topmatches

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import ru.syvevo.domain.utils.Constants
import ru.syvevo.rbforecasts.Constants.searchEventsSportCategory
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.databinding.TopMatchTypeLayoutBinding

class TopMatchTypeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Assigned in inflateView, which init runs before inflateAttributes; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: TopMatchTypeLayoutBinding

    /**
     * The root listener reads this property at click time, so a handler assigned any time after
     * construction takes effect.
     */
    var onClick: () -> Unit = {}

    init {
        inflateView()
        inflateAttributes(attrs)
    }

    private fun inflateView() {
        binding = TopMatchTypeLayoutBinding
            .inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
        binding.root.setOnClickListener {
            onClick()
        }
    }

    private fun inflateAttributes(attrs: AttributeSet?) {
        // Attributes are read with no default style; recycle() at the end hands the TypedArray
        // back and must stay after the last get call.
        context.obtainStyledAttributes(attrs, R.styleable.TopMatchTypeView, 0, 0).run {
            binding.matchStatusTv.text = getText(
                R.styleable.TopMatchTypeView_top_match_status_text
            )
            binding.matchStatusTv.setTextColor(
                getColor(
                    R.styleable.TopMatchTypeView_top_match_status_text_color,
                    Color.WHITE
                )
            )

            // Without the attribute, the background tint comes from R.color.blue_100.
            binding.root.backgroundTintList = context.getColorStateList(
                getResourceId(
                    R.styleable.TopMatchTypeView_top_match_status_background_color,
                    R.color.blue_100
                )
            )

            val isHideStatusText = getBoolean(
                R.styleable.TopMatchTypeView_hide_text,
                false
            )

            // Only the chosen child is set VISIBLE; the other keeps whatever visibility the layout
            // gives it.
            if (isHideStatusText) {
                binding.matchStatusIcon.visibility = View.VISIBLE
            } else {
                binding.matchStatusTv.visibility = View.VISIBLE
            }
            recycle()
        }
    }

    fun setSportTypeIcon(sportId: Int, noBg: Boolean = false) {
        val ampSportId = Constants.getAmpSportId(sportId)
        // getAmpSportId returning -1 means no mapping, so sportId is kept; if it maps 42 to 5,
        // newSportId is 5.
        val newSportId: Int = ampSportId.takeIf { it != -1 } ?: sportId
        // The first category whose id equals either the mapped or the raw id wins, in list order;
        // otherwise id 1 is used, and sport is null only if that is missing too.
        val sport =
            searchEventsSportCategory.find { it.id == newSportId || it.id == sportId }
                ?: searchEventsSportCategory.find { it.id == 1 }

        if (!noBg) {
            // A null sport clears the tint.
            binding.root.backgroundTintList =
                sport?.let { context.getColorStateList(it.backColor) }
        } else {
            binding.matchStatusIcon.setPadding(0, 0, 0, 0)
            binding.root.backgroundTintList = context.getColorStateList(R.color.white)
        }

        sport?.run { binding.matchStatusTv.setTextColor(ContextCompat.getColor(context, textColor)) }
        binding.matchStatusIcon.imageTintList =
            sport?.run { context.getColorStateList(this.textColor) }
        binding.matchStatusIcon.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                sport?.icon?.takeIf { it != 0 } ?: R.drawable.ic_football
            )
        )
    }
}
