/*
 * Writes each non-null subscriber count into the user info view after toInt, which drops any
 * fraction, so 12.9 shows as 12.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecaster

import kotlinx.coroutines.flow.FlowCollector

class SubscribersFlowEmitter(
    private val fragment: ForecasterFragment
) : FlowCollector<Number?> {
    override suspend fun emit(value: Number?) {
        value ?: return
        fragment.binding.userInfoView.setSubscribersInfo(value.toInt())
    }
}
