/*
 * Shows a bookmaker logo beside an odds value. The layout is inflated once at construction, and
 * each setData call writes new values into the same views.
 */
package ru.syvevo.rbforecasts.customviews.forecasts

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ru.syvevo.rbforecasts.databinding.ForecastOddsLayoutBinding
import ru.syvevo.rbforecasts.extensions.loadImageOrSvg

class ForecastsOddsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    lateinit var binding: ForecastOddsLayoutBinding

    var onClick: () -> Unit = {}

    init {
        inflateView()
    }

    private fun inflateView() {
        // attachToRoot is false, so the root is not added here; the addView call below attaches
        // it.
        binding = ForecastOddsLayoutBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    fun setData(logo: String?, odds: Double) {
        // Formats the value with Double.toString, so 2.0 is shown as "2.0" and 1.75 as "1.75".
        setData(logo, odds.toString())
    }

    fun setData(logo: String?, odds: String) {
        // A null logo skips loading, so any image already shown stays in place.
        logo?.let {
            binding.bookmakerLogo.loadImageOrSvg(it)
        }
        binding.oddsTv.text = odds
    }
}
