/*
 * Collects the not-all-dialog stream only while the view lifecycle is at least started, and passes
 * each value to the not-all-dialog collector.
 */
package ru.syvevo.rbforecasts.ui.fragments.bookmakerDetail

import androidx.lifecycle.flowWithLifecycle

import kotlinx.coroutines.flow.Flow

import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

suspend fun Flow<Boolean?>.collectNotAllDialogFlow(
    fragmentBaseMVVM: FragmentBaseMVVM<*, *>,
    fragment: BookmakerDetailFragment
) {
    this
            .flowWithLifecycle(fragmentBaseMVVM.viewLifecycleOwner.lifecycle)
            .collect(
                BookmakerDetailNotAllDialogCollector(fragment)
            )
}
