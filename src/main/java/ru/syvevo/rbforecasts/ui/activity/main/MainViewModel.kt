/*
 * Runs the main screen's start-up work and exposes its results as state flows. On creation it
 * clears shared data on first run and checks for an app update, except on Huawei devices or
 * builds. It also listens for reload requests from the error manager. The gift chain runs in
 * order: the bookmaker directory, the promoted bonus list, the first bonus's post id, and then
 * that post's details; the first finished gift is kept in _giftBonus. The update check combines
 * the version flow and the repo flow, falls back to their Amp variants on error, and publishes an
 * update state. When no update applies, or both sources fail, it loads the AWS dialog, which has
 * its own fallback. Failed API steps go through errorHandlerUseCase with a retry callback that
 * reruns the same step with a new repeat count, and the resolved error is emitted on
 * setApiException.
 */
package ru.syvevo.rbforecasts.ui.activity.main

import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import org.koin.android.annotation.KoinViewModel
import ru.syvevo.domain.model.apphosting.AppUpdaterModel
import ru.syvevo.domain.model.apphosting.AwsDialogModel
import ru.syvevo.domain.model.apphosting.UIRbRepoModel
import ru.syvevo.domain.model.apphosting.UpdateState
import ru.syvevo.domain.model.applinks.AppLinkPagesState
import ru.syvevo.domain.model.bonus.UIBonusModel
import ru.syvevo.domain.model.errorhandler.UIErrorTypeDestination
import ru.syvevo.domain.usecases.AppUpdateCheckerUseCase
import ru.syvevo.domain.usecases.AwsDialogUseCase
import ru.syvevo.domain.usecases.ClearSharedDataUseCase
import ru.syvevo.domain.usecases.ErrorHandlerUseCase
import ru.syvevo.domain.usecases.GetAndConvertAppLinkToPageUseCase
import ru.syvevo.domain.usecases.GetAppUpdateTypeUseCase
import ru.syvevo.domain.usecases.GetBonusPostIdUseCase
import ru.syvevo.domain.usecases.GetBonusUseCase
import ru.syvevo.domain.usecases.GetBonusesUseCase
import ru.syvevo.domain.usecases.GetBookmakersForDirectoryUseCase
import ru.syvevo.domain.usecases.GetRbRepoUseCase
import ru.syvevo.domain.usecases.GetUserDataUseCase
import ru.syvevo.domain.usecases.IsFirstRunUseCase
import ru.syvevo.domain.usecases.SetNotFirstRunUseCase
import ru.syvevo.domain.usecases.SetReminderTimerForAppUpdateUseCase
import ru.syvevo.domain.usecases.SetUserAgentUseCase
import ru.syvevo.domain.utils.applinks.RegexPattern
import ru.syvevo.rbforecasts.Constants
import ru.syvevo.rbforecasts.analytics.Metric
import ru.syvevo.rbforecasts.appbase.utils.subscribe
import ru.syvevo.rbforecasts.appbase.viewmodel.BaseViewModel
import ru.syvevo.rbforecasts.data.BuildConfig
import ru.syvevo.rbforecasts.errormanager.ErrorManager
import ru.syvevo.rbforecasts.extensions.emitIfRetry
import ru.syvevo.rbforecasts.extensions.getRepeatCount

@KoinViewModel
class MainViewModel(
    private val getBookmakersForDirectoryUseCase: GetBookmakersForDirectoryUseCase,
    private val getBonusesUseCase: GetBonusesUseCase,
    internal val errorHandlerUseCase: ErrorHandlerUseCase,
    private val getBonusPostIdUseCase: GetBonusPostIdUseCase,
    private val getBonusUseCase: GetBonusUseCase,
    private val isFirstRunUseCase: IsFirstRunUseCase,
    private val setNotFirstRunUseCase: SetNotFirstRunUseCase,
    private val clearSharedDataUseCase: ClearSharedDataUseCase,
    private val getUserDataUseCase: GetUserDataUseCase,
    private val getAndConvertAppLinkToPageUseCase: GetAndConvertAppLinkToPageUseCase,
    private val errorManager: ErrorManager,
    private val metric: Metric,
    private val setReminderTimerForAppUpdateUseCase: SetReminderTimerForAppUpdateUseCase,
    private val getRbRepoUseCase: GetRbRepoUseCase,
    private val appUpdateCheckerUseCase: AppUpdateCheckerUseCase,
    private val getAppUpdateTypeUseCase: GetAppUpdateTypeUseCase,
    private val setUserAgentUseCase: SetUserAgentUseCase,
    private val awsDialogUseCase: AwsDialogUseCase
) : BaseViewModel() {

    /**
     * Each of these three getters calls getUserDataUseCase again, so it reads current user data
     * and is never cached here; getAppLink therefore makes three separate calls.
     */
    private val accessToken: String
        get() = getUserDataUseCase.invoke().accessToken

    private val userId: Long
        get() = getUserDataUseCase.invoke().id

    private val userSlug: String
        get() = getUserDataUseCase.invoke().slug

    /**
     * Holds the first gift saved by saveGift, and stays null until one is saved; it is read only
     * through getGift.
     */
    private val _giftBonus = MutableStateFlow<UIBonusModel?>(null)

    /**
     * Stays false until getGift is first called.
     */
    private val _giftShown = MutableStateFlow(false)
    val giftShown: StateFlow<Boolean> = _giftShown.asStateFlow()

    private val _appUpdateState = MutableStateFlow<UIRbRepoModel?>(null)
    val appUpdateState: StateFlow<UIRbRepoModel?> = _appUpdateState.asStateFlow()

    /**
     * Written only by showAwsDialog, from the primary or the Amp source; it stays null until one
     * of them emits.
     */
    internal val _awsDialogModelState = MutableStateFlow<AwsDialogModel?>(null)
    val awsDialogModelState: StateFlow<AwsDialogModel?> = _awsDialogModelState.asStateFlow()

    init {
        checkFirstRun()
        // On Huawei devices or builds the start-up update check is skipped, but a FROM_MAIN_TABS
        // reload can still call checkNewVersionApp later.
        if (!Constants.isHuaweiDevice() && !Constants.isHuaweiBuild()) {
            checkNewVersionApp()
        }
        // Registered last, so reload handling begins after the first-run and version work has been
        // started.
        reloadData()
    }

    /**
     * Tries awsDialogUseCase first; only its error starts the invokeAmp flow. Errors from that
     * second flow are ignored, and the dialog state keeps its previous value.
     */
    private fun showAwsDialog() {
        subscribe<AwsDialogModel>(
            awsDialogUseCase.invoke(),
            viewModelScope,
            onNext = { result ->
                _awsDialogModelState.value = result
            },
            onError = {
                // Fall back to the alternative dialog source
                subscribe<AwsDialogModel?>(
                    awsDialogUseCase.invokeAmp(),
                    viewModelScope,
                    onNext = { _awsDialogModelState.value = it },
                    onError = {}
                )
            }
        )
    }

    fun onClickAwsDialog(versionAwsDialog: Int) {
        awsDialogUseCase.onClickAwsDialog(versionAwsDialog)
    }

    /**
     * Launched in viewModelScope, so the call returns at once and the work is cancelled together
     * with the view model.
     */
    fun setUserAgent(id: String) {
        viewModelScope.launch {
            setUserAgentUseCase.invoke(id)
        }
    }

    fun metricHardUpdate() {
        metric.logEvent(
            "os_update",
            mapOf(
                "firebase_screen" to "ForceUpdate",
                "form_action" to "click",
                "section" to "update"
            )
        )
    }

    /**
     * The section is "update" when the update button was clicked, otherwise "comeback_later".
     */
    fun metricSoftUpdate(isUpdateClick: Boolean) {
        metric.logEvent(
            "app_update",
            mapOf(
                "firebase_screen" to "SoftUpdate",
                "form_action" to "click",
                "section" to if (isUpdateClick) "update" else "comeback_later"
            )
        )
    }

    private fun checkFirstRun() {
        // The flag is read synchronously. The clearing and the flag update then run in one
        // coroutine, so the run is marked done only after clearing returns, and an exception
        // during clearing leaves the flag unset.
        if (isFirstRunUseCase.invoke()) {
            viewModelScope.launch {
                clearSharedDataUseCase.invoke()
                setNotFirstRunUseCase.invoke()
            }
        }
    }

    fun getAppLink(appLink: String, regexPattern: RegexPattern): AppLinkPagesState {
        return getAndConvertAppLinkToPageUseCase.invoke(
            appLink = appLink,
            userAccessToken = accessToken,
            userId = userId,
            userSlug = userSlug,
            regexPattern = regexPattern
        )
    }

    /**
     * The callback is given for both success and failure of the directory load, so the gift
     * request is made either way.
     */
    fun getData() {
        getBookmakersForDirectory(onBookmakersForDirectory = {
            getBonusesForGift()
        })
    }

    private fun getBookmakersForDirectory(
        repeatCount: Long = 0,
        onBookmakersForDirectory: () -> Unit
    ) {
        // On error the callback runs at once, and a later retry success runs it again, so the gift
        // chain may start more than once; saveGift keeps only the first gift.
        subscribe(
            getBookmakersForDirectoryUseCase.invoke(repeatCount),
            viewModelScope,
            onNext = {
                onBookmakersForDirectory()
                emitIfRetry(setApiException, repeatCount)
            },
            onError = {
                val resolveException = errorHandlerUseCase.invoke(it) { errorType ->
                    getBookmakersForDirectory(
                        repeatCount = errorType.getRepeatCount(),
                        onBookmakersForDirectory = onBookmakersForDirectory
                    )
                }
                onBookmakersForDirectory()
                setApiException.emit(resolveException)
            }
        )
    }

    /**
     * Uses flow collection in try/catch rather than subscribe; the retry callback restarts this
     * step with the repeat count taken from the error type.
     */
    private fun getBonusesForGift(repeatCount: Long = 0L) {
        viewModelScope.launch {
            try {
                val filters = mapOf(
                    "filter[tsupis]" to "true",
                    "filter[expired]" to "false",
                    "filter[promoted]" to "true"
                )
                val fields = "default,size,size_text,no_deposit"

                // Each emitted list starts the post-id step only for its first bonus; an empty
                // list produces no gift.
                getBonusesUseCase.getBonuses(filters, fields).collect { bonuses ->
                    bonuses.firstOrNull()?.let { getGiftPostId(it) }
                    emitIfRetry(setApiException, repeatCount)
                }

            } catch (e: Exception) {
                // Rethrows coroutine cancellation so that leaving viewModelScope is not reported
                // as an API error.
                if (e is CancellationException) throw e
                // Passes the wrapped cause when there is one, otherwise the exception itself.
                val resolveException = errorHandlerUseCase.invoke(
                    throwable = (e.cause ?: e),
                    from = UIErrorTypeDestination.FROM_MAIN_TABS
                ) { errorType ->
                    getBonusesForGift(repeatCount = errorType.getRepeatCount())
                }
                setApiException.emit(resolveException)
            }
        }
    }

    /**
     * Resolves the bonus's post id and passes the same bonus object on to getBonusForGift; a retry
     * keeps that bonus and uses a new repeat count.
     */
    internal fun getGiftPostId(
        bonus: UIBonusModel,
        repeatCount: Long = 0L
    ) {
        subscribe(
            getBonusPostIdUseCase.invoke(bonus.id, repeatCount),
            viewModelScope,
            onNext = {
                getBonusForGift(bonus = bonus, postId = it)
                emitIfRetry(setApiException, repeatCount)
            },
            onError = {
                val resolveException = errorHandlerUseCase.invoke(
                    it,
                    from = UIErrorTypeDestination.FROM_MAIN_TABS
                ) { errorType ->
                    getGiftPostId(
                        bonus = bonus,
                        repeatCount = errorType.getRepeatCount()
                    )
                }
                setApiException.emit(resolveException)
            }
        )
    }

    /**
     * The list entry becomes the gift, with its bookmaker logo taken from the fetched bookmaker,
     * which the list entry lacks.
     */
    private fun getBonusForGift(
        bonus: UIBonusModel,
        postId: Int,
        repeatCount: Long = 0L
    ) {
        // The post id is widened to Long for the request; a retry keeps the same bonus and post
        // id.
        subscribe(
            getBonusUseCase.invoke(
                id = postId.toLong(),
                repeatCount = repeatCount
            ),
            viewModelScope,
            onNext = { model ->
                // Prefer the logo for a white background, fall back to the dark one
                bonus.bookmaker.logoForDarkBg = model.logoForWhiteBg.ifEmpty { model.logoForDarkBg }
                saveGift(bonus)
                emitIfRetry(setApiException, repeatCount)
            },
            onError = {
                val resolveException = errorHandlerUseCase.invoke(
                    throwable = it,
                    from = UIErrorTypeDestination.FROM_MAIN_TABS
                ) { errorType ->
                    getBonusForGift(
                        bonus = bonus,
                        postId = postId,
                        repeatCount = errorType.getRepeatCount()
                    )
                }
                setApiException.emit(resolveException)
            }
        )
    }

    /**
     * The first gift wins: later chain runs from retries or reloads cannot replace a gift already
     * stored.
     */
    private fun saveGift(bonus: UIBonusModel) {
        if (_giftBonus.value == null) _giftBonus.value = bonus
    }

    /**
     * Marks the gift as shown even when the return value is null.
     */
    fun getGift(): UIBonusModel? {
        _giftShown.value = true
        return _giftBonus.value
    }

    private fun reloadData() {
        viewModelScope.launch {
            // Collects for the lifetime of the view model; only the destination of each reload
            // event is checked.
            errorManager.reloadData.collectLatest {
                // Only FROM_MAIN_TABS errors trigger a reload: the version check and the gift request
                when (it.from) {
                    UIErrorTypeDestination.FROM_MAIN_TABS -> {
                        checkNewVersionApp()
                        getBonusesForGift()
                    }
                    else -> Unit
                }
            }
        }
    }

    fun setReminderTimer() {
        // 24 * 3600000 ms is 86,400,000 ms, so the reminder is set one day from now.
        val currentTimer = System.currentTimeMillis() + 24 * 3600000L
        setReminderTimerForAppUpdateUseCase.invoke(currentTimer)
        // Putting the update off also lets the AWS dialog load.
        showAwsDialog()
    }

    fun clearReminderTimer() {
        // Zero is passed as the reminder time to clear it.
        setReminderTimerForAppUpdateUseCase.invoke(0L)
    }

    private fun checkNewVersionApp(
        repeatCount: Long = 0,
        onFinished: suspend (Boolean) -> Unit = {}
    ) {
        // On a Huawei build no remote check is made: the AWS dialog is loaded and onFinished
        // receives false.
        if (Constants.isHuaweiBuild()) {
            viewModelScope.launch {
                showAwsDialog()
                onFinished.invoke(false)
            }
            return
        }
        // combine emits only after both flows have emitted at least once, then again on each new
        // value from either flow.
        subscribe<AppUpdaterModel>(
            combine(
                appUpdateCheckerUseCase.invoke(repeatCount),
                getRbRepoUseCase.invoke(repeatCount)
            ) { versions, rbModel ->
                AppUpdaterModel(versions = versions, rbModel = rbModel)
            },
            viewModelScope,
            onNext = { updaterModel ->
                // Debug builds always download the latest debug package
                val path = if (Constants.isDebugBuild()) {
                    "https://files.example/app-debug-latest.apk"
                } else {
                    // Outside debug builds, the download path is the repo model's urlFilePath.
                    updaterModel.rbModel.urlFilePath
                }
                processAppUpdate(
                    updaterModel = updaterModel,
                    path = path,
                    repeatCount = repeatCount,
                    onFinished = onFinished
                )
            },
            onError = {
                checkNewVersionAmpApp(onFinished = onFinished)
            }
        )
    }

    /**
     * Mirrors checkNewVersionApp with the Amp flows and the repo path in every build type; with no
     * further source, its failure ends the check.
     */
    internal fun checkNewVersionAmpApp(
        repeatCount: Long = 0,
        onFinished: suspend (Boolean) -> Unit = {}
    ) {
        if (Constants.isHuaweiBuild()) {
            viewModelScope.launch {
                onFinished.invoke(false)
            }
            return
        }
        subscribe(
            combine(
                appUpdateCheckerUseCase.invokeAmp(repeatCount),
                getRbRepoUseCase.invokeAmp(repeatCount)
            ) { versions, rbModel ->
                AppUpdaterModel(versions = versions, rbModel = rbModel)
            },
            viewModelScope,
            onNext = { updaterModel ->
                processAppUpdate(
                    updaterModel = updaterModel,
                    path = updaterModel.rbModel.urlFilePath,
                    repeatCount = repeatCount,
                    onFinished = onFinished
                )
            },
            onError = {
                showAwsDialog()
                onFinished.invoke(false)
            }
        )
    }

    private suspend fun processAppUpdate(
        updaterModel: AppUpdaterModel,
        path: String,
        repeatCount: Long,
        onFinished: suspend (Boolean) -> Unit
    ) {
        // A null version gives empty threshold strings, which are passed unchanged to
        // getAppUpdateTypeUseCase.
        val softUpdate = updaterModel.versions.version?.softUpdate.orEmpty()
        val hardUpdate = updaterModel.versions.version?.hardUpdate.orEmpty()
        // The type comes from comparing the installed VERSION_NAME with the soft and hard
        // thresholds.
        val type = getAppUpdateTypeUseCase.invoke(
            BuildConfig.VERSION_NAME,
            softUpdate,
            hardUpdate
        )
        var isUpdate = false
        when (type) {
            UpdateState.HARD_UPDATE -> {
                // The published model carries the hard threshold as its version name, the chosen
                // download path, and the descriptions or an empty list.
                _appUpdateState.emit(
                    updaterModel.rbModel.copy(
                        versionName = hardUpdate,
                        urlFilePath = path,
                        innovations = updaterModel.versions.descriptions ?: emptyList(),
                        appUpdateState = UpdateState.HARD_UPDATE
                    )
                )
                isUpdate = true
            }
            UpdateState.SOFT_UPDATE -> {
                _appUpdateState.emit(
                    updaterModel.rbModel.copy(
                        versionName = softUpdate,
                        urlFilePath = path,
                        innovations = updaterModel.versions.descriptions ?: emptyList(),
                        appUpdateState = UpdateState.SOFT_UPDATE
                    )
                )
                isUpdate = true
            }
            UpdateState.DEFAULT -> {
                // Only the state field is replaced, so the repo model's own version name and path
                // are kept.
                _appUpdateState.emit(
                    updaterModel.rbModel.copy(
                        appUpdateState = UpdateState.DEFAULT
                    )
                )
            }
        }
        // The AWS dialog loads only when no hard or soft update is offered, so the two are not
        // shown together.
        if (!isUpdate) {
            showAwsDialog()
        }
        emitIfRetry(setApiException, repeatCount)
        // onFinished runs last and gets true only for a hard or soft update.
        onFinished.invoke(isUpdate)
    }
}
