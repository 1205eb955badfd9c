/*
 * Backs the edit-profile screen. On creation it loads the current user, which seeds the chosen
 * sport interests, and the filter list. Once the filters arrive, a second request adds bookmaker
 * logos to them. The fragment then sends edits through interest toggles, photo selection, upload,
 * delete and save. Every request goes through subscribe: its success handler passes the repeat
 * count to setApiException.emitIfRetry, and its failure handler gives errorHandlerUseCase a lambda
 * that reissues the same request before emitting the returned error.
 */
package ru.syvevo.rbforecasts.ui.fragments.editProfile

import android.net.Uri

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import okhttp3.MultipartBody

import org.koin.android.annotation.KoinViewModel

import ru.syvevo.domain.model.auth.UIBookMaker
import ru.syvevo.domain.model.auth.UIUserDataModel
import ru.syvevo.domain.model.bonus.UIBookmaker
import ru.syvevo.domain.model.bonus.UIFilters
import ru.syvevo.domain.model.errorhandler.ExceptionType
import ru.syvevo.domain.model.errorhandler.UIErrorTypeDestination
import ru.syvevo.domain.model.user.UIEditedUserData
import ru.syvevo.domain.usecases.DeleteMediaUseCase
import ru.syvevo.domain.usecases.ErrorHandlerUseCase
import ru.syvevo.domain.usecases.FiltersListUseCase
import ru.syvevo.domain.usecases.GetBookmakersForFilterUseCase
import ru.syvevo.domain.usecases.GetCurrentUserUseCase
import ru.syvevo.domain.usecases.GetUserUpdatedBioUseCase
import ru.syvevo.domain.usecases.UpdateUserInfoUseCase
import ru.syvevo.domain.usecases.UploadUseCase
import ru.syvevo.rbforecasts.appbase.navigation.toDestination
import ru.syvevo.rbforecasts.appbase.utils.subscribe
import ru.syvevo.rbforecasts.appbase.viewmodel.BaseViewModel
import ru.syvevo.rbforecasts.extensions.emitIfRetry
import ru.syvevo.rbforecasts.extensions.getRepeatCount

@KoinViewModel
class EditProfileViewModel(
    private val updateUserInfoUseCase: UpdateUserInfoUseCase,
    private val errorHandlerUseCase: ErrorHandlerUseCase,
    private val uploadUseCase: UploadUseCase,
    private val deleteMediaUseCase: DeleteMediaUseCase,
    private val filtersListUseCase: FiltersListUseCase,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    private val getBookmakersForFilterUseCase: GetBookmakersForFilterUseCase,
    private val getUserUpdatedBioUseCase: GetUserUpdatedBioUseCase

) : BaseViewModel() {
    /**
     * Stays null until the first user load succeeds; its id is the target of every update, with 0
     * used while it is still null.
     */
    private val _currentUser = MutableStateFlow<UIUserDataModel?>(null)
    val currentUser = _currentUser.asStateFlow()
    /**
     * Set by a successful upload and reset to 0 by clearPhoto; deleteFile does nothing while it is
     * null.
     */
    var photoId: Long? = null

    private val _coupons = MutableStateFlow<List<UIBookmaker>>(emptyList())
    val coupons = _coupons.asStateFlow()
    private val _filters = MutableStateFlow<UIFilters?>(null)
    /**
     * The backing StateFlow gives new collectors the latest value, including the null that
     * getDataInfo sets while a load is running.
     */
    val filters: SharedFlow<UIFilters?> = _filters.asSharedFlow()
    private val _firstNameEmpty = MutableSharedFlow<Unit>()
    val firstNameEmpty = _firstNameEmpty.asSharedFlow()
    private val _lastNameEmpty = MutableSharedFlow<Unit>()
    val lastNameEmpty = _lastNameEmpty.asSharedFlow()
    private val _photoUri = MutableStateFlow<Uri?>(null)
    val photoUri = _photoUri.asStateFlow()
    private val _emailEmpty = MutableSharedFlow<Unit>()
    val emailEmpty = _emailEmpty.asSharedFlow()
    private val _bioEmpty = MutableSharedFlow<Unit>()
    val bioEmpty = _bioEmpty.asSharedFlow()
    private val _showProgressing = MutableSharedFlow<Boolean>()
    /**
     * Once set to true it is never reset here, so any collector that starts later still receives
     * true.
     */
    private val _clearPhoto = MutableStateFlow(false)
    val clearPhoto: SharedFlow<Boolean> = _clearPhoto.asSharedFlow()
    var emailText = ""

    var listBookmakers: List<UIBookmaker> = mutableListOf()
    val showProgressing = _showProgressing.asSharedFlow()
    var listUserBookmakers: List<UIBookMaker> = mutableListOf()
    /**
     * Duplicates are allowed: addInterest(5) twice followed by removeInterest(5) once still leaves
     * one 5 in the list.
     */
    private val sportInterests = mutableListOf<Int>()
    /**
     * Update requests run on their own IO scope, so leaving the screen, which clears
     * viewModelScope, does not cancel a save in progress. After each successful update the scope is
     * cancelled and replaced by a new one, so later updates still run.
     */
    private var updateCoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    init {
        getCurrentUser()
        getDataInfo()
    }

    fun addInterest(id : Int) {
        sportInterests.add(id)
    }
    fun removeInterest(id : Int) {
        sportInterests.remove(id)
    }
    /**
     * Converts the profile's Long ids to the Int ids that the toggle methods use.
     */
    private fun addMyInterest(sportTypeInterestedIn: List<Long>) {
        sportTypeInterestedIn.forEach {
            addInterest(it.toInt())
        }
    }
    private fun getCurrentUser(repeatCount: Long = 0L) {
        subscribe(getCurrentUserUseCase.invoke(repeatCount), viewModelScope, {
            _currentUser.value = it
            addMyInterest(it.sportTypeInterestedIn)
            setApiException.emitIfRetry(repeatCount)
        }, {
            // The retry lambda reloads the user with the repeat count derived from the exception
            // type.
            val throwable = errorHandlerUseCase.invoke(it) {
                getCurrentUser(getRepeatCount(it))
            }
            setApiException.emit(throwable)
        })
    }
    /**
     * Every field defaults to null, so a call such as clearPhoto's, which passes only photoId,
     * sends null for the other fields.
     */
    private fun updateUserInfo(
        firstName: String? = null,
        lastName: String? = null,
        bio: String? = null,
        photoId: Long? = null,
        sportTypes: List<Int>? = null,
        bookmakerIds: List<Long>? = null,
        repeatCount: Long = 0L
    ) {
        val user = UIEditedUserData(
            firstName = firstName,
            lastName = lastName,
            bio = bio,
            photoId = photoId
        )
        subscribe(
            updateUserInfoUseCase.invoke(
                _currentUser.value?.id ?: 0,
                user,
                sportTypes,
                bookmakerIds,
                repeatCount
            ),
            updateCoroutineScope,
            {
                // A non-null biography from the response is handed to getUserUpdatedBioUseCase.
                it.biography?.let { getUserUpdatedBioUseCase(it) }
                setApiException.emitIfRetry(repeatCount)
                // The property is read again each time it is used, so the retry lambda and later
                // saves both run on the replacement scope.
                if (updateCoroutineScope.isActive) {
                    updateCoroutineScope.cancel()
                    updateCoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
                }
            },
            {
                // The retry lambda captures the original arguments, so a retry resends exactly the
                // same payload.
                val throwable = errorHandlerUseCase.invoke(it) { exceptionType ->
                    updateUserInfo(
                        firstName,
                        lastName,
                        bio,
                        photoId,
                        sportTypes,
                        bookmakerIds,
                        getRepeatCount(exceptionType)
                    )
                }
                setApiException.emit(
                    throwable
                )
            },
            {})
    }
    /**
     * Only bio is checked for emptiness; the first-name, last-name and email events are not
     * emitted here. Navigation starts right after the update is launched and does not wait for its
     * result.
     */
    fun saveButtonClicked(
        firstName: String, lastName: String,
        bio: String, bioText: String, photoId: Long?, updatedBio: Boolean
    ) {
        // For example, an empty bio emits one _bioEmpty event and sends nothing.
        if (bio.isNotEmpty()) {
            updateUserInfo(
                firstName,
                lastName,
                bio,
                photoId,
                sportInterests,
            )
            // If the user has not loaded yet, the update is still sent with id 0 but no navigation
            // happens.
            currentUser.value?.let {
                navigateToProfile(
                    it.id, updatedBio, photoUri.value, bioText)
            }
        } else {
            viewModelScope.launch {
                _bioEmpty.emit(Unit)
            }
        }
    }

    /**
     * Calling toString on a null Uri gives the string "null", so a missing photo is passed as that
     * text.
     */
    private fun navigateToProfile(id: Long, updatedBio: Boolean, photoUri : Uri?, biographyText: String) {
        setNavigate(
            EditProfileFragmentDirections.actionEditProfileFragmentToProfileFragment(
                id, updatedBio,
                photoUri.toString(), biographyText
            ).toDestination()
        )
    }

    /**
     * On failure, the retry runs only for SERVER_ERROR and always uses the fixed repeat count 2.
     */
    private fun getDataInfo(repeatCount: Long = 0L) {
        _filters.value = null
        subscribe(filtersListUseCase.invoke(repeatCount), viewModelScope, { filters ->
            _filters.value = filters
            // Logos are requested only after the filters arrive, because their handler merges into
            // _filters.value.
            getBookmakerDataForFilter()
            setApiException.emitIfRetry(repeatCount)
        }, {
            val throwable = errorHandlerUseCase.invoke(
                it,
                UIErrorTypeDestination.FROM_MAIN_TABS,
            ){ exceptionType ->
                if(exceptionType == ExceptionType.SERVER_ERROR){
                    getDataInfo(2L)
                }
            }
            setApiException.emit(throwable)
        })
    }

    /**
     * Bookmakers are matched to filter items by name, and unmatched items get an empty logo URI.
     * Results are dropped if _filters is null by then.
     */
    private fun getBookmakerDataForFilter(repeatCount: Long = 0L) {
        subscribe(getBookmakersForFilterUseCase.invoke(repeatCount), viewModelScope, { bookmakers ->
            _filters.value?.let {
                _filters.value = it.copy(
                    bookmakers = it.bookmakers.map { uiFilterItem ->
                        uiFilterItem.copy(
                            bookmakerLogoUri = bookmakers.find { uiBookMaker ->
                                uiBookMaker.name == uiFilterItem.name
                            }?.bookmakerLogoUri ?: ""
                        )
                    }
                )
            }
            setApiException.emitIfRetry(repeatCount)
        }, {
            val throwable = errorHandlerUseCase.invoke(
                it,
                UIErrorTypeDestination.FROM_MAIN_TABS,
            ) {
                // This retry ignores the exception type and always passes 2.
                getBookmakerDataForFilter(2L)
            }
            setApiException.emit(throwable)
        })
    }


    /**
     * Setting null first makes the state change even when uri equals the current value, which
     * StateFlow would otherwise ignore as a duplicate.
     */
    fun setPhoto(uri: Uri) {
        _photoUri.value = null
        _photoUri.value = uri
    }

    fun uploadFile(file: MultipartBody.Part, repeatCount: Long = 0L) {
        // A failed upload leaves photoId unchanged; its error is reported with a retry that sends
        // the same file again.
        subscribe(uploadUseCase.invoke(file, repeatCount), viewModelScope, {
            // Only stored here; the id reaches the server when a later save passes it.
            photoId = it.id
            setApiException.emitIfRetry(repeatCount)
        }, {
            val throwable = errorHandlerUseCase.invoke(it) { exceptionType ->
                uploadFile(file, getRepeatCount(exceptionType))
            }
            setApiException.emit(
                throwable
            )
        })
    }

    /**
     * clearPhoto runs before the delete request, so the local reset and the profile update with
     * photoId 0 happen even if the deletion fails.
     */
    fun deleteFile(repeatCount: Long = 0L) {
        photoId?.let {
            clearPhoto()
            // it holds the id read before clearPhoto reset photoId to 0.
            subscribe(deleteMediaUseCase.invoke(it, repeatCount), viewModelScope, {
                setApiException.emitIfRetry(repeatCount)
            }, {
                val throwable = errorHandlerUseCase.invoke(it) { exceptionType ->
                    deleteFile(getRepeatCount(exceptionType))
                }
                setApiException.emit(
                    throwable
                )
            })
        }
    }

    /**
     * Resets the photo id and URI, sends a profile update with photoId 0 on the separate update
     * scope, and emits the clear event.
     */
    private fun clearPhoto() {
        photoId = 0
        // After this, navigateToProfile passes the string "0" for the photo.
        _photoUri.value = Uri.parse("0")
        updateUserInfo(photoId = 0)
        viewModelScope.launch {
            _clearPhoto.emit(true)
        }
    }

    fun navigateToChat() {
        setNavigate(
            EditProfileFragmentDirections.actionEditProfileFragmentToChatFragment().toDestination()
        )
    }
}
