/*
 * Stores the app's session and UI state in one private SharedPreferences file, reached through a
 * singleton created on first use. Plain values such as the token, display type, counters, and hint
 * and intro flags are kept as strings or ints. Structured objects such as the current user,
 * filters, saved tip and notification settings are written as Gson JSON and parsed back on read.
 * Every setter writes through one shared Editor and commits synchronously. Readers return "" or 0
 * for unset keys, and object readers return null when nothing is stored or the JSON cannot be
 * parsed.
 */
package ru.syvevo.rbforecasts.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

import ru.syvevo.rbforecasts.application.RBApp;
import ru.syvevo.rbforecasts.models.data.addtip.SaveTipData;
import ru.syvevo.rbforecasts.models.data.currentuserinfo.NotificationSettingsData;
import ru.syvevo.rbforecasts.models.data.filter.RBFilterData;
import ru.syvevo.rbforecasts.models.data.news.NewsFilter;
import ru.syvevo.rbforecasts.models.requests.getcurrentuserinfo.CurrentUserInfoModel;
import ru.syvevo.rbforecasts.models.requests.getcurrentuserinfo.EmailNotificationSettings;

public class PreferenceManager {


    /**
     * Name of the preferences file. Every key below lives in it, so renaming it makes all stored
     * values unreachable.
     */
    private static final String APP_PREFERENCES = "settings";
    /**
     * Storage keys. The two hint keys, first-time, open count, can-review and can-show-intro keys
     * hold ints; the rest hold strings. Reading a key with the wrong type throws
     * ClassCastException from SharedPreferences, and renaming a key orphans its saved data.
     */
    private static final String USER_TOKEN = "user_token";
    private static final String CURRENT_USER_INFO = "current_user_info";
    private static final String RB_FILTER = "rb_filter";
    private static final String NEWS_FILTER = "news_filter";
    private static final String PUSH_NOTIFICATION = "push_notification";
    private static final String DISPLAY_TYPE = "display_type";
    private static final String EMAIL_NOTIFICATION = "email_notification";
    private static final String SHOW_ADD_TIP_HINT = "show_tip_hint";
    private static final String SHOW_FILTER_HINT = "filter_hint";
    private static final String USER_PASSWORD_PROP = "user_password";
    private static final String IS_FIRST_TIME = "first_time";
    private static final String OPEN_COUNT = "app_opened_count";
    private static final String FIRST_OPEN_DAY = "first_open_day";
    private static final String CAN_REVIEW_APP = "can_review";
    private static final String SAVE_TIP_SEARCH = "save_tip_search";
    private static final String CAN_SHOW_INTRO = "can_show_intro";
    private static final String SAVE_TIP_DATA = "save_tip_data";

    /**
     * The shared instance, built by the first getInstance call.
     */
    private static PreferenceManager instance;

    private SharedPreferences sharedPreferences;
    /**
     * One Editor reused by every setter. Each setter puts its value and commits at once, so
     * changes from separate calls are not batched.
     */
    private SharedPreferences.Editor editor;

    /**
     * Opens the file on the first call, so the context from RBApp must already be available then.
     * Later calls return the same object without touching the context.
     */
    public static PreferenceManager getInstance() {
        if (instance == null) {
            instance = new PreferenceManager();
            instance.init(RBApp.getRBAppContext());
        }
        return instance;
    }

    /**
     * Must run before any getter or setter, because both fields are null until it does.
     */
    private void init(Context context) {
        sharedPreferences = context.getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    //{{ USER TOKEN
    public String getUserToken() {
        // Returns "" when no token is saved or after deleteUserToken.
        return sharedPreferences.getString(USER_TOKEN, "");
    }

    public void setUserToken(String token) {
        editor.putString(USER_TOKEN, token);
        editor.commit();
    }
    //}}

    //{{ DELETE USER TOKEN
    public void deleteUserToken() {
        editor.remove(USER_TOKEN);
        editor.commit();
    }
    //}}

    //{{ IS EMPTY USER TOKEN
    public boolean isEmptyUserToken() {
        // Null and "" both count as no token. For example, a fresh install reads the default ""
        // and this returns true.
        if (getUserToken() == null) {
            return true;
        } else {
            if (getUserToken().equals("")) {
                return true;
            } else {
                return false;
            }
        }
    }
    //}}

    //{{ GET CURRENT USER INFO
    public CurrentUserInfoModel getCurrentUserInfo() {
        // When the key is unset the string is "", and Gson returns null for empty input, so the
        // result is null. Malformed JSON is printed and also gives null, because the finally block
        // returns whatever model holds.
        Gson gson = new Gson();
        String strJson = sharedPreferences.getString(CURRENT_USER_INFO, "");
        CurrentUserInfoModel model = null;
        try {
            model = gson.fromJson(strJson, CurrentUserInfoModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            return model;
        }
    }
    //}}

    //{{ SET CURRENT USER INFO
    public void setCurrentUserInfo(CurrentUserInfoModel model) {
        // A null model leaves strJson null. Passing null to putString removes the key, so saving
        // null clears the stored user.
        String strJson = null;
        Gson gson = new Gson();
        if (model != null) {
            strJson = gson.toJson(model);
        }
        editor.putString(CURRENT_USER_INFO, strJson);
        editor.commit();
    }
    //}}

    //{{ DELETE CURRENT USER INFO
    public void deleteCurrentUserInfo() {
        // Writes null, which removes the key, then removes it again. Each step commits.
        setCurrentUserInfo(null);
        editor.remove(CURRENT_USER_INFO);
        editor.commit();
    }
    //}}

    //{{ IS EMPTY CURRENT USER INFO
    public boolean isEmptyCurrentUserInfo() {
        // Parses the stored JSON on every call, so unparsable data also counts as empty.
        if (getCurrentUserInfo() == null) {
            return true;
        } else {
            return false;
        }
    }
    //}}

    //{{ GET RB FILTER
    public RBFilterData getRBFilter() {
        String jsonStr = sharedPreferences.getString(RB_FILTER, "");
        RBFilterData rbFilterData = null;
        try {
            // Skips Gson for an unset or empty value, so null comes back without parsing. A parse
            // failure is printed and null is returned from the finally block.
            if (!TextUtils.isEmpty(jsonStr)) {
                rbFilterData = new Gson().fromJson(jsonStr, RBFilterData.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            return rbFilterData;
        }
    }
    //}}

    //{{ SAVE RB FILTER
    public void saveRBFilter(RBFilterData rbFilterData) {
        Gson gson = new Gson();
        // A null filter is stored as "". isEmptyRBFilter then reports true and getRBFilter returns
        // null.
        String jsonData = "";
        if (rbFilterData != null) {
            jsonData = gson.toJson(rbFilterData);
        }
        editor.putString(RB_FILTER, jsonData);
        editor.commit();
    }
    //}}

    //{{ DELETE RB FILTER
    public void deleteRBFilter() {
        editor.remove(RB_FILTER);
        editor.commit();
    }
    //}}

    //{{ IS EMPTY RB FILTER
    public boolean isEmptyRBFilter() {
        // Checks only the raw string. A non-empty value that fails to parse counts as present
        // here, while getRBFilter returns null for it.
        String rbFilter = sharedPreferences.getString(RB_FILTER, "");
        if (TextUtils.isEmpty(rbFilter)) {
            return true;
        } else {
            return false;
        }
    }
    //}}

    //{{ NEWS FILTER
    public NewsFilter getNewsFilter() {
        String jsonStr = sharedPreferences.getString(NEWS_FILTER, "");
        NewsFilter newsFilter = null;
        try {
            // Same pattern as the RB filter: an empty value means null without parsing, and bad
            // JSON is printed and also yields null.
            if (!TextUtils.isEmpty(jsonStr)) {
                newsFilter = new Gson().fromJson(jsonStr, NewsFilter.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            return newsFilter;
        }
    }

    public void saveNewsFilter(NewsFilter newsFilter) {
        Gson gson = new Gson();
        // A null filter is saved as "", which reads back as null and as empty.
        String jsonData = "";
        if (newsFilter != null) {
            jsonData = gson.toJson(newsFilter);
        }
        editor.putString(NEWS_FILTER, jsonData);
        editor.commit();
    }

    public boolean isEmptyNewsFilter() {
        // Looks only at whether a non-empty string is stored, not whether it parses.
        String newsFilter = sharedPreferences.getString(NEWS_FILTER, "");
        if (TextUtils.isEmpty(newsFilter)) {
            return true;
        } else {
            return false;
        }
    }
    //}}

    //{{ GET DISPLAY TYPE
    public String getDisplayType() {
        // Returns "" when nothing is saved or after deleteDisplayType.
        return sharedPreferences.getString(DISPLAY_TYPE, "");
    }
    //}}

    //{{ SAVE DISPLAY TYPE
    public void saveDisplayType(String type) {
        editor.putString(DISPLAY_TYPE, type);
        editor.commit();
    }
    //}}

    //{{ DELETE DISPLAY TYPE
    public void deleteDisplayType() {
        editor.remove(DISPLAY_TYPE);
        editor.commit();
    }
    //}}

    //{{ IS EMPTY DISPLAY TYPE
    public boolean isEmptyDisplayType() {
        String displayStr = sharedPreferences.getString(DISPLAY_TYPE, "");
        if (TextUtils.isEmpty(displayStr)) return true;
        return false;
    }
    //}}

    //{{ GET USER PASSWORD PROPERTY
    public String getUserPasswordProp() {
        // Returns "" when nothing has been saved under this key.
        return sharedPreferences.getString(USER_PASSWORD_PROP, "");
    }
    //}}

    //{{ SET USER PASSWORD PROPERTY
    public void setUserPasswordProp(String value) {
        editor.putString(USER_PASSWORD_PROP, value);
        editor.commit();
    }
    //}}

    //{{ SET IS_FIRST_TIME
    public void setIsFirstTime(int value) {
        // Any non-zero value marks the first run as done, because getIsFirstTime only compares
        // against 0.
        editor.putInt(IS_FIRST_TIME, value);
        editor.commit();
    }

    //}}

    //{{ GET IS_FIRST_TIME
    public Boolean getIsFirstTime() {
        int is_first_time = sharedPreferences.getInt(IS_FIRST_TIME, 0);//0 is first time, any other value is not
        // An unset key reads as 0, so a fresh install returns true. After setIsFirstTime(1) it
        // returns false.
        if (is_first_time == 0) {
            return true;
        } else {
            return false;
        }
    }
    //}}

    //{{ SET FIRST OPEN DAY
    public void setFirstOpenDay(String value) {
        // The day is stored as an opaque string, and this class never parses it.
        editor.putString(FIRST_OPEN_DAY, value);
        editor.commit();
    }
    //}}

    //{{ GET FIRST OPEN DAY
    public String getFirstOpenDay() {
        return sharedPreferences.getString(FIRST_OPEN_DAY, "");
    }
    //}}

    //{{ RESET FIRST OPEN DAY
    public void resetFirstOpenDay() {
        // Writes "" instead of removing the key. getFirstOpenDay returns "" in both cases.
        setFirstOpenDay("");
    }
    //}}

    //{{ SET OPEN COUNT
    public void setOpenCount(int value) {
        // Stores the count exactly as given, since this class does no incrementing. A caller would
        // write setOpenCount(getOpenCount() + 1).
        editor.putInt(OPEN_COUNT, value);
        editor.commit();
    }
    //}}

    //{{ GET OPEN COUNT
    public int getOpenCount() {
        // Returns 0 until a count is first saved.
        return sharedPreferences.getInt(OPEN_COUNT, 0);
    }
    //}}

    //{{ RESET OPEN COUNT
    public void resetOpenCount() {
        // Stores 0, which reads the same as never having saved a count.
        setOpenCount(0);
    }
    //}}

    //{{ SET CAN SHOW INTRO
    public void setCanShowIntro(int value) {
        editor.putInt(CAN_SHOW_INTRO, value);
        editor.commit();
    }
    //}}

    //{{ GET CAN SHOW INTRO
    public int getCanShowIntro() {
        // Returns the raw stored int, 0 when unset, without turning it into a boolean.
        return sharedPreferences.getInt(CAN_SHOW_INTRO, 0);
    }
    //}}

    //{{ SET SHOW TIPS HINT
    public void setShowTipHint(int value) {
        // Storing any non-zero value hides the hint, because getShowTipsHint returns true only
        // while the stored value is 0.
        editor.putInt(SHOW_ADD_TIP_HINT, value);
        editor.commit();
    }
    //}}

    //{{ GET SHOW TIPS HINT
    public boolean getShowTipsHint() {
        int is_not_show_hint = sharedPreferences.getInt(SHOW_ADD_TIP_HINT, 0);
        // An unset key defaults to 0, so the hint shows until setShowTipHint stores, for example,
        // 1.
        if (is_not_show_hint == 0) {
            return true;
        } else {
            return false;
        }
    }
    //}}

    //{{ SET SHOW FILTER HINT
    public void setShowFilterHint(int value) {
        // Works like setShowTipHint: any non-zero value makes getShowFilterHint return false.
        editor.putInt(SHOW_FILTER_HINT, value);
        editor.commit();
    }
    //}}

    //{{ GET SHOW FILTER HINT
    public boolean getShowFilterHint() {
        int is_not_show_hint = sharedPreferences.getInt(SHOW_FILTER_HINT, 0);
        // Returns true for an unset key or a stored 0, and false for anything else.
        if (is_not_show_hint == 0) {
            return true;
        } else {
            return false;
        }
    }
    //}}

    //{{ GET SAVE TIP SEARCH
    public String getSaveTipSearch() {
        // Returns "" when no search text has been saved.
        return sharedPreferences.getString(SAVE_TIP_SEARCH, "");
    }
    //}}

    //{{ SET SAVE TIP SEARCH
    public void setSaveTipSearch(String search) {
        editor.putString(SAVE_TIP_SEARCH, search);
        editor.commit();
    }
    //}}

    //{{ SET CAN REVIEW APP
    public void setCanReviewApp(int value) {
        // Stores a raw int. getCanReviewApp hands it back unchanged.
        editor.putInt(CAN_REVIEW_APP, value);
        editor.commit();
    }
    //}}

    //{{ GET CAN REVIEW APP
    public int getCanReviewApp() {
        // Returns 0 when nothing has been saved.
        return sharedPreferences.getInt(CAN_REVIEW_APP, 0);
    }
    //}}

    //{{ GET SAVE TIP DATA
    public SaveTipData getSaveTipData() {
        Gson gson = new Gson();
        SaveTipData saveTipData = null;
        String strJson = "";
        // Unlike the filter readers, this passes "" straight to Gson, which returns null for empty
        // input. Malformed JSON is printed and also gives null.
        strJson = sharedPreferences.getString(SAVE_TIP_DATA, "");
        try {
            saveTipData = gson.fromJson(strJson, SaveTipData.class);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            return saveTipData;
        }
    }
    //}}

    //{{ SET SAVE TIP DATA
    public void setSaveTipData(SaveTipData saveTipData) {
        // A null argument leaves strJson null, and putString with null removes the key.
        String strJson = null;
        Gson gson = new Gson();
        if (saveTipData != null) {
            strJson = gson.toJson(saveTipData);
        }
        editor.putString(SAVE_TIP_DATA, strJson);
        editor.commit();
    }
    //}}

    //{{ DELETE SAVE TIP DATA
    public void deleteSaveTipData() {
        editor.remove(SAVE_TIP_DATA);
        editor.commit();
    }
    //}}

    //{{ IS EMPTY EMAIL NOTIFICATION
    public boolean isEmptyEmailNotifications() {
        String emailNotification = sharedPreferences.getString(EMAIL_NOTIFICATION, "");
        // Checks only the raw string, not whether it parses as settings.
        if (TextUtils.isEmpty(emailNotification)) return true;
        return false;
    }
    //}}

    //{{ SAVE EMAIL NOTIFICATION
    public void saveEmailNotifications(EmailNotificationSettings settings) {
        Gson gson = new Gson();
        // Null settings are stored as "", which reads back as null and as empty.
        String jsonData = "";
        if (settings != null) {
            jsonData = gson.toJson(settings);
        }
        editor.putString(EMAIL_NOTIFICATION, jsonData);
        editor.commit();
    }
    //}}

    //{{ GET EMAIL NOTIFICATIONS
    public EmailNotificationSettings getEmailNotifications() {
        String jsonData = sharedPreferences.getString(EMAIL_NOTIFICATION, "");
        EmailNotificationSettings emailNotificationSettings = null;
        try {
            // An empty value skips parsing and returns null. Malformed JSON is printed and also
            // returns null.
            if (!TextUtils.isEmpty(jsonData)) {
                emailNotificationSettings = new Gson().fromJson(jsonData, EmailNotificationSettings.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            return emailNotificationSettings;
        }
    }
    //}}

    //{{ IS EMPTY NOTIFICATION SETTINGS
    public boolean isEmptyNotificationSettings() {
        // Uses the PUSH_NOTIFICATION key, which holds the NotificationSettingsData JSON. Only the
        // presence of a non-empty string is checked.
        String notificationSettings = sharedPreferences.getString(PUSH_NOTIFICATION, "");
        if (TextUtils.isEmpty(notificationSettings))
            return true;
        return false;
    }
    //}}

    //{{ SAVE NOTIFICATION SETTINGS
    public void saveNotificationSettings(NotificationSettingsData notificationSettingsData) {
        Gson gson = new Gson();
        String jsonData = "";
        // Null settings are stored as "", so later reads see them as empty.
        if (notificationSettingsData != null)
            jsonData = gson.toJson(notificationSettingsData);
        editor.putString(PUSH_NOTIFICATION, jsonData);
        editor.commit();
    }
    //}}

    //{{ GET NOTIFICATION SETTINGS DATA
    public NotificationSettingsData getNotificationSettingsData() {
        String jsonData = sharedPreferences.getString(PUSH_NOTIFICATION, "");
        NotificationSettingsData notificationSettingsData = null;
        try {
            // An unset or empty value returns null without parsing. A parse failure is printed,
            // and the finally block returns null.
            if (!TextUtils.isEmpty(jsonData)) {
                notificationSettingsData = new Gson().fromJson(jsonData, NotificationSettingsData.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            return notificationSettingsData;
        }
    }
    //}}

}
