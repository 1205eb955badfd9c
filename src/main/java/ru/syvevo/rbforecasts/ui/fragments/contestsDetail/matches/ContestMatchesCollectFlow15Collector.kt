/*
 * Turns a true signal into showing the fragment's bottom sheet dialog, ignoring null, false, and
 * any signal that arrives while the sheet is already visible. Before showing, it clears the events
 * container and view focus, then wires the sheet's callbacks back to fragment methods.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import kotlinx.coroutines.flow.FlowCollector

class ContestMatchesCollectFlow15Collector(private val fragment: ContestMatchesFragment) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {

        if (value == null) return

        // A value that is not a Boolean makes this cast throw; after it, value is smart-cast to
        // Boolean.
        value as Boolean

        if (!value || fragment.bottomSheetDialog.isVisible) return

        with(fragment.binding) {
            events.removeAllViews()
            fragment.view?.clearFocus()
        }

        with(fragment.bottomSheetDialog) {
            // Callbacks are assigned before show so they are in place once the sheet appears.
            changeDialogVisibility = { fragment.personalDataResultCallback(it) }
            approvedClick = { fragment.personalDataApprovedCallback() }
            personalDataClick = PersonalDataWebViewAction(fragment)

            fragment.bottomSheetDialog.show(
                fragment.childFragmentManager,
                ContestPresonalDataBottomSheet::class.java.name
            )
        }
    }
}
