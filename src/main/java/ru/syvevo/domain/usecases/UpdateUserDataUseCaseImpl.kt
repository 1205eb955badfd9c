/*
 * Implements UpdateUserInfoUseCase by turning profile edits into AuthRepository calls, with each
 * returned flow moved onto the IO dispatcher. invoke builds a UserBody from the optional edit
 * request plus sport types and bookmakers, and only invoke adds retryCall. The private
 * buildFieldMap flattens the same kind of data into indexed, form-style keys.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

import org.koin.core.annotation.Factory

import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.auth.UIUserDataModel
import ru.syvevo.domain.model.bookmaker.UiBookmakerLogin
import ru.syvevo.domain.model.user.UIEditedUserData
import ru.syvevo.domain.model.user.UserBody
import ru.syvevo.domain.repository.AuthRepository
import ru.syvevo.domain.utils.retryCall

@Factory
class UpdateUserDataUseCaseImpl(
    private val repository: AuthRepository,
    private val dispatcher: CoroutineDispatcherProvider,
) : UpdateUserInfoUseCase {
    override fun invoke(
        userId: Long,
        editProfileRequest: UIEditedUserData?,
        sportTypes: List<Int>?,
        bookmakers: List<Long>?,
        repeatCount: Long
    ): Flow<UIUserDataModel> {
        // When editProfileRequest is null, every profile field in UserBody is null, so only
        // sportTypes and bookmakers can carry values.
        return repository.updateUserData(
            userId = userId,
            userBody = UserBody(
                biography = editProfileRequest?.bio,
                avatarId = editProfileRequest?.photoId,
                sportTypes = sportTypes,
                firstName = editProfileRequest?.firstName,
                lastName = editProfileRequest?.lastName,
                email = editProfileRequest?.email,
                bookmakers = bookmakers
            )
        ).retryCall(repeatCount)
            .flowOn(dispatcher.io)
    }

    /**
     * This method and the next two forward their arguments unchanged and do not retry.
     */
    override fun updateUserDataBookMakersLogin(
        userId: Long,
        bookmakersLogin: List<UiBookmakerLogin>,
    ): Flow<UIUserDataModel> {
        return repository.updateUserDataBookMakersLogin(userId, bookmakersLogin)
            .flowOn(dispatcher.io)
    }

    override fun updateUserDataBonusSub(
        userId: Long,
        bonus: List<Long>,
    ): Flow<UIUserDataModel> {
        return repository.updateUserDataBonusSubsLogin(userId, bonus)
            .flowOn(dispatcher.io)
    }

    override fun approvedPersonalUserData(userId: Long, isApproved: Boolean): Flow<UIUserDataModel> {
        return repository.approvedPersonalUserData(userId, isApproved)
            .flowOn(dispatcher.io)
    }

    /**
     * Builds a flat key-value map. Each non-null profile field goes under its snake_case key, and
     * null fields are left out entirely.
     */
    private fun buildFieldMap(
        editProfileRequest: UIEditedUserData,
        types: List<*>?,
        bookmakers: List<Long>?,
    ): Map<String, Any?> {
        val map = HashMap<String, Any?>()

        editProfileRequest.firstName?.let { map["first_name"] = it }
        editProfileRequest.lastName?.let { map["last_name"] = it }
        editProfileRequest.email?.let { map["email"] = it }
        editProfileRequest.bio?.let { map["biography"] = it }
        editProfileRequest.photoId?.let { map["avatar_id"] = it }
        if (types != null) {
            if (types.isNotEmpty()){
                // Each item gets its own indexed key. For example, types [3, 7] give
                // sport_types_interested_in[0]=3 and sport_types_interested_in[1]=7.
                types.forEachIndexed { index, type ->
                    map["sport_types_interested_in[$index]"] = type
                }
            } else {
                // An empty list is stored under the bare key as the string "[]", while a null list
                // adds no key at all.
                map["sport_types_interested_in"] = "[]"
            }
        }
        if (bookmakers != null) {
            if (bookmakers.isNotEmpty()) {
                // Follows the same scheme as the sport types. Bookmakers [5] give bookmakers[0]=5,
                // and an empty list gives bookmakers="[]".
                bookmakers.forEachIndexed { index, type ->
                    map["bookmakers[$index]"] = type
                }
            } else {
                map["bookmakers"] = "[]"
            }
        }

        return map
    }
}
