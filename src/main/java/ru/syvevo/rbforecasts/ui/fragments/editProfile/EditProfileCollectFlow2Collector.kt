package ru.syvevo.rbforecasts.ui.fragments.editProfile

import android.net.Uri
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector class for observing the photo URI flow and updating the user photo view
 * in the EditProfileFragment with each non-null URI.
 *
 * @param fragment The EditProfileFragment instance.
 */
class EditProfileCollectFlow2Collector<T>(
    private val fragment: EditProfileFragment
): FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Null leaves the current photo in place; any non-null value must be a Uri, or the cast
        // throws.
        if(value == null) return
        fragment.binding.userPhoto.setUserPhotoWithUri(value as Uri)
    }
}
