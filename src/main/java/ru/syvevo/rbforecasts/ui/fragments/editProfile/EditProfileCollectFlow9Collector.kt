/*
 * Stores each non-null emitted list in the view model as its bookmaker list.
 */
package ru.syvevo.rbforecasts.ui.fragments.editProfile

import kotlinx.coroutines.flow.FlowCollector

public class EditProfileCollectFlow9Collector(
  private val fragment: EditProfileFragment,
) : FlowCollector<List<*>?> {
  public override suspend fun emit(value: List<*>?) {
    if (value == null) return
    // The value is copied, so later changes to the view model's list do not touch the emitted
    // list.
    fragment.viewModel.listBookmakers = value.toMutableList() as MutableList<Bookmaker>
  }
}
