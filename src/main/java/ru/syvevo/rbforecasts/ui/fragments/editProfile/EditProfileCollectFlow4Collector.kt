package ru.syvevo.rbforecasts.ui.fragments.editProfile

import kotlinx.coroutines.flow.FlowCollector
import ru.syvevo.rbforecasts.R

/**
 * A Flow Collector class used within the EditProfileFragment to handle name input error.
 *
 * @param fragment The EditProfileFragment instance.
 */
class EditProfileCollectFlow4Collector<T>(
    private val fragment: EditProfileFragment
): FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any non-null value shows the error; its content is never read.
        if(value == null) return
        fragment.binding.apply {
            // When the fragment is detached, context is null and the error is set to null.
            nameInput.error = fragment.context?.getString(R.string.enter_name)
            nameEtx.clearFocus()
        }
    }
}
