/*
 * Shows the user's saved bookmaker logins, deletes one, and routes to the add and edit screens.
 * loadData caches the bookmaker list before fetching the user, because showUser joins each login
 * to a cached bookmaker. A deletion posts the reduced list and passes the returned user to the
 * same showUser. Both paths share one loading flag and one error signal.
 */
package ru.syvevo.rbforecasts.ui.fragments.idBookmakers

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import org.koin.android.annotation.KoinViewModel
import ru.syvevo.domain.model.auth.UIUserDataModel
import ru.syvevo.domain.model.bonus.UIBookmaker
import ru.syvevo.domain.model.bookmaker.UiBookmakerLoginLogo
import ru.syvevo.domain.usecases.GetBookmakersUseCase
import ru.syvevo.domain.usecases.GetUserUseCase
import ru.syvevo.domain.usecases.UpdateUserInfoUseCase
import ru.syvevo.rbforecasts.appbase.navigation.toDestination
import ru.syvevo.rbforecasts.appbase.utils.subscribe
import ru.syvevo.rbforecasts.appbase.viewmodel.BaseViewModel

@KoinViewModel
class IdBookmakersViewModel(
    private val userId: Long,
    private val getUserUseCase: GetUserUseCase,
    private val getBookmakersUseCase: GetBookmakersUseCase,
    private val updateUserInfoUseCase: UpdateUserInfoUseCase,
) : BaseViewModel() {

    /**
     * Filled by loadData before any user is shown; showUser takes names, logos and the
     * full-coverage check from here.
     */
    private var bookmakers: List<UIBookmaker> = emptyList()
    /**
     * The last user shown; deleteBookmakerId builds its request from this copy.
     */
    private var user: UIUserDataModel? = null

    private val _logins: MutableStateFlow<List<UiBookmakerLoginLogo>?> = MutableStateFlow(null)
    val logins: StateFlow<List<UiBookmakerLoginLogo>?> = _logins.asStateFlow()

    private val _total: MutableStateFlow<Int?> = MutableStateFlow(null)
    val total: StateFlow<Int?> = _total.asStateFlow()

    /**
     * Null until the first request starts, then true while a request runs and false after it ends.
     */
    private val _loading: MutableStateFlow<Boolean?> = MutableStateFlow(null)
    val loading: StateFlow<Boolean?> = _loading.asStateFlow()

    private val _disableButton: MutableStateFlow<Boolean?> = MutableStateFlow(null)
    val disableButton: StateFlow<Boolean?> = _disableButton.asStateFlow()

    // No replay: a failure shows its message once, not again when the screen comes back.
    private val _error = MutableSharedFlow<Unit>()
    val error: SharedFlow<Unit> = _error.asSharedFlow()

    /**
     * Bookmakers first, then the user: each login is shown with its bookmaker's name and logo.
     */
    fun loadData() {
        getBookmakersUseCase.invokeAll()
            .subscribe(
                viewModelScope,
                { list ->
                    bookmakers = list
                    // Started from the bookmakers callback, so showUser runs after the list is
                    // stored; a bookmakers failure skips this request.
                    getUserUseCase.invoke(userId)
                        .subscribe(
                            viewModelScope,
                            { userData ->
                                showUser(userData)
                                _loading.emit(false)
                            },
                            {
                                _loading.emit(false)
                                showError()
                            })
                },
                {
                    _loading.emit(false)
                    showError()
                },
                onStart = {
                    _loading.emit(true)
                }
            )
    }

    /**
     * Sends the user's logins without the deleted one and shows the list the server returns.
     */
    fun deleteBookmakerId(bookmakerId: Long) {
        // Without a loaded user nothing is sent and no error is shown.
        val currentLogins = user?.bookmakersLogin ?: return
        // Every entry for that bookmaker is dropped: logins for 3, 7 and 9 with bookmakerId 7 send
        // only 3 and 9.
        updateUserInfoUseCase.updateUserDataBookMakersLogin(
            userId = userId,
            bookmakersLogin = currentLogins.filter { it.bookmakerId != bookmakerId }
        ).subscribe(
            viewModelScope,
            { userData ->
                showUser(userData)
                _loading.emit(false)
            },
            {
                _loading.emit(false)
                showError()
            },
            onStart = { _loading.emit(true) }
        )
    }

    fun navigateToAddIDBookmaker() {
        setNavigate(
            IdBookmakerFragmentDirections.actionIdBookmakerFragmentToAddIdBookmakerFragment(userId)
                .toDestination()
        )
    }

    /**
     * Passes the tapped bookmaker's id together with this screen's user id.
     */
    fun navigateToEditIDBookmaker(bookmakerId: Long) {
        setNavigate(
            IdBookmakerFragmentDirections.actionIdBookmakerFragmentToEditIdBookmakerFragment(
                bookmakerId,
                userId
            ).toDestination()
        )
    }

    fun popBack() {
        popBackStack()
    }

    // Logins whose bookmaker is not in the list have no name or logo to show and are left out.
    // Adding is disabled once every bookmaker has a login, as the add screen offers only the rest.
    private fun showUser(userData: UIUserDataModel) {
        user = userData
        // A missing login list counts as empty, giving total 0 and no rows.
        val userLogins = userData.bookmakersLogin ?: emptyList()
        // With bookmakers [3, 7] and logins for 7 and 12, one row is built, for 7, and 12 is
        // skipped.
        val items = userLogins.mapNotNull { login ->
            bookmakers.firstOrNull { it.id.toLong() == login.bookmakerId }?.let { bookmaker ->
                UiBookmakerLoginLogo(
                    id = bookmaker.id,
                    bookmakerId = login.bookmakerId,
                    companyName = bookmaker.companyName,
                    login = login.login,
                    loginLogo = bookmaker.logoWhite
                )
            }
        }
        _logins.value = items
        // Counts the rows shown, not the logins received, so skipped logins are not counted.
        _total.value = items.size
        // all on an empty list is true, so the isNotEmpty check keeps adding enabled when no
        // bookmakers loaded. With bookmakers [3, 7], logins for both disable adding, while a login
        // for 3 alone does not.
        _disableButton.value = bookmakers.isNotEmpty() &&
            bookmakers.all { bookmaker -> userLogins.any { it.bookmakerId == bookmaker.id.toLong() } }
    }

    private suspend fun showError() {
        // With default SharedFlow settings this suspends until current collectors take the value,
        // and the value is dropped when none are collecting.
        _error.emit(Unit)
    }
}
