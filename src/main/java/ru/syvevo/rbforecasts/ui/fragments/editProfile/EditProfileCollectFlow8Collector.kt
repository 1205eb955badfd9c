/*
 * Drives the updating dialog from a Boolean: true shows it on the parent fragment manager, and
 * false dismisses it.
 */
package ru.syvevo.rbforecasts.ui.fragments.editProfile

import kotlinx.coroutines.flow.FlowCollector

public class EditProfileCollectFlow8Collector(
  private val fragment: EditProfileFragment,
) : FlowCollector<Boolean?> {
  public override suspend fun emit(value: Boolean?) {
    // Null leaves the dialog as it is.
    if (value == null) return
    if (value) fragment.updatingDialog.show(fragment.parentFragmentManager, "TAG")
    else fragment.updatingDialog.dismiss()
  }
}
