/*
 * Lists gallery images as selectable photos and tracks one chosen photo. loadGalleryImages fills
 * the photos flow from MediaStore. selectPhoto and unselectItem then rewrite the isSelected flags
 * while updating selectedPhoto and showResetButton together.
 */
package ru.syvevo.rbforecasts.ui.fragments.editProfile.bottomSheet

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import org.koin.android.annotation.KoinViewModel
import ru.syvevo.rbforecasts.appbase.viewmodel.BaseViewModel

@KoinViewModel
class AddPhotoViewModel: BaseViewModel() {

    private val _photos = MutableStateFlow<List<UIPhoto>>(emptyList())
    val photos: StateFlow<List<UIPhoto>> = _photos.asStateFlow()

    private val _selectedPhoto = MutableStateFlow<UIPhoto?>(null)
    val selectedPhoto: StateFlow<UIPhoto?> = _selectedPhoto.asStateFlow()

    private val _showResetButton = MutableStateFlow(false)
    /**
     * Viewed as a SharedFlow, this MutableStateFlow still replays its latest value to new
     * collectors and skips equal repeats.
     */
    val showResetButton: SharedFlow<Boolean> = _showResetButton.asSharedFlow()

    fun loadGalleryImages(context: Context) {
        val imageUris = mutableListOf<Uri>()
        val collection: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

        // A null projection, selection and sort order ask for every image row; a null cursor
        // yields an empty list.
        context.contentResolver.query(collection, null, null, null, null)?.use { cursor ->
            val idColumn: Int = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            while (cursor.moveToNext()) {
                val id: Long = cursor.getLong(idColumn)
                val contentUri = Uri.withAppendedPath(collection, id.toString())
                imageUris.add(contentUri)
            }
        }

        // Ids are list positions, not MediaStore ids, so they are unique within one load only;
        // reloading replaces the list but leaves selectedPhoto unchanged.
        _photos.value = imageUris.mapIndexed { index, uri ->
            UIPhoto(id = index, uri = uri)
        }
    }

    /**
     * Synchronized so that concurrent read-map-write updates of _photos cannot overwrite each
     * other. With ids 0, 1, 2, selecting id 1 gives flags false, true, false. The selected value
     * and the reset flag change only if some id matches.
     */
    @Synchronized
    fun selectPhoto(photo: UIPhoto) {
        _photos.value = _photos.value.map { item ->
            if (item.id == photo.id) {
                _selectedPhoto.value = photo.copy(isSelected = true)
                _showResetButton.value = true
                item.copy(isSelected = true)
            } else {
                item.copy(isSelected = false)
            }
        }
    }

    @Synchronized
    fun unselectItem() {
        // Does nothing when no photo is selected.
        if (_selectedPhoto.value != null) {
            _photos.value = _photos.value.map { photo ->
                if (photo.isSelected) {
                    photo.copy(isSelected = false)
                } else {
                    photo
                }
            }
            _selectedPhoto.value = null
            _showResetButton.value = false
        }
    }
}
