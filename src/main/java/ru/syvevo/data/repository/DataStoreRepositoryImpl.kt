/*
 * Exposes the app's persisted settings and user data to the domain layer by forwarding every call
 * unchanged to DataStoreService, with no caching, validation or conversion of its own. Each getter
 * returns whatever the service currently holds, so reads see writes made through this class or
 * through the service directly.
 */
package ru.syvevo.data.repository

import org.koin.core.annotation.Single
import ru.syvevo.data.dataservice.appservice.DataStoreService
import ru.syvevo.domain.repository.DataStoreRepository
import ru.syvevo.entities.response.contests.ContestNewSharedData
import ru.syvevo.entities.response.user.UserSharedData

@Single
class DataStoreRepositoryImpl(
    private val dataStoreService: DataStoreService
) : DataStoreRepository {
    override fun clearData() {
        dataStoreService.clearData()
    }

    override fun getUserAgent() = dataStoreService.getUserAgent()

    /**
     * This is the only suspending setter, so unlike the others it must be called from a coroutine.
     */
    override suspend fun setUserAgent(userAgent: String) {
        dataStoreService.setUserAgent(userAgent)
    }

    /**
     * The banner and gift sticker first-open values are millisecond timestamps passed through as
     * given. This class never reads the clock itself.
     */
    override fun setCatFishBannerFirstOpen(timeInMillis: Long) {
        dataStoreService.setCatFishBannerFirstOpen(timeInMillis)
    }

    override fun getCatFishBannerFirstOpen() = dataStoreService.getCatFishBannerFirstOpen()

    override fun setEndToEndBannerFirstOpen(timeInMillis: Long) {
        dataStoreService.setEndToEndBannerFirstOpen(timeInMillis)
    }

    override fun getEndToEndBannerFirstOpen() = dataStoreService.getEndToEndBannerFirstOpen()

    override fun setFullScreenBannerFirstOpen(timeInMillis: Long) {
        dataStoreService.setFullScreenBannerFirstOpen(timeInMillis)
    }

    override fun getFullScreenBannerFirstOpen() = dataStoreService.getFullScreenBannerFirstOpen()

    override fun setGiftStickerFirstOpen(timeInMillis: Long) {
        dataStoreService.setGiftStickerFirstOpen(timeInMillis)
    }

    override fun getGiftStickerFirstOpen() = dataStoreService.getGiftStickerFirstOpen()

    /**
     * The close counter is stored exactly as given, and no increment operation exists here. A
     * caller that counts closes must read getGiftStickerCountClose first and pass the new total.
     */
    override fun setGiftStickerCountClose(count: Int) {
        dataStoreService.setGiftStickerCountClose(count)
    }

    override fun getGiftStickerCountClose() = dataStoreService.getGiftStickerCountClose()

    override fun isFirstRun() = dataStoreService.isFirstRun()

    /**
     * The flag is forwarded as is; how it relates to isFirstRun is decided by DataStoreService.
     */
    override fun setNotFirstRun(value: Boolean) {
        dataStoreService.setNotFirstRun(value)
    }

    override fun setUserId(id: Long) {
        dataStoreService.setUserId(id)
    }

    override fun getUserId() = dataStoreService.getUserId()

    /**
     * Subscriptions are written as a whole list, so adding one id needs the current list from
     * getCurrentUserSubscriptions first.
     */
    override fun setCurrentUserSubscriptions(ids: List<Long>) {
        dataStoreService.setCurrentUserSubscriptions(ids)
    }

    override fun getCurrentUserSubscriptions() = dataStoreService.getCurrentUserSubscriptions()

    override fun setAnalyticsId(id: String) {
        dataStoreService.setAnalyticsId(id)
    }

    override fun setFirebaseInstanceId(id: String) {
        dataStoreService.setFirebaseInstanceId(id)
    }

    override fun getAnalyticsId() = dataStoreService.getAnalyticsId()

    override fun saveUserData(user: UserSharedData) {
        dataStoreService.saveUserData(user)
    }

    /**
     * The leaderboard mapping reads this same stored user through the service and treats an id of
     * 0 as no signed-in user.
     */
    override fun getUserData(): UserSharedData = dataStoreService.getUserData()

    override fun saveReminderTime(time: Long) {
        dataStoreService.saveReminderTime(time)
    }

    override fun getReminderTime(): Long = dataStoreService.getReminderTime()

    override fun setDialogAWSVersion(version: Int) {
        dataStoreService.setDialogAWSVersion(version)
    }

    override fun getDialogAWSVersion(): Int = dataStoreService.getDialogAWSVersion()

    override fun saveContestNewData(data: ContestNewSharedData) {
        dataStoreService.saveContestNewData(data)
    }

    override fun getContestNewData(): ContestNewSharedData =
        dataStoreService.getContestNewData()
}
