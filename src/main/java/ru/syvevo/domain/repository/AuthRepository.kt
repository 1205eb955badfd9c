/*
 * Declares the user-account contract: sign-in by token request or by email code, profile reads and
 * updates, notifications, and follow relations. Most calls return a Flow of a user data model or a
 * success model. Notifications come back as a Pager and followers as a Flow of PagingData, so
 * callers collect them in two different ways. Calls that act on a given user take that user's id
 * as a Long.
 */
package ru.syvevo.domain.repository

import androidx.paging.Pager
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.auth.UIGetTokenRequest
import ru.syvevo.domain.model.auth.UIIsSuccessModel
import ru.syvevo.domain.model.auth.UIUserDataModel
import ru.syvevo.domain.model.auth.UIUserStatisticModel
import ru.syvevo.domain.model.bookmaker.UiBookmakerLogin
import ru.syvevo.domain.model.notification.NotificationListItem
import ru.syvevo.domain.model.notification.UINotification
import ru.syvevo.domain.model.user.UserBody

/**
 * The two notification methods return a Pager instead of a Flow.
 */
interface AuthRepository {
    fun authorize(uiTokenRequest: UIGetTokenRequest): Flow<UIUserDataModel>

    fun authorizeWithEmail(email: String, code: String): Flow<UIUserDataModel>

    fun getCurrentUser(): Flow<UIUserDataModel>

    /**
     * The session token is passed in by the caller as a String.
     */
    fun logout(token: String): Flow<UIIsSuccessModel>

    fun getUser(userId: Long): Flow<UIUserDataModel>
    fun getUserBySlug(slug: String): Flow<UIUserDataModel>

    /**
     * The phone number is a Long, so only digits can be carried, with no leading zeros or
     * formatting characters.
     */
    fun sendCodeToPhone(phoneNumber: Long): Flow<UIIsSuccessModel>

    /**
     * Takes a list of bookmaker login entries and emits the user data model that results.
     */
    fun updateUserDataBookMakersLogin(
        userId: Long,
        updatedData: List<UiBookmakerLogin>
    ): Flow<UIUserDataModel>

    /**
     * Bonus subscriptions are passed as Long ids only, not as models.
     */
    fun updateUserDataBonusSubsLogin(
        userId: Long,
        updatedData: List<Long>
    ): Flow<UIUserDataModel>

    fun verifyEmail(email: String): Flow<UIIsSuccessModel>
    /**
     * The approval flag is passed in, and the call emits the updated user data model.
     */
    fun approvedPersonalUserData(userId: Long, isApproved: Boolean): Flow<UIUserDataModel>

    fun updateUserData(userId: Long, userBody: UserBody): Flow<UIUserDataModel>

    /**
     * The filter maps names to Long values.
     */
    fun getUserStatistic(userId: Long, filter: Map<String, Long>): Flow<UIUserStatisticModel>

    fun getNotifications(userId: Long): Pager<Int, UINotification>

    fun getNotificationsWithData(userId: Long): Pager<Int, NotificationListItem>

    /**
     * Marks notifications by their Long ids and emits a success model.
     */
    fun updateNotifications(userId: Long, ids: List<Long>): Flow<UIIsSuccessModel>

    fun subscribe(userId: Long): Flow<UIIsSuccessModel>
    fun unSubscribe(userId: Long): Flow<UIIsSuccessModel>

    /**
     * Unlike the notification methods, these return PagingData already wrapped in a Flow.
     */
    fun getUserSubscribers(userId: Long): Flow<PagingData<UIUserDataModel>>

    fun getUserSubscriptions(userId: Long): Flow<PagingData<UIUserDataModel>>

    /**
     * Counts come as a Flow of Int, separate from the paged subscriber and subscription lists.
     */
    fun getSubscribersCount(userId: Long): Flow<Int>

    fun getSubscriptionsCount(userId: Long): Flow<Int>
}
