/*
 * Contract for editing a user's profile. It has a general update with optional profile fields,
 * sport types and bookmakers, plus separate updates for bookmaker logins, bonus subscriptions and
 * personal data approval. Each call returns a Flow of the updated user data.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow

import ru.syvevo.domain.model.auth.UIUserDataModel
import ru.syvevo.domain.model.bookmaker.UiBookmakerLogin
import ru.syvevo.domain.model.user.UIEditedUserData

interface UpdateUserInfoUseCase {

    operator fun invoke(
        userId: Long,
        editProfileRequest: UIEditedUserData?,
        sportTypes: List<Int>?,
        bookmakers: List<Long>?,
        repeatCount: Long = 0,
    ): Flow<UIUserDataModel>

    fun updateUserDataBookMakersLogin(
        userId: Long,
        bookmakersLogin: List<UiBookmakerLogin>,
    ): Flow<UIUserDataModel>

    fun updateUserDataBonusSub(
        userId: Long,
        bonus: List<Long>,
    ): Flow<UIUserDataModel>

    fun approvedPersonalUserData(
        userId: Long,
        isApproved: Boolean,
    ): Flow<UIUserDataModel>
}
