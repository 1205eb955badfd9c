/*
 * Runs the app's main screen and connects MainViewModel's flows to the Android UI. In onCreate it
 * closes the screen for excluded incoming links, hands push and app-link URIs on, asks for
 * notification permission, and collects the update, announcement-dialog and API-error flows while
 * the lifecycle is at least STARTED. The update state picks a dialog chain. On builds not meant
 * for the store, that chain goes from a prompt, through the system unknown-sources settings screen
 * when installs are blocked, to a download dialog and then an install dialog for the downloaded
 * file. Resolved links reach fragments as a fragment result under "appLinkNavPath". The dialog
 * fields and needToShowUnknownSourcesDialog carry state across the settings round trip into
 * onResume.
 */
package ru.syvevo.rbforecasts.ui.activity.main

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.webkit.WebSettings
import android.widget.EditText
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import cloud.mindbox.mobile_sdk.Mindbox
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.syvevo.domain.model.apphosting.UIRbRepoModel
import ru.syvevo.domain.model.apphosting.UpdateState
import ru.syvevo.domain.model.applinks.AppLinkPagesState
import ru.syvevo.domain.model.applinks.NavigationPath
import ru.syvevo.domain.model.applinks.ParcelableNavigationPath
import ru.syvevo.domain.usecases.SESSION_EXPIRED_ERROR_CODE
import ru.syvevo.domain.utils.applinks.RegexPattern
import ru.syvevo.domain.utils.applinks.mapToParcelableNavigationPath
import ru.syvevo.rbforecasts.Constants
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.utils.ActivityInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.InstallUtils
import ru.syvevo.rbforecasts.appbase.utils.KeyboardUtils
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.ActivityMainBinding
import ru.syvevo.rbforecasts.ui.dialog.AwsDialog
import ru.syvevo.rbforecasts.ui.dialog.ErrorDialog
import ru.syvevo.rbforecasts.ui.dialog.permissions.UnknownSourcesDialog
import ru.syvevo.rbforecasts.ui.fragments.forecasts.dialog.steps.AppForceUpdaterDialog
import ru.syvevo.rbforecasts.ui.fragments.forecasts.dialog.steps.AppUpdaterDialog
import ru.syvevo.rbforecasts.ui.fragments.forecasts.dialog.steps.AppUpdaterStep1Dialog
import ru.syvevo.rbforecasts.ui.fragments.forecasts.dialog.steps.AppUpdaterStep2Dialog
import ru.syvevo.rbforecasts.ui.fragments.forecasts.dialog.steps.AppUpdaterStep3Dialog
import ru.syvevo.rbforecasts.ui.fragments.login_session.LoginSessionExpiredDialog
import java.io.File

class MainActivity : AppCompatActivity() {

    private val viewBinding by viewBinding(ActivityInflateViewBinder(ActivityMainBinding::class.java)::bind)

    /**
     * Koin supplies this view model, and it is kept across configuration changes, so flows
     * collected again after recreation resume from the same view model.
     */
    private val viewModel: MainViewModel by viewModel()

    /**
     * Each of these is assigned only when its show method runs and is replaced on every later
     * call, so it points at the most recent instance. Reading one before its first assignment
     * throws, which is why showAppUpdateStep3Dialog checks isInitialized first.
     */
    private lateinit var appUpdaterDialog: AppUpdaterDialog
    private lateinit var appUpdaterStep1Dialog: AppUpdaterStep1Dialog
    private lateinit var appUpdaterStep2Dialog: AppUpdaterStep2Dialog
    private lateinit var appUpdaterStep3Dialog: AppUpdaterStep3Dialog
    private lateinit var appForceUpdaterDialog: AppForceUpdaterDialog
    private lateinit var unknownSourcesDialog: UnknownSourcesDialog
    /**
     * Holds the last non-null update model from appUpdateState. onResume reuses it to reopen the
     * download step once the user returns from settings with installs allowed.
     */
    private var appUpdaterData: UIRbRepoModel? = null

    /**
     * Public getters for code that holds the activity. isGiftShown reads giftShown's current value
     * on every access rather than caching it.
     */
    val gift get() = viewModel.getGift()

    val isGiftShown get() = viewModel.giftShown.value

    /**
     * Set to true only in unknownSourcesLauncher's callback. onResume checks it and clears it once
     * installs are allowed.
     */
    private var needToShowUnknownSourcesDialog = false
    /**
     * Written only by handleMindBoxDeepLinks, which sets it to the URL taken from the push intent
     * or to null when there is none.
     */
    private var pushUrl: String? = null

    /**
     * The grant result is ignored, so granting or denying changes nothing on this screen.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {}

    /**
     * The callback does not look at the result code. Whether installs are now allowed is decided
     * later in onResume with canAppInstall.
     */
    private val unknownSourcesLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            needToShowUnknownSourcesDialog = true
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs before the view is set so that a link matching an excluded news, bonus or tips
        // pattern closes the activity at once. finish() does not stop onCreate, so the rest of it
        // still runs before teardown.
        handleExcludedAppLinks(intent?.data)
        setContentView(viewBinding.root)

        // Push handling runs before handleAppLinks(intent?.data) further down. An intent that
        // carries both a push URL and a data URI is therefore routed twice, push URL first.
        handleMindBoxDeepLinks(intent)

        // Runs on every onCreate, including after recreation, not only on first launch.
        viewModel.getData()
        // The request repeats on each onCreate while the permission is missing. After repeated
        // denials the system may stop showing the prompt, and the ignored callback means nothing
        // else happens then.
        if (ContextCompat.checkSelfPermission(
                applicationContext, Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }

        // flowWithLifecycle restarts upstream collection each time the screen returns to STARTED.
        // distinctUntilChanged sits after it and lives for the whole collection, so an equal model
        // sent again on restart does not reopen an update dialog.
        viewModel.appUpdateState.flowWithLifecycle(lifecycle)
            .distinctUntilChanged()
            .onEach { data ->
                if (data == null) return@onEach
                // Stored before branching, so onResume can reuse this model even in the DEFAULT
                // case.
                this.appUpdaterData = data
                // Every branch publishes "needToUpdateKey", true for both update kinds and false
                // for DEFAULT. The fragment manager keeps only the latest result per key until a
                // listener registers, so a fragment that starts listening later still sees the
                // current answer.
                when (data.appUpdateState) {
                    UpdateState.HARD_UPDATE -> {
                        supportFragmentManager.setFragmentResult(
                            "needToUpdateKey", bundleOf("needToUpdate" to true)
                        )
                        // A hard update opens the forced dialog, whose button keeps it open,
                        // unlike the soft-update dialogs below.
                        showAppForceUpdaterDialog(data)
                    }

                    UpdateState.SOFT_UPDATE -> {
                        supportFragmentManager.setFragmentResult(
                            "needToUpdateKey", bundleOf("needToUpdate" to true)
                        )
                        showAppSoftUpdateDialog(data)
                    }

                    UpdateState.DEFAULT -> {
                        supportFragmentManager.setFragmentResult(
                            "needToUpdateKey", bundleOf("needToUpdate" to false)
                        )
                    }
                }
            }.launchIn(lifecycleScope)

        viewModel.awsDialogModelState.flowWithLifecycle(lifecycle)
            .distinctUntilChanged()
            .onEach { awsDialogModel ->
                awsDialogModel ?: return@onEach
                // A model with show false, or a version whose dialog was already clicked, posts
                // nothing. Because of distinctUntilChanged, the same model shows the dialog at
                // most once per collection.
                if (awsDialogModel.show && awsDialogModel.versionChanged) {
                    AwsDialog.newInstance(
                        awsDialogModel.title, awsDialogModel.label
                    ).apply {
                        // Sends this model's version back to the view model, so it can record
                        // which announcement the user acknowledged.
                        clicked = {
                            viewModel.onClickAwsDialog(awsDialogModel.version)
                        }
                    }.show(supportFragmentManager, AwsDialog::class.simpleName)
                }
            }.launchIn(lifecycleScope)

        // This flow has no distinctUntilChanged, so every emitted exception reaches the handler,
        // even one identical to the last.
        viewModel.apiException.flowWithLifecycle(lifecycle).onEach { exception ->
            Log.i("TAG_TAG", "collectNavigationEvents: ${exception.errorInfo}")
            when {
                // The session-expired code is checked first and wins. Such an exception never
                // produces an ErrorDialog, whatever its type.
                exception.errorInfo.code == SESSION_EXPIRED_ERROR_CODE -> LoginSessionExpiredDialog.showOnce(supportFragmentManager)

                else -> if (!ErrorDialog.isCancelOperation(exception)) {
                    // The message is always the no-connection string. Only the origin and
                    // exception type differ between errors, and both are passed to the dialog.
                    ErrorDialog.newInstance(
                        getString(R.string.no_internet_connection),
                        exception.errorInfo.from,
                        exception.exceptionType
                    ).apply {
                        // The dialog gets the exception's own onRestart callback, so what a
                        // restart does is decided where the exception was created.
                        onRestartListener = exception.onRestart
                    }.show(supportFragmentManager, ErrorDialog::class.simpleName)
                }
            }
        }.launchIn(lifecycleScope)
        // App links are handled after all collectors are set up, so their fragment results are
        // posted after the initial update result, if one has already been emitted.
        handleAppLinks(intent?.data)

        // getDefaultUserAgent depends on the system WebView and can throw. In that case the error
        // is only logged and setUserAgent is never called.
        try {
            val userAgent = WebSettings.getDefaultUserAgent(this).plus("; app version: 11.15")
            viewModel.setUserAgent(userAgent)
        } catch (e: Exception) {
            Log.e("WebSettings", "userAgent: ${e.message}")
        }
    }

    /**
     * The button here never dismisses the dialog. The forced dialog stays under the
     * unknown-sources or download dialog that opens on top of it.
     */
    private fun showAppForceUpdaterDialog(data: UIRbRepoModel) {
        AppForceUpdaterDialog.newInstance().apply {
            forceUpdate = {
                viewModel.metricHardUpdate()
                if (Constants.isReleaseRustoreBuild()) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://www.rustore.ru/catalog/app/ru.syvevo.rbforecasts")
                        )
                    )
                } else {
                    // Inside apply, requireContext belongs to the dialog fragment, not the
                    // activity. It is valid only while the dialog is attached, which holds when
                    // its button is clicked.
                    if (!InstallUtils.canAppInstall(requireContext())) {
                        showUnknownSourcesDialog()
                    } else {
                        showAppUpdateStep2Dialog(data)
                    }
                }
            }
        }.also {
            appForceUpdaterDialog = it
        }.show(supportFragmentManager, "AppForceUpdaterDialog")
    }

    /**
     * With no innovations the simple dialog shows only the version name. Otherwise the step-1
     * dialog gets the full model so it can list the changes.
     */
    private fun showAppSoftUpdateDialog(data: UIRbRepoModel) {
        if (data.innovations.isEmpty()) showAppUpdateStep1Dialog(data)
        else showAppUpdateStep1WithDescriptionsDialog(data)
    }

    private fun showAppUpdateStep1Dialog(data: UIRbRepoModel) {
        AppUpdaterDialog.newInstance(data.versionName).apply {
            // The metric records true for the accept path here and false in setTimerForUpdate
            // below.
            updateClicked = {
                viewModel.metricSoftUpdate(true)
                if (Constants.isReleaseRustoreBuild()) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://www.rustore.ru/catalog/app/ru.syvevo.rbforecasts")
                        )
                    )
                } else {
                    if (!InstallUtils.canAppInstall(requireContext())) {
                        // The unknown-sources dialog is shown before this dialog is dismissed.
                        // Once the user allows installs, onResume continues with the model saved
                        // in appUpdaterData.
                        showUnknownSourcesDialog()
                        dismiss()
                    } else {
                        dismiss()
                        showAppUpdateStep2Dialog(data)
                    }
                }
            }
            // This dialog is reached only from the SOFT_UPDATE branch with the same model, so for
            // these calls the state check passes and the reminder timer is set.
            setTimerForUpdate = {
                viewModel.metricSoftUpdate(false)
                if (data.appUpdateState == UpdateState.SOFT_UPDATE) {
                    viewModel.setReminderTimer()
                }
            }
        }.also {
            appUpdaterDialog = it
        }.show(supportFragmentManager, "AppUpdaterDialog")
    }

    private fun showAppUpdateStep1WithDescriptionsDialog(data: UIRbRepoModel) {
        AppUpdaterStep1Dialog.newInstance(data).apply {
            updateClicked = {
                viewModel.metricSoftUpdate(true)
                if (Constants.isReleaseRustoreBuild()) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://www.rustore.ru/catalog/app/ru.syvevo.rbforecasts")
                        )
                    )
                } else {
                    if (!InstallUtils.canAppInstall(requireContext())) {
                        showUnknownSourcesDialog()
                        dismiss()
                    } else {
                        dismiss()
                        showAppUpdateStep2Dialog(data)
                    }
                }
            }
            // Same decline path as the simple dialog: record the metric, then set the reminder
            // timer for soft updates.
            setTimerForUpdate = {
                viewModel.metricSoftUpdate(false)
                if (data.appUpdateState == UpdateState.SOFT_UPDATE) {
                    viewModel.setReminderTimer()
                }
            }
        }.also {
            appUpdaterStep1Dialog = it
        }.show(supportFragmentManager, "AppUpdaterStep1Dialog")
    }

    /**
     * Builds a new download dialog on every call. onResume can call this again after a settings
     * round trip, and the field then points at the newest one.
     */
    private fun showAppUpdateStep2Dialog(data: UIRbRepoModel) {
        AppUpdaterStep2Dialog.newInstance(data).apply {
            // The callback receives the downloaded File and moves straight to the install step.
            fileDownloaded = {
                showAppUpdateStep3Dialog(it)
            }
        }.also {
            appUpdaterStep2Dialog = it
        }.show(supportFragmentManager, "AppUpdaterStep2Dialog")
    }

    private fun showAppUpdateStep3Dialog(data: File) {
        // The guard stops the lateinit read from throwing when no download dialog was ever created
        // in this activity instance.
        if (::appUpdaterStep2Dialog.isInitialized) appUpdaterStep2Dialog.dismiss()
        AppUpdaterStep3Dialog.newInstance(data).apply {
            // Clearing the reminder is left to the install dialog. The decline paths set the
            // timer, and this clears it once the install step is reached.
            clearReminderTimer = {
                viewModel.clearReminderTimer()
            }
        }.also {
            appUpdaterStep3Dialog = it
        }.show(supportFragmentManager, "AppUpdaterStep3Dialog")
    }

    private fun showUnknownSourcesDialog() {
        UnknownSourcesDialog.newInstance().apply {
            openClicked = {
                openUnknownSources()
            }
        }.also {
            unknownSourcesDialog = it
        }.show(supportFragmentManager, UnknownSourcesDialog::class.simpleName)
    }

    /**
     * Only the new intent's data URI is routed here. Excluded-link screening and push handling run
     * only in onCreate, so an intent that arrives this way skips both.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleAppLinks(intent.data)
    }

    /**
     * Builds a RegexPattern from string resources on each call and lets the view model sort the
     * URL into a page state. Any page to open is posted as a fragment result under
     * "appLinkNavPath". OpenMainPage and Ignore post nothing.
     */
    private fun handleAppLinks(data: Uri?) {
        data ?: return
        Log.d("TAG_URI", "handleAppLinks: $data")
        when (
            val page = viewModel.getAppLink(
                data.toString(),
                RegexPattern(
                    getString(R.string.app_link_news_pattern_regex),
                    getString(R.string.app_link_bonus_pattern_regex),
                    getString(R.string.app_link_match_tips_pattern),
                    getString(R.string.app_link_event_pattern),
                    getString(R.string.app_link_review_pattern),
                    getString(R.string.app_link_app_review_pattern),
                    getString(R.string.app_link_author_pattern),
                    getString(R.string.app_link_contests_pattern),
                    getString(R.string.only_digits_regex),
                    getString(R.string.app_link_match_pattern)
                )
            )
        ) {
            AppLinkPagesState.OpenMainPage -> return
            is AppLinkPagesState.OpenAuthPage -> {
                // The auth case maps whatever path the state carries to its parcelable form and
                // flags loginPath true. The receiver can then send the user through login before
                // opening slug and id.
                supportFragmentManager.setFragmentResult(
                    "appLinkNavPath",
                    bundleOf(
                        "navPath" to page.path.mapToParcelableNavigationPath(),
                        "loginPath" to true,
                        "appLinkSlug" to page.slug,
                        "appLinkId" to page.id
                    )
                )
            }

            is AppLinkPagesState.OpenRequiredPage -> {
                // The bundle shape depends on the path. List screens carry only navPath and
                // loginPath. Detail screens add slug and id. ToNews adds tabPosition, and ToMatch
                // adds slug and sport instead of id.
                when (page.path) {

                    // tabPosition tells the news list which tab to select. No slug or id is sent
                    // for the list.
                    NavigationPath.ToNews -> {
                        supportFragmentManager.setFragmentResult(
                            "appLinkNavPath",
                            bundleOf(
                                "navPath" to ParcelableNavigationPath.ToNews,
                                "loginPath" to false,
                                "tabPosition" to page.tabPosition
                            )
                        )
                    }

                    NavigationPath.ToNewsDetail -> {
                        supportFragmentManager.setFragmentResult(
                            "appLinkNavPath",
                            bundleOf(
                                "navPath" to ParcelableNavigationPath.ToNewsDetail,
                                "loginPath" to false,
                                "appLinkSlug" to page.slug,
                                "appLinkId" to page.id
                            )
                        )
                    }

                    NavigationPath.ToBonusDetail -> {
                        supportFragmentManager.setFragmentResult(
                            "appLinkNavPath",
                            bundleOf(
                                "navPath" to ParcelableNavigationPath.ToBonusDetail,
                                "loginPath" to false,
                                "appLinkSlug" to page.slug,
                                "appLinkId" to page.id
                            )
                        )
                    }

                    NavigationPath.ToBonuses -> {
                        supportFragmentManager.setFragmentResult(
                            "appLinkNavPath", bundleOf(
                                "navPath" to ParcelableNavigationPath.ToBonuses, "loginPath" to false
                            )
                        )
                    }

                    NavigationPath.ToRatingBK -> {
                        supportFragmentManager.setFragmentResult(
                            "appLinkNavPath", bundleOf(
                                "navPath" to ParcelableNavigationPath.ToRatingBK, "loginPath" to false
                            )
                        )
                    }

                    NavigationPath.ToForecast -> {
                        supportFragmentManager.setFragmentResult(
                            "appLinkNavPath",
                            bundleOf(
                                "navPath" to ParcelableNavigationPath.ToForecast,
                                "loginPath" to false,
                                "appLinkSlug" to page.slug,
                                "appLinkId" to page.id
                            )
                        )
                    }

                    NavigationPath.ToForecastWithUserId -> {
                        supportFragmentManager.setFragmentResult(
                            "appLinkNavPath",
                            bundleOf(
                                "navPath" to ParcelableNavigationPath.ToForecastWithUserId,
                                "loginPath" to false,
                                "appLinkSlug" to page.slug,
                                "appLinkId" to page.id
                            )
                        )
                    }


                    NavigationPath.ToMyRb -> {
                        supportFragmentManager.setFragmentResult(
                            "appLinkNavPath", bundleOf(
                                "navPath" to ParcelableNavigationPath.ToMyRb, "loginPath" to false
                            )
                        )
                    }

                    // A match is identified by slug plus sport rather than by id, so the receiver
                    // must read "appLinkSport" for this path.
                    NavigationPath.ToMatch -> {
                        supportFragmentManager.setFragmentResult(
                            "appLinkNavPath",
                            bundleOf(
                                "navPath" to ParcelableNavigationPath.ToMatch,
                                "loginPath" to false,
                                "appLinkSlug" to page.slug,
                                "appLinkSport" to page.sport
                            )
                        )
                    }

                    NavigationPath.ToBookmakerDetail -> {
                        supportFragmentManager.setFragmentResult(
                            "appLinkNavPath",
                            bundleOf(
                                "navPath" to ParcelableNavigationPath.ToBookmakerDetail,
                                "loginPath" to false,
                                "appLinkSlug" to page.slug,
                                "appLinkId" to page.id
                            )
                        )
                    }

                    NavigationPath.ToAppDetail -> {
                        supportFragmentManager.setFragmentResult(
                            "appLinkNavPath",
                            bundleOf(
                                "navPath" to ParcelableNavigationPath.ToAppDetail,
                                "loginPath" to false,
                                "appLinkSlug" to page.slug,
                                "appLinkId" to page.id
                            )
                        )
                    }

                    NavigationPath.ToContests -> {
                        supportFragmentManager.setFragmentResult(
                            "appLinkNavPath", bundleOf(
                                "navPath" to ParcelableNavigationPath.ToContests, "loginPath" to false
                            )
                        )
                    }

                    NavigationPath.ToContestDetail -> {
                        supportFragmentManager.setFragmentResult(
                            "appLinkNavPath",
                            bundleOf(
                                "navPath" to ParcelableNavigationPath.ToContestDetail,
                                "loginPath" to false,
                                "appLinkSlug" to page.slug,
                                "appLinkId" to page.id
                            )
                        )
                    }

                    NavigationPath.ToAuthor -> {
                        supportFragmentManager.setFragmentResult(
                            "appLinkNavPath",
                            bundleOf(
                                "navPath" to ParcelableNavigationPath.ToAuthor,
                                "loginPath" to false,
                                "appLinkSlug" to page.slug,
                                "appLinkId" to page.id
                            )
                        )
                    }

                    // An ignored path returns without posting, so no listener gets a result and
                    // the current screen stays as it is.
                    NavigationPath.Ignore -> return
                }
            }
        }
    }

    /**
     * Runs on every resume but acts only after the unknown-sources settings screen has returned
     * through unknownSourcesLauncher.
     */
    override fun onResume() {
        super.onResume()
        if (needToShowUnknownSourcesDialog) {
            // Installs are still blocked: the old dialog is replaced by a new one and the flag
            // stays true, so the next return from settings is checked again.
            if (!InstallUtils.canAppInstall(this)) {
                unknownSourcesDialog.dismiss()
                showUnknownSourcesDialog()
            } else {
                // Installs are now allowed: the flag is cleared so later resumes do nothing, and
                // the download step resumes with the last stored update model, if any.
                unknownSourcesDialog.dismiss()
                needToShowUnknownSourcesDialog = false
                appUpdaterData?.let { data ->
                    showAppUpdateStep2Dialog(data)
                }
            }
        }
    }

    /**
     * On each ACTION_DOWN that lands outside the focused EditText, the keyboard is hidden. The
     * event is still passed to super in every case, so the touch reaches its target as usual.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText && shouldHideKeyboard(v, ev)) {
                KeyboardUtils.hideSoftInput(this)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Reports the push click to the Mindbox SDK, then takes the URL from the push intent and
     * routes it through handleAppLinks, the same path an app link takes.
     */
    private fun handleMindBoxDeepLinks(intent: Intent?) {
        intent?.let {
            Mindbox.onPushClicked(this, intent)
        }
        // Runs even when intent is null. Any URL found replaces pushUrl, and a null result ends
        // the method at the next line.
        pushUrl = Mindbox.getUrlFromPushIntent(intent)
        pushUrl ?: return
        handleAppLinks(pushUrl?.toUri())
    }

    /**
     * Compares raw screen coordinates against the view's on-screen rectangle with strict bounds.
     * Example: a field at left 100, top 200, width 300, height 50 spans x 100–400 and y 200–250. A
     * touch at (250, 225) returns false, a touch at (250, 300) returns true, and a touch exactly
     * at x 100 also counts as outside.
     */
    private fun shouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        if (v is EditText) {
            val location = intArrayOf(0, 0)
            v.getLocationOnScreen(location)
            val left = location[0]
            val top = location[1]
            val bottom = top + v.height
            val right = left + v.width
            return !(event.rawX > left && event.rawX < right) || !(event.rawY > top && event.rawY < bottom)
        }
        // Views other than EditText never cause the keyboard to hide.
        return false
    }

    /**
     * String.matches needs the whole URL to match the pattern. A matching URL still counts as not
     * excluded when it contains any of the three listed news-category paths, so links into those
     * categories always stay open.
     */
    private fun isNewsLinkExcluded(url: String, excludedNewsPattern: String): Boolean {
        return url.matches(excludedNewsPattern.toRegex()) &&
                !url.contains("https://betting-guide.example/news/categories/sportnews/") &&
                !url.contains("https://betting-guide.example/news/categories/stavki-news/") &&
                !url.contains("https://betting-guide.example/news/categories/business-gambling-gaming/")
    }

    /**
     * All three patterns come from string resources and must match the entire URL string. A null
     * URI returns at once and leaves the activity open.
     */
    private fun handleExcludedAppLinks(uri: Uri?) {
        uri ?: return
        val excludedNews = getString(R.string.app_link_exclude_news_pattern_regex)
        val excludedBonuses = getString(R.string.app_link_bonus_exclude_pattern_regex)
        val excludedTips = getString(R.string.app_link_exclude_tips_pattern)
        // Every check always runs, so a URL matching two patterns calls finish twice.
        if (isNewsLinkExcluded(uri.toString(), excludedNews)) finish()
        if (uri.toString().matches(excludedBonuses.toRegex())) finish()
        if (uri.toString().matches(excludedTips.toRegex())) finish()
    }

    /**
     * Suppresses the lint check about the install-packages permission for the settings intent
     * built below.
     */
    @SuppressLint("RequestInstallPackagePermission")
    private fun openUnknownSources() {
        // The "package:" URI opens the unknown-sources toggle for this app only, not the general
        // list of apps.
        val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES).apply {
            data = "package:$packageName".toUri()
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        // Launched through the result launcher, so returning from settings sets
        // needToShowUnknownSourcesDialog for onResume to act on.
        unknownSourcesLauncher.launch(intent)
    }

}
