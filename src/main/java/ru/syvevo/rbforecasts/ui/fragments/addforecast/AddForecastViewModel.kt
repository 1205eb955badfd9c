/*
 * Drives the add-forecast screen. It loads the contests offered for a match, tracks which of them
 * the user selects, validates the form and sends a create-forecast request, reporting shimmer,
 * progress, success and errors through state and shared flows that the UI collects.
 * getCompetitionMatches has to run before a publish, because createForecast reads filteredContests
 * and listCompetitionsParams, which that method fills. validateForecast either asks for the
 * coefficient dialog or forwards to publishForecast. publishForecast checks login, derives the
 * title and bookmaker id, and calls createForecast, whose failure path gives the error handler a
 * lambda that calls createForecast again with a new repeat count.
 */
package ru.syvevo.rbforecasts.ui.fragments.addforecast

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel
import ru.syvevo.domain.model.applinks.NavigationPath
import ru.syvevo.domain.model.auth.LoginState
import ru.syvevo.domain.model.auth.UIUserSharedData
import ru.syvevo.domain.model.contests.UIContestsModel
import ru.syvevo.domain.model.event.UIEventModel
import ru.syvevo.domain.model.event.UISingleEventModel
import ru.syvevo.domain.model.forecast.UIBetsRequest
import ru.syvevo.domain.model.forecast.UICouponRequest
import ru.syvevo.domain.model.forecast.UICreateForecastRequest
import ru.syvevo.domain.model.forecast.new_forecast.CompetitionsParams
import ru.syvevo.domain.usecases.CreateForecastUseCase
import ru.syvevo.domain.usecases.ErrorHandlerUseCase
import ru.syvevo.domain.usecases.GetContestsUseCase
import ru.syvevo.domain.usecases.GetUserDataUseCase
import ru.syvevo.domain.utils.Constants
import ru.syvevo.rbforecasts.Constants.interests
import ru.syvevo.rbforecasts.Constants.tabsSportTypes
import ru.syvevo.rbforecasts.analytics.Metric
import ru.syvevo.rbforecasts.appbase.navigation.NavEvent
import ru.syvevo.rbforecasts.appbase.utils.subscribe
import ru.syvevo.rbforecasts.appbase.viewmodel.BaseViewModel
import ru.syvevo.rbforecasts.extensions.emitIfRetry
import ru.syvevo.rbforecasts.extensions.getRepeatCount
import ru.syvevo.rbforecasts.extensions.toTimestampInSeconds

/**
 * publishForecast looks up the incoming bookmaker id among the first elements and sends the paired
 * second element in its place. There are 15 entries, and the random fallback's index range 0..14
 * depends on that count.
 */
private val dictionaryReviewIdBk = listOf(
    Pair(44286, 726203),
    Pair(38017, 666278),
    Pair(111078, 944853),
    Pair(105574, 1026500),
    Pair(40423, 510742),
    Pair(45810, 890119),
    Pair(48307, 1208401),
    Pair(36254, 510821),
    Pair(46135, 738474),
    Pair(111269, 1176540),
    Pair(44422, 751562),
    Pair(47746, 987694),
    Pair(43621, 1083548),
    Pair(104992, 2777350),
    Pair(47685, 1070120)
)

@KoinViewModel
class AddForecastViewModel(
    private val createForecastUseCase: CreateForecastUseCase,
    private val errorHandlerUseCase: ErrorHandlerUseCase,
    private val getUserDataUseCase: GetUserDataUseCase,
    private val metric: Metric,
    private val getContestUseCase: GetContestsUseCase,
) : BaseViewModel() {

    // Emits the description length on every publish attempt by a logged-in user, whether or not
    // the form turns out valid.
    private val _descriptionError = MutableSharedFlow<Int>()
    val descriptionError = _descriptionError.asSharedFlow()

    // State flows start at null, so a collector can tell "never set" apart from an explicit false.
    private val _showPublishProgress = MutableStateFlow<Boolean?>(null)
    val showPublishProgress = _showPublishProgress.asStateFlow()

    private val _showSuccessDialog = MutableStateFlow<Boolean?>(null)
    val showSuccessDialog = _showSuccessDialog.asStateFlow()

    // Shared flows created with default settings keep no replay, so an event emitted while nothing
    // is collecting is lost.
    private val _errorCreatingForecast = MutableSharedFlow<Boolean>()
    val errorCreatingForecast = _errorCreatingForecast.asSharedFlow()

    private val _validateCreatingForecast = MutableSharedFlow<Boolean>()
    val validateCreatingForecast = _validateCreatingForecast.asSharedFlow()

    private val _contests = MutableStateFlow<List<UIContestsModel>?>(null)
    val contests = _contests.asStateFlow()

    // Set to Unit at most once in effect: a state flow skips equal values, so a second load does
    // not notify collectors again.
    private val _showContestView = MutableStateFlow<Unit?>(null)
    val showContestView = _showContestView.asStateFlow()

    private val _shimmerState = MutableStateFlow<Boolean?>(null)
    val shimmerState = _shimmerState.asStateFlow()

    private val _showCoefficientDialog = MutableSharedFlow<Boolean>()
    val showCoefficientDialog = _showCoefficientDialog.asSharedFlow()

    private val _showTooManyForecastsDialog = MutableSharedFlow<Boolean>()
    val showTooManyForecastsDialog = _showTooManyForecastsDialog.asSharedFlow()

    // Contests the user has selected. It is first filled from the full fetched list, including
    // contests hidden from _contests, and later recomputed from _contests by handleSelection and
    // selectAllContests.
    private val filteredContests = MutableStateFlow<List<UIContestsModel>?>(null)

    private val _profile = MutableStateFlow<UIUserSharedData?>(null)
    val profile = _profile.asStateFlow()

    // Kept so that a new load cancels the previous collection and only one collector writes the
    // flows.
    private var getCompetitionMatchesJob: Job? = null

    // Built from every contest of the latest emission; createForecast uses it to decide which
    // selected ids are known competitions.
    private var listCompetitionsParams = emptyList<CompetitionsParams>()

    init {
        // Runs once per ViewModel instance, so the screen view is logged once even if the
        // fragment's view is recreated.
        viewModelScope.launch {
            metric.logEvent(
                "screen_view",
                mapOf("screen_name" to "edit.new.tip")
            )
        }
    }

    fun getCompetitionMatches(addForecastIds: AddForecastIds) {
        getCompetitionMatchesJob?.cancel()
        getCompetitionMatchesJob = viewModelScope.launch {
            try {
                _shimmerState.value = true
                // The profile is fetched before collection starts because the celebs filter below
                // compares contest members with profile.id.
                val profile = getUserDataUseCase.getData()
                _profile.value = profile
                getContestUseCase.getContestsByMatch(
                    addForecastIds.eventId,
                    Constants.getAmpSportId(addForecastIds.sportId)
                ).collect { contests ->
                    _shimmerState.value = false
                    listCompetitionsParams = contests.map {
                        CompetitionsParams(
                            competitionId = it.id.toInt(),
                            haveTournaments = it.tournamentId != 0,
                            tournamentId = it.tournamentId,
                            hasUserBet = it.hasPrediction,
                        )
                    }
                    // A contest is shown only if it is not web-only and has no prediction yet. A
                    // celebs contest also needs a member whose externalId, as a Long, equals
                    // profile.id, with null members giving false; any other contest needs type 1.
                    // Example: a non-celebs contest of type 2 is hidden.
                    _contests.value =
                        contests.filter {
                            !it.onlyInWeb && !it.hasPrediction &&
                                    (if (it.isCelebs)
                                        (it.members?.data?.map {it.attributes?.externalId?.toLong()}?.contains(profile.id) ?: false)
                                    else
                                        it.type == 1)
                        }
                    // Selection is taken from the full list, so a pre-selected contest that is
                    // hidden still counts. The contest view appears only when at least one contest
                    // is visible.
                    if (contests.isNotEmpty()) {
                        filteredContests.value = contests.filter { it.isSelected }
                        if (_contests.value?.isNotEmpty() == true)
                            _showContestView.value = Unit
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // On any other error the shimmer stops and the previous contest values are left in
                // place.
                _shimmerState.value = false
                Log.e("AddForecastViewModel", "error: ${e.localizedMessage}", e)
            }
        }
    }

    private fun createForecast(
        contestId: Int,
        title: String,
        couponTitle: String,
        event: UISingleEventModel,
        eventResult: String,
        coefficient: String,
        description: String,
        bookmakerId: Int,
        oddsOutcomeId: Long?,
        marketTypeId: Long?,
        outcomeTypeId: Long?,
        templateValue: Double?,
        stat: String? = null,
        repeatCount: Long = 0L,
        ampEvent: UIEventModel?,
    ) {
        var didEvent: Int? = null
        var eventType: Int? = null
        // An event whose sport id equals the first or second entry of tabsSportTypes or interests
        // is sent with its own id as the event id. Its sport id is remapped for the two interests
        // entries (index 1 to 32, index 0 to 33) and kept for the tabs entries. Any other event
        // sends its tournament id instead.
        var sportId = event.eventSportEeid
        if (sportId == tabsSportTypes.first().id || sportId == tabsSportTypes[1].id ||
            sportId == interests.first().id || sportId == interests[1].id
        ) {
            didEvent = event.id
            sportId = when (event.eventSportEeid) {
                interests[1].id -> 32
                interests[0].id -> 33
                else -> sportId
            }
        } else {
            eventType = event.tournament.id?.toInt()
        }

        val couponRequest = UICouponRequest(
            title = couponTitle,
            odds = coefficient.toDouble(),
            bet = eventResult,
            ampEventId = ampEvent?.id ?: didEvent,
            tournamentId = if (eventType == 0) null else eventType,
            sportType = ampEvent?.let { convertSportId(it.eventSportEeid) } ?: sportId,
            date = event.eventDate ?: ampEvent?.eventDate
            ?: System.currentTimeMillis().toTimestampInSeconds(),
            marketTypeId = marketTypeId,
            outcomeTypeId = outcomeTypeId,
            templateValue = templateValue,
            stat = stat
        )
        val contestIds: List<Long>? = filteredContests.value?.map {
            it.id
        }
        // Keyed by Long so that it can be matched against the Long contest ids of
        // filteredContests.
        val competitionMap = listCompetitionsParams.associateBy { it.competitionId.toLong() }

        val paramContestIds = mutableListOf<Long>()
        val paramContestNotIds = mutableListOf<Long>()
        val paramTournamentId = mutableListOf<Int>()
        // When the lookup finds nothing, the elvis branch builds a lambda and invokes it at once.
        // Known ids therefore go to paramContestIds and unknown ones to paramContestNotIds.
        // Example: selected [5, 7, 9] with only 7 known gives [7, 5, 9] in the request.
        contestIds?.forEach { filteredId ->
            competitionMap[filteredId]?.let { match ->
                paramContestIds.add(filteredId)
                paramTournamentId.add(match.tournamentId)
            } ?: {
                paramContestNotIds.add(filteredId)
            }()
        }

        val contestIdsForRequest = (paramContestIds + paramContestNotIds)

        val requestObj = UICreateForecastRequest(
            title = title,
            content = description,
            bets = listOf(
                UIBetsRequest(
                bookmakerId = bookmakerId,
                coupons = listOf(couponRequest),
                contestId = contestIdsForRequest.takeIf { it.isNotEmpty() }
                )
            )
        )

        // The first lambda handles the created forecast, the second handles an error, and the
        // third marks validation as passed and shows the progress indicator.
        subscribe(
            createForecastUseCase.invoke(requestObj, repeatCount),
            viewModelScope,
            {
                _showSuccessDialog.emit(true)
                _showPublishProgress.emit(false)
                metric.logEvent(
                    "add_tip",
                    mapOf(
                        "screen_name" to "edit.new.tip",
                        "form_action" to "success",
                        "post_id" to event.id.toString(),
                        "tip_id" to it.id.toString()
                    )
                )
                setApiException.emitIfRetry(repeatCount)
            },
            {
                _showPublishProgress.emit(false)
                _validateCreatingForecast.emit(false)
                metric.logEvent(
                    "add_tip",
                    mapOf(
                        "screen_name" to "edit.new.tip",
                        "form_action" to "error",
                        "post_id" to event.id.toString()
                    )
                )
                // The handler receives a retry lambda that repeats this request with the same
                // arguments and a repeat count read through getRepeatCount.
                val err = errorHandlerUseCase.invoke(it) {
                    createForecast(
                        contestId,
                        title,
                        couponTitle,
                        event,
                        eventResult,
                        coefficient,
                        description,
                        bookmakerId,
                        oddsOutcomeId,
                        marketTypeId,
                        outcomeTypeId,
                        templateValue,
                        stat,
                        repeatCount = it.getRepeatCount(),
                        ampEvent = ampEvent
                    )
                }
                // The argument is evaluated first, so for code 14 the too-many-forecasts dialog is
                // emitted before errorCreatingForecast gets false; every other code emits true.
                _errorCreatingForecast.emit(
                    if (err.errorInfo.code == 14) {
                        _showTooManyForecastsDialog.emit(true)
                        false
                    } else true
                )
                // The handled error is passed on in every failure case, code 14 included.
                setApiException.emit(err)
            },
            {
                _validateCreatingForecast.emit(true)
                _showPublishProgress.emit(true)
            }
        )
    }

    // Entry point for the publish button: a null event does nothing.
    fun validateForecast(
        contestId: Int,
        forecastTitle: String,
        event: UISingleEventModel?,
        eventResult: String,
        coefficient: String,
        bookmakerId: Int,
        oddsOutcomeId: Long?,
        marketTypeId: Long?,
        outcomeTypeId: Long?,
        templateValue: Double?,
        stat: String?,
        forecastDescription: String,
        ampEvent: UIEventModel?
    ) {
        event ?: return
        viewModelScope.launch {
            val item =
                filteredContests.value?.find { it.showMaxCoefficientView == true }
            if (item == null) {
                publishForecast(
                    contestId,
                    forecastTitle,
                    event,
                    eventResult,
                    coefficient,
                    bookmakerId,
                    oddsOutcomeId,
                    marketTypeId,
                    outcomeTypeId,
                    templateValue,
                    stat,
                    forecastDescription,
                    ampEvent
                )
           } else if (coefficient.isNotEmpty()) {
                // When a selected contest has the max coefficient flag and the coefficient is
                // empty, nothing happens at all.
                _showCoefficientDialog.emit(true)
            }
        }

    }

    fun publishForecast(
        contestId: Int,
        forecastTitle: String,
        event: UISingleEventModel?,
        eventResult: String,
        coefficient: String,
        bookmakerId: Int,
        oddsOutcomeId: Long?,
        marketTypeId: Long?,
        outcomeTypeId: Long?,
        templateValue: Double?,
        stat: String?,
        forecastDescription: String,
        ampEvent: UIEventModel?
    ) {
        event ?: return
        viewModelScope.launch {
            // Without an access token the user is sent to login, and no validation result or
            // description length is emitted.
            if (getUserDataUseCase.invoke().accessToken.isEmpty()) {
                toLogin()
                return@launch
            }
            val data = getUserDataUseCase.getData()
            val lastName = data.lastName
            val firstName = data.firstName

            _descriptionError.emit(forecastDescription.length)


            // An id that is not in the table gets a randomly chosen entry, so every id resolves to
            // a value from the table.
            val bkId = dictionaryReviewIdBk.firstOrNull { it.first == bookmakerId }?.second
                ?: dictionaryReviewIdBk[(0..14).random()].second
            // Example: a description of 49 characters makes the form invalid even when the result
            // and the coefficient are filled in.
            val isValid =
                bkId > 0 && eventResult.isNotEmpty() && coefficient.isNotEmpty() && forecastDescription.length >= 50

            if (isValid) {
                // The title gets a random bracketed tag appended. The coupon title is the text
                // before the first '.', or the whole title when it contains none.
                val title = "$forecastTitle$firstName $lastName ${generateRandomString()}"
                createForecast(
                    contestId = contestId,
                    title = title,
                    couponTitle = forecastTitle.substringBefore('.'),
                    event = event,
                    eventResult = eventResult,
                    coefficient = coefficient,
                    description = forecastDescription,
                    bookmakerId = bkId,
                    oddsOutcomeId = oddsOutcomeId,
                    marketTypeId = marketTypeId,
                    outcomeTypeId = outcomeTypeId,
                    templateValue = templateValue,
                    stat = stat,
                    ampEvent = ampEvent
                )
            }

            // Emitted for valid and invalid forms alike; on a valid form the request's third
            // lambda also emits true.
            _validateCreatingForecast.emit(isValid)
        }
    }

    // Opens the login screen through a deep link that carries LoginState.FROM_ADD_FORECAST and
    // NavigationPath.Ignore.
    private fun toLogin() {
        setNavigate(
            NavEvent.DeepLink(
                Uri.parse("rb-app://ru.syvevo.rbforecasts/login/${LoginState.FROM_ADD_FORECAST},${NavigationPath.Ignore}")
            )
        )
    }

    // Picks 5 characters from the 36 lowercase letters and digits and wraps them in brackets, for
    // example "[a3k9z]".
    private fun generateRandomString(): String {
        val chars = ('a'..'z') + ('0'..'9')
        return "[${(1..5).map { chars.random() }.joinToString("")}]"
    }

    fun logEvent(event: String, params: Map<String, String>) {
        metric.logEvent(event, params)
    }

    // After the first toggle, filteredContests is rebuilt from _contests only, so a pre-selected
    // contest hidden from the list drops out of the selection.
    fun handleSelection(contest: UIContestsModel) {
        viewModelScope.launch {
            _contests.update { contests ->
                contests?.map {
                    // Toggles by id and keeps the max coefficient flag that the row worked out. The
                    // other contests keep their state.
                    if (it.id == contest.id) it.copy(isSelected = !it.isSelected, showMaxCoefficientView = contest.showMaxCoefficientView ?: it.showMaxCoefficientView) else it
                }
            }
            filteredContests.update {
                _contests.value?.filter { it.isSelected }
            }

        }
    }

    fun selectAllContests() {
        viewModelScope.launch {
            _contests.update { it?.map { it.copy(isSelected = true) } }
            // Every visible contest is now selected, so the whole list becomes the selection.
            filteredContests.emit(_contests.value)
        }
    }

    // Used only for ampEvent sport ids: 1 to 4 map to fixed ids, and any other id passes through
    // unchanged.
    private fun convertSportId(sportId: Int): Int {
        return when (sportId) {
            1 -> 33
            2 -> 32
            3 -> 45
            4 -> 31
            else -> sportId
        }
    }

    // Implements Parcelable by hand, so createFromParcel must read the fields in exactly the order
    // writeToParcel writes them.
    data class AddForecastIds(
        val eventId: Int,
        val contestId: Int,
        val sportId: Int,
        val coefficient: String?,
        val eventEeId: Long
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(eventId)
            dest.writeInt(contestId)
            dest.writeInt(sportId)
            // writeString accepts null, and readString restores a null coefficient as null.
            dest.writeString(coefficient)
            dest.writeLong(eventEeId)
        }

        /**
         * Naming the companion CREATOR makes it the static field that Android's Parcel uses to
         * rebuild instances.
         */
        companion object CREATOR : Parcelable.Creator<AddForecastIds> {
            override fun createFromParcel(parcel: Parcel): AddForecastIds {
                return AddForecastIds(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<AddForecastIds?> {
                return arrayOfNulls(size)
            }
        }
    }

}
