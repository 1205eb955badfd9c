/*
 * Shows each non-null numeric value, truncated to Int, as the subscriber count in the user info
 * view.
 */
package ru.syvevo.rbforecasts.ui.fragments.profil

import kotlinx.coroutines.flow.FlowCollector

class SubscribersCountCollector<T>(
    private val fragment: ProfileFragment
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        value?.let {
            (it as Number).toInt().run {
                // A userId of -1 drops the value, so the view keeps its previous count.
                if (fragment.args.userId != -1L) {
                    fragment.binding.userInfoView.setSubscribersInfo(this)
                }
            }
        }
    }
}
