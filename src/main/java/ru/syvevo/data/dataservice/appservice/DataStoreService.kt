/*
 * Declares the app's store of per-user and per-device values: the user id and profile, the user
 * agent, guest and anonymous ids, reminder time, analytics and Firebase instance ids, and
 * first-open times for banners and the gift sticker. It also covers the gift sticker close count,
 * subscription ids, contest data, chat socket data and a first-run flag. Getters and setters come
 * in pairs, plus clear calls for the whole store and for chat data.
 */
package ru.syvevo.data.dataservice.appservice

import ru.syvevo.entities.response.contests.ContestNewSharedData
import ru.syvevo.entities.response.user.UserSharedData

interface DataStoreService {
    fun getUserId(): Long
    fun setUserId(id: Long)
    fun saveUserData(user: UserSharedData)
    fun getUserData(): UserSharedData
    fun clearData()
    fun getUserAgent(): String
    fun getGuestToken(): String
    fun saveReminderTime(time: Long)
    fun getReminderTime(): Long
    fun getDialogAWSVersion(): Int
    fun setDialogAWSVersion(version: Int)
    fun getAnalyticsId(): String
    fun setAnalyticsId(id: String)
    fun setFirebaseInstanceId(id: String)
    fun getFullScreenBannerFirstOpen(): Long
    fun setFullScreenBannerFirstOpen(timeInMillis: Long)
    fun getCatFishBannerFirstOpen(): Long
    fun setCatFishBannerFirstOpen(timeInMillis: Long)
    fun getEndToEndBannerFirstOpen(): Long
    fun setEndToEndBannerFirstOpen(timeInMillis: Long)
    fun getGiftStickerFirstOpen(): Long
    fun setGiftStickerFirstOpen(timeInMillis: Long)
    fun getGiftStickerCountClose(): Int
    fun setGiftStickerCountClose(count: Int)
    fun getCurrentUserSubscriptions(): List<Long>
    fun setCurrentUserSubscriptions(ids: List<Long>)
    fun getContestNewData(): ContestNewSharedData
    fun saveContestNewData(data: ContestNewSharedData)
    /**
     * The chat token and conversation id are the only nullable getters here, and each has its own
     * save and clear pair apart from clearData.
     */
    fun getChatWsToken(): String?
    fun saveChatWsToken(token: String)
    fun clearChatWsToken()
    fun getChatConversationId(): String?
    fun saveChatConversationId(id: String)
    fun clearChatConversationId()
    /**
     * Only these two setters are suspend, so callers must be in a coroutine; their getters are
     * plain calls.
     */
    suspend fun setUserAgent(userAgent: String)
    suspend fun setGuestToken(token: String)
    fun getAnonId(): String
    fun isFirstRun(): Boolean
    fun setNotFirstRun(value: Boolean)
}
