/*
 * Turns each non-null Unit event into the description-required error on the description input and
 * removes focus from its text field.
 */
package ru.syvevo.rbforecasts.ui.fragments.editProfile

import kotlinx.coroutines.flow.FlowCollector
import ru.syvevo.rbforecasts.R

public class EditProfileCollectFlow7Collector(
  private val fragment: EditProfileFragment,
) : FlowCollector<Unit?> {
  public override suspend fun emit(value: Unit?) {
    // A null value means no event, so nothing is shown.
    if (value == null) return
    fragment.binding.descriptionInput.error = fragment.context?.getString(R.string.enter_description)
    fragment.binding.descriptionEtx.clearFocus()
  }
}
