/*
 * A statistics card for a forecaster. It inflates its layout into itself, starts loading shimmers
 * when built, and passes taps on the calendar badge, ROI block and win-rate block to callbacks the
 * caller can replace. Callers push data through setStatistic, which fills the texts, counts and
 * percentages, hides the shimmers and draws a three-colour ring chart into a bitmap for the
 * pie-chart image. shimmerEffect(true) returns the card to its loading look, and showCalendarBadge
 * sets the period label. Every member works through the binding, which is ready once construction
 * ends.
 */
package ru.syvevo.rbforecasts.customviews.forecasterstatistic

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import java.util.Calendar
import ru.syvevo.domain.model.auth.UIUserStatisticModel
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.databinding.ForecasterStatisticLayoutBinding
import ru.syvevo.rbforecasts.extensions.formatDecimal
import ru.syvevo.rbforecasts.extensions.getMonthBeforeLastMonthNameInRussian
import ru.syvevo.rbforecasts.extensions.getPreviousMonthNameInRussian
import ru.syvevo.rbforecasts.extensions.roundNumber
import ru.syvevo.rbforecasts.extensions.show
import ru.syvevo.rbforecasts.ui.fragments.forecaster.bottoms.statisticRange.StatsDate

class ForecasterStatisticView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * The callbacks default to no-ops, so taps do nothing until a caller assigns them. The
     * listeners read the property at tap time, so a later reassignment takes effect without
     * registering the listeners again.
     */
    var onDateIconClick: () -> Unit = {}
    var onRoiClick: () -> Unit = {}
    var onWinRateClick: () -> Unit = {}
    private lateinit var binding: ForecasterStatisticLayoutBinding

    /**
     * The shimmers start here so the card looks like it is loading until setStatistic calls
     * shimmerEffect(false). Only four shimmers start here; the all-forecasts shimmer starts only
     * through shimmerEffect(true).
     */
    init {
        inflateView()
        binding.diagramShimmer.startShimmer()
        binding.roiShimmer.startShimmer()
        binding.winShimmer.startShimmer()
        binding.coefficientShimmer.startShimmer()
        setListeners()
    }

    private fun inflateView() {
        // attachToParent is false and the root is added by hand on the next line, so the inflated
        // root becomes a direct child of this ConstraintLayout.
        binding = ForecasterStatisticLayoutBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    private fun setListeners() {
        binding.calendar.setOnClickListener {
            onDateIconClick.invoke()
        }
        binding.roiContainer.setOnClickListener {
            onRoiClick.invoke()
        }
        binding.winRateContainer.setOnClickListener {
            onWinRateClick.invoke()
        }
    }

    /**
     * A strictly positive ROI uses increase_percentage, and zero or negative uses percentString.
     * Both format the value with two decimals in the default locale's number format. For example,
     * 3.5 becomes "3.50" with green styling, and -1.2 becomes "-1.20" with red styling.
     */
    private fun setRates(stats: UIUserStatisticModel) {
        context?.let {
            val roiText = if (stats.roi > 0) {
                it.getString(R.string.increase_percentage, String.format("%.2f", stats.roi))
            } else
                it.getString(R.string.percentString, String.format("%.2f", stats.roi))
            if (roiText != null) {
                binding.roi.text = roiText
                if (stats.roi >= 0) {
                    binding.roiContainer.background = ContextCompat.getDrawable(context, R.drawable.bg_white_radius_8_stroke_1_green)
                    binding.roi.setTextColor(ContextCompat.getColor(context, R.color.green_500))
                } else {
                    binding.roiContainer.background = ContextCompat.getDrawable(context, R.drawable.bg_white_radius_8_stroke_1_red)
                    binding.roi.setTextColor(ContextCompat.getColor(context, R.color.red_600))
                }
            }
            val winRateText = it.getString(R.string.percentString, String.format("%.2f", stats.betsWonPercent))
            if (winRateText != null)
                binding.winRate.text = winRateText
        }
    }

    /**
     * The empty-statistic banner, shown when the forecaster has no forecasts.
     */
    fun showBanner(show: Boolean) = binding.emptyStatisticContainer.show(show)

    /**
     * setRates runs before shimmerEffect(false), so the ROI and win-rate texts are already filled
     * when they become visible. shimmerEffect(false) does not restore the diagram or the empty
     * banner, so the next lines pick one of them by betsCount. A count of 0 shows only the banner.
     */
    fun setStatistic(stats: UIUserStatisticModel) {
        setRates(stats)
        shimmerEffect(false)
        binding.allForecasts.text = stats.betsCount.toString()
        binding.diagramContainer.show(stats.betsCount > 0)
        binding.emptyStatisticContainer.show(stats.betsCount == 0)
        binding.coeff.text = stats.odds.avgAll.toDouble().formatDecimal()
        // The win percentage is truncated toward zero by toLong, so 66.7 shows as 66. The return
        // and loss percentages are passed as stored.
        binding.winsPercentTv.text = context.getString(R.string.percent, stats.betsWonPercent.toLong())
        binding.returnsPercentTv.text = context.getString(R.string.percent, stats.betsReturnPercent)
        binding.lossesPercentTv.text = context.getString(R.string.percent, stats.betsLostPercent)
        // Each count comes from the total and its percentage. For example, 12 bets with 25 percent
        // won gives 12 * 25 / 100.0 = 3.0 before roundNumber.
        val winsCount = (stats.betsCount * stats.betsWonPercent / 100.0).roundNumber()
        val returnsCount = (stats.betsCount * stats.betsReturnPercent / 100.0).roundNumber()
        val lossesCount = (stats.betsCount * stats.betsLostPercent / 100.0).roundNumber()
        binding.winsCountTv.text = winsCount.toString()
        binding.returnsCountTv.text = returnsCount.toString()
        binding.lossesCountTv.text = lossesCount.toString()

        // The list order (wins, losses, returns) is the clockwise order of the segments from the
        // top. Percentages become fractions from 0 to 1, so 50 percent is drawn as 0.5 of the
        // circle.
        val statisticList = listOf(
            StatisticItem(
                percent = (stats.betsWonPercent / 100.0).toFloat(),
                strokeColor = R.color.green_500,
                nestedColor = R.color.green_100,
            ),
            StatisticItem(
                percent = (stats.betsLostPercent / 100.0).toFloat(),
                strokeColor = R.color.red_500,
                nestedColor = R.color.red_200,
            ),
            StatisticItem(
                percent = (stats.betsReturnPercent / 100.0).toFloat(),
                strokeColor = R.color.yellow_500,
                nestedColor = R.color.yellow_200,
            ),
        )

        // Each call draws a new bitmap and replaces the image's previous one.
        binding.pieChart.setImageBitmap(drawDiagram(statisticList))
    }

    /**
     * The month names come from a Calendar read at call time, so the label follows the device
     * clock at the moment this is called.
     */
    fun showCalendarBadge(date: StatsDate) {
        when (date) {
            StatsDate.PREVIOUS -> {
                binding.calendar.text = context?.getString(R.string.for_date, Calendar.getInstance().getPreviousMonthNameInRussian())
            }

            StatsDate.BEFORE_PREVIOUS -> {
                binding.calendar.text = context?.getString(R.string.for_date, Calendar.getInstance().getMonthBeforeLastMonthNameInRussian())
            }

            StatsDate.CURRENT_MONTH -> {
                binding.calendar.text = context.getString(R.string.current_month)
            }
        }
    }

    private fun drawDiagram(items: List<StatisticItem>): Bitmap {
        // The bitmap is a fixed 1600 by 1600 pixels, about 10 MB at 4 bytes per pixel. A radius of
        // 600 plus half of the 220 stroke reaches 710, which stays inside the 800-pixel
        // half-width.
        val bitmap = Bitmap.createBitmap(1600, 1600, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val centerX = bitmap.width / 2f
        val centerY = bitmap.height / 2f
        val radius = 600f

        // Each arc starts where the previous one ended, beginning at the top
        var current = -90f
        var sweep = 0f
        items.forEach {
            // For fractions 0.5, 0.3 and 0.2, the arcs start at -90, 90 and 198 degrees, with
            // sweeps of 180, 108 and 72.
            current += sweep
            sweep = it.percent * 360f
            // Two paints are built for each item. Both arcs share one radius, so the 180-wide
            // lighter band sits inside the 220-wide darker one, leaving a 20-pixel rim on each
            // side.
            val paint = Paint().apply {
                isAntiAlias = true
                color = context.getColor(it.strokeColor)
                style = Paint.Style.STROKE
                strokeWidth = 220f
            }

            val nestedPaint = Paint().apply {
                isAntiAlias = true
                color = context.getColor(it.nestedColor)
                style = Paint.Style.STROKE
                strokeWidth = 180f
            }

            val rect = RectF(
                centerX - radius,
                centerY - radius,
                centerX + radius,
                centerY + radius,
            )
            // Segments with a zero fraction draw nothing but still move the start angle by a zero
            // sweep.
            if (it.percent != 0f) {
                // When more than one segment is non-zero, the outer arc is shortened by 4 degrees,
                // and the inner arc starts 2 degrees later and is shortened by 8. This leaves
                // visible gaps, so a 180-degree segment draws 176 outer and 172 inner degrees.
                // With exactly one non-zero segment, full sweeps are drawn so the ring closes.
                if(items.count { it.percent > 0f } != 1) {
                    canvas.drawArc(rect, current, (it.percent * 360f) - 4, false, paint)
                    canvas.drawArc(rect, current + 2, (it.percent * 360f) - 8, false, nestedPaint)
                } else {
                    canvas.drawArc(rect, current, (it.percent * 360f), false, paint)
                    canvas.drawArc(rect, current + 2, (it.percent * 360f), false, nestedPaint)
                }
            }
        }
        return bitmap
    }

    /**
     * true hides the content, shows and starts the shimmers, and zeroes the padding of the three
     * metric containers. false stops the shimmers and restores the content and padding. The
     * diagram and empty banner are hidden only on the true path; setStatistic decides them
     * afterwards.
     */
    fun shimmerEffect(shimmerShow: Boolean) {
        if (shimmerShow) {
            binding.emptyStatisticContainer.show(false)
            binding.diagramContainer.visibility = View.GONE
            binding.diagramShimmer.startShimmer()
            binding.diagramShimmer.visibility = View.VISIBLE
            binding.coefficientShimmer.startShimmer()
            binding.coefficientShimmer.visibility = View.VISIBLE
            binding.coeff.show(false)
            binding.coeffLabel.show(false)
            binding.coeffContainer.setPadding(0, 0, 0, 0)
            binding.roiShimmer.startShimmer()
            binding.roiShimmer.show(true)
            binding.roi.show(false)
            binding.roiLabel.show(false)
            binding.roiContainer.setPadding(0, 0, 0, 0)
            binding.winShimmer.startShimmer()
            binding.winShimmer.show(true)
            binding.winRate.show(false)
            binding.winLabel.show(false)
            binding.winRateContainer.setPadding(0, 0, 0, 0)
            binding.allForecastsShimmer.startShimmer()
            binding.allForecastsShimmer.show(true)
            binding.allForecastsTitle.visibility = View.GONE
            binding.allForcastsIcon.visibility = View.GONE
            binding.allForecasts.visibility = View.GONE
        } else {
            binding.diagramShimmer.stopShimmer()
            binding.diagramShimmer.visibility = View.GONE
            binding.coefficientShimmer.stopShimmer()
            binding.coefficientShimmer.visibility = View.GONE
            binding.coeff.show(true)
            binding.coeffLabel.show(true)
            // getDimension returns pixels as a float, and toInt truncates it. The padding is 12
            // horizontally and 8 vertically, taken from the dimension resources.
            binding.coeffContainer.setPadding(
                context.resources.getDimension(R.dimen.space_12).toInt(),
                context.resources.getDimension(R.dimen.space_8).toInt(),
                context.resources.getDimension(R.dimen.space_12).toInt(),
                context.resources.getDimension(R.dimen.space_8).toInt(),
            )
            binding.roiShimmer.stopShimmer()
            binding.roiShimmer.show(false)
            binding.roi.show(true)
            binding.roiLabel.show(true)
            binding.roiContainer.setPadding(
                context.resources.getDimension(R.dimen.space_12).toInt(),
                context.resources.getDimension(R.dimen.space_8).toInt(),
                context.resources.getDimension(R.dimen.space_12).toInt(),
                context.resources.getDimension(R.dimen.space_8).toInt(),
            )
            binding.winShimmer.stopShimmer()
            binding.winShimmer.show(false)
            binding.winRate.show(true)
            binding.winLabel.show(true)
            binding.winRateContainer.setPadding(
                context.resources.getDimension(R.dimen.space_12).toInt(),
                context.resources.getDimension(R.dimen.space_8).toInt(),
                context.resources.getDimension(R.dimen.space_12).toInt(),
                context.resources.getDimension(R.dimen.space_8).toInt(),
            )
            // This is the only shimmer whose stop and start both depend on this method, because
            // init never starts it.
            binding.allForecastsShimmer.stopShimmer()
            binding.allForecastsShimmer.show(false)
            binding.allForecastsTitle.visibility = View.VISIBLE
            binding.allForcastsIcon.visibility = View.VISIBLE
            binding.allForecasts.visibility = View.VISIBLE
        }
    }
}
