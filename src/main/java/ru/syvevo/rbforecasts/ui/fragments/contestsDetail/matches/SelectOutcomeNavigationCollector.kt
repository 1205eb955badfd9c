/*
 * Calls needToUpdate(true) on the view model, then passes each non-null UIEventModel to the parent
 * FragmentManager under navigate_to_select_outcome_from_contest_key.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import androidx.core.os.bundleOf
import kotlinx.coroutines.flow.FlowCollector
import ru.syvevo.domain.model.event.UIEventModel

/**
 * Collector navigation-события выбора исхода.
 *
 * Отправляет событие в родительский экран для перехода
 * к выбору исхода.
 */
internal class SelectOutcomeNavigationCollector(
    private val fragment: ContestMatchesFragment,
) : FlowCollector<UIEventModel?> {

    override suspend fun emit(value: UIEventModel?) {
        value ?: return

        fragment.viewModel.needToUpdate(true)

        // bundleOf throws IllegalArgumentException unless UIEventModel is a type a Bundle can
        // hold, such as Parcelable or Serializable.
        fragment.parentFragmentManager.setFragmentResult(
            "navigate_to_select_outcome_from_contest_key",
            bundleOf(
                "navigate_to_select_outcome_from_contest" to value
            )
        )
    }

}
