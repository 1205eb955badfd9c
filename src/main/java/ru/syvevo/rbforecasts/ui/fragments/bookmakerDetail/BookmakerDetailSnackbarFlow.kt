/*
 * Collects the snackbar Unit stream only while the view lifecycle is at least started, so each
 * non-null event shows the error snackbar.
 */
package ru.syvevo.rbforecasts.ui.fragments.bookmakerDetail

import androidx.lifecycle.flowWithLifecycle

import kotlinx.coroutines.flow.Flow

import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

suspend fun Flow<Unit?>.collectSnackbarFlow(
    fragmentBaseMVVM: FragmentBaseMVVM<*, *>,
    fragment: BookmakerDetailFragment
) {
    this
            .flowWithLifecycle(fragmentBaseMVVM.viewLifecycleOwner.lifecycle)
            .collect(
                BookmakerDetailSnackbarCollector(fragment)
            )
}
