/*
 * Drives the bonuses screen: it loads a bonus of the day, or a random promoted bonus when there is
 * none, then the recommended bookmakers, then a paged list of the other bonuses that leaves out
 * the bonus shown on top. These steps are chained through the two callback fields set in
 * setUpCallbacks, so the paged list loads only after recommendations arrive. Filter and sort
 * choices are held in StateFlows. buildFiltersMap and changeSort turn them into a filter map, id
 * lists and a sort string, and changeFilters, changeSort and resetAllFiltersAndSort apply them by
 * reloading the list. The class also manages the user's bonus subscriptions with an optimistic
 * local update, the related dialogs, referral click links with analytics, and deep-link
 * navigation.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonuses

import android.net.Uri
import android.os.Parcelable
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import org.koin.android.annotation.KoinViewModel
import ru.syvevo.domain.model.applinks.NavigationPath
import ru.syvevo.domain.model.auth.LoginState
import ru.syvevo.domain.model.bonus.UIBonusModel
import ru.syvevo.domain.model.bonus.UIBookmaker
import ru.syvevo.domain.model.bonus.UIFilterItem
import ru.syvevo.domain.model.bonus.UIFilters
import ru.syvevo.domain.model.bookmaker.UIRecommendedBkModel
import ru.syvevo.domain.model.errorhandler.ExceptionType
import ru.syvevo.domain.model.errorhandler.UIErrorTypeDestination
import ru.syvevo.domain.usecases.BonusesUseCase
import ru.syvevo.domain.usecases.CreateReferralSystemLinkUseCase
import ru.syvevo.domain.usecases.ErrorHandlerUseCase
import ru.syvevo.domain.usecases.FiltersListUseCase
import ru.syvevo.domain.usecases.GetBonusPostIdUseCase
import ru.syvevo.domain.usecases.GetBonusUseCase
import ru.syvevo.domain.usecases.GetBonusesUseCase
import ru.syvevo.domain.usecases.GetBookmakersForFilterUseCase
import ru.syvevo.domain.usecases.GetBookmakersUseCase
import ru.syvevo.domain.usecases.GetRecommendedBkUseCase
import ru.syvevo.domain.usecases.GetUserDataUseCase
import ru.syvevo.domain.usecases.LinkType
import ru.syvevo.domain.usecases.UpdateUserBonusCashUseCase
import ru.syvevo.domain.usecases.UpdateUserInfoUseCase
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.analytics.Metric
import ru.syvevo.rbforecasts.appbase.navigation.NavEvent
import ru.syvevo.rbforecasts.appbase.utils.subscribe
import ru.syvevo.rbforecasts.appbase.viewmodel.BaseViewModel
import ru.syvevo.rbforecasts.appbase.viewmodel.immutable.StateData
import ru.syvevo.rbforecasts.appbase.viewmodel.immutable.toStateData
import ru.syvevo.rbforecasts.errormanager.ErrorManager
import ru.syvevo.rbforecasts.extensions.emitIfRetry
import ru.syvevo.rbforecasts.extensions.getRepeatCount
import ru.syvevo.rbforecasts.ui.fragments.bonuses.bottomSheet.filters.nodeposit.BonusesFilterNoDeposit
import ru.syvevo.rbforecasts.ui.fragments.bonuses.bottomSheet.sorting.BonusesSortDate

/**
 * bonusesParams carries the optional bookmaker name that getBookmakerDataForFilter preselects as a
 * filter.
 */
@KoinViewModel
class BonusesViewModel(
    private val bonusPagingUseCase: BonusesUseCase,
    private val getBonusesUseCase: GetBonusesUseCase,
    private val getBonusPostIdUseCase: GetBonusPostIdUseCase,
    private val getBonusUseCase: GetBonusUseCase,
    private val filtersListUseCase: FiltersListUseCase,
    private val errorHandlerUseCase: ErrorHandlerUseCase,
    private val createReferralSystemLinkUseCase: CreateReferralSystemLinkUseCase,
    private val metric: Metric,
    private val getUserDataUseCase: GetUserDataUseCase,
    private val getRecommendedBkUseCase: GetRecommendedBkUseCase,
    private val getBookmakersForFilterUseCase: GetBookmakersForFilterUseCase,
    private val errorManager: ErrorManager,
    private val bonusesParams: BonusesParams,
    private val getBookmakersUseCase: GetBookmakersUseCase,
    private val updateUserInfoUseCase: UpdateUserInfoUseCase,
    private val updateUserBonusUseCase: UpdateUserBonusCashUseCase
) : BaseViewModel() {

    /**
     * Id of the bonus shown on top, passed to the paging use case so the list leaves it out. It is
     * set by onOpenOrBestRandomBonus and stays null until then.
     */
    private var exceptBonusId: Long? = null
    /**
     * Set to true only when setFilterType or setFilterBookmakers receives an empty list.
     * acceptResetFilter and resetAllFiltersAndSort set it back to false.
     */
    var isFilterEnabled = false
    /**
     * Second link of the load chain. The day-bonus and random-bonus loads call it on both success
     * and error paths, except when the first query in getBonusesForDay throws.
     */
    internal var onOpenOrBestRandomBonus: ((bonus: UIBonusModel?) -> Unit)? = null
    /**
     * Third link of the load chain, called by getRecommendedList after each successful load.
     */
    private var onRecommendedList: ((bonus: List<UIRecommendedBkModel>) -> Unit)? = null
    /**
     * Every getOtherBonuses call sets this to true; nothing in this class clears it.
     */
    var resetScroll = false

    /**
     * Bookmaker ids and type ids for the paging query. Only buildFiltersMap writes them, and it
     * leaves them null when the matching selection is empty; getOtherBonuses then sends empty
     * lists.
     */
    private var termsFiltersList: List<Int>? = null
    private var typesFiltersList: List<Int>? = null
    var currentTransitionState = R.id.start

    /**
     * Latest paged list, null until getOtherBonuses first succeeds. It is exposed as a SharedFlow,
     * but because the source is a StateFlow, new collectors still receive the latest value.
     */
    private val _bonuses = MutableStateFlow<PagingData<UIBonusModel>?>(null)
    val bonuses = _bonuses.asSharedFlow()

    /**
     * Holds the bonus of the day once its post loads. It holds an empty UIBonusModel when either
     * the post-id request or the post request fails.
     */
    internal val _openDayBonus = MutableStateFlow<UIBonusModel?>(null)
    val openDayBonus = _openDayBonus.asStateFlow()

    /**
     * Holds one random promoted bonus, or an empty UIBonusModel when the list is empty or the
     * request throws.
     */
    internal val _bestRandomBonus = MutableStateFlow<UIBonusModel?>(null)
    val bestRandomBonus = _bestRandomBonus.asSharedFlow()

    /**
     * Filter options. Each getDataInfo clears this to null, then replaces it;
     * getBookmakerDataForFilter replaces it again with bookmaker logos filled in.
     */
    private val _filters = MutableStateFlow<UIFilters?>(null)
    val filters = _filters.asSharedFlow()

    /**
     * Null until the first successful getRecommendedList. getBookmakerDataForFilter uses this null
     * to choose between reloading the list now and only storing the filter map.
     */
    private val _recommendedList = MutableStateFlow<List<UIRecommendedBkModel>?>(null)
    val recommendedList = _recommendedList.asStateFlow()

    /**
     * Only seeds sortFlow; later sort values go straight to sortFlow.
     */
    private var sort = "date:desc"
    private var filterAllTypes = emptyList<UIFilterItem>()
    private var filterAllBookmakers = emptyList<UIFilterItem>()
    /**
     * Source lists for the filter dialogs, filled by setFiltersList. The reset functions clear
     * isSelected on their items in place.
     */
    var listTypes = emptyList<UIFilterItem>().toMutableList()
    var listBookmakers = emptyList<UIFilterItem>().toMutableList()

    /**
     * Filter map that the next getOtherBonuses sends. It starts as BASE_FILTER_NORM, and only
     * results of buildFiltersMap replace it.
     */
    private var filterFlow = MutableStateFlow<Map<String, String>>(BASE_FILTER_NORM)

    /**
     * Sort string that the next getOtherBonuses sends. changeSort and resetAllFiltersAndSort
     * change it; setSortDate does not.
     */
    private var sortFlow = MutableStateFlow(StateData(sort))

    private val _filtersTypes = MutableStateFlow<List<UIFilterItem>?>(null)
    val filtersTypes = _filtersTypes.asStateFlow()

    private val _filtersBookmakers = MutableStateFlow<List<UIFilterItem>?>(null)
    val filtersBookmakers = _filtersBookmakers.asStateFlow()

    /**
     * Null before any choice. isFiltersDefault treats null as NO_DEPOSIT_DISABLED, and
     * buildFiltersMap adds the no-deposit key only for NO_DEPOSIT_ENABLED.
     */
    private val _currentFilterNoDeposit = MutableStateFlow<BonusesFilterNoDeposit?>(null)
    val currentFilterNoDeposit = _currentFilterNoDeposit.asStateFlow()

    private val _isShownFilterBadge = MutableStateFlow(false)
    val isShownFilterBadge = _isShownFilterBadge.asStateFlow()

    /**
     * True while the chosen sort differs from BonusesSortDate.ACTUAL; set by setSortDate.
     */
    private val _isShownSortingBadge = MutableStateFlow(false)
    val isShownSortingBadge = _isShownSortingBadge.asStateFlow()

    /**
     * Sort chosen in the UI. It reaches the query only when changeSort copies its eventName into
     * sortFlow.
     */
    private val _sortDate = MutableStateFlow(StateData(BonusesSortDate.ACTUAL))
    val sortDate = _sortDate.asStateFlow()

    /**
     * Referral links for the view to open. This flow has no replay, so a link emitted while
     * nothing is collecting is lost.
     */
    private val _getBonusClick = MutableSharedFlow<String>()
    val getBonusClick = _getBonusClick.asSharedFlow()

    private val _getRecommendedBkClick = MutableSharedFlow<String>()
    val getRecommendedBkClick = _getRecommendedBkClick.asSharedFlow()

    /**
     * Null until the first selection change; after that it holds whether any filter differs from
     * the defaults.
     */
    private val _isFilteredAnyItem = MutableStateFlow<StateData<Boolean>?>(null)
    val isFilteredAnyItem = _isFilteredAnyItem.asStateFlow()


    /**
     * Bookmakers loaded by getBookmakers. saveUserBonus compares this list's size with the
     * selection to choose which dialog to show.
     */
    private val _coupons = MutableStateFlow<List<UIBookmaker>>(listOf())
    val coupons = _coupons.asStateFlow()

    private val _showBonusBottomSheetDialog = MutableStateFlow(false)
    val showBonusBottomSheetDialog = _showBonusBottomSheetDialog.asStateFlow()

    /**
     * Ids of the bookmakers the user follows. They are loaded from stored user data when the sheet
     * opens and replaced with the server's list after a save.
     */
    private val _listUserBonusState = MutableStateFlow<List<Long>>(listOf())
    val listUserBookmakersState = _listUserBonusState.asStateFlow()

    private val _showAddAllDialog = MutableStateFlow(false)
    val showAddAllDialog = _showAddAllDialog.asStateFlow()

    private val _showAddNotAllDialog = MutableStateFlow(false)
    val showAddNotAllDialog = _showAddNotAllDialog.asStateFlow()

    private val _loading = MutableStateFlow(false)
    val loading = _loading.asStateFlow()

    /**
     * Null while no save error is pending; Unit after a failed save.
     */
    private val _errorSave = MutableStateFlow<Unit?>(null)
    val errorSave = _errorSave.asStateFlow()

    /**
     * These calls start work without waiting for each other, so the filter options and the
     * day-bonus chain load in parallel. That is why getBookmakerDataForFilter checks whether
     * recommendations have already arrived.
     */
    init {
        getDataInfo()
        setUpCallbacks()
        reloadData()
        getBookmakers()
    }

    /**
     * Sets the chain callbacks before starting the chain, because the day-bonus requests call them
     * when they finish. Each reload signal runs this again.
     */
    private fun setUpCallbacks() {
        // Second step of the chain: once recommendations arrive, the paged list loads with the
        // filter map applied so far. A bookmaker filter that arrives later reloads it from
        // getBookmakerDataForFilter through changeFilters.
        onRecommendedList = {
            getOtherBonuses()
        }

        // Remembers which bonus is on top so the paged list excludes it, then loads
        // recommendations, which in turn load the list.
        onOpenOrBestRandomBonus = { bonus ->
            exceptBonusId = bonus?.id
            getRecommendedList()
        }

        getBonusesForDay()
    }

    /**
     * Shows the badge when any filter differs from the defaults. Within this class only
     * getBookmakerDataForFilter calls it; the selection setters do not.
     */
    fun handleFilterBadge() {
        _isShownFilterBadge.value = !isFiltersDefault()
    }

    /**
     * Last step of the bonus-of-day path. The post request decides between success and failure,
     * but on success the bonus from the list, not the loaded post, is published. On failure an
     * empty model is published, yet the callback still gets the real bonus, so its id is still
     * excluded from the list.
     */
    private fun getBonusOfDay(bonus: UIBonusModel, postId: Int) {
        getBonusUseCase(postId.toLong()).subscribe(
            viewModelScope,
            {
                _openDayBonus.emit(bonus)
                onOpenOrBestRandomBonus?.invoke(bonus)
            },
            {
                _openDayBonus.emit(UIBonusModel())
                onOpenOrBestRandomBonus?.invoke(bonus)
                setApiException.emit(errorHandlerUseCase(it))
            }
        )
    }

    /**
     * Loads all bookmakers into _coupons. On failure, the error handler gets a retry that calls
     * this function again with the repeat count taken from the error.
     */
    private fun getBookmakers(repeatCount: Long = 0L) {
        getBookmakersUseCase.invokeAll(repeatCount).subscribe(
            viewModelScope,
            {
                _coupons.emit(it)
                setApiException.emitIfRetry(repeatCount)
            },
            {
                setApiException.emit(errorHandlerUseCase(it) {
                    getBookmakers(it.getRepeatCount())
                })
            })
    }

    /**
     * Requires a non-null bonus.id, which is used to fetch the post id that getBonusOfDay then
     * requests. On failure it publishes an empty bonus, still passes the real bonus to the
     * callback, and offers a retry with the error's repeat count.
     */
    internal fun getBonusOfDayPostId(bonus: UIBonusModel, repeatCount: Long = 0L) {
        getBonusPostIdUseCase(bonus.id!!, repeatCount).subscribe(
            viewModelScope,
            {
                getBonusOfDay(bonus, it)
            },
            {
                _openDayBonus.emit(UIBonusModel())
                onOpenOrBestRandomBonus?.invoke(bonus)
                setApiException.emit(
                    errorHandlerUseCase(it) { getBonusOfDayPostId(bonus, it.getRepeatCount()) }
                )
            }
        )
    }

    /**
     * функция для получения бонуса дня, ТС и промо
     */
    private fun getBonusesForDay(repeatCount: Long = 0L) {
        // Promoted, not expired, tsupis bonuses; the first one returned becomes the bonus of the
        // day.
        val filters = mapOf(
            "filter[tsupis]" to "true",
            "filter[expired]" to "false",
            "filter[promoted]" to "true"
        )

        viewModelScope.launch {
            try {
                // Each list the flow emits starts the chain again. When no bonus comes back,
                // getBestRandomBonuses runs the same query and picks one at random. If this query
                // throws, onOpenOrBestRandomBonus is not called, so recommendations and the list
                // are not loaded on that path.
                getBonusesUseCase.getBonuses(filters, "default,size,size_text,currency")
                    .collect { bonuses ->
                        val bonusOfDay = bonuses.firstOrNull()
                        if (bonusOfDay != null) getBonusOfDayPostId(bonusOfDay) else getBestRandomBonuses()
                    }
            } catch (e: Exception) {
                // The handler gets the exception's cause, or an empty Throwable when there is
                // none. Its retry calls this function with the repeat count from the error info.
                val error = errorHandlerUseCase(e.cause ?: Throwable()) { errorInfo ->
                    getBonusesForDay(errorInfo.getRepeatCount())
                }
                setApiException.emit(error)
            }
        }
    }

    /**
     * функция для получения одного рандомного бонуса из выборки
     */
    internal fun getBestRandomBonuses(repeatCount: Long = 0L) {
        // Same query as getBonusesForDay, but here one bonus is picked at random, so each call can
        // show a different one.
        val filters = mapOf(
            "filter[tsupis]" to "true",
            "filter[expired]" to "false",
            "filter[promoted]" to "true"
        )

        viewModelScope.launch {
            try {
                getBonusesUseCase.getBonuses(filters, "default,size,size_text,currency")
                    .collect { bonuses ->
                        val bonus = bonuses.randomOrNull() ?: UIBonusModel()
                        _bestRandomBonus.emit(bonus)
                        onOpenOrBestRandomBonus?.invoke(bonus)
                    }
            } catch (e: Exception) {
                // On failure the callback still runs with an empty bonus, so recommendations and
                // the list load anyway.
                _bestRandomBonus.emit(UIBonusModel())
                onOpenOrBestRandomBonus?.invoke(UIBonusModel())
                val error = errorHandlerUseCase(e.cause ?: Throwable()) { errorInfo ->
                    getBestRandomBonuses(errorInfo.getRepeatCount())
                }
                setApiException.emit(error)
            }
        }
    }

    /**
     * функция для получения остальных бонусов, выборка всех промо кроме бонуса дня и бонусов из "таблицы спорта"
     */
    private fun getOtherBonuses(repeatCount: Long = 0L) {
        // The request reads the current filterFlow, sortFlow, exceptBonusId and the two id lists,
        // so callers must update these before calling. buildFiltersMap sets the id lists and the
        // map together.
        resetScroll = true
        // cachedIn keeps the loaded pages in viewModelScope, so a later collector reuses them
        // instead of starting a new load.
        bonusPagingUseCase.execute(
            filterFlow.value,
            "default,size,size_text",
            sortFlow.value.data,
            exceptBonusId,
            7,
            4,
            repeatCount,
            termsFiltersList.orEmpty(),
            typesFiltersList.orEmpty()
        ).cachedIn(viewModelScope).subscribe(
            viewModelScope,
            {
                _bonuses.value = it
                setApiException.emitIfRetry(repeatCount)
            }, {
                // Retries only when the handler reports SERVER_ERROR, and then always with repeat
                // count 2 rather than a count taken from the error.
                setApiException.emit(
                    errorHandlerUseCase(it, UIErrorTypeDestination.FROM_MAIN_TABS) { errorInfo ->
                        if (errorInfo == ExceptionType.SERVER_ERROR) getOtherBonuses(2L)
                    }
                )
            })
    }

    /**
     * Clears the old options first, then on success starts the logo merge and the bookmaker
     * preselection in getBookmakerDataForFilter.
     */
    private fun getDataInfo(repeatCount: Long = 0L) {
        _filters.value = null
        filtersListUseCase(repeatCount).subscribe(
            viewModelScope,
            {
                _filters.value = it
                getBookmakerDataForFilter()
                setApiException.emitIfRetry(repeatCount)
            },
            {
                // Same retry rule as getOtherBonuses: only on SERVER_ERROR, with repeat count 2.
                setApiException.emit(
                    errorHandlerUseCase(it, UIErrorTypeDestination.FROM_MAIN_TABS) { errorInfo ->
                        if (errorInfo == ExceptionType.SERVER_ERROR) getDataInfo(2L)
                    }
                )
            }
        )
    }

    /**
     * Publishes the list, then calls onRecommendedList to load the paged bonuses. Every failure
     * gets a retry with repeat count 2, whatever the error type.
     */
    private fun getRecommendedList(repeatCount: Long = 0L) {
        getRecommendedBkUseCase(repeatCount).subscribe(
            viewModelScope,
            {
                _recommendedList.update { _ -> it }
                onRecommendedList?.invoke(it)
                setApiException.emitIfRetry(repeatCount)
            },
            {
                setApiException.emit(
                    errorHandlerUseCase(it, UIErrorTypeDestination.FROM_MAIN_TABS) {
                        getRecommendedList(2L)
                    }
                )
            }
        )
    }

    /**
     * Copies each filter bookmaker with the logo of the fetched bookmaker that has the same name;
     * a name with no match gets an empty logo. If _filters is null when the result arrives, the
     * fetched list is not used.
     */
    private fun getBookmakerDataForFilter(repeatCount: Long = 0L) {
        getBookmakersForFilterUseCase(repeatCount).subscribe(
            viewModelScope,
            { listFromFetch ->
                _filters.value?.let { model ->
                    val bookmakers = model.bookmakers.map { uiBookmaker ->
                        uiBookmaker.copy(
                            bookmakerLogoUri = listFromFetch
                                .find { it.name == uiBookmaker.name }?.bookmakerLogoUri ?: ""
                        )
                    }

                    _filters.value = model.copy(bookmakers = bookmakers)

                    // An empty bookmakerName means no preselection. Otherwise the option with
                    // exactly that name, if present, becomes the only selected bookmaker, so
                    // termsFiltersList ends up holding just its id as an Int.
                    if (bonusesParams.bookmakerName.isNotEmpty()) {
                        val filteredBookmaker =
                            _filters.value?.bookmakers?.find { it.name == bonusesParams.bookmakerName }
                        if (filteredBookmaker != null) {
                            // Order: store the selection, build and apply the filter map (the list
                            // loads here only once recommendations are in), clear
                            // isFilterEnabled, then refresh the badge from the stored selection.
                            // changeFilters runs inside a launch, but the selection it reads is
                            // already set.
                            setFilterBookmakers(listOf(filteredBookmaker)).also {
                                // When recommendations are not loaded yet, only the map and the id
                                // lists are stored, and the chain's later getOtherBonuses picks
                                // them up.
                                if (_recommendedList.value != null) {
                                    changeFilters()
                                } else {
                                    filterFlow.value = buildFiltersMap()
                                }
                                acceptResetFilter()
                                handleFilterBadge()
                            }
                        }
                    }
                }
                setApiException.emitIfRetry(repeatCount)
            },
            {
                setApiException.emit(
                    errorHandlerUseCase(it, UIErrorTypeDestination.FROM_MAIN_TABS) {
                        getBookmakerDataForFilter(2L)
                    }
                )
            }
        )
    }


    /**
     * если пользователь не авторизован отправляем на логин
     */
    private fun toLogin() {
        // Deep link to login whose path carries LoginState.FROM_OTHER_PAGE and
        // NavigationPath.Ignore.
        setNavigate(NavEvent.DeepLink(Uri.parse("rb-app://ru.syvevo.rbforecasts/login/${LoginState.FROM_OTHER_PAGE},${NavigationPath.Ignore}")))
    }

    /**
     * функция для показа диалога подписок и обновления подписок
     */
    fun showBonusBottomSheetDialog(show: Boolean) {
        // An empty access token counts as not logged in: the user is sent to login and no dialog
        // state changes.
        if (getUserDataUseCase().accessToken.isEmpty()) {
            toLogin()
            return
        }
        // Opening the sheet reloads the followed ids from stored user data; closing it keeps the
        // current list.
        if (show) _listUserBonusState.update { _ ->
            getUserDataUseCase().subscriptionsBonus
        }
        // Ends with the sheet flag equal to show and the not-all dialog closed; the add-all flag
        // is left unchanged.
        _showBonusBottomSheetDialog.update { _ -> false }
        _showAddNotAllDialog.update { _ -> false }
        _showBonusBottomSheetDialog.update { _ -> show }
    }

    fun saveUserBonus(bonus: List<Long>) {
        // Stored subscriptions from before this save, kept to roll back the local copy if the
        // server call fails.
        val subscriptionsBonus = getUserDataUseCase().subscriptionsBonus
        _errorSave.update { _ -> null }

        // The local copy is updated before the server answers.
        updateUserBonusUseCase(bonus)
        // Chooses the dialog by count: with 5 coupons, 5 ids shows add-all, 2 ids shows
        // add-not-all and 0 ids shows neither. While _coupons is still empty, an empty selection
        // counts as all.
        if (bonus.size == _coupons.value.size) {
            showAddAllDialog(true)
        } else if (bonus.isNotEmpty()) {
            showAddNotAllDialog(true)
        }

        // The last lambda sets loading to true and both result handlers set it back to false. On
        // success, the server's bonusesInterestedIn replaces both the shown state and the local
        // copy.
        updateUserInfoUseCase.updateUserDataBonusSub(
            getUserDataUseCase().id,
            bonus
        ).subscribe(
            viewModelScope,
            { user ->
                _loading.emit(false)
                _listUserBonusState.emit(user.bonusesInterestedIn)
                updateUserBonusUseCase(user.bonusesInterestedIn)
                _loading.emit(false)
            },
            {
                // On failure the error flag is raised, the local copy goes back to the earlier
                // list, and the handler's retry repeats the whole save with the same ids.
                _loading.emit(false)
                showError()
                updateUserBonusUseCase(subscriptionsBonus)

                setApiException.emit(errorHandlerUseCase(it) {
                    saveUserBonus(bonus)
                })
            },
            { _loading.emit(true) }
        )
    }

    /**
     * Closes the two result dialogs and the subscription sheet.
     */
    fun disDialog() {
        viewModelScope.launch {
            _showAddNotAllDialog.emit(false)
            _showAddAllDialog.emit(false)
            _showBonusBottomSheetDialog.emit(false)
        }
    }

    private fun showError() {
        // Sets Unit; saveUserBonus returns it to null first, so the next failure is again a change from null.
        _errorSave.update { _ -> Unit }
    }


    /**
     * функция, создающая map для фильтров методом "get" в пейджинг сорсе
     */
    fun changeFilters() {
        // Builds the map, which also sets the id lists, before reloading, so the request sees
        // matching values.
        viewModelScope.launch {
            val map = buildFiltersMap()
            filterFlow.emit(map)
            getOtherBonuses()
        }
    }

    /**
     * функция, запускающая сортировку
     */
    fun changeSort() {
        // Copies the sort picked in setSortDate into sortFlow and reloads; without this call a new
        // sort choice is not applied.
        viewModelScope.launch {
            sortFlow.emit(_sortDate.value.data.eventName.toStateData())
            getOtherBonuses()
        }
    }

    fun onDetailClicked(id: Long) {
        // Deep link to the bonus detail screen for the given id.
        setNavigate(NavEvent.DeepLink(Uri.parse("rb-app://ru.syvevo.rbforecasts/bonus/$id,empty")))
    }

    /**
     * Stores the selected types and refreshes _isFilteredAnyItem. The query is not rebuilt here;
     * changeFilters applies the selection.
     */
    fun setFilterType(listType: List<UIFilterItem>) {
        if (listType.isEmpty()) isFilterEnabled = true
        filterAllTypes = listType
        _filtersTypes.update { listType }
        _isFilteredAnyItem.update { isFiltersDefault().not().toStateData() }
    }

    /**
     * Same steps as setFilterType, for bookmakers.
     */
    fun setFilterBookmakers(listType: List<UIFilterItem>) {
        if (listType.isEmpty()) isFilterEnabled = true
        filterAllBookmakers = listType
        _filtersBookmakers.update { listType }
        _isFilteredAnyItem.update { isFiltersDefault().not().toStateData() }
    }

    fun acceptResetFilter() {
        if (isFilterEnabled) isFilterEnabled = false
    }

    /**
     * Stores the no-deposit choice; like the other setters, it waits for changeFilters before it
     * reaches the query.
     */
    fun setCurrentNoDeposit(filter: BonusesFilterNoDeposit) {
        _currentFilterNoDeposit.update { filter }
        _isFilteredAnyItem.update { isFiltersDefault().not().toStateData() }
    }

    /**
     * Resets the selections, the no-deposit choice and the dialog checkmarks, but leaves the sort,
     * filterFlow and the loaded list unchanged until changeFilters runs.
     */
    fun setFilterDefault() {
        filterAllTypes = listOf()
        filterAllBookmakers = listOf()
        _filtersTypes.update { listOf() }
        _filtersBookmakers.update { listOf() }
        _currentFilterNoDeposit.update { BonusesFilterNoDeposit.NO_DEPOSIT_DISABLED }
        resetFiltersTypes()
        resetFiltersBookmaker()
        _isFilteredAnyItem.update { false.toStateData() }
    }

    /**
     * Resets the sort and all filters, then rebuilds the map and reloads the list in the same
     * coroutine, so the request uses the cleared values.
     */
    fun resetAllFiltersAndSort() {
        viewModelScope.launch {

            _isShownSortingBadge.update { false }
            _sortDate.update { StateData(BonusesSortDate.ACTUAL) }
            sortFlow.emit(BonusesSortDate.ACTUAL.eventName.toStateData())

            filterAllTypes = listOf()
            filterAllBookmakers = listOf()
            _filtersTypes.update { listOf() }
            _filtersBookmakers.update { listOf() }
            _currentFilterNoDeposit.update { BonusesFilterNoDeposit.NO_DEPOSIT_DISABLED }
            resetFiltersTypes()
            resetFiltersBookmaker()
            _isFilteredAnyItem.update { false.toStateData() }

            isFilterEnabled = false

            _isShownFilterBadge.update { false }

            val map = buildFiltersMap()
            filterFlow.emit(map)
            getOtherBonuses()
        }
    }

    /**
     * Default means no types, no bookmakers, and a no-deposit choice that is null or disabled; any
     * single selection makes this false.
     */
    private fun isFiltersDefault(): Boolean {
        return _filtersTypes.value.isNullOrEmpty()
            && _filtersBookmakers.value.isNullOrEmpty()
            && (_currentFilterNoDeposit.value ?: BonusesFilterNoDeposit.NO_DEPOSIT_DISABLED) == BonusesFilterNoDeposit.NO_DEPOSIT_DISABLED
    }

    /**
     * Clears isSelected on each item in place; the list itself is kept.
     */
    fun resetFiltersBookmaker() {
        for (i in 0 until listBookmakers.size) {
            if (listBookmakers[i].isSelected) listBookmakers[i].isSelected = false
        }
    }

    fun resetFiltersTypes() {
        for (i in 0 until listTypes.size) {
            if (listTypes[i].isSelected) listTypes[i].isSelected = false
        }
    }

    /**
     * Starts from a copy of BASE_FILTER_NORM, so the constant is not changed. As a side effect it
     * sets typesFiltersList and termsFiltersList: types with ids 3 and 5 give [3, 5], and an empty
     * or null selection gives null.
     */
    private fun buildFiltersMap(): Map<String, String> {
        val map = BASE_FILTER_NORM.toMutableMap()

        typesFiltersList = if (!_filtersTypes.value.isNullOrEmpty()) {
            _filtersTypes.value?.map { it.id.toInt() }
        } else null

        termsFiltersList = if (!_filtersBookmakers.value.isNullOrEmpty()) {
            _filtersBookmakers.value?.map { it.id.toInt() }
        } else null

        if (_currentFilterNoDeposit.value == BonusesFilterNoDeposit.NO_DEPOSIT_ENABLED) map["filter[no_deposit]"] =
            "true"

        return map
    }

    /**
     * функция для формирования диалогов
     */
    fun setFiltersList(filters: UIFilters) {
        // Types are taken whole, but bookmakers only when isTsupis is true, so other bookmakers do
        // not appear in the bookmaker dialog.
        listTypes = filters.types.toMutableList()
        listBookmakers = mutableListOf<UIFilterItem>().apply {
            for (i in 0 until filters.bookmakers.size) {
                if (filters.bookmakers[i].isTsupis) add(filters.bookmakers[i])
            }
        }
    }

    /**
     * функция для выбора сортировки
     */
    fun setSortDate(date: BonusesSortDate) {
        // Logs the choice, then updates the badge and _sortDate; the list is not re-sorted until
        // changeSort runs.
        metric.logEvent(
            "section_selected",
            mapOf(
                "sender" to "sorting",
                "section" to date.alternativeName,
                "form_action" to "click"
            )
        )
        _isShownSortingBadge.update { _ -> date != BonusesSortDate.ACTUAL }
        _sortDate.update { date.toStateData() }
    }

    fun clickInGetBonus(bonus: UIBonusModel, bonusPosition: String) {
        viewModelScope.launch {
            // The link is built first because its click id goes into the analytics event. The link
            // is emitted only after both events are logged.
            val link = createReferralSystemLinkUseCase(
                LinkType.BONUS,
                bonus.id,
                bonusPosition
            )
            val clickId = getClickId(link)

            metric.logEvent(
                "click_on_bk_app",
                mapOf(
                    "view" to bonusPosition,
                    "click_id" to clickId.orEmpty()
                )
            )
            // The second event goes to AppsFlyer with the user id, position and bookmaker id.
            metric.logEvent(
                "click_on_bk",
                mapOf(
                    "Userid" to getUserDataUseCase().id.toString(),
                    "b2b_screen" to "Бонусы",
                    "b2b_position" to bonusPosition,
                    "b2b_bkid" to bonus.bookmaker.id.toString()
                ),
                Metric.MetricSource.APPS_FLYER
            )
            _getBonusClick.emit(link)
        }
    }

    /**
     * Returns the value after the first "click_id", up to the next parameter.
     * For example, "a=1&click_id=abc&b=2" gives "abc". Returns null when the text is absent.
     */
    private fun getClickId(url: String): String? {
        val clickId = "click_id"
        val indexStart = url.indexOf(clickId)
        if (indexStart != -1) {
            // With no "=" after the name, nothing is removed; "a=1&click_id" gives an empty
            // string.
            return url.substring(indexStart + clickId.length).removePrefix("=").substringBefore('&')
        }
        return null
    }

    fun logEvent(event: String, params: Map<String, String>) {
        metric.logEvent(event, params)
    }

    /**
     * Same steps as clickInGetBonus for a recommended bookmaker, with a single event and the fixed
     * position RecommendedBkCTA.
     */
    fun clickRecommendedBK(bkID: Long) {
        viewModelScope.launch {
            val link = createReferralSystemLinkUseCase(LinkType.BK, bkID, "RecommendedBkCTA")
            val clickId = getClickId(link)

            metric.logEvent(
                "click_on_bk_app",
                mapOf(
                    "screen_name" to "bonuses",
                    "view" to "RecommendedBkCTA",
                    "click_id" to clickId.orEmpty()
                )
            )
            _getRecommendedBkClick.emit(link)
        }
    }

    private fun reloadData() {
        viewModelScope.launch {
            // Each reload signal refetches filters and bookmakers and restarts the day-bonus
            // chain, which in turn reloads recommendations and the paged list.
            errorManager.reloadData.subscribe {
                getDataInfo()
                setUpCallbacks()
                getBookmakers()
            }
        }
    }

    fun toEvent(id: Int, eeId: Int, source: Int) {
        // Deep link to an event screen with id, eeId and source in the path.
        setNavigate(NavEvent.DeepLink(Uri.parse("rb-app://ru.syvevo.rbforecasts/event/$id,$eeId,$source,0,empty")))
    }

    /**
     * Keeps the two result dialogs exclusive: the other one is always closed.
     */
    fun showAddAllDialog(show: Boolean) {
        _showAddAllDialog.value = false
        _showAddAllDialog.update { _ -> show }
        _showAddNotAllDialog.value = false
    }

    fun showAddNotAllDialog(show: Boolean) {
        _showAddNotAllDialog.value = false
        _showAddNotAllDialog.update { _ -> show }
        _showAddAllDialog.value = false
    }

    /**
     *@param bookmakerName если не передано нет нужды делать доп запросы , просто показываем список за все время
     */
    @Parcelize
    data class BonusesParams(
        val bookmakerName: String
    ) : Parcelable
}
