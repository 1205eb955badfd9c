package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import android.content.Context
import android.graphics.Color

import androidx.core.content.ContextCompat

import ru.syvevo.domain.model.contests.ContestMatchStatus
import ru.syvevo.domain.model.forecast.new_forecast.Data
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.databinding.ContestMatchItemBinding

/**
 * Fills bind.status from the forecast. A known profit takes precedence over the status label,
 * except for refunds.
 */
fun checkForecastStatus(
    bind: ContestMatchItemBinding,
    fr: Data,
    context: Context,
    contestMatchStatus: ContestMatchStatus = ContestMatchStatus.DEFAULT
) {
    val status = checkStatus(fr.betStatus)
    val profit = fr.profit
    // A refund always shows its own label and icon, even when a profit value is present.
    if (profit != null && status != ForecastStatus.REFUND)
        with(bind.status) {
            // A positive profit gets an explicit plus. A negative one keeps its own minus, and
            // zero shows bare.
            val str = profit.let {
                if (it > 0)
                    "+$it"
                else it.toString()

            }
            this.text = StringBuilder(str)
                .append("\u20BD").toString()
            // Green only when the profit is above zero after truncation to an integer, otherwise
            // red.
            this.setTextColor(if (profit.toInt() > 0) Color.parseColor("#FF15A863") else Color.parseColor("#FFD73A2E"))
            // Every branch sets all four drawables, so a view bound earlier with another status
            // never keeps that status's icon.
            this.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        }
    else
        when (status) {
            ForecastStatus.PENDING -> with(bind.status) {
                this.text = ForecastStatus.PENDING.text
                this.setTextColor(Color.parseColor("#FFF29222"))
                this.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null, null, ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_clock_yellow
                    ), null
                )
                // Padding only takes effect where a drawable is set. The no-icon branches leave it
                // unchanged.
                this.compoundDrawablePadding = context.resources.getDimension(R.dimen.space_4).toInt()
            }

            ForecastStatus.WIN -> with(bind.status) {
                this.text = ForecastStatus.WIN.text
                this.setTextColor(Color.parseColor("#FF15A863"))
                this.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    null,
                    null
                )
            }

            ForecastStatus.LOSE -> with(bind.status) {
                this.text = ForecastStatus.LOSE.text
                this.setTextColor(Color.parseColor("#FFD73A2E"))
                this.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    null,
                    null
                )
            }

            ForecastStatus.REFUND -> with(bind.status) {
                this.text = ForecastStatus.REFUND.text
                this.setTextColor(Color.parseColor("#FF9196A1"))
                this.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null, null, ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_return
                    ), null
                )
                this.compoundDrawablePadding = context.resources.getDimension(R.dimen.space_4).toInt()
            }

            ForecastStatus.FAILED -> with(bind.status) {
                this.text = ForecastStatus.FAILED.text
                this.setTextColor(Color.parseColor("#FFD73A2E"))
                this.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    null,
                    null
                )
            }

            ForecastStatus.CALCULATED -> {
                // With the match STARTED or FORECAST_MADE, a calculated forecast reads as made.
                // With the default match status it shows the gray clock instead.
                if (contestMatchStatus == ContestMatchStatus.STARTED || contestMatchStatus == ContestMatchStatus.FORECAST_MADE) {
                    with(bind.status) {
                        this.text = context.getString(R.string.forecast_made)
                        this.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            null,
                            null,
                            ContextCompat.getDrawable(context, R.drawable.ic_done),
                            null
                        )
                        this.compoundDrawablePadding = context.resources.getDimension(R.dimen.space_4)
                            .toInt()
                        this.setTextColor(ContextCompat.getColor(context, R.color.cyan_600))
                    }
                } else with(bind.status) {
                    this.text = ForecastStatus.CALCULATED.text
                    this.setTextColor(Color.parseColor("#FF9196A1"))
                    this.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null, null, ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_clock_gray
                        ), null
                    )
                    this.compoundDrawablePadding = context.resources.getDimension(R.dimen.space_4).toInt()
                }
            }

            ForecastStatus.UNKNOWN -> with(bind.status) {
                this.text = ForecastStatus.UNKNOWN.text
                this.setTextColor(Color.parseColor("#FF9196A1"))
                this.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    null,
                    null
                )
            }
        }
}

/**
 * Matching is exact and case-sensitive, and null or any other value gives UNKNOWN. "pending",
 * "passed" and "not_calculated" all give CALCULATED, while only "none" gives PENDING.
 */
fun checkStatus(status: String?): ForecastStatus =
    when (status) {
        "failed" -> ForecastStatus.FAILED
        "passed" -> ForecastStatus.CALCULATED
        "refund" -> ForecastStatus.REFUND
        "pending" -> ForecastStatus.CALCULATED
        "not_calculated" -> ForecastStatus.CALCULATED
        "win" -> ForecastStatus.WIN
        "lose" -> ForecastStatus.LOSE
        "none" -> ForecastStatus.PENDING
        else -> ForecastStatus.UNKNOWN
    }
