/*
 * Collects the all-dialog Boolean stream only while the view lifecycle is at least started, and
 * hands each value to the all-dialog collector.
 */
package ru.syvevo.rbforecasts.ui.fragments.bookmakerDetail

import androidx.lifecycle.flowWithLifecycle

import kotlinx.coroutines.flow.Flow

import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

suspend fun Flow<Boolean?>.collectAllDialogFlow(
    fragmentBaseMVVM: FragmentBaseMVVM<*, *>,
    fragment: BookmakerDetailFragment
) {
    this
            .flowWithLifecycle(fragmentBaseMVVM.viewLifecycleOwner.lifecycle)
            .collect(
                BookmakerDetailAllDialogCollector(fragment)
            )
}
