/*
 * Lets a user view and change their stored login for one bookmaker. loadData records both ids,
 * fetches the bookmaker list and, only once it arrives, fetches the user, publishing the matching
 * bookmaker and its login. saveLogin relies on the user cached by that load. It rewrites the login
 * list and sends it, leaving the screen on success and raising the one-shot error signal on
 * rejection or failure.
 */
package ru.syvevo.rbforecasts.ui.fragments.editIdBookmaker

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
class EditIdBookmakerViewModel(
    private val getUserUseCase: GetUserUseCase,
    private val updateUserInfoUseCase: UpdateUserInfoUseCase,
    private val getBookmakersUseCase: GetBookmakersUseCase,
    private val errorHandlerUseCase: ErrorHandlerUseCase,
) : BaseViewModel() {

    /**
     * Both ids stay -1 until loadData runs; saveLogin sends whatever is stored here.
     */
    private var userId: Long = -1L
    private var bookmakerId: Long = -1L
    /**
     * The last user fetched; saveLogin refuses to send while this is null.
     */
    private var user: UIUserDataModel? = null

    private val _bookmaker: MutableStateFlow<UIBookmaker?> = MutableStateFlow(null)
    val bookmaker: StateFlow<UIBookmaker?> = _bookmaker.asStateFlow()

    private val _login: MutableStateFlow<String?> = MutableStateFlow(null)
    val login: StateFlow<String?> = _login.asStateFlow()

    private val _loading = MutableStateFlow(false)
    val loading = _loading.asStateFlow()

    private val _error: MutableStateFlow<Unit?> = MutableStateFlow(null)
    val error: StateFlow<Unit?> = _error.asStateFlow()

    /**
     * The bookmaker (logo, login rules) and then the user's current login for it.
     */
    fun loadData(userId: Long, bookmakerId: Long) {
        this.userId = userId
        this.bookmakerId = bookmakerId
        getBookmakersUseCase.invokeAll()
            .subscribe(
                viewModelScope,
                { bookmakers ->
                    _bookmaker.emit(bookmakers.firstOrNull { it.id.toLong() == bookmakerId })
                    // Nested in the bookmakers callback, so the user is fetched only after that
                    // list arrives and not at all if it fails. This request sets no onStart, so
                    // loading stays true from the outer start until the user result.
                    getUserUseCase.invoke(userId)
                        .subscribe(
                            viewModelScope,
                            { userData ->
                                user = userData
                                // Null when the user has no login list or no entry for this
                                // bookmaker.
                                _login.emit(
                                    userData.bookmakersLogin
                                        ?.firstOrNull { it.bookmakerId == bookmakerId }?.login
                                )
                                _loading.emit(false)
                            },
                            { error ->
                                _loading.emit(false)
                                // The handler also receives a callback that reruns loadData with
                                // the same ids.
                                setApiException.emit(
                                    errorHandlerUseCase.invoke(error) { loadData(userId, bookmakerId) }
                                )
                            })
                },
                { error ->
                    _loading.emit(false)
                    setApiException.emit(
                        errorHandlerUseCase.invoke(error) { loadData(userId, bookmakerId) }
                    )
                },
                onStart = {
                    _loading.emit(true)
                }
            )
    }

    /**
     * Sends all the user's logins with this bookmaker's one replaced, and closes the screen once
     * saved.
     */
    fun saveLogin(login: String) {
        val currentLogins = user?.bookmakersLogin
        // Only an empty string is rejected, not blanks; a null list means the user has not loaded
        // yet.
        if (login.isEmpty() || currentLogins == null) {
            showError()
            return
        }
        updateUserInfoUseCase.updateUserDataBookMakersLogin(
            userId = userId,
            bookmakersLogin = currentLogins.map {
                // Only this bookmaker's entry changes: logins [(3, a), (7, b)] with bookmakerId 7
                // and login c become [(3, a), (7, c)]. With no entry for 7 the list goes out as it
                // was.
                if (it.bookmakerId == bookmakerId) UiBookmakerLogin(bookmakerId, login) else it
            }
        ).subscribe(
            viewModelScope,
            {
                _loading.emit(false)
                popBackStack()
            },
            {
                _loading.emit(false)
                showError()
            },
            onStart = { _loading.emit(true) }
        )
    }

    // Emits a one-shot error signal, then resets it
    private fun showError() {
        // Resetting to null after a yield gives collectors a turn to see Unit. It also lets the
        // next error set Unit again, which a StateFlow already holding Unit would not re-emit.
        viewModelScope.launch {
            _error.value = Unit
            yield()
            _error.value = null
        }
    }
}
