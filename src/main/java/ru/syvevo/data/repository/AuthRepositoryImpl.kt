/*
 * Bridges the domain AuthRepository contract to the UsersServiceNew network service for sign-in,
 * profile, subscription and notification calls. Most single-result methods follow one path: build
 * a request DTO from the domain arguments, call the service inside emitFlow, then pass the
 * response through the matching mapper, with IsSuccessMapper for yes/no results and UserDataMapper
 * for every user profile result. List screens instead get Paging 3 Pagers whose factories build
 * paging sources from the same service and mappers. The class keeps no mutable state beyond its
 * injected collaborators, so its methods can be called in any order.
 */
package ru.syvevo.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Single
import ru.syvevo.data.dataservice.apiservice.UsersServiceNew
import ru.syvevo.data.dataservice.source.notification.NotificationPagingSource
import ru.syvevo.data.dataservice.source.user.SubscribersPagingSource
import ru.syvevo.data.dataservice.source.user.SubscriptionsPagingSource
import ru.syvevo.data.mapper.successful.IsSuccessMapper
import ru.syvevo.data.mapper.user.GetTokenMapper
import ru.syvevo.data.mapper.user.NotificationMapper
import ru.syvevo.data.mapper.user.UserDataMapper
import ru.syvevo.data.mapper.user.UserStatisticMapper
import ru.syvevo.data.mapper.user.toUserBodyDto
import ru.syvevo.data.model.user.EmailBodyDto
import ru.syvevo.data.model.user.LogoutBodyDto
import ru.syvevo.data.model.user.PhoneCodeBodyDto
import ru.syvevo.data.model.user.UserBodyDto
import ru.syvevo.data.util.emitFlow
import ru.syvevo.domain.model.auth.UIGetTokenRequest
import ru.syvevo.domain.model.auth.UIIsSuccessModel
import ru.syvevo.domain.model.auth.UIUserDataModel
import ru.syvevo.domain.model.auth.UIUserStatisticModel
import ru.syvevo.domain.model.bookmaker.UiBookmakerLogin
import ru.syvevo.domain.model.notification.NotificationListItem
import ru.syvevo.domain.model.notification.UINotification
import ru.syvevo.domain.model.user.UserBody
import ru.syvevo.domain.repository.AuthRepository
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.request.auth.UpdateBonusSubRequest
import ru.syvevo.entities.request.auth.UpdateBookmakerRequest
import ru.syvevo.entities.request.auth.UpdateNotificationsRequest
import ru.syvevo.entities.response.user.BookmakerLoginResponse

/**
 * Koin's Single annotation registers one shared instance, so every consumer of AuthRepository
 * receives the same service and mapper objects passed in here.
 */
@Single
class AuthRepositoryImpl(
    private val authServiceNew: UsersServiceNew,
    private val isSuccessMapper: IsSuccessMapper,
    private val userDataMapper: UserDataMapper,
    private val userStatisticMapper: UserStatisticMapper,
    private val getTokenMapper: GetTokenMapper,
    private val notificationMapper: NotificationMapper,
) : AuthRepository {

    /**
     * The phone number is held as a Long and sent as its decimal string, so 123L becomes "123"; a
     * leading zero or plus sign cannot survive this conversion.
     */
    override fun sendCodeToPhone(phoneNumber: Long): Flow<UIIsSuccessModel> =
        emitFlow {
            isSuccessMapper.transform(
                authServiceNew.sendSmsCode(PhoneCodeBodyDto(phoneNumber.toString()))
            )
        }

    /**
     * Two mappers run in sequence here: getTokenMapper turns the domain request into the service's
     * request body, and userDataMapper turns the authorize response into the domain user model.
     */
    override fun authorize(uiTokenRequest: UIGetTokenRequest): Flow<UIUserDataModel> =
        emitFlow {
            userDataMapper.transform(
                authServiceNew.authorize(getTokenMapper.transform(uiTokenRequest))
            )
        }

    override fun logout(token: String): Flow<UIIsSuccessModel> =
        emitFlow {
            isSuccessMapper.transform(authServiceNew.logout(LogoutBodyDto(token)))
        }

    /**
     * Only userBody is converted and sent; userId is not part of the request, so the service call
     * carries no explicit user id.
     */
    override fun updateUserData(userId: Long, userBody: UserBody): Flow<UIUserDataModel> =
        emitFlow {
            userDataMapper.transform(
                authServiceNew.updateUserData(userBody.toUserBodyDto())
            )
        }

    override fun updateUserDataBookMakersLogin(
        userId: Long,
        updatedData: List<UiBookmakerLogin>
    ): Flow<UIUserDataModel> =
        emitFlow {
            // Each UiBookmakerLogin becomes a BookmakerLoginResponse with its bookmakerId and
            // login, in the same order; an empty list is sent as an empty request rather than
            // skipped.
            val requestBody = UpdateBookmakerRequest(
                updatedData.map { BookmakerLoginResponse(it.bookmakerId, it.login) })
            userDataMapper.transform(authServiceNew.updateUserDataBookMakersLogin(requestBody))
        }

    override fun updateUserDataBonusSubsLogin(
        userId: Long,
        updatedData: List<Long>
    ): Flow<UIUserDataModel> =
        emitFlow {
            userDataMapper.transform(
                authServiceNew.updateUserDataBonusSubs(UpdateBonusSubRequest(updatedData))
            )
        }

    override fun approvedPersonalUserData(
        userId: Long,
        isApproved: Boolean
    ): Flow<UIUserDataModel> = emitFlow {
        // Passing only isApproved by name means every other UserBodyDto field takes its
        // constructor default, and the request goes through the same updateUserData endpoint as a
        // full profile edit.
        userDataMapper.transform(authServiceNew.updateUserData(UserBodyDto(isApproved = isApproved)))
    }

    override fun verifyEmail(email: String): Flow<UIIsSuccessModel> =
        emitFlow {
            isSuccessMapper.transform(
                authServiceNew.verifyEmail(EmailBodyDto(email = email))
            )
        }

    override fun subscribe(userId: Long): Flow<UIIsSuccessModel> =
        emitFlow {
            isSuccessMapper.transform(authServiceNew.subscribe(userId))
        }

    override fun unSubscribe(userId: Long): Flow<UIIsSuccessModel> =
        emitFlow {
            isSuccessMapper.transform(authServiceNew.unSubscribe(userId))
        }

    override fun getCurrentUser(): Flow<UIUserDataModel> =
        emitFlow {
            userDataMapper.transform(authServiceNew.getCurrentUser())
        }

    override fun getUser(userId: Long): Flow<UIUserDataModel> =
        emitFlow {
            // getUser takes the id as a string, so it is converted here, while subscribe and
            // unSubscribe pass the Long directly.
            userDataMapper.transform(authServiceNew.getUser(userId.toString()))
        }

    override fun getUserStatistic(
        userId: Long,
        filter: Map<String, Long>
    ): Flow<UIUserStatisticModel> =
        emitFlow {
            // The filter map is forwarded unchanged, so any key filtering or validation happens on
            // the service side or in the caller.
            userStatisticMapper.transform(
                authServiceNew.getUserStatistic(userId, filter)
            )
        }

    override fun getSubscribersCount(userId: Long): Flow<Int> = emitFlow {
        // Requesting page 1 with limit 1 keeps the response small, since only the total field is
        // read; orDefault supplies a value when total is absent.
        authServiceNew.getMySubscribers(id = userId, page = 1, limit = 1).total.orDefault()
    }

    override fun getSubscriptionsCount(userId: Long): Flow<Int> = emitFlow {
        // Uses the same one-item request to read only the total, here for the subscriptions list.
        authServiceNew.getSubscriptions(id = userId, page = 1, limit = 1).total.orDefault()
    }

    override fun authorizeWithEmail(email: String, code: String): Flow<UIUserDataModel> =
        emitFlow {
            userDataMapper.transform(
                authServiceNew.verifyConfirmEmail(
                    EmailBodyDto(email = email, code = code)
                )
            )
        }

    /**
     * pagingSourceFactory must build a new source on each call, because Paging asks for a fresh
     * one after every invalidation and a PagingSource cannot be reused. With pageSize 15 and
     * prefetchDistance 3, the next page is requested once the list is within 3 items of the loaded
     * end. initialLoadSize matches pageSize, as the source numbers pages by loadSize.
     */
    override fun getUserSubscriptions(userId: Long): Flow<PagingData<UIUserDataModel>> =
        Pager(
            config = PagingConfig(
                pageSize = 15,
                prefetchDistance = 3,
                enablePlaceholders = false,
                initialLoadSize = 15
            ),
            pagingSourceFactory = {
                SubscriptionsPagingSource(authServiceNew, userDataMapper, userId)
            }
        ).flow

    /**
     * Uses the same paging settings as getUserSubscriptions, with SubscribersPagingSource as the
     * source.
     */
    override fun getUserSubscribers(userId: Long): Flow<PagingData<UIUserDataModel>> =
        Pager(
            config = PagingConfig(
                pageSize = 15,
                prefetchDistance = 3,
                enablePlaceholders = false,
                initialLoadSize = 15
            ),
            pagingSourceFactory = {
                SubscribersPagingSource(authServiceNew, userDataMapper, userId)
            }
        ).flow

    override fun getUserBySlug(slug: String): Flow<UIUserDataModel> = emitFlow {
        userDataMapper.transform(
            authServiceNew.getUserBySlag(slug)
        )
    }

    /**
     * The Pager itself is returned instead of its flow, so the caller decides when to collect it.
     * Because only pageSize is set, PagingConfig defaults apply: prefetchDistance becomes 20 and
     * initialLoadSize becomes 60, three pages. The factory still builds a new
     * NotificationPagingSource on each invalidation, and userId is not passed to it.
     */
    override fun getNotifications(userId: Long):  Pager<Int, UINotification> {
        return Pager(
            config = PagingConfig(
                pageSize = 20,
                enablePlaceholders = false
            ),
            pagingSourceFactory = {
                NotificationPagingSource(authServiceNew, notificationMapper)
            }
        )
    }

    override fun getNotificationsWithData(userId: Long): Pager<Int, NotificationListItem> = TODO()

    override fun updateNotifications(
        userId: Long,
        ids: List<Long>
    ): Flow<UIIsSuccessModel> = emitFlow {
        // The ids list is forwarded as is, so an empty list still produces a request.
        isSuccessMapper.transform(
            authServiceNew.updateNotifications(
                UpdateNotificationsRequest(ids = ids, 1)
            )
        )
    }
}
