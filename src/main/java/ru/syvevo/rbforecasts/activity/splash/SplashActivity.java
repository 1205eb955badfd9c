/*
 * Runs a launch screen that, when a saved user token exists, fetches the current user's info and
 * two bookmaker lists on a background thread. It stores the results in the global app object and
 * then routes to the login, welcome or main screen. onCreate finishes the screen and restarts the
 * app when the activity is rebuilt from saved state. It also finishes the screen when a main
 * screen is already live. After the requests, onPostExecute counts the launch and may set the
 * review flag before choosing the next screen. With no token, onResume starts nothing, so the
 * shown code never leaves this screen.
 */
package ru.syvevo.rbforecasts.activity.splash;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.activity.auth.AuthorizationActivity;
import ru.syvevo.rbforecasts.activity.main.MainActivity;
import ru.syvevo.rbforecasts.api.ConverterModels;
import ru.syvevo.rbforecasts.application.RBApp;
import ru.syvevo.rbforecasts.models.data.detailtip.BookmakerData;
import ru.syvevo.rbforecasts.models.requests.getbets.Bookmaker;
import ru.syvevo.rbforecasts.models.requests.getcurrentuserinfo.CurrentUserInfoModel;
import ru.syvevo.rbforecasts.preference.PreferenceManager;
import ru.syvevo.rbforecasts.utils.RBUtil;

public class SplashActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle inSavedInstanceState) {
        super.onCreate(inSavedInstanceState);

        // A non-null bundle means the activity is being rebuilt from saved state, so it is
        // finished and the app restarted from this screen; there is no return, so the rest of
        // onCreate still runs.
        if (inSavedInstanceState != null) {
            finish();
            RBUtil.restartRBApp(getApplicationContext(), SplashActivity.class);
        }

        AppCompatActivity mainActivity = RBApp.getGlobal().getMainActivity();
        // If the global main screen exists and is not finishing, this splash closes instead of
        // routing again, though the layout setup below still runs.
        if (mainActivity != null && !mainActivity.isFinishing()) {
            this.finish();
        }

        setContentView(R.layout.activity_splash);
        RBUtil.setTaskDescriptionInRbTheme(this);
        RBApp.getGlobal().setBottomBannerViewed(false);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Only a stored token starts the request sequence; a new task is made on every resume, so
        // each return to this screen sends the requests again.
        if (PreferenceManager.getInstance().getUserToken() != null) {
            new CurrentUserInfoCall().execute();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle inOutState) {
        // Adds a marker entry to the saved bundle; neither the key nor the value is read anywhere
        // in this class.
        inOutState.putInt("save instance state", 1);

        super.onSaveInstanceState(inOutState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle inSavedInstanceState) {
        super.onRestoreInstanceState(inSavedInstanceState);
        // Any restore also finishes and restarts, so saved UI state is never reused here.
        finish();
        RBUtil.restartRBApp(getApplicationContext(), SplashActivity.class);
    }

    /**
     * Finishes the splash after starting the next screen, so Back does not return here.
     */
    private void startMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    private void startWelcomeActivity() {
        Intent intent = new Intent(this, AuthorizationActivity.WelcomeActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Counts this launch and, when no first-open day is stored yet, saves today's day; otherwise
     * it may grant the review flag. Example: the stored day is three days before today, so the gap
     * is 3 * 86,400,000 ms / 86,400,000.0 = 3.0, which rounds to 3; with a previous count of 2,
     * the check 2 + 1 >= 3 passes on API 21 or later, and the flag becomes 1.
     */
    private void calculateVisits() {
        Date todaysDate = new Date();
        // Formatting and then reparsing with this day-only pattern drops the time of day, so the
        // gap is measured between two midnights in the default time zone; the rounding absorbs an
        // hour's shift across a daylight-saving change.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

        String todaysDateFormatted = formatter.format(todaysDate);

        int openCount = PreferenceManager.getInstance().getOpenCount();

        // The count is saved before the date check, so it rises on every call even if parsing
        // fails later.
        PreferenceManager.getInstance().setOpenCount(openCount + 1);

        if (PreferenceManager.getInstance().getFirstOpenDay() == "") {
            PreferenceManager.getInstance().setFirstOpenDay(todaysDateFormatted);
        } else {
            Date firstOpenDay = null;
            try {
                firstOpenDay = formatter.parse(PreferenceManager.getInstance().getFirstOpenDay());

                Date nowDay = formatter.parse(todaysDateFormatted);
                // Whole days since the first launch
                long diffDay = Math.round((nowDay.getTime() - firstOpenDay.getTime()) / (24 * 60 * 60 * 1000.0));

                // Only day 3 itself qualifies; on any other day nothing changes, so a user who
                // skips that day never gets the flag here.
                if (diffDay == 3) {
                    if (openCount + 1 >= 3 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        PreferenceManager.getInstance().setCanReviewApp(1);
                    }
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs three blocking Retrofit requests in turn on the background thread; results go into the
     * global app object, and only the parsed error body is kept for the UI thread.
     */
    private class CurrentUserInfoCall extends AsyncTask<Void, Void, Void> {
        private JsonObject errorJson;
        private CurrentUserInfoModel currentUserInfoModel;

        @Override
        protected Void doInBackground(Void ... inAsyncTaskParameter) {
            try {
                // The stored token is sent as a Bearer authorization value.
                String accessToken = "Bearer ".concat(PreferenceManager.getInstance().getUserToken());
                Call<CurrentUserInfoModel> responseUserInfo = RBApp.getGlobal().getApi().getCurrentUserInfo(accessToken);
                Response<CurrentUserInfoModel> modelUserInfo = responseUserInfo.execute();

                if (modelUserInfo.isSuccessful() && modelUserInfo.body() != null) {
                    RBApp.getGlobal().setCurrentUserInfoModel(modelUserInfo.body());
                } else {
                    // If reading or parsing the error body throws, errorJson stays null and the
                    // catch below skips both bookmaker requests.
                    String errStr = modelUserInfo.errorBody().string();
                    errorJson = new JsonParser().parse(errStr).getAsJsonObject();
                }

                // The bookmaker lists are fetched even when user info failed; a null body stores
                // an empty list, so later readers get a list unless an exception cuts the sequence
                // short.
                Call<List<Bookmaker>> responseBookmakers = RBApp.getGlobal().getApi().getBookmakersModel("tip");
                Response<List<Bookmaker>> modelBookmakers = responseBookmakers.execute();

                if (modelBookmakers.body() != null) {
                    List<BookmakerData> bookmakers = ConverterModels.convertBookmakersListToBookmakerDataList(modelBookmakers.body());
                    RBApp.getGlobal().setBookmakerDataList(bookmakers);
                } else {
                    RBApp.getGlobal().setBookmakerDataList(new ArrayList<BookmakerData>());
                }

                Call<List<Bookmaker>> responseBookmakersUser = RBApp.getGlobal().getApi().getBookmakersModel("user");
                Response<List<Bookmaker>> modelBookmakersUser = responseBookmakersUser.execute();

                if (modelBookmakersUser.body() != null) {
                    List<BookmakerData> bookmakers = ConverterModels.convertBookmakersListToBookmakerDataList(modelBookmakersUser.body());
                    RBApp.getGlobal().setBookmakerUserDataList(bookmakers);
                } else {
                    RBApp.getGlobal().setBookmakerUserDataList(new ArrayList<BookmakerData>());
                }
            } catch (Exception ex) {
                // Any exception stops the remaining requests, but onPostExecute still runs and
                // routes on whatever state was already set.
                ex.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void inAsyncTaskResult) {
            super.onPostExecute(inAsyncTaskResult);

            // A review flag of -1 stops visit counting altogether; any other value, including 1,
            // keeps counting.
            if (PreferenceManager.getInstance().getCanReviewApp() != -1) {
                calculateVisits();
            }

            // A rejected user-info request of a signed-in user opens the login (a guest has no
            // token to send, so his request is always rejected). Otherwise the flag is set before the
            // welcome screen starts, so every later launch goes straight to the main screen.
            if (errorJson != null && !PreferenceManager.getInstance().isEmptyUserToken()) {
                startActivity(new Intent(SplashActivity.this, AuthorizationActivity.class));
                finish();
            } else if (PreferenceManager.getInstance().getCanShowIntro() != 1) {
                PreferenceManager.getInstance().setCanShowIntro(1);
                startWelcomeActivity();
            } else {
                startMainActivity();
            }
        }
    }
}
