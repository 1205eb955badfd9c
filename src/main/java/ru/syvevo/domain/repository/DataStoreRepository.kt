/*
 * Declares getter and setter pairs for app state: the first-run flag, user data, the dialog
 * version, first-open times for banners and the gift sticker, the sticker close count, ids,
 * subscriptions, contest data and the reminder time. setUserAgent is the only suspend member;
 * every other member is a plain call.
 */
package ru.syvevo.domain.repository

import ru.syvevo.entities.response.contests.ContestNewSharedData
import ru.syvevo.entities.response.user.UserSharedData

interface DataStoreRepository {
    /**
     * Suspends, while getUserAgent reads the value back without suspending.
     */
    suspend fun setUserAgent(userAgent: String)
    fun isFirstRun(): Boolean
    fun setNotFirstRun(value: Boolean)
    fun saveUserData(user: UserSharedData)
    fun getUserData(): UserSharedData
    fun getDialogAWSVersion(): Int
    fun setDialogAWSVersion(version: Int)
    /**
     * First-open values are Long, and the setters name them timeInMillis.
     */
    fun getFullScreenBannerFirstOpen(): Long
    fun setFullScreenBannerFirstOpen(timeInMillis: Long)
    fun getEndToEndBannerFirstOpen(): Long
    fun setEndToEndBannerFirstOpen(timeInMillis: Long)
    fun getCatFishBannerFirstOpen(): Long
    fun setCatFishBannerFirstOpen(timeInMillis: Long)
    fun getGiftStickerFirstOpen(): Long
    fun setGiftStickerFirstOpen(timeInMillis: Long)
    /**
     * The close count is an Int, unlike the Long first-open times.
     */
    fun getGiftStickerCountClose(): Int
    fun setGiftStickerCountClose(count: Int)
    fun getAnalyticsId(): String
    fun setAnalyticsId(id: String)
    /**
     * No matching getter is declared.
     */
    fun setFirebaseInstanceId(id: String)
    fun getUserId(): Long
    fun setUserId(id: Long)
    fun getCurrentUserSubscriptions(): List<Long>
    fun setCurrentUserSubscriptions(ids: List<Long>)
    fun getUserAgent(): String
    fun clearData()
    fun getContestNewData(): ContestNewSharedData
    fun saveContestNewData(data: ContestNewSharedData)
    fun getReminderTime(): Long
    fun saveReminderTime(time: Long)
}
