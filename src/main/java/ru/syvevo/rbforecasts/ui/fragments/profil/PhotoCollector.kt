/*
 * Updates the photo in the profile's user info view from each emitted Uri, skipping null values
 * and any Uri whose text is "null".
 */
package ru.syvevo.rbforecasts.ui.fragments.profil

import android.net.Uri

import kotlinx.coroutines.flow.FlowCollector

class PhotoCollector<T>(private val fragment: ProfileFragment): FlowCollector<T> { // коллектор фото
    override suspend fun emit(value: T) {
        value ?: return
        value as Uri
        if (value.toString() != "null") {
            fragment.binding.userInfoView.setPhotoWithUri(value)
            // A Uri that reads "0" is set first and then cleared, so the view ends up without a
            // photo.
            if (value.toString() == "0") {
                fragment.binding.userInfoView.clearPhoto()
            }
        }
    }
}
