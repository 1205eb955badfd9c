/*
 * Persists app settings and session values in a private SharedPreferences file named "info", and
 * routes every write through one shared Editor. Primitive values go through the generic set and
 * the reified get. These map each Kotlin type to the matching SharedPreferences call and return
 * zero, empty or false when a key is absent. Objects are stored as Gson JSON strings, and lists of
 * ids as comma-joined strings. clearData wipes the whole file but puts the anonymous id back, so
 * getAnonId keeps returning the same generated UUID across resets.
 */
package ru.syvevo.data.dataservice.appservice

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import java.util.UUID
import org.koin.core.annotation.Single
import ru.syvevo.entities.response.contests.ContestNewSharedData
import ru.syvevo.entities.response.user.UserSharedData

@Single
class DataStoreServiceImpl(context: Context) : DataStoreService {
    private val gson: Gson = Gson()
    private val sharedPrefs: SharedPreferences =
        context.getSharedPreferences("info", Context.MODE_PRIVATE)
    /**
     * One Editor is reused for every write, and each write ends with apply or commit, which
     * flushes whatever the editor holds at that moment.
     */
    private val editor = sharedPrefs.edit()

    private val isFirstRunKey = "is_app_first_run"
    private val guestAuthenticationKey = "guestAuthenticationKey"
    private val catFishBannerKey = "catFishBannerKey"
    private val endToEndBannerKey = "endToEndBannerKey"
    private val fullScreenBannerKey = "fullScreenBannerKey"
    private val giftStickerKey = "giftStickerKey"
    private val countCloseGiftStickerKey = "countCloseGiftStickerKey"
    private val userIdKey = "userIdKey"
    private val userDataKey = "userDataKey"
    private val userAgentKey = "userAgentKey"
    private val dialogAwsKey = "dialogAwsKey"
    private val currentUserSubscriptionsKey = "currentUserSubscriptionsKey"
    private val analyticsIdKey = "analyticsIdKey"
    private val reminderTimeToUpdateAppKey = "reminderTimeToUpdateAppKey"
    private val contestNewDataKey = "contestNewDataKey"
    private val anonIdKey = "chat_anon_id_key"

    /**
     * Dispatches on the runtime type of the value. Any other type, including null, throws
     * UnsupportedOperationException, so callers must pass one of the five listed types.
     */
    private fun set(key: String, value: Any?) {
        when (value) {
            is Int -> editor.putInt(key, value).apply()
            is Long -> editor.putLong(key, value).apply()
            is Float -> editor.putFloat(key, value).apply()
            is String -> editor.putString(key, value).apply()
            is Boolean -> editor.putBoolean(key, value).apply()
            else -> throw UnsupportedOperationException("Not implemented type")
        }
    }

    override fun saveUserData(user: UserSharedData) =
        set(userDataKey, gson.toJson(user))

    /**
     * When the key is missing, the default is the JSON of a fresh UserSharedData, so the caller
     * gets a default object rather than null.
     */
    override fun getUserData(): UserSharedData =
        gson.fromJson(
            sharedPrefs.getString(
                userDataKey,
                gson.toJson(UserSharedData())
            ),
            UserSharedData::class.java
        )

    // Stored as a comma-separated string
    private fun setListLong(key: String, list: List<Long>) {
        // An empty list joins to the empty string, which getListLong reads back as an empty list;
        // a list of 3 and 7 is stored as "3,7".
        editor.putString(key, list.joinToString(",")).apply()
    }


    private fun getListLong(key: String): List<Long> {
        val string = sharedPrefs.getString(key, "")
        // Splitting the empty string would give one empty element that toLong rejects, so empty is
        // handled first; any non-numeric part still throws NumberFormatException.
        return if (string.isNullOrEmpty()) emptyList()
        else string
            .split(",")
            .map { it.toLong() }
    }


    /**
     * The reified type picks the getter, and absent keys give 0, 0L, 0F, the empty string or
     * false, so getReminderTime returns 0 before any save. Other types throw.
     */
    private inline fun <reified T : Any> get(key: String): T =
        when (T::class) {
            Int::class -> sharedPrefs.getInt(key, 0)
            Long::class -> sharedPrefs.getLong(key, 0L)
            Float::class -> sharedPrefs.getFloat(key, 0F)
            String::class -> sharedPrefs.getString(key, "") ?: ""
            Boolean::class -> sharedPrefs.getBoolean(key, false)
            else -> throw UnsupportedOperationException("Not implemented type")
        } as T


    // The anonymous id survives a data reset
    override fun clearData() {
        // Read before clearing, because clear removes every key including this one.
        val oldAnonId = sharedPrefs.getString(anonIdKey, null)
        editor.clear().apply()
        if (!oldAnonId.isNullOrEmpty()) {
            // Written back only when a non-empty id existed; otherwise getAnonId generates a fresh
            // one on its next call.
            editor.putString(anonIdKey, oldAnonId).apply()
        }
    }

    /**
     * Defaults to true, so a fresh install or a cleared file reports a first run.
     */
    override fun isFirstRun(): Boolean =
        sharedPrefs.getBoolean(isFirstRunKey, true)

    override fun setNotFirstRun(value: Boolean) {
        // Stores false whatever the argument is, and uses commit so the write is finished before
        // the method returns.
        editor.putBoolean(isFirstRunKey, false).commit()
    }

    override suspend fun setGuestToken(token: String) {
        set(guestAuthenticationKey, token)
    }

    override fun getGuestToken(): String =
        get(guestAuthenticationKey)


    override fun saveReminderTime(time: Long) {
        set(reminderTimeToUpdateAppKey, time)
    }

    override fun getReminderTime(): Long =
        get(reminderTimeToUpdateAppKey)

    override suspend fun setUserAgent(userAgent: String) {
        set(userAgentKey, userAgent)
    }

    override fun getUserAgent(): String =
        get(userAgentKey)

    override fun setCatFishBannerFirstOpen(timeInMillis: Long) =
        set(catFishBannerKey, timeInMillis)

    override fun getCatFishBannerFirstOpen(): Long =
        get(catFishBannerKey)

    override fun setEndToEndBannerFirstOpen(timeInMillis: Long) =
        set(endToEndBannerKey, timeInMillis)

    override fun getEndToEndBannerFirstOpen(): Long =
        get(endToEndBannerKey)

    override fun setFullScreenBannerFirstOpen(timeInMillis: Long) =
        set(fullScreenBannerKey, timeInMillis)

    override fun getFullScreenBannerFirstOpen(): Long =
        get(fullScreenBannerKey)

    override fun setGiftStickerFirstOpen(timeInMillis: Long) =
        set(giftStickerKey, timeInMillis)

    override fun getGiftStickerFirstOpen(): Long =
        get(giftStickerKey)

    override fun setGiftStickerCountClose(count: Int) =
        set(countCloseGiftStickerKey, count)

    override fun getGiftStickerCountClose(): Int =
        get(countCloseGiftStickerKey)

    override fun setUserId(id: Long) =
        set(userIdKey, id)

    override fun getUserId(): Long =
        get(userIdKey)

    override fun setDialogAWSVersion(version: Int) =
        set(dialogAwsKey, version)

    override fun getDialogAWSVersion(): Int =
        get(dialogAwsKey)

    override fun setCurrentUserSubscriptions(ids: List<Long>) =
        setListLong(currentUserSubscriptionsKey, ids)

    override fun getCurrentUserSubscriptions(): List<Long> =
        getListLong(currentUserSubscriptionsKey)

    override fun setAnalyticsId(id: String) =
        set(analyticsIdKey, id)

    override fun setFirebaseInstanceId(id: String) =
        set(firebaseInstanceIdKey, id)

    override fun getAnalyticsId(): String =
        get(analyticsIdKey)

    override fun saveContestNewData(data: ContestNewSharedData) =
        set(contestNewDataKey, gson.toJson(data))

    override fun getContestNewData(): ContestNewSharedData =
        gson.fromJson(
            sharedPrefs.getString(
                contestNewDataKey,
                gson.toJson(ContestNewSharedData())
            ),
            ContestNewSharedData::class.java
        )

    override fun getAnonId(): String {
        // Generated lazily on the first call and saved, so later calls return the same UUID, and
        // it is kept across clearData.
        val existing = sharedPrefs.getString(anonIdKey, null)
        if (!existing.isNullOrEmpty()) return existing
        val generated = UUID.randomUUID().toString()
        editor.putString(anonIdKey, generated).apply()
        return generated
    }

    /**
     * The chat values bypass set and get but use the same empty-string default.
     */
    override fun getChatConversationId(): String =
        sharedPrefs.getString(chatConversationIdKey, "") ?: ""

    override fun saveChatConversationId(id: String) {
        editor.putString(chatConversationIdKey, id).apply()
    }

    override fun clearChatConversationId() {
        // After removal, getChatConversationId returns the empty string again.
        editor.remove(chatConversationIdKey).apply()
    }

    override fun getChatWsToken(): String =
        sharedPrefs.getString(chatWsTokenKey, "") ?: ""

    override fun saveChatWsToken(token: String) {
        editor.putString(chatWsTokenKey, token).apply()
    }

    override fun clearChatWsToken() {
        // After removal, getChatWsToken returns the empty string.
        editor.remove(chatWsTokenKey).apply()
    }

    /**
     * These are declared after the methods, but property initializers run during construction, so
     * the keys are set before any method can be called.
     */
    private val firebaseInstanceIdKey = "firebase_instance_id_key"
    private val chatConversationIdKey = "chat_conversation_id_key"
    private val chatWsTokenKey = "chat_ws_token_key"
}
