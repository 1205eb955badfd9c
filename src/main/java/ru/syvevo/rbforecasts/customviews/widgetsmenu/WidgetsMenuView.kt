/*
 * Lays out four menu cards and forwards their taps to replaceable lambda properties that the host
 * sets. The experts and rating cards stop their shimmer at once. The bonus and rate-of-day cards
 * keep shimmering until setBonusSubTitle and setRateOfDayTitle deliver their data. Each setter
 * raises its own flag, and loadedData then stops the shimmer on every card flagged so far.
 */
package ru.syvevo.rbforecasts.customviews.widgetsmenu

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import ru.syvevo.domain.model.forecast.UITopStakeModel
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.databinding.MenuWidgetLayoutBinding

class WidgetsMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {


    lateinit var binding: MenuWidgetLayoutBinding

    /**
     * These flags only ever change from false to true, so once a card is revealed it stays
     * revealed.
     */
    private var bonusLoaded : Boolean = false
    private var rateOfDayLoaded : Boolean = false

    var onExpertsClick: () -> Unit = {}
    var onBonusClick: () -> Unit = {}
    var onForecasterRatingClick: () -> Unit = {}
    var onRateOfDayClick: (idForecast : Long) -> Unit = {}


    init {
        inflateView()

    }

    private fun inflateView() {
        binding = MenuWidgetLayoutBinding.inflate(LayoutInflater.from(context), this, false)

        binding.expertsWidget.stopShimmerEffect()

        binding.ratingForecastersWidget.stopShimmerEffect()

        // Each lambda reads its property at tap time, so a handler assigned after construction
        // still takes effect.
        binding.expertsWidget.setOnClick {
            onExpertsClick()
        }

        binding.bonusOfDayWidget.setOnClick {
            onBonusClick()
        }
        binding.ratingForecastersWidget.setOnClick {
         onForecasterRatingClick()
        }

        addView(binding.root)

    }

    fun setBonusSubTitle(title : String){
        binding.bonusOfDayWidget.setSubTitle(title)
        bonusLoaded = true
        loadedData()
    }
    fun setRateOfDayTitle(uiTopStakeModel : UITopStakeModel){
        // Set before the enable/disable choice so that disableWidget can overwrite it with the
        // not-found text, while enableWidget leaves it in place.
        binding.rateOfDayWidget.setSubTitle(context.getString(R.string.odds_with_number, "${uiTopStakeModel.bet.odds}"))

        // With odds 1.85 and forecastId 42 the card is enabled and shows the odds text. With odds
        // 0.0 or forecastId 0 it is disabled.
        if (uiTopStakeModel.bet.odds == 0.0 || uiTopStakeModel.forecastId == 0L) {
            binding.rateOfDayWidget.disableWidget("Не найдена", R.drawable.ic_disable_rate)
        }else{
            binding.rateOfDayWidget.enableWidget(R.drawable.rate_of_day)
        }

        // The rate-of-day click is wired only here and captures this forecastId, so each call
        // replaces the previous handler.
        binding.rateOfDayWidget.setOnClick {
            onRateOfDayClick(uiTopStakeModel.forecastId)
        }
        rateOfDayLoaded = true
        loadedData()
    }

    // Hides the shimmer placeholders of widgets whose data has arrived
    private fun loadedData(){
        if (bonusLoaded) binding.bonusOfDayWidget.stopShimmerEffect()
        if (rateOfDayLoaded) binding.rateOfDayWidget.stopShimmerEffect()
    }


}
