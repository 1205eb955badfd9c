/*
 * Writes each non-null subscription count into the user info view after toInt, which drops any
 * fraction; a null is skipped.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecaster

import kotlinx.coroutines.flow.FlowCollector

class SubscriptionsFlowEmitter(
    private val fragment: ForecasterFragment
) : FlowCollector<Number?> {
    override suspend fun emit(value: Number?) {
        value ?: return
        fragment.binding.userInfoView.setSubscriptionsInfo(value.toInt())
    }
}
