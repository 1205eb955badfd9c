package ru.syvevo.rbforecasts.ui.fragments.editProfile

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector class that clears the user photo in EditProfileFragment when `true` is emitted.
 *
 * @param fragment The EditProfileFragment instance.
 */
class EditProfileCollectFlow3Collector<T>(
    private val fragment: EditProfileFragment
): FlowCollector<T> {
    override suspend fun emit(value: T) {
        if(value == null) return
        // Both null and false leave the photo in place; a non-Boolean value throws on the cast.
        if(value as Boolean) fragment.binding.userPhoto.clearPhoto()
    }
}
