/*
 * Hands each non-null PagingData to the bonuses adapter and then makes the bonuses recycler
 * visible.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonuses

import androidx.paging.PagingData

import kotlinx.coroutines.flow.FlowCollector

import ru.syvevo.rbforecasts.extensions.show

internal class BonusesFragmentCollectFlow7Collector(
    private val fragment: BonusesFragment
) :
    FlowCollector<PagingData<Any>?> {
    override suspend fun emit(value: PagingData<Any>?) {
        value ?: return

        // The adapter work is tied to the fragment's own lifecycle, not the view lifecycle used
        // for collection.
        fragment.adapterBonuses.submitData(
            lifecycle = fragment.lifecycle,
            pagingData = value
        )

        // The recycler is shown after every non-null submission.
        fragment.binding.normBonusesRecycler.show(
            isShow = true
        )
    }
}
