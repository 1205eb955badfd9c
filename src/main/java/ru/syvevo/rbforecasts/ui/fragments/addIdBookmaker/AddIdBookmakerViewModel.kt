/*
 * Loads the full bookmaker list and, only after that succeeds, the user's data, then publishes
 * just the bookmakers the user has no login for yet. The screen selects one bookmaker through
 * changeBkState, which mirrors the pick into coupon. sendLogin then appends a new login for that
 * bookmaker to the user's existing logins and saves the whole list. sendLogin does nothing useful
 * until loading has filled _user and a selection has set _coupon. Load failures go through
 * errorHandlerUseCase with a retry that reruns the whole load, while save failures only raise the
 * error signal.
 */
package ru.syvevo.rbforecasts.ui.fragments.addIdBookmaker

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import org.koin.android.annotation.KoinViewModel
import ru.syvevo.domain.model.auth.UIUserDataModel
import ru.syvevo.domain.model.bonus.UIBookmaker
import ru.syvevo.domain.model.bookmaker.UiBookmakerLogin
import ru.syvevo.domain.usecases.ErrorHandlerUseCase
import ru.syvevo.domain.usecases.GetBookmakersUseCase
import ru.syvevo.domain.usecases.GetUserUseCase
import ru.syvevo.domain.usecases.UpdateUserInfoUseCase
import ru.syvevo.rbforecasts.appbase.utils.subscribe
import ru.syvevo.rbforecasts.appbase.viewmodel.BaseViewModel

@KoinViewModel
class AddIdBookmakerViewModel(
    private val userId: Long,
    private val getUserUseCase: GetUserUseCase,
    private val updateUserInfoUseCase: UpdateUserInfoUseCase,
    private val getBookmakersUseCase: GetBookmakersUseCase,
    private val errorHandlerUseCase: ErrorHandlerUseCase,
) : BaseViewModel() {

    private val _coupon: MutableStateFlow<UIBookmaker?> = MutableStateFlow(null)
    val coupon: StateFlow<UIBookmaker?> = _coupon.asStateFlow()

    /**
     * Kept private; sendLogin reads the user's existing logins from it.
     */
    private val _user: MutableStateFlow<UIUserDataModel?> = MutableStateFlow(null)

    private val _coupons: MutableStateFlow<List<UIBookmaker>?> = MutableStateFlow(null)
    val coupons: StateFlow<List<UIBookmaker>?> = _coupons.asStateFlow()

    private val _error: MutableStateFlow<Unit?> = MutableStateFlow(null)
    val error: StateFlow<Unit?> = _error.asStateFlow()

    private val _loading = MutableStateFlow(false)
    val loading = _loading.asStateFlow()

    /**
     * Loading starts at construction, so coupons stays null until both requests succeed.
     */
    init { getBookmakers() }

    /**
     * Keeps at most one selection: the matching id toggles and every other entry is cleared. With
     * ids 1 and 2 and 1 selected, tapping 2 gives 1 false, 2 true and coupon set to bookmaker 2;
     * tapping 2 again clears all and sets coupon to null.
     */
    fun changeBkState(id: Int) {
        viewModelScope.launch {
            _coupons.value = _coupons.value?.map {
                if (it.id.toInt() == id) {
                    if (!it.isSelected) _coupon.emit(it)
                    else _coupon.emit(null)
                    it.copy(isSelected = !it.isSelected)
                }
                else
                    it.copy(isSelected = false)
            } ?: run {
                // Reached only while coupons is still null, so nothing is selected before the list
                // has loaded.
                _coupons.value = null
                return@launch
            }
        }
    }

    private fun getBookmakers() {
        getBookmakersUseCase.invokeAll()
            .subscribe(
                viewModelScope,
                { bookmakers ->
                    getUserUseCase.invoke(userId)
                        .subscribe(
                            viewModelScope,
                            { userData ->
                                _user.emit(userData)
                                // A null login list on the user counts as empty, so then the whole
                                // catalogue is shown.
                                _coupons.emit(
                                    removeBookmakerIds(
                                        bookmakers = bookmakers,
                                        bookmakersUser = userData.bookmakersLogin ?: emptyList()
                                    )
                                )
                                _loading.emit(false)
                            },
                            { error ->
                                _loading.emit(false)
                                // The retry reruns both requests, not just the user request.
                                val uiError = errorHandlerUseCase.invoke(error) { getBookmakers() }
                                setApiException.emit(uiError)
                            })
                },
                { error ->
                    _loading.emit(false)
                    val uiError = errorHandlerUseCase.invoke(error) { getBookmakers() }
                    setApiException.emit(uiError)
                },
                onStart = {
                    _loading.emit(true)
                }
            )
    }

    fun sendLogin(login: String) {
        // Every guard raises the same error signal, so the screen cannot tell which check failed.
        if (login.isEmpty()) {
            showError()
            return
        }
        if (_user.value == null) {
            showError()
            return
        }
        if (_coupon.value == null) {
            showError()
            return
        }
        // The existing logins are copied so the new one is appended to them rather than replacing
        // them in the saved list.
        val currentBookMakersLoginList = _user.value?.bookmakersLogin.orEmpty().toMutableList()
        _coupon.value?.let {
            // The id is widened to Long to match the bookmakerId type of UiBookmakerLogin.
            currentBookMakersLoginList.add(UiBookmakerLogin(it.id.toLong(), login))
            updateUserInfoUseCase.updateUserDataBookMakersLogin(
                userId = userId,
                bookmakersLogin = currentBookMakersLoginList
            ).subscribe(
                viewModelScope,
                {
                    _loading.emit(false)
                    // The screen closes only after the save succeeds; a failure keeps it open with
                    // the error signal.
                    popBackStack()
                },
                {
                    _loading.emit(false)
                    showError()
                },
                onStart = {_loading.emit(true)}
            )
        }
    }

    // Drops the bookmakers the user already has a login for
    private fun removeBookmakerIds(
        bookmakers: List<UIBookmaker>,
        bookmakersUser: List<UiBookmakerLogin>
    ): List<UIBookmaker> {

        // With user logins for ids 3 and 7, a catalogue of 3, 5 and 7 leaves only 5.
        val listIds: HashSet<Long> = HashSet()
        bookmakersUser.forEach { listIds.add(it.bookmakerId) }
        return bookmakers
            .toMutableList()
            .apply {
                removeAll { bookmaker -> listIds.contains(bookmaker.id.toLong()) }
            }
    }

    // Emits a one-shot error signal, then resets it
    private fun showError() {
        // Resetting to null is what lets the next call be seen, because a StateFlow only emits
        // when its value changes; yield lets collectors see the Unit before the reset.
        viewModelScope.launch {
            _error.value = Unit
            // Without this suspension both writes could land before any collector runs, so the
            // Unit would never be seen.
            yield()
            _error.value = null
        }
    }
}
