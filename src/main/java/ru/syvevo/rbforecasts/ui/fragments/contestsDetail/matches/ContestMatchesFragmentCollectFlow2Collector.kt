/*
 * Shows each non-null numeric emission as the comments count text. toInt drops any fraction, so
 * 3.9 shows as "3", and a null emission leaves the text unchanged.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import kotlinx.coroutines.flow.FlowCollector

class ContestMatchesFragmentCollectFlow2Collector(private val fragment: ContestMatchesFragment) :
    FlowCollector<Number?> {
    override suspend fun emit(value: Number?) {
        val safeValue = value ?: return
        fragment.binding.commentsCountTv.text = safeValue.toInt().toString()
    }

}
