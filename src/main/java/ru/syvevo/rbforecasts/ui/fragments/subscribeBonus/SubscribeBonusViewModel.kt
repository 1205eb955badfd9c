/*
 * Drives a screen where the user picks which bookmakers' bonuses to subscribe to. On creation it
 * loads all bookmakers, then the user's profile, and toggles the bookmakers the user is already
 * subscribed to. Each toggle rebuilds the full list and splits it into selected and unselected
 * lists. Saving sends the selected ids to the server and keeps the local cache in step, rolling it
 * back on failure. Loading and one-shot error states are exposed as flows for the UI.
 */
package ru.syvevo.rbforecasts.ui.fragments.subscribeBonus

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import org.koin.android.annotation.KoinViewModel
import ru.syvevo.domain.model.bonus.UIBookmaker
import ru.syvevo.domain.usecases.ErrorHandlerUseCase
import ru.syvevo.domain.usecases.GetBookmakersUseCase
import ru.syvevo.domain.usecases.GetUserDataUseCase
import ru.syvevo.domain.usecases.GetUserUseCase
import ru.syvevo.domain.usecases.UpdateUserBonusCashUseCase
import ru.syvevo.domain.usecases.UpdateUserInfoUseCase
import ru.syvevo.rbforecasts.analytics.Metric
import ru.syvevo.rbforecasts.appbase.utils.subscribe
import ru.syvevo.rbforecasts.appbase.viewmodel.BaseViewModel

/**
 * The constructor userId is used only to fetch the profile; saving uses the id from the cached
 * user data instead.
 */
@KoinViewModel
class SubscribeBonusViewModel(
    private val userId: Long,
    private val getUserUseCase: GetUserUseCase,
    private val updateUserBonusUseCase: UpdateUserBonusCashUseCase,
    private val updateUserInfoUseCase: UpdateUserInfoUseCase,
    private val getBookmakersUseCase: GetBookmakersUseCase,
    private val getUserDataUseCase: GetUserDataUseCase,
    private val errorHandlerUseCase: ErrorHandlerUseCase,
    private val metric: Metric
) : BaseViewModel() {

    /**
     * Full bookmaker list with selection flags; stays null until the first load succeeds, and both
     * toggle methods do nothing while it is null.
     */
    private val _coupons: MutableStateFlow<List<UIBookmaker>?> =
        MutableStateFlow(null)
    val coupons: StateFlow<List<UIBookmaker>?> = _coupons.asStateFlow()

    /**
     * Stays null until a toggle runs, which saveUserBonus uses to tell "never split" apart from
     * "nothing selected".
     */
    private val _actionCupons: MutableStateFlow<List<UIBookmaker>?> =
        MutableStateFlow(null)
    val actionCupons: StateFlow<List<UIBookmaker>?> = _actionCupons.asStateFlow()

    private val _noActionCupons: MutableStateFlow<List<UIBookmaker>?> =
        MutableStateFlow(null)
    val noActionCupons: StateFlow<List<UIBookmaker>?> = _noActionCupons.asStateFlow()

    /**
     * Set to Unit only briefly by showError, so collectors treat it as an event rather than a
     * lasting state.
     */
    private val _error = MutableStateFlow<Unit?>(null)
    val error = _error.asStateFlow()

    /**
     * Both shimmer flags are always set and cleared together by getBookmakers.
     */
    private val _loadingShimmerBookmaker = MutableStateFlow(false)
    val loadingShimmerBookmaker = _loadingShimmerBookmaker.asStateFlow()
    private val _loadingShimmerUserSub = MutableStateFlow(false)
    val loadingShimmerUserSub = _loadingShimmerUserSub.asStateFlow()

    private val _loading = MutableStateFlow(false)
    val loading = _loading.asStateFlow()

    /**
     * Loading starts as soon as the ViewModel is created, with no call needed from the screen.
     */
    init {
        getBookmakers()
    }

    /**
     * Matches on the Int id and flips the flag rather than setting it. For example, with [A(1,
     * off), B(2, on)], changeBkState(1) gives action [A, B] and noAction [].
     */
    fun changeBkState(id: Int) {
        viewModelScope.launch {
            val actionList = mutableListOf<UIBookmaker>()
            val noActionList = mutableListOf<UIBookmaker>()
            // Toggle the matching bookmaker, then split the result into selected and unselected
            val updated = _coupons.value?.map {
                if (it.id == id) {
                    it.copy(isSelected = !it.isSelected)
                } else it
            }
            updated?.forEach {
                if (it.isSelected) {
                    actionList.add(it)
                } else {
                    noActionList.add(it)
                }
            }
            _coupons.emit(updated)
            _noActionCupons.emit(noActionList)
            _actionCupons.emit(actionList)
        }
    }


    /**
     * Takes Long ids, as returned in the user's bonusesInterestedIn, and compares them via toLong.
     * Because it checks with contains, an id listed twice is still flipped only once.
     */
    fun changeBkState(ids: List<Long>) {
        viewModelScope.launch {
            val actionList = mutableListOf<UIBookmaker>()
            val noActionList = mutableListOf<UIBookmaker>()
            // Toggle every bookmaker whose id is in the list, then split into selected and unselected
            val updated = _coupons.value?.map {
                if (ids.contains(it.id.toLong())) {
                    it.copy(isSelected = !it.isSelected)
                } else it
            }
            updated?.forEach {
                if (it.isSelected) {
                    actionList.add(it)
                } else {
                    noActionList.add(it)
                }
            }
            _coupons.emit(updated)
            _noActionCupons.emit(noActionList)
            _actionCupons.emit(actionList)
        }
    }


    /**
     * Writes the new selection to the local cache before the request, then overwrites it with the
     * server's list on success or restores the previous list on error.
     */
    fun saveUserBonus() {
        // Read before the optimistic write below, so that onError can restore the value the cache
        // held before this save.
        val oldSubs = getUserDataUseCase().subscriptionsBonus
        // If actionCupons is null, the existing subscriptions are resent instead of being cleared.
        // An empty list, meaning the user deselected everything, is not null and is saved as
        // empty.
        val saveInterestNotCache =
            (actionCupons.value?.map { bookmaker ->
                bookmaker.id.toLong()
            } ?: oldSubs)
        updateUserBonusUseCase(saveInterestNotCache)
        updateUserInfoUseCase.updateUserDataBonusSub(
            userId = getUserDataUseCase().id,
            bonus = saveInterestNotCache
        ).subscribe(
            scope = viewModelScope,
            onSuccess = {
                updateUserBonusUseCase(it.bonusesInterestedIn)
                _loading.emit(false)
                logEvent(
                    "subscribe_bonus",
                    mapOf("subscribe_bonus_screen" to saveInterestNotCache.toString())
                )
            },
            onError = {
                _loading.emit(false)
                showError()
                // Roll the cached bonuses back to what they were before the request
                updateUserBonusUseCase(oldSubs)
                errorHandlerUseCase(
                    throwable = it,
                    repeatEvent = {
                        saveUserBonus()
                    }
                ).apply { setApiException.emit(this) }
            },
            onStart = {
                _loading.emit(true)
            }
        )
    }

    // Emits a one-shot error signal and resets it so the next error is seen again
    private fun showError() {
        // yield gives collectors a chance to observe Unit before it is reset to null, so that a
        // later error counts as a new change.
        viewModelScope.launch {
            _error.value = Unit
            yield()
            _error.value = null
        }
    }

    fun logEvent(event: String, params: Map<String, String>) {
        metric.logEvent(event, params)
    }

    private fun getBookmakers() {
        // The profile is requested only after the bookmakers are emitted, so changeBkState has a
        // list to mark. Every outcome clears both shimmer flags, and retries restart from the
        // bookmaker fetch.
        getBookmakersUseCase.invokeAll().subscribe(
            scope = viewModelScope,
            onSuccess = {
                _coupons.emit(it)
                getUserUseCase(userId = userId).subscribe(
                    viewModelScope,
                    onSuccess = {
                        changeBkState(ids = it.bonusesInterestedIn)
                        _loadingShimmerBookmaker.emit(false)
                        _loadingShimmerUserSub.emit(false)
                    },
                    onError = {
                        _loadingShimmerBookmaker.emit(false)
                        _loadingShimmerUserSub.emit(false)
                        setApiException.emit(errorHandlerUseCase(
                            throwable = it,
                            repeatEvent = {
                                getBookmakers()
                            }
                        ))
                    }
                )
            },
            onError = {
                _loadingShimmerBookmaker.emit(false)
                _loadingShimmerUserSub.emit(false)
                setApiException.emit(errorHandlerUseCase(
                    throwable = it,
                    repeatEvent = {
                        getBookmakers()
                    }
                ))
            },
            onStart = {
                _loadingShimmerBookmaker.emit(true)
                _loadingShimmerUserSub.emit(true)
            }
        )
    }
}
