/*
 * Keeps process-wide app state in one object plus a set of static fields. initInstance builds the
 * shared Gson, OkHttpClient, Retrofit and RBApi on every call, but creates the Global object only
 * on the first call; getInstance and getApi return null until then. Settings such as the filters,
 * display type and notification choices live in PreferenceManager. Each of their getters writes a
 * default set when the stored value is empty, so later reads get the saved copy. Other members are
 * plain in-memory fields: user models, flags that screens set and clear, weakly held activities,
 * views, adapters and a counter for push notification ids.
 */
package ru.syvevo.rbforecasts.singleton;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import ru.syvevo.rbforecasts.activity.auth.AuthorizationActivity;
import ru.syvevo.rbforecasts.activity.main.MainActivity;
import ru.syvevo.rbforecasts.adapters.game.GamesAdapter;
import ru.syvevo.rbforecasts.adapters.tips.TipsAdapter;
import ru.syvevo.rbforecasts.api.RBApi;
import ru.syvevo.rbforecasts.models.data.currentuserinfo.NotificationSettingsData;
import ru.syvevo.rbforecasts.models.data.detailtip.BookmakerData;
import ru.syvevo.rbforecasts.models.data.filter.RBFilterData;
import ru.syvevo.rbforecasts.models.data.news.NewsFilter;
import ru.syvevo.rbforecasts.models.data.tips.BonusBlockData;
import ru.syvevo.rbforecasts.models.requests.authenticate.AuthenticateModel;
import ru.syvevo.rbforecasts.models.requests.getcurrentuserinfo.CurrentUserInfoModel;
import ru.syvevo.rbforecasts.models.requests.getcurrentuserinfo.EmailNotificationSettings;
import ru.syvevo.rbforecasts.models.requests.getgame.Game;
import ru.syvevo.rbforecasts.models.requests.getnews.Filter;
import ru.syvevo.rbforecasts.models.requests.getposts.PostsModel;
import ru.syvevo.rbforecasts.models.requests.gettipsters.TipstersModel;
import ru.syvevo.rbforecasts.models.requests.gettopbanner.TopBanner;
import ru.syvevo.rbforecasts.models.requests.registeruser.RegisteredUserModel;
import ru.syvevo.rbforecasts.models.requests.updateuser.UpdatedUserModel;
import ru.syvevo.rbforecasts.models.requests.uploadmediafile.UploadMediaModel;
import ru.syvevo.rbforecasts.preference.PreferenceManager;

public class Global {
    /**
     * Константы
     */
    public static final String ID_COMMENT = "id_comment";
    /**
     * Constant string keys; changing a value changes the key that any reader looks up.
     */
    public static final String ID_DETAIL_TIP = "id_detail_tip";
    public static final String TITLE_DETAIL_TIP = "title_detail_tip";
    public static final String TITLE_TOOLBAR = "title_tip";
    public static final String REGISTRATION_DATA = "registraion_data";
    public static final String QUERY_IDS = "query_ids";

    //for error
    public static final int NONE_ERROR = 0;
    /**
     * Error codes for typeError, which starts at NONE_ERROR (0); each code is a distinct int.
     */
    public static final int NO_INTERNET_ERROR = 1;
    public static final int NO_INTERNET_ERROR_SNACK = 11;
    public static final int SERVER_ERROR = 2;
    public static final int SERVER_ERROR_SNACK = 22;

    //for display
    public static final String DISPLAY_TYPE_GRID = "display_type_grid";
    /**
     * When nothing is stored, getDisplayType falls back to DISPLAY_TYPE_GRID, not this list value.
     */
    public static final String DISPLAY_TYPE_LIST = "display_type_list";

    //for interests
    public static final String INTERESTS = "interests";

    public static final String IS_BACK_PRESSED = "is_back_pressed";
    public static final String IS_FOLLOWED = "is_followed";

    public static final String IS_HOME = "is_home";
    public static final String IS_VIDEO = "is_video";
    public static final String IS_SPORT_TYPE = "is_sport_type";

    /**
     * Ссылки
     */
    private static String baseUrl = "https://forecasts-host.example/";
    private static String fonbetBlackFridayUrl = "https://partner-one.example/promo/black_friday/?utm_source=forecasts-host.example&utm_medium=cpc&utm_campaign=des_base&utm_content=1125x438&utm_term=black_friday";
    private static String fonbetUrl = "https://partner-one.example/?utm_source=forecasts-host.example&utm_medium=cpc&utm_campaign=base_football&utm_content=banner_950x150#!/";

    /**
     * Конструктор и синглтон
     */
    private static Global mInstance;
    /**
     * Private, so initInstance is the only way to create the shared object.
     */
    private Global() {
    }
    /**
     * initApi runs before the null check, so every call replaces the static OkHttpClient, Retrofit
     * and RBApi with new ones. The Global object itself is created only once, and RBApi references
     * obtained earlier keep using the old client.
     */
    public static Global initInstance() {
        initApi();

        if (mInstance == null) {
            mInstance = new Global();
        }
        return mInstance;
    }
    /**
     * Returns null until initInstance has run.
     */
    public static Global getInstance() {
        return mInstance;
    }

    /**
     * Статические объекты для работы с сетью
     */
    private static RBApi rbApi;
    private static Retrofit retrofit;
    private static OkHttpClient okHttpClient;
    /**
     * One value in seconds for the connect, write and read timeouts, so each phase of a request
     * may take up to 30 seconds.
     */
    private static final long TIMEOUT_CONNECTION = 30;

    /**
     * Статические объекты из классов
     */
    private static TopBanner topBanner;

    /**
     * Reads the fromAppIndexing field declared further down, which starts false.
     */
    public boolean isFromAppIndexing() {
        return fromAppIndexing;
    }

    public void setFromAppIndexing(boolean fromAppIndexing) {
        this.fromAppIndexing = fromAppIndexing;
    }

    /**
     * Получаем Api
     */
    public static RBApi getApi() {
        // Null until initInstance has called initApi.
        return rbApi;
    }

    public static OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /**
     * initApi()
     */
    private static void initApi() {
        // UPPER_CAMEL_CASE maps a Java field such as postId to the JSON key PostId, unless the
        // field names its key explicitly. setLenient lets the parser accept JSON that strict
        // parsing would reject. enableComplexMapKeySerialization writes maps that have object keys
        // as arrays of key-value pairs.
        final Gson gson = new GsonBuilder()
                .enableComplexMapKeySerialization()
                .setDateFormat(DateFormat.LONG)
                .setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE)
                .setPrettyPrinting()
                .setLenient()
                .create();
        // retryOnConnectionFailure(false) stops OkHttp from silently repeating a request after a
        // connection problem, so the failure reaches the caller at once.
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_CONNECTION, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_CONNECTION, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_CONNECTION, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false)
                .build();
        // Retrofit requires the base URL to end with a slash; relative paths declared in RBApi are
        // resolved against it.
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build();
        // Builds a proxy that turns RBApi's annotated method declarations into HTTP calls through
        // this client and Gson converter.
        rbApi = retrofit.create(RBApi.class);
    }




    /**
     * Static, so the banner is shared process-wide and can be read without the Global instance.
     */
    public static TopBanner getTopBanner() {
        return topBanner;
    }
    public static void setTopBanner(TopBanner topBanner) {
        Global.topBanner = topBanner;
    }


    /**
     * WeakReference на Activity
     */
    private WeakReference<MainActivity> wrMainActivity;
    /**
     * Weak references let the activities be garbage collected once nothing else holds them. The
     * getters then return null, as they do before a setter has run, so callers must check.
     */
    private WeakReference<AuthorizationActivity> wrAuthorizationActivity;
    /**
     * Ссылка на MainActivity
     */
    public void setMainActivity(MainActivity mainActivity) {
        wrMainActivity = new WeakReference<>(mainActivity);
    }
    public MainActivity getMainActivity() {
        if (wrMainActivity == null) {
            return null;
        } else {
            return wrMainActivity.get();
        }
    }
    /**
     * Ссылка на AuthorizationActivity
     */
    public void setAuthorizationActivity(AuthorizationActivity authorizationActivity) {
        wrAuthorizationActivity = new WeakReference<>(authorizationActivity);
    }
    public AuthorizationActivity getAuthorizationActivity() {
        if (wrAuthorizationActivity == null) {
            return null;
        } else {
            return wrAuthorizationActivity.get();
        }
    }
    /**
     * Данные
     */
    private AuthenticateModel authenticateModel;
    private CurrentUserInfoModel currentUserInfoModel;
    private RegisteredUserModel registeredUserModel;
    private UploadMediaModel uploadMediaModel;
    private UpdatedUserModel updatedUserModel;

    public void setAuthenticateModel(AuthenticateModel authenticateModel) {
        // A non-null model also sets wasAuthorization. Passing null clears the model but leaves
        // that flag as it was.
        this.authenticateModel = authenticateModel;
        if (authenticateModel != null) {
            yesWasAuthorization();
        }
    }
    public AuthenticateModel getAuthenticateModel() {
        return authenticateModel;
    }

    public void setCurrentUserInfoModel(CurrentUserInfoModel currentUserInfoModel) {
        this.currentUserInfoModel = currentUserInfoModel;
        // Every value, including null, is also handed to PreferenceManager so that
        // getCurrentUserInfoModel can restore it later.
        PreferenceManager.getInstance().setCurrentUserInfo(this.currentUserInfoModel);
    }
    public CurrentUserInfoModel getCurrentUserInfoModel() {
        // Lazy restore: when the in-memory copy is null, the stored copy is loaded and cached. The
        // first call after the field is empty reads PreferenceManager, and later calls return the
        // field.
        if (currentUserInfoModel == null) {
            currentUserInfoModel = PreferenceManager.getInstance().getCurrentUserInfo();
        }
        return currentUserInfoModel;
    }

    public void setRegisteredUserModel(RegisteredUserModel registeredUserModel) {
        this.registeredUserModel = registeredUserModel;
    }
    public RegisteredUserModel getRegisteredUserModel() {
        return registeredUserModel;
    }

    public void setUploadMediaModel(UploadMediaModel uploadMediaModel) {
        this.uploadMediaModel = uploadMediaModel;
    }
    public UploadMediaModel getUploadMediaModel() {
        return uploadMediaModel;
    }

    public void setUpdatedUserModel(UpdatedUserModel updatedUserModel) {
        this.updatedUserModel = updatedUserModel;
    }
    public UpdatedUserModel getUpdatedUserModel() {
        return updatedUserModel;
    }

    public boolean isAuthorized() {
        // Both conditions must hold: a token that is neither null nor empty, and user info from
        // memory or preferences. A stored token with no user info still counts as not authorized.
        if (!TextUtils.isEmpty(PreferenceManager.getInstance().getUserToken()) &&
                getCurrentUserInfoModel() != null) {
            return true;
        }
        return false;
    }

    /**
     * Отмечаем если зарегистрировались/выполнили вход
     */
    private boolean wasRegistration = false;
    /**
     * Plain in-memory flags, set and cleared by the yes/no methods below. setAuthenticateModel
     * also sets wasAuthorization. isNewCurrentUserInfo starts false like the others.
     */
    private boolean wasAuthorization = false;
    private boolean isNewCurrentUserInfo;

    public void yesWasRegistration() {
        wasRegistration = true;
    }
    public void noWasRegistration() {
        wasRegistration = false;
    }
    public boolean wasRegistration() {
        return wasRegistration;
    }
    public void yesWasAuthorization() {
        wasAuthorization = true;
    }
    public void noWasAuthorization() {
        wasAuthorization = false;
    }
    public boolean wasAuthorization() {
        return wasAuthorization;
    }
    public boolean isNewCurrentUserInfo() {
        return isNewCurrentUserInfo;
    }
    public void yesNewCurrentUserInfo() {
        isNewCurrentUserInfo = true;
    }
    public void notNewCurrentUserInfo() {
        isNewCurrentUserInfo = false;
    }

    /**
     * Данные для изменения подписки и включения новых анализов в фильтре
     */
    private boolean isSubscriptionChanged = false;
    /**
     * Change flags for the subscription and the filter. Each stays true after its yes method until
     * its not method resets it.
     */
    private boolean isRBFilterChanged = false;

    public boolean isSubscriptionChanged() {
        return isSubscriptionChanged;
    }
    public void yesSubscriptionChanged() {
        this.isSubscriptionChanged = true;
    }
    public void notSubscriptionChanged() {
        this.isSubscriptionChanged = false;
    }

    /**
     * Фильтр RBFilterData
     */
    public RBFilterData getRBFilter() {
        // On first use, or after deleteRBFilter, a default filter is built with four sources and
        // the actual filter, then saved. The next call therefore takes the else branch and reads
        // the stored copy.
        RBFilterData rbFilterData;
        if (PreferenceManager.getInstance().isEmptyRBFilter()) {
            rbFilterData=new RBFilterData();
            rbFilterData.addSource("handicappers-trusted");
            rbFilterData.addSource("editors");
            rbFilterData.addSource("experts");
            rbFilterData.addSource("partners");
            rbFilterData.setFilter("actual");
            PreferenceManager.getInstance().saveRBFilter(rbFilterData);
        } else {
            rbFilterData = PreferenceManager.getInstance().getRBFilter();
        }
        return rbFilterData;
    }
    public void saveRBFilter(RBFilterData rbFilterData) {
        PreferenceManager.getInstance().saveRBFilter(rbFilterData);
    }
    /**
     * After deletion, the next getRBFilter call saves the defaults again.
     */
    public void deleteRBFilter() {
        PreferenceManager.getInstance().deleteRBFilter();
    }
    public boolean isEmptyRBFilter() {
        return PreferenceManager.getInstance().isEmptyRBFilter();
    }
    public boolean isRBFilterChanged() {
        return isRBFilterChanged;
    }
    public void yesRBFilterChanged() {
        this.isRBFilterChanged = true;
    }
    public void notRBFilterChanged() {
        this.isRBFilterChanged = false;
    }

    /**
     * Слушатель мониторинга
     */
    private Object monitor;
    /**
     * Hand-off between threads through one shared object: waitOnMonitor blocks its caller until
     * another thread calls notifyOnMonitor on the same object. With no monitor set, both methods
     * return at once.
     */
    public Object getMonitor() {
        return monitor;
    }
    public void setMonitor(Object monitor) {
        this.monitor = monitor;
    }
    public void waitOnMonitor() {
        if (monitor == null) {
            return;
        }
        synchronized (monitor) {
            try {
                // wait needs the object's lock, hence the synchronized block. A notify issued
                // before this wait is not remembered, so the waking thread must run after the
                // waiter has started waiting.
                monitor.wait();
            } catch (InterruptedException e) {
                // An interrupt ends the wait: the stack trace is printed and the method returns
                // normally, as if notified.
                e.printStackTrace();
            }
        }
    }
    public void notifyOnMonitor() {
        if (monitor == null) {
            return;
        }
        synchronized (monitor) {
            // notify wakes only one waiting thread; any other threads waiting on the same monitor
            // stay blocked.
            monitor.notify();
        }
    }

    /**
     * Фильтр NewsFilter
     */
    private boolean isNewsFilterChanged = false;

    /**
     * Same default-on-empty pattern as getRBFilter. Six news categories are saved the first time,
     * and later calls read the stored filter.
     */
    public NewsFilter getNewsFilter() {
        NewsFilter newsFilterData;
        if (PreferenceManager.getInstance().isEmptyNewsFilter()) {
            newsFilterData=new NewsFilter();
            newsFilterData.addFilter("news");
            newsFilterData.addFilter("strange_matches");
            newsFilterData.addFilter("business");
            newsFilterData.addFilter("reading");
            newsFilterData.addFilter("business_analytics");
            newsFilterData.addFilter("interview");
            PreferenceManager.getInstance().saveNewsFilter(newsFilterData);
        } else {
            newsFilterData = PreferenceManager.getInstance().getNewsFilter();
        }
        return newsFilterData;
    }

    /**
     * Returns the primitive flag boxed as Boolean; confirm sets it and cancel clears it.
     */
    public Boolean isNewsFilterChanged() {
        return isNewsFilterChanged;
    }

    public void confirmNewsFilterChanged() {
        isNewsFilterChanged = true;
    }
    public void cancelNewsFilterChanged() {
        isNewsFilterChanged = false;
    }

    /**
     * Email уведомления
     */
    public EmailNotificationSettings getEmailNotifications() {
        EmailNotificationSettings emailNotificationSettings;
        // The first read stores five email options, all set to 1. Afterwards the saved settings
        // are returned, including any later changes stored through saveEmailNotifications.
        if (PreferenceManager.getInstance().isEmptyEmailNotifications()) {
            emailNotificationSettings=new EmailNotificationSettings();
            emailNotificationSettings.setNewTips(1);
            emailNotificationSettings.setNewBonuses(1);
            emailNotificationSettings.setCommentMyPosts(1);
            emailNotificationSettings.setCommentMyComment(1);
            emailNotificationSettings.setComplaintStatus(1);
            PreferenceManager.getInstance().saveEmailNotifications(emailNotificationSettings);
        } else {
            emailNotificationSettings = PreferenceManager.getInstance().getEmailNotifications();
        }
        return emailNotificationSettings;
    }
    public void saveEmailNotifications(EmailNotificationSettings emailNotificationSettings) {
        PreferenceManager.getInstance().saveEmailNotifications(emailNotificationSettings);
    }

    /**
     * Вид отображения прогнозов
     */
    public String getDisplayType() {
        String displayType;
        // An empty stored value yields DISPLAY_TYPE_GRID and saves it; after deleteDisplayType,
        // the next call does this again.
        if (PreferenceManager.getInstance().isEmptyDisplayType()) {
            displayType=DISPLAY_TYPE_GRID;
            PreferenceManager.getInstance().saveDisplayType(DISPLAY_TYPE_GRID);
        } else {
            displayType = PreferenceManager.getInstance().getDisplayType();
        }
        return displayType;
    }
    public void saveDisplayType(String displayType) {
        PreferenceManager.getInstance().saveDisplayType(displayType);
    }
    public void deleteDisplayType() {
        PreferenceManager.getInstance().deleteDisplayType();
    }

    /**
     * Данные
     */
    private PostsModel postsModel;
    private BonusBlockData bonusBlockData;
    private List<TipstersModel> tipstersModelList;

    public BonusBlockData getBonusBlockData() {
        return bonusBlockData;
    }

    public void setBonusBlockData(BonusBlockData bonusBlockData) {
        this.bonusBlockData = bonusBlockData;
    }

    /**
     * Данные для настроек
     */
    public NotificationSettingsData getNotificationSettingsData() {
        NotificationSettingsData notificationSettingsData;
        // The first read saves five push options, all set to 1. Later reads return whatever
        // saveNotificationSettingsData stored.
        if (PreferenceManager.getInstance().isEmptyNotificationSettings()) {
            notificationSettingsData=new NotificationSettingsData();
            notificationSettingsData.setComment_my_comment(1);
            notificationSettingsData.setComment_my_posts(1);
            notificationSettingsData.setNew_tips(1);
            notificationSettingsData.setTip_result(1);
            notificationSettingsData.setTip_mod_check(1);

            PreferenceManager.getInstance().saveNotificationSettings(notificationSettingsData);
        } else {
            notificationSettingsData = PreferenceManager.getInstance().getNotificationSettingsData();
        }
        return notificationSettingsData;
    }
    public void saveNotificationSettingsData(NotificationSettingsData notificationSettingsData) {
        PreferenceManager.getInstance().saveNotificationSettings(notificationSettingsData);
    }

    private boolean isNotifyConfirmEmail = true;

    /**
     * The lists start empty, so their getters return a non-null list until a setter stores null.
     */
    private List<BookmakerData> bookmakerDataList=new ArrayList<>();
    private List<BookmakerData> bookmakerUserDataList = new ArrayList<>();
    private List<Filter> newsFilterList = new ArrayList<>();

    private int typeError = NONE_ERROR;

    public List<BookmakerData> getBookmakerDataList() {
        // Each call unchecks every stored bookmaker in place before returning the same list, so
        // checked states set earlier do not survive the next read. For example, three items with
        // two checked come back all unchecked. The null check covers a null passed to the setter.
        if (bookmakerDataList != null) {
            for (BookmakerData bookmakerData : bookmakerDataList) {
                bookmakerData.setCheked(false);
            }
        }
        return bookmakerDataList;
    }
    public void setBookmakerDataList(List<BookmakerData> bookmakerDataList) {
        this.bookmakerDataList = bookmakerDataList;
    }

    public List<BookmakerData> getBookmakerUserDataList() {
        return bookmakerUserDataList;
    }
    public void setBookmakerUserDataList(List<BookmakerData> bookmakerUserDataList) {
        this.bookmakerUserDataList = bookmakerUserDataList;
    }

    public List<Filter> getNewsFilterList() {
        return newsFilterList;
    }
    public void setNewsFilterList(List<Filter> newsFilterList) {
        this.newsFilterList = newsFilterList;
    }
    

    /**
     * Данные для работы с комментариями
     */
    private ListView lvComments;
    private TextView tvComments;
    /**
     * Typed as Object, so callers cast it to whichever adapter class was stored.
     */
    private Object commentsAdapter;
    private TipsAdapter tipsAdapter;
    /**
     * Ids of favorite posts, held in memory. add does not check for duplicates, so the list may
     * hold the same id twice.
     */
    private List<Integer> favoriteIds = new ArrayList<>();
    private boolean backToReviewsPage = false;

    public void setCommentsListView(ListView lvComments) {
        this.lvComments=lvComments;
    }
    public ListView getCommentsListView() {
        return lvComments;
    }
    public void setCommentsTextView(TextView tvComments) {
        this.tvComments=tvComments;
    }
    public TextView getCommentsTextView() {
        return tvComments;
    }
    public Object getCommentsAdapter() {
        return commentsAdapter;
    }
    public void setCommentsAdapter(Object commentsAdapter) {
        this.commentsAdapter=commentsAdapter;
    }
    public TipsAdapter getTipsAdapter(){return tipsAdapter;}
    public void setTipsAdapter(TipsAdapter tipsAdapter) {
        this.tipsAdapter=tipsAdapter;
    }
    //FAVORITES
    public List<Integer> getFavoriteIds() {return favoriteIds;}
    public void setFavoriteIds(List<Integer> favoriteIds) {this.favoriteIds = favoriteIds;}
    public void addToFavorites(Integer idPost) {
        favoriteIds.add(idPost);
    }
    public void removeFromFavorites(Integer idPost) {
        // With an Integer argument this calls List.remove(Object), which removes the first equal
        // element rather than an index. For example, [7, 3, 7] minus 7 gives [3, 7], and an id
        // that is not present leaves the list unchanged.
        favoriteIds.remove(idPost);
    }

    // вернуться на страницу отзывы
    public Boolean getBackToReviewsPage() {
        return backToReviewsPage;
    }
    public void setBackToReviewsPage(boolean backToReviewsPage) {
        this.backToReviewsPage = backToReviewsPage;
    }

    /**
     * In-memory counter starting at 0. The getter and setter do no arithmetic, so advancing it, as
     * the push service does by storing the value plus one, is left to the caller.
     */
    private int tempPushId = 0;
    public int getTempPushId() {
        return tempPushId;
    }
    public void setTempPushId(int tempPushId) {
        this.tempPushId = tempPushId;
    }
    private GamesAdapter gamesAdapter;

    /**
     * Holds a Game set by one caller for another to read; it stays until replaced.
     */
    private Game passedGame;

    private boolean fromAppIndexing = false;

    /**
     * Starts false and changes only through setBottomBannerViewed.
     */
    private boolean bottomBannerViewed = false;

    public GamesAdapter getGamesAdapter() {
        return gamesAdapter;
    }

    public void setGamesAdapter(GamesAdapter gamesAdapter) {
        this.gamesAdapter = gamesAdapter;
    }



    public Game getPassedGame() {
        return passedGame;
    }

    public void setPassedGame(Game passedGame) {
        this.passedGame = passedGame;
    }

    public boolean isBottomBannerViewed() {
        return bottomBannerViewed;
    }

    public void setBottomBannerViewed(boolean bottomBannerViewed) {
        this.bottomBannerViewed = bottomBannerViewed;
    }
}
