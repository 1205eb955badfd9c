/*
 * Runs the event screen. It loads an event by id or by slug and joins the main event model with
 * its AMP model into a UIEventInfo. That result goes to eventInfo, or to updatedEventInfo when
 * tabs are being updated. For live events with sport ids 1 to 4 it connects a web socket and
 * subscribes to match channels, and each socket update refetches a live snapshot that replaces the
 * AMP part of the loaded event. Every loader sends failures through errorHandlerUseCase to
 * setApiException, and its retry callback reruns the same load with a higher repeatCount. It also
 * checks whether a forecast may be added, builds deep links, logs analytics, loads the user on
 * construction and clears cached H2H and lineups data when cleared.
 */
package ru.syvevo.rbforecasts.ui.fragments.event

import android.net.Uri
import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel
import ru.syvevo.domain.model.applinks.NavigationPath
import ru.syvevo.domain.model.auth.LoginState
import ru.syvevo.domain.model.auth.UIUserDataModel
import ru.syvevo.domain.model.contests.UIContestsModel
import ru.syvevo.domain.model.errorhandler.ExceptionType
import ru.syvevo.domain.model.errorhandler.UIErrorTypeDestination
import ru.syvevo.domain.model.event.UIEventInfo
import ru.syvevo.domain.model.event.UIEventModel
import ru.syvevo.domain.model.event.UISingleEventModel
import ru.syvevo.domain.model.event.isLive
import ru.syvevo.domain.model.forecast.UIForecastModel
import ru.syvevo.domain.model.lineups.UIFootballScoreEventHeader
import ru.syvevo.domain.model.lineups.UIMatchReview
import ru.syvevo.domain.usecases.ClearH2HCacheDataUseCase
import ru.syvevo.domain.usecases.ClearLineupsCacheDataUseCase
import ru.syvevo.domain.usecases.ConnectWebSocketUseCase
import ru.syvevo.domain.usecases.CreateReferralSystemLinkUseCase
import ru.syvevo.domain.usecases.DisconnectWebSocketUseCase
import ru.syvevo.domain.usecases.ErrorHandlerUseCase
import ru.syvevo.domain.usecases.GetBffEventByIdUseCase
import ru.syvevo.domain.usecases.GetBffEventBySlugUseCase
import ru.syvevo.domain.usecases.GetEventByIdAmpNewUseCase
import ru.syvevo.domain.usecases.GetEventBySlugAmpNewUseCase
import ru.syvevo.domain.usecases.GetEventBySlugUseCase
import ru.syvevo.domain.usecases.GetEventRivalriesBySlug
import ru.syvevo.domain.usecases.GetEventUseCase
import ru.syvevo.domain.usecases.GetMatchLiveSnapshotUseCase
import ru.syvevo.domain.usecases.GetUserDataUseCase
import ru.syvevo.domain.usecases.GetUserUseCase
import ru.syvevo.domain.usecases.GroupFootballReviewsUseCase
import ru.syvevo.domain.usecases.LinkType
import ru.syvevo.domain.usecases.ObserveSocketUpdatesUseCase
import ru.syvevo.domain.usecases.SubscribeMatchChannelsUseCase
import ru.syvevo.rbforecasts.Constants
import ru.syvevo.rbforecasts.analytics.Metric
import ru.syvevo.rbforecasts.appbase.navigation.NavEvent
import ru.syvevo.rbforecasts.appbase.navigation.toDestination
import ru.syvevo.rbforecasts.appbase.utils.subscribe
import ru.syvevo.rbforecasts.appbase.viewmodel.BaseViewModel
import ru.syvevo.rbforecasts.errormanager.ErrorManager
import ru.syvevo.rbforecasts.extensions.correctDTZoneToLong
import ru.syvevo.rbforecasts.extensions.emitIfRetry
import ru.syvevo.rbforecasts.extensions.getRepeatCount
import ru.syvevo.rbforecasts.ui.fragments.addforecast.NavigatedFrom

/**
 * State leaves through read-only StateFlow and SharedFlow properties. Their Mutable backings are
 * private, except _reloadData, which is internal, so only this class and its module can write
 * them.
 */
@KoinViewModel
class EventViewModel(
    private val getEventUseCase: GetEventUseCase,
    private val getEventBySlugUseCase: GetEventBySlugUseCase,
    private val getBffEventBySlugUseCase: GetBffEventBySlugUseCase,
    private val getBffEventByIdUseCase: GetBffEventByIdUseCase,
    private val getUserDataUseCase: GetUserDataUseCase,
    private val metric: Metric,
    private val getUserUseCase: GetUserUseCase,
    private val errorHandlerUseCase: ErrorHandlerUseCase,
    private val createReferralSystemLinkUseCase: CreateReferralSystemLinkUseCase,
    private val getEventByIdAmpNewUseCase: GetEventByIdAmpNewUseCase,
    private val getEventBySlugAmpNewUseCase: GetEventBySlugAmpNewUseCase,
    private val clearH2HCacheDataUseCase: ClearH2HCacheDataUseCase,
    private val clearLineupsCacheDataUseCase: ClearLineupsCacheDataUseCase,
    private val groupFootballReviewsUseCase: GroupFootballReviewsUseCase,
    private val errorManager: ErrorManager,
    private val connectWebSocketUseCase: ConnectWebSocketUseCase,
    private val disconnectWebSocketUseCase: DisconnectWebSocketUseCase,
    private val getEventRivalriesBySlug: GetEventRivalriesBySlug,
    private val getMatchLiveSnapshotUseCase: GetMatchLiveSnapshotUseCase,
    private val subscribeMatchChannelsUseCase: SubscribeMatchChannelsUseCase,
    private val observeSocketUpdatesUseCase: ObserveSocketUpdatesUseCase,
) : BaseViewModel() {

    /**
     * Holds the single in-flight snapshot collection. fetchLiveSnapshot cancels it before
     * launching another, so only the latest request can write state.
     */
    private var snapshotJob: Job? = null
    /**
     * Holds the collection of socket updates. Together with connectedEventId it stops
     * connectSocket from subscribing twice for the same event.
     */
    private var socketJob: Job? = null
    /**
     * Id of the event the socket was last connected for. It is null after disconnectSocket.
     */
    private var connectedEventId: Int? = null

    /**
     * Returns without doing anything for a null event, for a sport id outside 1 to 4, or for an
     * event whose isLive is false. Otherwise it records the id, connects the socket, subscribes to
     * the match channels in a coroutine and starts observing updates.
     */
    fun connectSocket(ampEvent: UIEventModel?) {
        ampEvent ?: return
        val isFootball = ampEvent.eventSportEeid == 1
        val isHockey = ampEvent.eventSportEeid == 2
        val isEsports = ampEvent.eventSportEeid == 3
        val isBasketball = ampEvent.eventSportEeid == 4
        val isLiveEvent = ampEvent.isLive

        // For example, an event with sport id 5, or a football event that is not live, stops here
        // and never touches the socket.
        if (!(isFootball || isHockey || isEsports || isBasketball) || !isLiveEvent) return
        // A repeat call for the same event is skipped only while the observer is still active.
        // Once socketJob has finished or been cancelled, the same id connects again.
        if (connectedEventId == ampEvent.id && socketJob?.isActive == true) return

        // The id is recorded before connecting, so a second call for this event is skipped once
        // the observer below is running.
        connectedEventId = ampEvent.id

        connectWebSocketUseCase()

        // The channel subscription runs in its own coroutine. observeSocketUpdates is started
        // right after it and does not wait for the subscription to finish.
        viewModelScope.launch {
            subscribeMatchChannelsUseCase(ampEvent.id, ampEvent.eventSportEeid)
        }

        observeSocketUpdates(ampEvent.id, ampEvent.eventSportEeid)
    }

    /**
     * Clears the id first, so a later connectSocket for the same event is not skipped. Then it
     * cancels the socket observer, so no more updates call fetchLiveSnapshot, and the snapshot
     * request, before closing the socket.
     */
    fun disconnectSocket() {
        connectedEventId = null
        socketJob?.cancel()
        socketJob = null
        snapshotJob?.cancel()
        snapshotJob = null
        disconnectWebSocketUseCase()
    }

    /**
     * An event id of 0 is ignored. The request also needs eventInfo to be loaded with a non-null
     * AMP part, which is passed to the use case as the base that the snapshot refreshes.
     */
    fun fetchLiveSnapshot(eventId: Int, sportId: Int) {
        if(eventId == 0){
            return
        }

        // Only eventInfo is consulted. If it is null or has no AMP part, nothing is fetched, even
        // when updatedEventInfo holds an event.
        val ampEvent = (eventInfo.value)?.ampEvent
        ampEvent ?: return
        // Cancelling the previous collection means that, with rapid socket updates, an older
        // snapshot cannot overwrite a newer one.
        snapshotJob?.cancel()
        snapshotJob = viewModelScope.launch {
            getMatchLiveSnapshotUseCase.invoke(eventId, sportId, ampEvent).collect { snapshot ->
                // A fresh snapshot replaces the AMP part of the loaded event in both flows.
                val updated = _eventInfo.value?.copy(ampEvent = snapshot) ?: return@collect
                _eventInfo.value = updated
                // _updatedEventInfo is a MutableStateFlow, so emit only sets its value and does
                // not suspend. A value equal to the current one is not delivered again.
                _updatedEventInfo.emit(updated)
            }
        }
    }

    /**
     * Every socket update triggers a snapshot fetch, whatever the update contains. It uses the
     * event id and sport id captured at connect time, and any earlier observer is cancelled first.
     */
    private fun observeSocketUpdates(eventId: Int, sportId: Int) {
        socketJob?.cancel()
        socketJob = viewModelScope.launch {
            observeSocketUpdatesUseCase().collect {
                fetchLiveSnapshot(eventId, sportId)
            }
        }
    }

    /**
     * Copies the AMP event's contests into contests. An event without an AMP part sets contests
     * back to null.
     */
    private fun getContest(event: UIEventInfo) {
        _contests.value = event.ampEvent?.contests
    }

    /**
     * Loads the user by the id stored in the user data. On SERVER_ERROR the error callback calls
     * getUser again with repeatCount 2. The loaded roles are what addForecast checks for a ban.
     */
    internal fun getUser(repeatCount: Long = 0) {
        subscribe(
            getUserUseCase.invoke(getUserDataUseCase.invoke().id, repeatCount),
            viewModelScope,
            { data: UIUserDataModel ->
                _user.value = data
                // The success path also passes the same repeatCount to emitIfRetry on
                // setApiException, as every loader in this class does after a success.
                setApiException.emitIfRetry(repeatCount)
            },
            { t: Throwable ->
                setApiException.emit(
                    errorHandlerUseCase.invoke(
                        t,
                        UIErrorTypeDestination.FROM_EVENT_MAIN_TABS
                    ) { exception ->
                        if (exception == ExceptionType.SERVER_ERROR) getUser(repeatCount = 2)
                    }
                )
            }
        )
    }

    /**
     * Last event date taken from the main event model, stored as 0 when it is missing.
     * getMatchEventDate falls back to this value.
     */
    private var eventDate: Long = 0L

    /**
     * Picks the slug loader. The BFF use case takes only the slug and repeat count, while the
     * plain use case also takes the sport id.
     */
    private fun getEventSlugBffSelectCourse(
        usingBff: Boolean,
        slug: String,
        sportId: Int?,
        repeatCount: Long = 0
    ): Flow<UISingleEventModel> {
        return if (usingBff) {
            getBffEventBySlugUseCase.invoke(slug, repeatCount)
        } else {
            getEventBySlugUseCase.invoke(slug, sportId, repeatCount)
        }
    }

    /**
     * Loads the event by id through getEventUseCase, passing the sport id and the repeat count.
     */
    private fun getEventIdBffSelectCourse(
        usingBff: Boolean,
        eventId: Int,
        repeatCount: Long = 0,
        sportId: Int?,
    ): Flow<UISingleEventModel> {
        return getEventUseCase.invoke(eventId, sportId, repeatCount)
    }

    fun getEventsRivalriesBySlug(
        slug: String,
        eventUIState: EventUIState,
        usingBff: Boolean,
        repeatCount: Long = 0,
        sportId: Int?
    ) {
        // The rivalries lookup runs first, and its success goes to rivalriesSlugData. If it fails,
        // the event is loaded by slug and joined with AMP data through combineODDSAMP with a null
        // eeId and the caller's sportId. A server error in that fallback is retried through
        // getEventsBySlug with repeatCount 2, not through the rivalries path.
        subscribe(
            getEventRivalriesBySlug(slug),
            viewModelScope,
            rivalriesSlugData(slug, this, sportId, repeatCount, eventUIState),
            { _: Throwable ->
                // Без противостояний загружаем событие по slug
                subscribe(
                    getEventSlugBffSelectCourse(usingBff, slug, sportId, repeatCount),
                    viewModelScope,
                    { event: UISingleEventModel ->
                        combineODDSAMP(null, event, eventUIState, repeatCount, sportId)
                    },
                    { t: Throwable ->
                        setApiException.emit(
                            errorHandlerUseCase.invoke(
                                t,
                                UIErrorTypeDestination.FROM_EVENT_MAIN_TABS
                            ) { exception ->
                                if (exception == ExceptionType.SERVER_ERROR) getEventsBySlug(
                                    slug,
                                    eventUIState,
                                    usingBff = usingBff,
                                    repeatCount = 2,
                                    sportId = sportId
                                )
                            }
                        )
                    }
                )
            }
        )
    }

    /**
     * Loads in two stages: first the main event by slug, then the AMP event by slug. The AMP
     * result is handled by eventsBySlugSuccess, so where it lands depends on eventUIState. A
     * server error reruns this method with usingBff forced to true and repeatCount 2.
     */
    fun getEventsBySlug(
        slug: String,
        eventUIState: EventUIState,
        usingBff: Boolean,
        repeatCount: Long = 0,
        sportId: Int?,
    ) {
        subscribe(
            getEventSlugBffSelectCourse(
                usingBff = usingBff,
                slug = slug,
                sportId = sportId,
                repeatCount = repeatCount
            ),
            viewModelScope,
            { event: UISingleEventModel ->
                sharedUri = event.uri
                // screen_view is logged on each successful load, including UPDATE_TABS reloads and
                // retries, with the main event id as post_id.
                metric.logEvent(
                    "screen_view", mapOf(
                        "screen_name" to "event",
                        "screen_class" to "EventFragment",
                        "post_id" to event.id.toString()
                    )
                )
                // The date is stored before the AMP request starts, so getMatchEventDate has a
                // fallback even if AMP later fails.
                eventDate = event.eventDate ?: 0L

                // A null sportId falls back to the id of the first entry in Constants.interests. A
                // non-null id, including 0, is passed as it is.
                subscribe(
                    getEventBySlugAmpNewUseCase(
                        slug = slug,
                        sportId = sportId ?: Constants.interests.first().id,
                        repeatCount = repeatCount
                    ),
                    viewModelScope,
                    eventsBySlugSuccess(
                        singleEventGroup = event,
                        eventUIState = eventUIState,
                        viewModel = this,
                        repeatCount = repeatCount
                    ),
                    eventsBySlugFailure(viewModel = this),
                )
                // The retry report is sent right after the AMP subscription starts, before the AMP
                // result arrives.
                setApiException.emitIfRetry(repeatCount)
            },
            { t: Throwable ->
                setApiException.emit(
                    errorHandlerUseCase.invoke(
                        t,
                        UIErrorTypeDestination.FROM_EVENT_MAIN_TABS
                    ) { exception ->
                        if (exception == ExceptionType.SERVER_ERROR) getEventsBySlug(
                            slug,
                            eventUIState,
                            usingBff = true,
                            repeatCount = 2,
                            sportId = sportId
                        )
                    }
                )
            }
        )
    }

    /**
     * Rivalries answer with the live snapshot; its slug (when it has one) loads the event, whose
     * odds and AMP data then go through combineODDSAMP with the snapshot's sport id.
     */
    private fun rivalriesSlugData(
        slug: String,
        viewModel: EventViewModel,
        sportId: Int?,
        repeatCount: Long,
        eventUIState: EventUIState,
    ): suspend (UIEventModel) -> Unit = { liveSnapshot ->
        val slugForRequest = liveSnapshot.eventSlug.ifEmpty { slug }
        subscribe(
            viewModel.getEventSlugBffSelectCourse(true, slugForRequest, sportId, repeatCount),
            viewModelScope,
            { singleEvent: UISingleEventModel ->
                sharedUri = singleEvent.uri
                metric.logEvent(
                    "screen_view", mapOf(
                        "screen_name" to "event",
                        "screen_class" to "EventFragment",
                        "post_id" to singleEvent.id.toString()
                    )
                )
                // A missing date is stored as 0 here as well, replacing any date kept from an
                // earlier load.
                eventDate = singleEvent.eventDate ?: 0L
                // The main event's eventEeId is passed as a string to serve as eeId. The AMP
                // request itself uses the main event's id.
                combineODDSAMP(
                    singleEvent.eventEeId.toString(), singleEvent, eventUIState, repeatCount,
                    liveSnapshot.eventSportEeid
                )
                // As in getEventsBySlug, the retry report is sent before combineODDSAMP has
                // delivered its AMP result.
                setApiException.emitIfRetry(repeatCount)
            },
            { t: Throwable ->
                setApiException.emit(
                    errorHandlerUseCase.invoke(t, UIErrorTypeDestination.FROM_EVENT_MAIN_TABS) { exception ->
                        if (exception == ExceptionType.SERVER_ERROR) getEventsRivalriesBySlug(
                            slug, eventUIState, usingBff = true, repeatCount = 2,
                            sportId = liveSnapshot.eventSportEeid
                        )
                    }
                )
            }
        )
    }

    /** Joins the slug event with its AMP data into eventInfo (updatedEventInfo when updating tabs). */
    private fun eventsBySlugSuccess(
        singleEventGroup: UISingleEventModel,
        eventUIState: EventUIState,
        viewModel: EventViewModel,
        repeatCount: Long,
    ): suspend (UIEventModel) -> Unit = { liveSnapshot ->
        viewModel.emitEventInfo(
            UIEventInfo(singleEvent = singleEventGroup, ampEvent = liveSnapshot), eventUIState, repeatCount
        )
    }

    /** An AMP failure is shown as an error with no retry action. */
    private fun eventsBySlugFailure(viewModel: EventViewModel): suspend (Throwable) -> Unit = { t ->
        viewModel.setApiException.emit(
            errorHandlerUseCase.invoke(t, UIErrorTypeDestination.FROM_EVENT_MAIN_TABS) {}
        )
    }

    /**
     * The AMP result may be null here. It is still published, and emitEventInfo then clears
     * contests.
     */
    private fun combineOddsSuccess(
        event: UISingleEventModel,
        eventUIState: EventUIState,
        viewModel: EventViewModel,
        repeatCount: Long,
    ): suspend (UIEventModel?) -> Unit = { ampEvent ->
        viewModel.emitEventInfo(UIEventInfo(singleEvent = event, ampEvent = ampEvent), eventUIState, repeatCount)
    }

    /**
     * Publishes first, then updates contests, then reports a successful retry. getContest runs in
     * both modes, so contests always follow the newest loaded event.
     */
    private suspend fun emitEventInfo(event: UIEventInfo, eventUIState: EventUIState, repeatCount: Long) {
        // In UPDATE_TABS the event goes only to updatedEventInfo and eventInfo keeps its value.
        if (eventUIState == EventUIState.UPDATE_TABS) {
            _updatedEventInfo.emit(event)
        } else {
            _eventInfo.value = event
        }
        getContest(event = event)
        setApiException.emitIfRetry(repeatCount)
    }

    /**
     * Plain field written by saveTabPosition. Because it is not a flow, changes to it cannot be
     * observed.
     */
    var currentTab: Int = 0

    /**
     * Resets the flow for the given state, then loads the AMP event by the main event's id and
     * publishes the pair through combineOddsSuccess. A null sportId defaults to the first entry of
     * Constants.interests.
     */
    private fun combineODDSAMP(
        eeId: String?,
        event: UISingleEventModel,
        eventUIState: EventUIState,
        repeatCount: Long = 0,
        sportId: Int? = null,
    ) {
        // UPDATE_TABS clears updatedEventInfo and RECREATE_TABS clears eventInfo, so collectors
        // see null before the new event. Other states keep the current value until the result
        // replaces it.
        when (eventUIState) {
            EventUIState.UPDATE_TABS -> viewModelScope.launch { _updatedEventInfo.emit(null) }
            EventUIState.RECREATE_TABS -> viewModelScope.launch { _eventInfo.emit(null) }
            else -> {}
        }
        subscribe(
            getEventByIdAmpNewUseCase.invoke(
                id = event.id,
                sportId = sportId ?: Constants.interests.first().id,
                repeatCount = repeatCount
            ),viewModelScope,
            combineOddsSuccess(
                event = event,
                eventUIState = eventUIState,
                viewModel = this,
                repeatCount = repeatCount
            ),
            { t: Throwable ->
                Log.d("TAG9999", "combineOdds: $t")
                // A server error reruns the same call with repeatCount 2, which resets the target
                // flow to null again before requesting.
                setApiException.emit(
                    errorHandlerUseCase.invoke(
                        t,
                        UIErrorTypeDestination.FROM_EVENT_MAIN_TABS
                    ) { exception ->
                        if (exception == ExceptionType.SERVER_ERROR) combineODDSAMP(
                            eeId,
                            event,
                            eventUIState = eventUIState,
                            repeatCount = 2,
                            sportId = sportId
                        )
                    }
                )
            }
        )
    }

    /**
     * Only RECREATE_TABS clears eventInfo first. The result is always written to eventInfo, even
     * in UPDATE_TABS, and never to updatedEventInfo.
     */
    private fun combineSingleEventAndAmp(
        eventId: Int,
        usingBff: Boolean,
        eventUIState: EventUIState,
        repeatCount: Long = 0,
        sportId: Int,
    ) {
        if (eventUIState == EventUIState.RECREATE_TABS) {
            viewModelScope.launch { _eventInfo.emit(null) }
        }
        // combine emits only after both the main and the AMP flows have each emitted once. After
        // that it emits again whenever either flow emits, pairing the newer value with the latest
        // value of the other.
        subscribe(
            getEventIdBffSelectCourse(
                usingBff = usingBff,
                eventId = eventId,
                repeatCount = repeatCount,
                sportId = sportId
            ).combine(
                getEventByIdAmpNewUseCase.invoke(
                    id = eventId,
                    sportId = sportId,
                    repeatCount = repeatCount
                )
            ) { event: UISingleEventModel, uiEvent: UIEventModel? ->
                UIEventInfo(
                    singleEvent = event,
                    ampEvent = uiEvent
                )
            },
            viewModelScope,
            { event: UIEventInfo ->
                eventDate = event.singleEvent.eventDate ?: 0L
                // The share link and the date are stored before publishing, so a share click
                // triggered by the new state already uses this event's uri.
                sharedUri = event.singleEvent.uri
                _eventInfo.value = event
                getContest(event = event)
                metric.logEvent(
                    "screen_view", mapOf(
                        "screen_name" to "event",
                        "screen_class" to "EventFragment",
                        "post_id" to eventId.toString()
                    )
                )
                // Reported only after eventInfo and contests are set.
                setApiException.emitIfRetry(repeatCount)
            },
            { t: Throwable ->
                Log.d("TAG99991", "combineOdds: $t")
                setApiException.emit(
                    errorHandlerUseCase.invoke(
                        t,
                        UIErrorTypeDestination.FROM_EVENT_MAIN_TABS
                    ) { exception ->
                        if (exception == ExceptionType.SERVER_ERROR) combineSingleEventAndAmp(
                            eventId = eventId,
                            usingBff = usingBff,
                            eventUIState = eventUIState,
                            repeatCount = 2,
                            sportId = sportId
                        )
                    }
                )
            }
        )
    }

    /**
     * Works like combineSingleEventAndAmp: the same two flows are combined and the result is
     * always written to eventInfo. eventOddId is carried into the server-error retry.
     */
    private fun combineAll(
        eventId: Int,
        eventOddId: String,
        eventUIState: EventUIState,
        usingBff: Boolean,
        repeatCount: Long = 0,
        sportId: Int,
    ) {
        if (eventUIState == EventUIState.RECREATE_TABS) {
            viewModelScope.launch { _eventInfo.emit(null) }
        }
        subscribe(
            getEventIdBffSelectCourse(
                usingBff = usingBff,
                eventId = eventId,
                repeatCount = repeatCount,
                sportId = sportId
            ).combine(
                getEventByIdAmpNewUseCase.invoke(
                    id = eventId,
                    sportId = sportId,
                    repeatCount = repeatCount
                )
            ) { event: UISingleEventModel, uiEvent: UIEventModel? ->
                UIEventInfo(
                    singleEvent = event,
                    ampEvent = uiEvent
                )
            },
            viewModelScope,
            { event: UIEventInfo ->
                getContest(event = event)
                // Here contests are updated before eventInfo is published, the reverse of the
                // order in combineSingleEventAndAmp.
                eventDate = event.singleEvent.eventDate ?: 0L
                sharedUri = event.singleEvent.uri
                _eventInfo.value = event
                metric.logEvent(
                    "screen_view", mapOf(
                        "screen_name" to "event",
                        "screen_class" to "EventFragment",
                        "post_id" to eventId.toString()
                    )
                )
                setApiException.emitIfRetry(repeatCount)
            },
            { t: Throwable ->
                Log.d("TAG99993", "combineOdds: $t")
                setApiException.emit(
                    errorHandlerUseCase.invoke(
                        t,
                        UIErrorTypeDestination.FROM_EVENT_MAIN_TABS
                    ) { exception ->
                        if (exception == ExceptionType.SERVER_ERROR) combineAll(
                            eventId = eventId,
                            eventOddId = eventOddId,
                            eventUIState = eventUIState,
                            usingBff = usingBff,
                            repeatCount = 2,
                            sportId = sportId
                        )
                    }
                )
            }
        )
    }

    /**
     * Only the exact string "0" chooses the loader without odds. Any other value, such as "15" or
     * an empty string, goes to combineAll. Both loaders start with repeatCount 0.
     */
    fun getEventsWithOdds(
        eventId: Int, eventOddId: String,
        usingBff: Boolean,
        eventUIState: EventUIState,
        sportId: Int
    ) {
        if (eventOddId == "0") {
            combineSingleEventAndAmp(
                eventId = eventId,
                usingBff = usingBff,
                eventUIState = eventUIState,
                sportId = sportId
            )
        } else {
            combineAll(
                eventId = eventId,
                eventOddId = eventOddId,
                eventUIState = eventUIState,
                usingBff = usingBff,
                sportId = sportId
            )
        }
    }

    /**
     * Forecast list, exposed read-only and starting empty.
     */
    private val _list = MutableStateFlow<List<UIForecastModel>>(listOf())
    val list: StateFlow<List<UIForecastModel>> = _list.asStateFlow()

    /**
     * Asks for navigation first, then logs tips.single as a screen_view in a coroutine. The deep
     * link carries the forecast id and the literal second segment "empty".
     */
    fun toForecast(forecastId: Long) {
        setNavigate(
            NavEvent.DeepLink(
                Uri.parse(
                    "rb-app://ru.syvevo.rbforecasts/forecast/${forecastId},empty"
                )
            )
        )
        viewModelScope.launch {
            metric.logEvent(
                "screen_view", mapOf(
                    "screen_name" to "tips.single",
                    "screen_class" to "EventFragment",
                    "tip_id" to forecastId.toString()
                )
            )
        }
    }

    /**
     * The forecaster string is put into the URI path as it is, with no analytics event.
     */
    fun toForecaster(forecaster: String) {
        setNavigate(
            NavEvent.DeepLink(
                Uri.parse(
                    "rb-app://ru.syvevo.rbforecasts/forecaster/${forecaster},empty"
                )
            )
        )
    }

    /**
     * post_id is the string form of a nullable id. With no event in eventInfo it becomes the text
     * "null", and an event loaded only into updatedEventInfo is not used. The section senders
     * below follow the same pattern.
     */
    fun sendForecastsEvent() {
        viewModelScope.launch {
            metric.logEvent(
                "section_selected", mapOf(
                    "post_id" to (_eventInfo.value?.singleEvent?.id).toString(),
                    "sender" to "main_block",
                    "section" to "tips"
                )
            )
        }
    }

    /**
     * Same event as sendForecastsEvent, with section h2h.
     */
    fun sendH2HEvent() {
        viewModelScope.launch {
            metric.logEvent(
                "section_selected", mapOf(
                    "post_id" to (_eventInfo.value?.singleEvent?.id).toString(),
                    "sender" to "main_block",
                    "section" to "h2h"
                )
            )
        }
    }

    /**
     * Same pattern, with section table.
     */
    fun sendTableEvent() {
        viewModelScope.launch {
            metric.logEvent(
                "section_selected", mapOf(
                    "post_id" to (_eventInfo.value?.singleEvent?.id).toString(),
                    "sender" to "main_block",
                    "section" to "table"
                )
            )
        }
    }

    /**
     * The lineups tab is logged with section command, not lineups.
     */
    fun sendLineupsEvent() {
        viewModelScope.launch {
            metric.logEvent(
                "section_selected", mapOf(
                    "post_id" to (_eventInfo.value?.singleEvent?.id).toString(),
                    "sender" to "main_block",
                    "section" to "command"
                )
            )
        }
    }

    /**
     * Same pattern, with section broadcast.
     */
    fun sendBroadcasts() {
        viewModelScope.launch {
            metric.logEvent(
                "section_selected", mapOf(
                    "post_id" to (_eventInfo.value?.singleEvent?.id).toString(),
                    "sender" to "main_block",
                    "section" to "broadcast"
                )
            )
        }
    }

    /**
     * Same pattern, with section statistics.
     */
    fun sendStatistics() {
        viewModelScope.launch {
            metric.logEvent(
                "section_selected", mapOf(
                    "post_id" to (_eventInfo.value?.singleEvent?.id).toString(),
                    "sender" to "main_block",
                    "section" to "statistics"
                )
            )
        }
    }

    /**
     * Main event state. It is null before the first load and is reset to null by RECREATE_TABS
     * reloads. fetchLiveSnapshot reads it for the AMP base.
     */
    private val _eventInfo = MutableStateFlow<UIEventInfo?>(null)
    val eventInfo = _eventInfo.asStateFlow()

    /**
     * Target of UPDATE_TABS loads and of updateData. It also receives every live snapshot update.
     */
    private val _updatedEventInfo = MutableStateFlow<UIEventInfo?>(null)
    val updatedEventInfo = _updatedEventInfo.asStateFlow()

    /**
     * Has no replay. A share emitted while nothing collects is dropped.
     */
    private val _currentUri = MutableSharedFlow<String>()
    val currentUri = _currentUri.asSharedFlow()

    /**
     * Has no replay, so a ban notice emitted with no collector is lost.
     */
    private val _bannedUser = MutableSharedFlow<Boolean>()
    val bannedUser = _bannedUser.asSharedFlow()

    /**
     * Empty until a load succeeds. A share click before that emits an empty string.
     */
    private var sharedUri: String = ""

    fun shareButtonCLick() {
        viewModelScope.launch {
            _currentUri.emit(sharedUri)
        }
    }

    /**
     * The deep link carries the bookmaker id and the literal "empty".
     */
    fun navigateToBookmakerDetail(id: Long) {
        setNavigate(
            NavEvent.DeepLink(
                Uri.parse(
                    "rb-app://ru.syvevo.rbforecasts/bookmaker/${id},empty"
                )
            )
        )
    }

    /**
     * Unlike the other deep links, the first segment is always 0 and the slug goes in the second
     * segment.
     */
    fun toContestDetail(slug: String){
        setNavigate(
            NavEvent.DeepLink(
                Uri.parse(
                    "rb-app://ru.syvevo.rbforecasts/contests/detail/0,${slug}"
                )
            )
        )
    }

    /**
     * The deep link carries the bonus id and the literal "empty".
     */
    fun navigateToBonusPage(id: Long) {
        setNavigate(
            NavEvent.DeepLink(
                Uri.parse(
                    "rb-app://ru.syvevo.rbforecasts/bonus/${id},empty"
                )
            )
        )
    }

    /**
     * An empty access token sends the user to login. Otherwise the cached user's roles decide
     * between the ban notice and toAddForecast. If getUser has not finished, _user is null and the
     * user is treated as not banned.
     */
    fun addForecast() = viewModelScope.launch {
        if (getUserDataUseCase.invoke().accessToken.isNotEmpty()) {
            if (isBanned(_user.value?.roles)) {
                _bannedUser.emit(true)
            } else {
                toAddForecast()
            }
        } else {
            toLogin()
        }
    }

    /**
     * Both path segments come from the string forms of LoginState.FROM_EVENT_PAGE and
     * NavigationPath.Ignore.
     */
    fun toLogin() {
        setNavigate(
            NavEvent.DeepLink(
                Uri.parse(
                    "rb-app://ru.syvevo.rbforecasts/login/${LoginState.FROM_EVENT_PAGE},${NavigationPath.Ignore}"
                )
            )
        )
    }

    private fun getMatchEventDate(): Long {
        // Without a loaded event only the stored eventDate is left, and it may itself be 0.
        val info = _eventInfo.value ?: return eventDate // используем переменную eventDate

        // 1. singleEvent.eventDate
        val singleEventDate = info.singleEvent.eventDate
        if (singleEventDate != null && singleEventDate != 0L) {
            return singleEventDate
        }
        // 2. Timestamp в ampEvent (мс или сек)
        val ampEventDate = info.ampEvent?.eventDate
        if (ampEventDate != null && ampEventDate != 0L) {
            return ampEventDate
        }
        // 3. Строка начала матча в ampEvent; 0 — дату получить не удалось
        val newEventDate = info.ampEvent?.newEventDate
        if (newEventDate != null) {
            val fromIso = newEventDate.correctDTZoneToLong()
            if (fromIso != 0L) return fromIso
        }

        // 4. Последний резерв — eventDate
        return eventDate

    }

    /**
     * Sets uiState to false, logs add_tip, then blocks the form if the match has already started.
     * Otherwise it navigates to outcome selection, or sets uiState to true when no event is
     * loaded.
     */
    private fun toAddForecast() {
        viewModelScope.launch {
            _uiState.value = false
            val eventId = _eventInfo.value?.singleEvent

            metric.logEvent(
                "add_tip", mapOf(
                    "screen_name" to "event",
                    "form_action" to "open",
                    "post_id" to eventId?.id.toString()
                )
            )

            val matchTime = getMatchEventDate()

            // Values up to 10,000,000,000 are read as seconds. For example, 1,700,000,000 is
            // compared with now in seconds, while 1,700,000,000,000 is first divided by 1000.
            val isMatchStarted = when {
                // With no usable date, a null AMP part or a false isLive counts as not started, so
                // the form can still open.
                matchTime == 0L -> {
                    // Дата неизвестна — смотрим, идёт ли матч
                    _eventInfo.value?.ampEvent?.isLive == true
                }
                // matchTime в секундах
                matchTime <= 10000000000L -> {
                    val nowSeconds = System.currentTimeMillis() / 1000L
                    nowSeconds > matchTime
                }
                // matchTime в мс
                else -> {
                    val nowSeconds = System.currentTimeMillis() / 1000L
                    nowSeconds > matchTime / 1000L
                }
            }

            // The start notice has no replay, and uiState stays false on this branch.
            if (isMatchStarted) {
                _showEventAlreadyStarted.emit(Unit)
            } else {
                // eventInfo is checked again here, because getMatchEventDate may have answered
                // from the stored eventDate with no event loaded.
                val data = if (_eventInfo.value != null) {
                    toDestination(EventFragmentDirections.actionEventFragmentToSelectOutcomeFragment(NavigatedFrom.FROM_EVENT))
                } else null

                if (data != null) {
                    setNavigate(data)
                } else _uiState.value = true
            }
        }
    }

    /**
     * Set to false when toAddForecast starts and to true only when navigation could not be built.
     */
    private val _uiState = MutableStateFlow(false)
    val uiState: StateFlow<Boolean> = _uiState.asStateFlow()

    /**
     * Returns true only if some role equals "banned" exactly, with case counted. A null or empty
     * list gives false; for example, ["user", "banned"] gives true and ["Banned"] gives false.
     */
    private fun isBanned(roles: List<String>?): Boolean {
        roles?.let {
            if (it.isNotEmpty()) {
                for (i in it.indices) {
                    if (it[i] == "banned") {
                        return true
                    }
                }
            }
            return false
        }
        return false
    }

    /**
     * The H2H and lineups caches are cleared after the base cleanup runs.
     */
    override fun onCleared() {
        super.onCleared()
        clearH2HCacheDataUseCase.invoke()
        clearLineupsCacheDataUseCase.invoke()
    }

    /**
     * Filled by getUser and read only by the ban check in addForecast.
     */
    private val _user = MutableStateFlow<UIUserDataModel?>(null)
    /**
     * Receives the referral links built by clickInGetBonus. It has no replay.
     */
    private val _getBonusClick = MutableSharedFlow<String>()
    val getBonusClick = _getBonusClick.asSharedFlow()

    /**
     * Grouped football review header. It is null until groupMatchReviews first delivers.
     */
    private val _showFootballReview = MutableStateFlow<UIFootballScoreEventHeader?>(null)
    val showFootballReview = _showFootballReview.asStateFlow()

    /**
     * Because the flow is a StateFlow, true stays as its value and collectors that start later
     * also receive it.
     */
    fun updateGoToAddForecastState() {
        viewModelScope.launch {
            _goToAddForecast.emit(true)
        }
    }

    /**
     * Groups the given reviews through the use case and publishes the resulting header. The
     * previous header is replaced on each call.
     */
    fun groupMatchReviews(uiMatchReview: List<UIMatchReview>, needToUpdatePage: Boolean = false) {
        viewModelScope.launch {
            _showFootballReview.emit(
                groupFootballReviewsUseCase.invoke(
                    reviews = uiMatchReview
                )
            )
        }

    }

    /**
     * Emitted by toAddForecast when the match has started. It has no replay.
     */
    private val _showEventAlreadyStarted = MutableSharedFlow<Unit>()
    val showEventAlreadyStarted = _showEventAlreadyStarted.asSharedFlow()

    /**
     * null until updateGoToAddForecastState sets it to true.
     */
    private val _goToAddForecast = MutableStateFlow<Boolean?>(null)
    val goToAddForecast = _goToAddForecast.asStateFlow()

    /**
     * Same pattern as the other section events, with section about.
     */
    fun sendAboutMatchEvent() {
        viewModelScope.launch {
            metric.logEvent(
                "section_selected", mapOf(
                    "post_id" to (_eventInfo.value?.singleEvent?.id).toString(),
                    "sender" to "main_block",
                    "section" to "about"
                )
            )
        }
    }

    /**
     * Receives the links built by clickRecommendedBK.
     */
    private val _getRecommendedBkClick = MutableSharedFlow<String>()
    val getRecommendedBkClick = _getRecommendedBkClick.asSharedFlow()

    private fun getClickId(link: String): String? {
        val clickIdTag = "click_id"
        // The search is case-sensitive and uses the first occurrence of the tag anywhere in the
        // link.
        val clickIdStart = link.indexOf(clickIdTag)

        // The value after the tag is returned, up to the next parameter. For a link ending in
        // "click_id=abc&x=1" the result is "abc". A link without the tag gives null, which is
        // logged as an empty string.
        return if (clickIdStart != -1) link.substring(clickIdStart + clickIdTag.length).removePrefix("=").substringBefore('&')
        else null
    }

    /**
     * Builds a referral link with the fixed position RecommendedBkCTA. It logs click_on_bk_app
     * with the extracted click id, an empty string when there is none, and only then emits the
     * link.
     */
    fun clickRecommendedBK(bkID: Long) {
        viewModelScope.launch {
            val link = createReferralSystemLinkUseCase(
                linkType = LinkType.BK,
                bonusBkId = bkID,
                bonusPosition = "RecommendedBkCTA"
            )

            val clickID = getClickId(link)

            metric.logEvent(
                "click_on_bk_app", mapOf(
                    "screen_name" to "event",
                    "view" to "RecommendedBkCTA",
                    "click_id" to (clickID ?: "")
                )
            )

            _getRecommendedBkClick.emit(link)
        }
    }

    /**
     * Logs two events: click_on_bk_app to the default metric source and click_on_bk with the user
     * id to the APPS_FLYER source. The link is emitted only after both events are logged.
     */
    fun clickInGetBonus(bkID: Long, bonusPosition: String) {
        viewModelScope.launch {
            val link = createReferralSystemLinkUseCase(
                linkType = LinkType.BK,
                bonusBkId = bkID,
                bonusPosition = bonusPosition
            )

            val clickID = getClickId(link)

            metric.logEvent(
                "click_on_bk_app", mapOf(
                    "view" to bonusPosition,
                    "click_id" to (clickID ?: "")
                )
            )

            metric.logEvent(
                "click_on_bk", mapOf(
                    "Userid" to getUserDataUseCase.invoke().id.toString(),
                    "b2b_screen" to "Прогноз",
                    "b2b_position" to bonusPosition,
                    "b2b_bkid" to bkID.toString(),
                ),
                Metric.MetricSource.APPS_FLYER
            )


            _getBonusClick.emit(link)
        }
    }

    /**
     * Internal so code in the same module can emit a reload. Its public face is reloadData.
     */
    internal val _reloadData = MutableSharedFlow<Unit>()
    val reloadData = _reloadData.asSharedFlow()

    private var job: Job? = null

    /**
     * Set by showErrorAddingForecast and cleared by closeErrorAddingForecast. It is exposed as a
     * SharedFlow but backed by a StateFlow, so new collectors receive the current value.
     */
    private val _errorAddingForecast = MutableStateFlow(false)
    val errorAddingForecast: SharedFlow<Boolean> = _errorAddingForecast.asSharedFlow()

    /**
     * An odd id of "0" with no slug does nothing. An odd id of "0" with a slug reloads by slug in
     * UPDATE_TABS. Any other odd id reloads by id into updatedEventInfo.
     */
    fun updateData(
        eventId: Int,
        eventOddId: String,
        eventSlug: String,
        usingBff: Boolean,
        repeatCount: Long = 0,
        sportId: Int
    ) {
        if (eventOddId == "0" && eventSlug.isEmpty()) {
            return
        }

        if (eventOddId == "0" && eventSlug.isNotEmpty()) {
            // With sportId 0 the rivalries path is taken, and on success it uses the sport id from
            // the snapshot. A non-zero sport id goes straight to the slug loader.
            if (sportId == 0) {
                getEventsRivalriesBySlug(
                    slug = eventSlug,
                    eventUIState = EventUIState.UPDATE_TABS,
                    usingBff = usingBff,
                    sportId = sportId
                )
            } else {
                getEventsBySlug(
                    slug = eventSlug,
                    eventUIState = EventUIState.UPDATE_TABS,
                    usingBff = usingBff,
                    sportId = sportId
                )
            }
            return
        }

        // Иначе — обычный путь: загрузка по id события

        viewModelScope.launch {
            // updatedEventInfo is cleared before the id reload, so its collectors see null until
            // the combined result arrives.
            _updatedEventInfo.emit(null)
        }

        // Same main-plus-AMP combine as the other id loaders, except the result goes to
        // updatedEventInfo and eventInfo is left unchanged.
        subscribe(
            getEventIdBffSelectCourse(usingBff, eventId, repeatCount, sportId)
                .combine(
                    getEventByIdAmpNewUseCase.invoke(eventId, sportId, repeatCount)
                ) { event: UISingleEventModel, uiEvent: UIEventModel? ->
                    UIEventInfo(
                        singleEvent = event,
                        ampEvent = uiEvent
                    )
                },
            viewModelScope,
            { event: UIEventInfo ->
                eventDate = event.singleEvent.eventDate ?: 0L
                sharedUri = event.singleEvent.uri
                _updatedEventInfo.value = event
                getContest(event = event)
                metric.logEvent(
                    "screen_view", mapOf(
                        "screen_name" to "event",
                        "screen_class" to "EventFragment",
                        "post_id" to event.singleEvent.id.toString()
                    )
                )
                // Reported after the new event, contests and share link are all in place.
                setApiException.emitIfRetry(repeatCount)
            },
            { t: Throwable ->
                setApiException.emit(
                    errorHandlerUseCase.invoke(
                        t,
                        UIErrorTypeDestination.FROM_EVENT_MAIN_TABS
                    ) { exception ->
                        updateData(
                            eventId = eventId,
                            eventOddId = eventOddId,
                            eventSlug = eventSlug,
                            usingBff = usingBff,
                            repeatCount = getRepeatCount(exception),
                            sportId = sportId
                        )
                    }
                )
            }
        )
    }

    fun cancelUpdateProcess() {
        job?.cancel()
    }

    /**
     * Starts a collection in viewModelScope that forwards each reload signal from errorManager to
     * _reloadData until the view model is cleared.
     */
    private fun reloadData() {
        viewModelScope.launch {
            errorManager.reloadData.subscribe { _reloadData.emit(Unit) }
        }
    }

    /**
     * An empty slug is ignored. The contest id is always 0, and the slug fills both remaining
     * arguments.
     */
    fun navigateToContest(slug: String) {
        if (slug.isEmpty()) return
        setNavigate(
            toDestination(
                EventFragmentDirections.actionEventFragmentToContestDetailFragment(
                    0, slug, slug
                )
            )
        )
    }

    fun navigateToMain() {
        setNavigate(toDestination(EventFragmentDirections.actionEventFragmentToMainFragment()))
    }

    /**
     * Only stores the tab index in currentTab. Nothing is emitted.
     */
    fun saveTabPosition(tab: Int) {
        currentTab = tab
    }

    fun showErrorAddingForecast() {
        _errorAddingForecast.value = true
    }

    fun closeErrorAddingForecast() {
        _errorAddingForecast.value = false
    }

    /**
     * Contests of the current event's AMP part. getContest overwrites it on every load, and it is
     * null when AMP is missing.
     */
    private val _contests = MutableStateFlow<List<UIContestsModel>?>(null)
    val contests = _contests.asStateFlow()

    // Запускается после инициализации всех свойств
    init {
        // getUser fills _user for the ban check in addForecast. reloadData starts forwarding
        // error-manager reloads for the whole life of the view model.
        getUser()
        reloadData()
    }

}
