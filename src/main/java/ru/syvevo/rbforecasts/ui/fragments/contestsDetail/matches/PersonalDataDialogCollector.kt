/*
 * Sends a to_personal_data fragment result to the parent FragmentManager for each non-null
 * Boolean, then calls showPersonalDataDialog(false) on the fragment's view model.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import androidx.core.os.bundleOf
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector запросов перехода к персональным данным.
 */
internal class PersonalDataDialogCollector(
    private val fragment: ContestMatchesFragment,
) : FlowCollector<Boolean?> {

    override suspend fun emit(value: Boolean?) {
        // False also passes this check, so it triggers the same result as true.
        value ?: return

        fragment.parentFragmentManager.setFragmentResult(
            "to_personal_data",
            bundleOf(
                "to_personal_data" to true
            )
        )

        fragment.viewModel.showPersonalDataDialog(false)
    }
}
