/*
 * Reacts to UI errors while the view is at least started. UiErrorCollector ignores null and
 * answers any other error by calling navigationIfEmpty, whatever the error holds.
 */
package ru.syvevo.rbforecasts.ui.fragments.outcomes

import androidx.lifecycle.flowWithLifecycle

import kotlinx.coroutines.flow.Flow

import ru.syvevo.domain.model.errorhandler.UiError
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

suspend inline fun Flow<UiError?>.collectUiErrors(
    mvvm: FragmentBaseMVVM<*, *>,
    fragment: SelectOutcomeFragment
) {
    flowWithLifecycle(
        lifecycle = mvvm.viewLifecycleOwner.lifecycle
    ).collect(
        UiErrorCollector(
            fragment = fragment
        )
    )
}
