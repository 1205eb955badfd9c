/*
 * Shows each non-null numeric value as the forecast count in the user info view and the total
 * label, and hides the count shimmer.
 */
package ru.syvevo.rbforecasts.ui.fragments.profil

import kotlinx.coroutines.flow.FlowCollector

class ForecastsCountCollector<T>(
    private val fragment: ProfileFragment
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        value?.let {
            (it as Number).toInt().run {
                // A userId of -1 drops the value and leaves the shimmer as it was.
                if (fragment.args.userId != -1L) {
                    with(fragment.binding) {
                        userInfoView.setForecastsInfo(this@run)
                        fragment.controlForecastCountShimmer(false)
                        totalCountForecastsTv.text = this@run.toString()
                    }
                }
            }
        }
    }
}
