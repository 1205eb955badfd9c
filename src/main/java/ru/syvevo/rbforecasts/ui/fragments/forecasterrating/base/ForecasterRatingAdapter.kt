/*
 * Binds each row of the forecaster rating list: rank, name, avatar, forecast count, profit, role
 * label and a top-three badge, plus a statistics panel that can be expanded. Tapping a row does
 * not expand the panel itself. It reports the requested state through showStatistics, and the
 * panel is built only when a later bind sees item.openStatistics set to true. When the panel is
 * open, bind inflates a new more-info layout into statisticsContainer, fills in ROI, win rate,
 * average factor, the subscribe button and the win/loss/refund figures, and draws a ring chart
 * into a bitmap. The owner assigns the mutable callback properties; until then they do nothing.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecasterrating.base

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding

import java.util.Locale

import ru.syvevo.domain.model.forecast.UIRatingForecastersModel
import ru.syvevo.domain.model.forecast.forecasterrating.SubscriptionState
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.adapter.BaseAdapter
import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.customviews.forecasterstatistic.StatisticItem
import ru.syvevo.rbforecasts.databinding.ForecasterRatingItemBinding
import ru.syvevo.rbforecasts.databinding.LayoutRatingMoreInfoBinding
import ru.syvevo.rbforecasts.extensions.dpToPx
import ru.syvevo.rbforecasts.extensions.formatWithSpaceSeparator
import ru.syvevo.rbforecasts.extensions.roundNumber
import ru.syvevo.rbforecasts.extensions.show

/**
 * onRoiClick and onWinRateClick fire from the ROI and win-rate containers inside the expanded
 * panel. showStatistics receives the inverted open flag and the item id.
 */
class ForecasterRatingAdapter(
    private val onRoiClick: () -> Unit,
    private val onWinRateClick: () -> Unit,
    private val showStatistics: (value: Boolean, item: Int) -> Unit
) : BaseAdapter<ViewBinding, UIRatingForecastersModel, BaseViewHolder<UIRatingForecastersModel, ViewBinding>>() {
    var userId: Long = 0L
    /**
     * Taps on the name, the label or the avatar call this with the Int id widened to Long and the
     * first name only.
     */
    var itemClick: (id: Long, name: String) -> Unit = { _, _ -> }
    var subscribeClick: (item: UIRatingForecastersModel) -> Unit = {}
    /**
     * Called on every bind with the item's position, not its id, and its current open state,
     * whether or not that state changed.
     */
    var itemShowStatistic: (id: Int, value: Boolean) -> Unit = { _, _ -> }

    /**
     * Every row uses the same holder, whatever the viewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            BaseViewHolder<UIRatingForecastersModel, ViewBinding> {
        return ItemViewHolder(
            ForecasterRatingItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * It is an inner class so that bind can reach the adapter's constructor callbacks and callback
     * properties.
     */
    private inner class ItemViewHolder(private val binding: ForecasterRatingItemBinding) :
        BaseViewHolder<UIRatingForecastersModel, ViewBinding>(binding) {

        override fun bind(item: UIRatingForecastersModel, context: Context) {
            with(binding) {
                rankTv.text = item.position.toString()
                // The text shown is the first and last name joined by one space. The avatar gets
                // item.initials separately.
                val initials = "${item.firstName} ${item.lastName}"
                forecasterNameTv.text = initials

                forecasterImg.setData(item.avatar, item.initials)

                forecastsCountTv.text = item.totalCount.toString()

                // Sends the opposite of the current flag and changes no view here. The panel only
                // appears or disappears once the owner rebinds with an updated model.
                clickContainer.setOnClickListener {
                    showStatistics(!item.openStatistics, item.id)
                }

                statisticsContainer.show(item.openStatistics)
                itemShowStatistic(item.position, item.openStatistics)
                // Inflated anew on every bind with attachToRoot false, so it is attached only by
                // the explicit addView below. Each open bind starts from the layout's default view
                // states.
                val moreInfoBinding = LayoutRatingMoreInfoBinding
                    .inflate(LayoutInflater.from(context), binding.statisticsContainer,false)
                if (item.openStatistics) {
                    // Clears the panel left from an earlier bind of this recycled holder, so
                    // panels never pile up in the container.
                    binding.statisticsContainer.removeAllViews()
                    with(moreInfoBinding) {
                        roiContainer.setOnClickListener {
                            onRoiClick()
                        }
                        winRateContainer.setOnClickListener {
                            onWinRateClick()
                        }
                        // ROI of zero or above is green, with a "+" prefix and two decimals in the
                        // default locale. A negative ROI is red and passes item.roi.toInt(), which
                        // truncates toward zero, so -3.7 passes -3.
                        val roiText = if (item.roi >= 0) {
                            ROIValueTv.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.green_500
                                )
                            )
                            "+" + root.context.getString(
                                R.string.percentString,
                                String.format(Locale.getDefault(), "%.2f", item.roi)
                            )
                        } else {
                            ROIValueTv.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.red_700
                                )
                            )
                            root.context.getString(R.string.percent, item.roi.toInt())
                        }
                        ROIValueTv.text = roiText
                        winRatePercentageTv.text = root.context.getString(
                            R.string.percentString,
                            String.format(Locale.getDefault(), "%.2f", item.winRate)
                        )
                        soeffValueTv.text = item.avgFactor.toString()
                        // INIT shows the unsubscribe label in gray, SUBSCRIBE hides the button,
                        // and UNSUBSCRIBE shows the subscribe label in blue. Only SUBSCRIBE
                        // changes visibility. The other branches rely on the freshly inflated
                        // layout's default.
                        when(item.subscriptionState) {
                            SubscriptionState.INIT -> {
                                subBtn.changeText(context.getString(R.string.un_subscribe))
                                subBtn.changeTextColor(R.color.gray_600)
                                subBtn.changeBackgroundColor(R.color.gray_90)
                            }
                            SubscriptionState.SUBSCRIBE -> subBtn.isGone = true
                            SubscriptionState.UNSUBSCRIBE -> {
                                subBtn.changeText(context.getString(R.string.subscribe))
                                subBtn.changeTextColor(R.color.blue_500)
                                subBtn.changeBackgroundColor(R.color.blue_100)
                            }
                        }

                        // The lambda captures this bind's item, so each click reports the model
                        // the panel was built from.
                        subBtn.onClick = {
                            subscribeClick(item)
                        }
                        // Percentages, counts and the chart are filled in before the panel is
                        // added to the container.
                        setStatistic(item, moreInfoBinding)
                        binding.statisticsContainer.addView(root)
                    }
                } else {
                    binding.statisticsContainer.removeAllViews()
                }
                // A profit of exactly zero counts as non-negative, so it shows green with a "+".
                if (item.profit >= 0.0) {
                    profitTv.setTextColor(ContextCompat.getColor(context, R.color.green_500))
                    profitTv.text = "+" + item.profit.formatWithSpaceSeparator()
                } else {
                    profitTv.setTextColor(ContextCompat.getColor(context, R.color.red_700))
                    profitTv.text = item.profit.formatWithSpaceSeparator()
                }
                // Only true selects the capper icon. False falls to the expert icon.
                val labelImageId = when (item.isHandicapper) {
                    true -> {
                        R.drawable.ic_capper
                    }
                    else -> {
                        R.drawable.ic_expert
                    }
                }
                forecasterLabel.setImageResource(labelImageId)

                // Positions 1 to 3 get a coloured stroke whose width comes from dimen space_2
                // through dpToPx, plus a matching badge. Every other position gets a transparent
                // zero-width stroke and a hidden badge, which resets a recycled holder that last
                // showed a top-three row.
                when (item.position) {
                    1 -> {
                        forecasterImg.setAvatarWithStroke(R.drawable.circle_with_stroke_yellow_500)

                        forecasterImg.setStrokeData(
                            R.color.yellow_500, dpToPx(
                                context,
                                R.dimen.space_2
                            )
                        )
                        topImgFirst.isVisible = true
                        binding.topImgFirst.setImageResource(R.drawable.ic_top_first_forecaster_rating)
                    }
                    2 -> {
                        forecasterImg.setAvatarWithStroke(R.drawable.circle_with_stroke_gray_300)
                        forecasterImg.setStrokeData(
                            R.color.gray_300, dpToPx(
                                context,
                                R.dimen.space_2
                            )
                        )
                        topImgFirst.isVisible = true
                        binding.topImgFirst.setImageResource(R.drawable.ic_top_second_forecaster_rating)
                    }
                    3 -> {
                        forecasterImg.setAvatarWithStroke(R.drawable.circle_with_stroke_yellow_700)

                        forecasterImg.setStrokeData(
                            R.color.yellow_700, dpToPx(
                                context,
                                R.dimen.space_2
                            )
                        )
                        topImgFirst.isVisible = true
                        binding.topImgFirst.setImageResource(R.drawable.ic_top_third_forecaster_rating)
                    }
                    else -> {
                        forecasterImg.setAvatarWithStroke(R.drawable.circle_blue_avatar_without_stroke)
                        forecasterImg.setStrokeData(R.color.transparent, 0f)
                        topImgFirst.isVisible = false
                    }
                }

                statisticsContainer.show(item.openStatistics)
                // The name, the label and the avatar share one handler, so all three open the same
                // forecaster.
                forecasterNameTv.setOnClickListener {
                    itemClick(item.id.toLong(), item.firstName)
                }
                forecasterLabel.setOnClickListener {
                    itemClick(item.id.toLong(), item.firstName)
                }
                forecasterImg.setOnClickListener {
                    itemClick(item.id.toLong(), item.firstName)
                }
            }
        }

        /**
         * Fills the percentage and count texts, then turns the counts into chart fractions of
         * totalCount.
         */
        private fun setStatistic(stats: UIRatingForecastersModel, moreInfoBinding: LayoutRatingMoreInfoBinding) {
            moreInfoBinding.apply {
                winsPercentTv.text =
                    root.context.getString(R.string.percent, stats.win.roundNumber())
                returnsPercentTv.text =
                    root.context.getString(R.string.percent, stats.refund.roundNumber())
                lossesPercentTv.text =
                    root.context.getString(R.string.percent, stats.loss.roundNumber())
                winsCountTv.text = stats.winCount.toString()
                returnsCountTv.text = stats.refundCount.toString()
                lossesCountTv.text = stats.lossCount.toString()
                // The order win, loss, refund fixes the clockwise order of segments. For example,
                // 6 wins, 3 losses and 1 refund out of 10 give 0.6, 0.3 and 0.1.
                val items = mutableListOf(
                    StatisticItem(
                        stats.winCount.toFloat() / stats.totalCount,
                        R.color.green_500,
                        R.color.green_100
                    ),
                    StatisticItem(
                        stats.lossCount.toFloat() / stats.totalCount,
                        R.color.red_500,
                        R.color.red_200
                    ),
                    StatisticItem(
                        stats.refundCount.toFloat() / stats.totalCount,
                        R.color.yellow_500,
                        R.color.yellow_200
                    )
                )
                // With totalCount at zero, the float divisions above give NaN or Infinity instead
                // of throwing. The list is replaced by one full ring in the empty-diagram colour.
                if (stats.totalCount == 0) {
                    items.clear()
                    items.add(
                        StatisticItem(
                            1f,
                            R.color.forecaster_diagram_empty_color,
                            R.color.forecaster_diagram_empty_color
                        )
                    )
                }
                pieChart.setImageBitmap(drawDiagram(items, root.context))
            }
        }

        /**
         * Draws into a fresh 1600x1600 bitmap. Every segment is an arc on a 1200-pixel square
         * centred in it. A 220-wide stroke in strokeColor is drawn first, then a 180-wide stroke
         * in nestedColor over it.
         */
        private fun drawDiagram(items: List<StatisticItem>, context: Context): Bitmap {
            val width = 1600
            val bitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val radius = width.toFloat() / 2
            // Canvas angles run clockwise from 3 o'clock, so -90 starts the first segment at 12
            // o'clock.
            var startAngle = -90f
            var sweepAngle = 0f

            items.forEachIndexed { _, item ->
                startAngle += sweepAngle
                sweepAngle = item.percent * 360

                val paint = Paint().apply {
                    isAntiAlias = true
                    color = context.getColor(item.strokeColor)
                    style = Paint.Style.STROKE
                    strokeWidth = 220f
                }

                val borderPaint = Paint().apply {
                    isAntiAlias = true
                    color = context.getColor(item.nestedColor)
                    style = Paint.Style.STROKE
                    strokeWidth = 180f
                }

                val rectF = RectF(
                    radius - 600,
                    radius - 600,
                    radius + 600,
                    radius + 600
                )

                // A zero segment draws nothing but still advances the start by its sweep of 0.
                if (item.percent != 0f) {
                    // Leave gaps between segments only when more than one segment is drawn
                    if (items.count { it.percent > 0f } != 1) {
                        // The outer arc drops 4 degrees at its end. The inner arc starts 2 degrees
                        // later and drops 8, leaving it 2 degrees inside the end of the outer arc.
                        // For a sweep of 216 from -90, the outer arc spans 212 and the inner arc
                        // spans 208 from -88. The clamp keeps tiny segments from getting a
                        // negative sweep.
                        canvas.drawArc(rectF, startAngle, (sweepAngle - 4).coerceAtLeast(0f), false, paint)
                        canvas.drawArc(rectF, startAngle + 2, (sweepAngle - 8).coerceAtLeast(0f), false, borderPaint)
                    } else {
                        // A single non-zero segment sweeps the full circle with no gaps. The inner
                        // arc's 2-degree offset still closes the ring because it also spans 360.
                        canvas.drawArc(rectF, startAngle, sweepAngle, false, paint)
                        canvas.drawArc(rectF, startAngle + 2, sweepAngle, false, borderPaint)
                    }
                }
            }
            return bitmap
        }

    }
}
