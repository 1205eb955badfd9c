/*
 * Collects the sheet Boolean stream only while the view lifecycle is at least started, and feeds
 * each value to the sheet collector.
 */
package ru.syvevo.rbforecasts.ui.fragments.bookmakerDetail

import androidx.lifecycle.flowWithLifecycle

import kotlinx.coroutines.flow.Flow

import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

suspend fun Flow<Boolean?>.collectSheetFlow(
    fragmentBaseMVVM: FragmentBaseMVVM<*, *>,
    fragment: BookmakerDetailFragment
) {
    this
            .flowWithLifecycle(fragmentBaseMVVM.viewLifecycleOwner.lifecycle)
            .collect(
                BookmakerDetailSheetCollector(fragment)
            )
}
