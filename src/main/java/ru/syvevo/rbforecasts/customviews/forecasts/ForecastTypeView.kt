/*
 * Renders one forecast's summary: bet text or an events-count label, formatted odds, and a badge
 * that varies by forecast type. The layout is inflated once at construction. After that, setData
 * fills the text fields and then chooses a ForecastType from the video and event count.
 * setForecastType turns that type into the badge's label, colour, icon and background tint.
 */
package ru.syvevo.rbforecasts.customviews.forecasts

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.customviews.forecasts.model.ForecastType
import ru.syvevo.rbforecasts.databinding.ForecastTypeLayoutBinding
import ru.syvevo.rbforecasts.extensions.formatDecimal

class ForecastTypeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Assigned in the constructor's init block, so it is ready before any caller can reach
     * setData.
     */
    private lateinit var binding: ForecastTypeLayoutBinding

    init {
        inflateView()
    }

    private fun inflateView() {
        binding = ForecastTypeLayoutBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Every branch sets all four properties: label, text colour, icon visibility and background
     * tint. Because of that, switching a reused view between types leaves nothing behind from the
     * previous type.
     */
    private fun setForecastType(forecastType: ForecastType) {
        when (forecastType) {
            ForecastType.FORECAST -> {
                binding.forecastStatusTv.setText(R.string.forecast)
                binding.forecastStatusTv.setTextColor(context.getColor(R.color.gray_300))
                binding.forecastIcon.isGone = true
                binding.root.backgroundTintList = context.getColorStateList(R.color.gray_90)
            }

            ForecastType.FORECAST_VIDEO -> {
                binding.forecastStatusTv.setText(R.string.forecast)
                binding.forecastStatusTv.setTextColor(context.getColor(R.color.gray_300))
                binding.forecastIcon.isVisible = true
                binding.forecastIcon.setImageResource(R.drawable.ic_video)
                binding.root.backgroundTintList = context.getColorStateList(R.color.gray_90)
            }

            ForecastType.EXPRESS -> {
                binding.forecastStatusTv.setText(R.string.express)
                binding.forecastStatusTv.setTextColor(context.getColor(R.color.gray_300))
                binding.forecastIcon.isVisible = true
                binding.forecastIcon.setImageResource(R.drawable.ic_express)
                binding.root.backgroundTintList = context.getColorStateList(R.color.gray_90)
            }

            ForecastType.FORECAST_OF_THE_DAY -> {
                binding.forecastStatusTv.setText(R.string.forecast_of_the_day)
                binding.forecastStatusTv.setTextColor(context.getColor(R.color.yellow_600))
                binding.forecastIcon.isGone = true
                binding.root.backgroundTintList = context.getColorStateList(R.color.yellow_100)
            }
        }
    }

    /**
     * When eventsCount is above 1, the bet text is replaced by a count label. For example, 3 gives
     * the express_with_n_events string filled with 3. With 1, 0 or a negative count, betText is
     * shown as is.
     */
    fun setData(betText: String, odds: Double, video: String, eventsCount: Int) {
        if (eventsCount > 1) {
            binding.forecastText.setText(
                context.getString(R.string.express_with_n_events, eventsCount)
            )
        } else {
            binding.forecastText.setText(betText)
        }
        binding.oddsTv.setText(odds.formatDecimal())
        // An empty video string means plain FORECAST, and any other value gives FORECAST_VIDEO.
        // FORECAST_OF_THE_DAY is never chosen by setData.
        if (video.isEmpty()) setForecastType(ForecastType.FORECAST)
        else setForecastType(ForecastType.FORECAST_VIDEO)
        // This runs after the video choice, so EXPRESS overwrites it. With video "" and
        // eventsCount 3, FORECAST is applied first and then replaced by EXPRESS.
        if (eventsCount > 1) setForecastType(ForecastType.EXPRESS)
    }

}
