/*
 * Binds each non-null user data value to the edit-profile screen and passes a new mutable list of
 * its bookmakers to the view model.
 */
package ru.syvevo.rbforecasts.ui.fragments.editProfile

import kotlinx.coroutines.flow.FlowCollector
import ru.syvevo.domain.model.auth.UIUserDataModel

class EditProfileCollectFlow1Collector<T>(
    private val fragment: EditProfileFragment
): FlowCollector<T> {
    override suspend fun emit(value: T) {
        if(value == null) return
        with(value as UIUserDataModel) {
            fragment.bindInfoUser(this)
            fragment.viewModel.setListUserBookmakers(bookmakers.toMutableList())
        }
    }
}
