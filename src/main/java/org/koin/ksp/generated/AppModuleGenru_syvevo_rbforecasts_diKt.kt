/*
 * Registers the application's dependency graph with Koin. It defines singletons for analytics, the
 * AppsFlyer wiring, the error manager and four MVI reducers, one factory for paging error
 * handling, and a viewModel definition for each screen. Each definition lambda pulls its
 * collaborators from the container with get<T>() only when that object is first requested.
 * Declaration order therefore does not matter, and apart from the AppModule instance nothing is
 * built when the module loads. Singletons are cached after first use, so ErrorManager, Metric and
 * the reducers are shared by every view model that asks for them. Values such as Long, String or
 * ContestInfo have no definition here and must be resolvable at the moment the view model is
 * requested.
 */
package org.koin.ksp.generated

import android.content.Context
import android.net.Uri
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.syvevo.core.MviBaseViewModel
import ru.syvevo.core.Reducer
import ru.syvevo.data.repository.SupportChatRepository
import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.model.applinks.NavigationPath
import ru.syvevo.domain.model.auth.ConfirmCodeType
import ru.syvevo.domain.model.auth.LoginState
import ru.syvevo.domain.model.auth.LoginStateParcelable
import ru.syvevo.domain.model.contests.ContestInfo
import ru.syvevo.domain.model.contests.UIWhoScoreContestModel
import ru.syvevo.domain.model.oddsEvent.UIOddsEvent
import ru.syvevo.domain.usecases.AppUpdateCheckerUseCase
import ru.syvevo.domain.usecases.AuthorizeUseCase
import ru.syvevo.domain.usecases.AuthorizeWithEmailUseCase
import ru.syvevo.domain.usecases.AwsDialogUseCase
import ru.syvevo.domain.usecases.BonusDetailUseCase
import ru.syvevo.domain.usecases.BonusesUseCase
import ru.syvevo.domain.usecases.BookmakerInfoUseCase
import ru.syvevo.domain.usecases.CheckContestAdvantageUseCase
import ru.syvevo.domain.usecases.CheckContestTypeUseCase
import ru.syvevo.domain.usecases.ClearH2HCacheDataUseCase
import ru.syvevo.domain.usecases.ClearLineupsCacheDataUseCase
import ru.syvevo.domain.usecases.ClearSharedDataUseCase
import ru.syvevo.domain.usecases.CloseGiftStickerUseCase
import ru.syvevo.domain.usecases.ConnectWebSocketUseCase
import ru.syvevo.domain.usecases.CreateForecastUseCase
import ru.syvevo.domain.usecases.CreatePlayoffGridBetUseCase
import ru.syvevo.domain.usecases.CreateReferralSystemLinkUseCase
import ru.syvevo.domain.usecases.CreteContestBetUseCase
import ru.syvevo.domain.usecases.DeleteMediaUseCase
import ru.syvevo.domain.usecases.DeleteTokenUseCase
import ru.syvevo.domain.usecases.DetermineCountryCodeUseCase
import ru.syvevo.domain.usecases.DisconnectWebSocketUseCase
import ru.syvevo.domain.usecases.DislikeBonusUseCase
import ru.syvevo.domain.usecases.DislikeCommentUseCase
import ru.syvevo.domain.usecases.DislikeFeedbackUseCase
import ru.syvevo.domain.usecases.ErrorHandlerUseCase
import ru.syvevo.domain.usecases.FiltersListUseCase
import ru.syvevo.domain.usecases.ForecastLeagueStatusUseCase
import ru.syvevo.domain.usecases.ForecastMarketsUseCase
import ru.syvevo.domain.usecases.GetAndConvertAppLinkToPageUseCase
import ru.syvevo.domain.usecases.GetAppInfoBySlugUseCase
import ru.syvevo.domain.usecases.GetAppInfoUseCase
import ru.syvevo.domain.usecases.GetAppUpdateTypeUseCase
import ru.syvevo.domain.usecases.GetAppsUseCase
import ru.syvevo.domain.usecases.GetAvailableSportTypesForEventsUseCase
import ru.syvevo.domain.usecases.GetAvailableSportTypesForForecastsUseCase
import ru.syvevo.domain.usecases.GetAwsGamesUseCase
import ru.syvevo.domain.usecases.GetBannerUseCase
import ru.syvevo.domain.usecases.GetBffEventByIdUseCase
import ru.syvevo.domain.usecases.GetBffEventBySlugUseCase
import ru.syvevo.domain.usecases.GetBonusDetailBySlugUseCase
import ru.syvevo.domain.usecases.GetBonusPostIdUseCase
import ru.syvevo.domain.usecases.GetBonusUseCase
import ru.syvevo.domain.usecases.GetBonusesUseCase
import ru.syvevo.domain.usecases.GetBookmakerDetailBySlugUseCase
import ru.syvevo.domain.usecases.GetBookmakerDetailUseCase
import ru.syvevo.domain.usecases.GetBookmakersForDirectoryUseCase
import ru.syvevo.domain.usecases.GetBookmakersForFilterUseCase
import ru.syvevo.domain.usecases.GetBookmakersUseCase
import ru.syvevo.domain.usecases.GetCommentsForDiscussionUseCase
import ru.syvevo.domain.usecases.GetCommentsPagingManualUseCase
import ru.syvevo.domain.usecases.GetCommentsUseCase
import ru.syvevo.domain.usecases.GetContestAdvantagesUseCase
import ru.syvevo.domain.usecases.GetContestDetailBySlugUseCase
import ru.syvevo.domain.usecases.GetContestDetailUseCase
import ru.syvevo.domain.usecases.GetContestsAmpLeaguesUseCase
import ru.syvevo.domain.usecases.GetContestsAmpPagingUseCase
import ru.syvevo.domain.usecases.GetContestsIntroResetUseCase
import ru.syvevo.domain.usecases.GetContestsIntroUseCase
import ru.syvevo.domain.usecases.GetContestsUseCase
import ru.syvevo.domain.usecases.GetCurrentUserUseCase
import ru.syvevo.domain.usecases.GetDownloadManagerUseCase
import ru.syvevo.domain.usecases.GetEventByIdAmpNewUseCase
import ru.syvevo.domain.usecases.GetEventBySlugAmpNewUseCase
import ru.syvevo.domain.usecases.GetEventBySlugUseCase
import ru.syvevo.domain.usecases.GetEventRivalriesBySlug
import ru.syvevo.domain.usecases.GetEventUseCase
import ru.syvevo.domain.usecases.GetEventsAllUseCase
import ru.syvevo.domain.usecases.GetEventsForSearchUseCase
import ru.syvevo.domain.usecases.GetEventsUseCase
import ru.syvevo.domain.usecases.GetFeedbackPagingUseCase
import ru.syvevo.domain.usecases.GetFeedbacksUseCase
import ru.syvevo.domain.usecases.GetForecastSportsUseCase
import ru.syvevo.domain.usecases.GetForecastsPagingUseCase
import ru.syvevo.domain.usecases.GetForecastsTotalCountUseCase
import ru.syvevo.domain.usecases.GetH2hMatchesUseCase
import ru.syvevo.domain.usecases.GetLastMatchesUseCase
import ru.syvevo.domain.usecases.GetMatchLiveSnapshotUseCase
import ru.syvevo.domain.usecases.GetMatchesByLeaguesUseCase
import ru.syvevo.domain.usecases.GetNewsDetailBySlugUseCase
import ru.syvevo.domain.usecases.GetNewsRelatedUseCase
import ru.syvevo.domain.usecases.GetNotificationWithDataPagingUseCase
import ru.syvevo.domain.usecases.GetNotificationWithPagingUseCase
import ru.syvevo.domain.usecases.GetOddsEventNewUseCase
import ru.syvevo.domain.usecases.GetOddsEventUseCase
import ru.syvevo.domain.usecases.GetPlayoffGridBetsUseCase
import ru.syvevo.domain.usecases.GetRBForecastersUseCase
import ru.syvevo.domain.usecases.GetRatingForecastersUseCase
import ru.syvevo.domain.usecases.GetRbRepoUseCase
import ru.syvevo.domain.usecases.GetRecommendedBkUseCase
import ru.syvevo.domain.usecases.GetSingleForecastBySlugUseCase
import ru.syvevo.domain.usecases.GetSingleForecastUseCase
import ru.syvevo.domain.usecases.GetSubscribersCountUseCase
import ru.syvevo.domain.usecases.GetSubscriptionsCountUseCase
import ru.syvevo.domain.usecases.GetTimelineForBroadcastsUseCase
import ru.syvevo.domain.usecases.GetTopBookmakersListUseCase
import ru.syvevo.domain.usecases.GetTopEventsUseCase
import ru.syvevo.domain.usecases.GetTopStakeUseCase
import ru.syvevo.domain.usecases.GetTournamentsTypesUseCase
import ru.syvevo.domain.usecases.GetUpdatedAuthStateUseCase
import ru.syvevo.domain.usecases.GetUserBySlugUseCase
import ru.syvevo.domain.usecases.GetUserCompetitionsLeaguesUseCase
import ru.syvevo.domain.usecases.GetUserCompetitionsUseCase
import ru.syvevo.domain.usecases.GetUserDataUseCase
import ru.syvevo.domain.usecases.GetUserStatisticUseCase
import ru.syvevo.domain.usecases.GetUserSubscribersUseCase
import ru.syvevo.domain.usecases.GetUserUpdatedBioUseCase
import ru.syvevo.domain.usecases.GetUserUseCase
import ru.syvevo.domain.usecases.GroupFootballReviewsUseCase
import ru.syvevo.domain.usecases.IsFirstRunUseCase
import ru.syvevo.domain.usecases.LikeBonusUseCase
import ru.syvevo.domain.usecases.LikeCommentUseCase
import ru.syvevo.domain.usecases.LikeFeedbackUseCase
import ru.syvevo.domain.usecases.LogoutUseCase
import ru.syvevo.domain.usecases.NewsDetailUseCase
import ru.syvevo.domain.usecases.NewsSportUseCase
import ru.syvevo.domain.usecases.ObserveLineupUpdatesUseCase
import ru.syvevo.domain.usecases.ObserveSocketUpdatesUseCase
import ru.syvevo.domain.usecases.ObserveStatsUpdatesUseCase
import ru.syvevo.domain.usecases.ObserveTimelinesUpdatesUseCase
import ru.syvevo.domain.usecases.OpenGiftStickerUseCase
import ru.syvevo.domain.usecases.SaveUserDataUseCase
import ru.syvevo.domain.usecases.SearchEventBySportIdPagingUseCase
import ru.syvevo.domain.usecases.SearchEventPagingUseCase
import ru.syvevo.domain.usecases.SearchForecastsUseCase
import ru.syvevo.domain.usecases.SendCodeToPhoneUseCase
import ru.syvevo.domain.usecases.SendCommentUseCase
import ru.syvevo.domain.usecases.SendFeedbackUseCase
import ru.syvevo.domain.usecases.SetAnalyticsIdUseCase
import ru.syvevo.domain.usecases.SetNotFirstRunUseCase
import ru.syvevo.domain.usecases.SetReminderTimerForAppUpdateUseCase
import ru.syvevo.domain.usecases.SetUserAgentUseCase
import ru.syvevo.domain.usecases.ShouldShowCatFishBannerUseCase
import ru.syvevo.domain.usecases.ShouldShowFullScreenBannerUseCase
import ru.syvevo.domain.usecases.ShouldShowGiftStickerUseCase
import ru.syvevo.domain.usecases.SubsUseCase
import ru.syvevo.domain.usecases.SubscribeLineupUseCase
import ru.syvevo.domain.usecases.SubscribeMatchChannelsUseCase
import ru.syvevo.domain.usecases.SubscribeStatsUseCase
import ru.syvevo.domain.usecases.SubscribeTimelineUseCase
import ru.syvevo.domain.usecases.SubscribeUseCase
import ru.syvevo.domain.usecases.UnSubscribeUseCase
import ru.syvevo.domain.usecases.UnsubscribeLineupUseCase
import ru.syvevo.domain.usecases.UnsubscribeStatsUseCase
import ru.syvevo.domain.usecases.UnsubscribeTimelineUseCase
import ru.syvevo.domain.usecases.UpdateContestBetUseCase
import ru.syvevo.domain.usecases.UpdateNotificationStatusUseCase
import ru.syvevo.domain.usecases.UpdatePlayoffGridBetUseCase
import ru.syvevo.domain.usecases.UpdateUserBonusCashUseCase
import ru.syvevo.domain.usecases.UpdateUserInfoUseCase
import ru.syvevo.domain.usecases.UploadUseCase
import ru.syvevo.domain.usecases.VerifyEmailUseCase
import ru.syvevo.rbforecasts.analytics.Metric
import ru.syvevo.rbforecasts.analytics.MetricImpl
import ru.syvevo.rbforecasts.appbase.viewmodel.BaseViewModel
import ru.syvevo.rbforecasts.appsflyer.AppsFlyerImpl
import ru.syvevo.rbforecasts.appsflyer.IAppsFlyer
import ru.syvevo.rbforecasts.appsflyer.MyAppsFlyerConversionListener
import ru.syvevo.rbforecasts.appsflyer.Uuid
import ru.syvevo.rbforecasts.di.AppModule
import ru.syvevo.rbforecasts.errormanager.ErrorManager
import ru.syvevo.rbforecasts.errormanager.ErrorManagerImpl
import ru.syvevo.rbforecasts.ui.activity.main.MainViewModel
import ru.syvevo.rbforecasts.ui.dialog.ErrorViewModel
import ru.syvevo.rbforecasts.ui.fragments.MainFragmentViewModel
import ru.syvevo.rbforecasts.ui.fragments.addIdBookmaker.AddIdBookmakerViewModel
import ru.syvevo.rbforecasts.ui.fragments.addforecast.AddForecastViewModel
import ru.syvevo.rbforecasts.ui.fragments.addmaininfo.AddMainInfoViewModel
import ru.syvevo.rbforecasts.ui.fragments.appDetail.AppDetailViewModel
import ru.syvevo.rbforecasts.ui.fragments.bonusInfo.BonusInfoViewModel
import ru.syvevo.rbforecasts.ui.fragments.bonusdetail.BonusDetailViewModel
import ru.syvevo.rbforecasts.ui.fragments.bonuses.BonusesViewModel
import ru.syvevo.rbforecasts.ui.fragments.bonuses.bottomSheet.filters.bookmakers.FilterBookmakersParam
import ru.syvevo.rbforecasts.ui.fragments.bonuses.bottomSheet.filters.bookmakers.FilterBookmakersViewModel
import ru.syvevo.rbforecasts.ui.fragments.bonuses.bottomSheet.filters.types.FilterTypesParam
import ru.syvevo.rbforecasts.ui.fragments.bonuses.bottomSheet.filters.types.FilterTypesViewModel
import ru.syvevo.rbforecasts.ui.fragments.bonuses.filterBonus.FilterViewModel
import ru.syvevo.rbforecasts.ui.fragments.bonuses.filterBonus.FiltersParams
import ru.syvevo.rbforecasts.ui.fragments.bookmakerDetail.AwardsViewModel
import ru.syvevo.rbforecasts.ui.fragments.bookmakerDetail.BookmakerDetailViewModel
import ru.syvevo.rbforecasts.ui.fragments.bottomsBase.bonuses.BonusesBaseViewModel
import ru.syvevo.rbforecasts.ui.fragments.bottomsBase.forecasts.ForecastsBaseViewModel
import ru.syvevo.rbforecasts.ui.fragments.bottomsBase.myRb.MyRbBaseViewModel
import ru.syvevo.rbforecasts.ui.fragments.bottomsBase.news.NewsBaseViewModel
import ru.syvevo.rbforecasts.ui.fragments.bottomsBase.ratingBk.RatingBKBaseViewModel
import ru.syvevo.rbforecasts.ui.fragments.chat.ChatViewModel
import ru.syvevo.rbforecasts.ui.fragments.composeTest.ComposeTestViewModel
import ru.syvevo.rbforecasts.ui.fragments.confirmcode.ConfirmCodeViewModel
import ru.syvevo.rbforecasts.ui.fragments.contests.ContestsViewModel
import ru.syvevo.rbforecasts.ui.fragments.contests.SharedContestsViewModel
import ru.syvevo.rbforecasts.ui.fragments.contests.compose.ContestsComposeViewModel
import ru.syvevo.rbforecasts.ui.fragments.contests.compose.mvi.ContestsReducer
import ru.syvevo.rbforecasts.ui.fragments.contestsDetail.ContestBottomSheetViewModel
import ru.syvevo.rbforecasts.ui.fragments.contestsDetail.ContestDetailViewModel
import ru.syvevo.rbforecasts.ui.fragments.contestsDetail.SharedContestDetailViewModel
import ru.syvevo.rbforecasts.ui.fragments.contestsDetail.compose.ContestsDetailComposeViewModel
import ru.syvevo.rbforecasts.ui.fragments.contestsDetail.compose.mvi.ContestsDetailReduser
import ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches.ContestMatchesViewModel
import ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches.PersonalDataViewModel
import ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches.whoScore.WhoScoreViewModel
import ru.syvevo.rbforecasts.ui.fragments.contestsDetail.prizes.ContestPrizesViewModel
import ru.syvevo.rbforecasts.ui.fragments.contestsDetail.results.ContestResultsViewModel
import ru.syvevo.rbforecasts.ui.fragments.contestsDetail.rules.CompetitionRulesViewModel
import ru.syvevo.rbforecasts.ui.fragments.editIdBookmaker.EditIdBookmakerViewModel
import ru.syvevo.rbforecasts.ui.fragments.editProfile.EditProfileViewModel
import ru.syvevo.rbforecasts.ui.fragments.editProfile.bottomSheet.AddBkViewModel
import ru.syvevo.rbforecasts.ui.fragments.editProfile.bottomSheet.AddBookmakersParam
import ru.syvevo.rbforecasts.ui.fragments.editProfile.bottomSheet.AddPhotoViewModel
import ru.syvevo.rbforecasts.ui.fragments.event.EventViewModel
import ru.syvevo.rbforecasts.ui.fragments.event.SharedViewModel
import ru.syvevo.rbforecasts.ui.fragments.event.tabs.aboutmatch.base.AboutMatchViewModel
import ru.syvevo.rbforecasts.ui.fragments.event.tabs.aboutmatch.preview.PreviewTabViewModel
import ru.syvevo.rbforecasts.ui.fragments.event.tabs.aboutmatch.review.MatchReviewViewModel
import ru.syvevo.rbforecasts.ui.fragments.event.tabs.aboutmatch.reviewTennis.TennisMatchReviewTabViewModel
import ru.syvevo.rbforecasts.ui.fragments.event.tabs.aboutmatch.reviewTennis.model.TennisMatchReviewTabParams
import ru.syvevo.rbforecasts.ui.fragments.event.tabs.aboutmatch.reviewTennis.mvi.TennisMatchReviewTabReduser
import ru.syvevo.rbforecasts.ui.fragments.event.tabs.broadcasts.BroadcastsTabViewModel
import ru.syvevo.rbforecasts.ui.fragments.event.tabs.forecasts.ForecastEventIdModel
import ru.syvevo.rbforecasts.ui.fragments.event.tabs.forecasts.ForecastsTabViewModel
import ru.syvevo.rbforecasts.ui.fragments.event.tabs.h2h.H2hTabViewModel
import ru.syvevo.rbforecasts.ui.fragments.event.tabs.lineups.LineupsHockeyTabViewModel
import ru.syvevo.rbforecasts.ui.fragments.event.tabs.lineups.LineupsTabViewModel
import ru.syvevo.rbforecasts.ui.fragments.event.tabs.statistics.StatisticsTabViewModel
import ru.syvevo.rbforecasts.ui.fragments.event.tabs.statistics.football.StatisticsTabFootballViewModel
import ru.syvevo.rbforecasts.ui.fragments.event.tabs.statistics.hockey.StatisticsTabHockeyViewModel
import ru.syvevo.rbforecasts.ui.fragments.event.tabs.table.TournamentTableTabViewModel
import ru.syvevo.rbforecasts.ui.fragments.event.tabs.table.football.TournamentTableFootballTabViewModel
import ru.syvevo.rbforecasts.ui.fragments.events.EventsViewModel
import ru.syvevo.rbforecasts.ui.fragments.experts.ExpertsViewModel
import ru.syvevo.rbforecasts.ui.fragments.feedbacks.FeedbacksAppViewModel
import ru.syvevo.rbforecasts.ui.fragments.feedbacks.FeedbacksViewModel
import ru.syvevo.rbforecasts.ui.fragments.forecast.ForecastViewModel
import ru.syvevo.rbforecasts.ui.fragments.forecaster.ForecasterViewModel
import ru.syvevo.rbforecasts.ui.fragments.forecaster.bottoms.forecastsRange.ForecastsActiveFilterBottomViewModel
import ru.syvevo.rbforecasts.ui.fragments.forecaster.bottoms.infoBottom.InfoBottomViewModel
import ru.syvevo.rbforecasts.ui.fragments.forecaster.bottoms.statisticRange.StatisticDateRangeViewModel
import ru.syvevo.rbforecasts.ui.fragments.forecaster.subscribers.ForecasterSubscribersViewModel
import ru.syvevo.rbforecasts.ui.fragments.forecaster.subscriptions.ForecasterSubscriptionsViewModel
import ru.syvevo.rbforecasts.ui.fragments.forecasterrating.all.AllForecastersRatingViewModel
import ru.syvevo.rbforecasts.ui.fragments.forecasterrating.base.ForecasterRatingViewModel
import ru.syvevo.rbforecasts.ui.fragments.forecasterrating.cappers.CappersRatingViewModel
import ru.syvevo.rbforecasts.ui.fragments.forecasterrating.experts.ExpertsRatingViewModel
import ru.syvevo.rbforecasts.ui.fragments.forecasts.ForecastsViewModel
import ru.syvevo.rbforecasts.ui.fragments.forecasts.bottomSheet.GiftBonusViewModel
import ru.syvevo.rbforecasts.ui.fragments.forecasts.dialog.steps.AppUpdaterStep2DialogViewModel
import ru.syvevo.rbforecasts.ui.fragments.games.tennismuza.GameTennisMuzaViewModel
import ru.syvevo.rbforecasts.ui.fragments.idBookmakers.IdBookmakersViewModel
import ru.syvevo.rbforecasts.ui.fragments.leagueContest.LeagueContestViewModel
import ru.syvevo.rbforecasts.ui.fragments.leagueContest.compose.mvi.LeagueContestReducer
import ru.syvevo.rbforecasts.ui.fragments.login.LoginViewModel
import ru.syvevo.rbforecasts.ui.fragments.login.LoginViewModelOld
import ru.syvevo.rbforecasts.ui.fragments.login.PhoneCodeOld
import ru.syvevo.rbforecasts.ui.fragments.loginviaemail.LoginViaEmailViewModel
import ru.syvevo.rbforecasts.ui.fragments.myForecasts.MyForecastsViewModel
import ru.syvevo.rbforecasts.ui.fragments.myForecasts.moderationForecasts.MyForecastsModViewModel
import ru.syvevo.rbforecasts.ui.fragments.myForecasts.publicForecasts.MyForecastsPublViewModel
import ru.syvevo.rbforecasts.ui.fragments.myRB.MyRBViewModel
import ru.syvevo.rbforecasts.ui.fragments.newFeedback.CreateReviewAppViewModel
import ru.syvevo.rbforecasts.ui.fragments.newFeedback.CreateReviewViewModel
import ru.syvevo.rbforecasts.ui.fragments.news.NewsViewModel
import ru.syvevo.rbforecasts.ui.fragments.newsDetail.NewsDetailViewModel
import ru.syvevo.rbforecasts.ui.fragments.notifications.NotificationsViewModel
import ru.syvevo.rbforecasts.ui.fragments.outcomes.SelectOutcomeViewModel
import ru.syvevo.rbforecasts.ui.fragments.profil.ProfileViewModel
import ru.syvevo.rbforecasts.ui.fragments.ratingBK.RatingBKViewModel
import ru.syvevo.rbforecasts.ui.fragments.sale.SaleViewModel
import ru.syvevo.rbforecasts.ui.fragments.search.SearchViewModel
import ru.syvevo.rbforecasts.ui.fragments.searchInEvents.SearchEventsViewModel
import ru.syvevo.rbforecasts.ui.fragments.splash.SplashScreenViewModel
import ru.syvevo.rbforecasts.ui.fragments.subsManagment.SubscriptionManagementViewModel
import ru.syvevo.rbforecasts.ui.fragments.subscribeBonus.SubscribeBonusViewModel
import ru.syvevo.rbforecasts.ui.fragments.support.SupportViewModel
import ru.syvevo.rbforecasts.utils.PagingErrorHandler

/**
 * Module 'AppModule' generated definition
 */
val ru_syvevo_rbforecasts_di_AppModule: Module = module {
  // Created once, when the module lambda runs at module construction. The provider call in the
  // first single uses this instance, and the extension property at the end of the file never
  // touches it.
  val appModule = AppModule()
  // Like every single here, this is built lazily on first request and then cached for the
  // container's lifetime. With no bind after it, it is keyed only by the declared return type of
  // provideAppsFlyer.
  single {
    // No other definition in this module produces AppsFlyerLib, which the next two singletons
    // need. That type has to come from this provider or from another loaded module; otherwise Koin
    // throws when MetricImpl or AppsFlyerImpl is first resolved.
    appModule.provideAppsFlyer()
  } 
  // Bound to Metric as well as MetricImpl, so every view model below that calls get<Metric>()
  // receives this one cached instance. Context is not declared in this module, so startup must
  // register one (for example through androidContext); otherwise the first request fails.
  single {
    MetricImpl(get<Context>(), get<AppsFlyerLib>())
  } bind Metric::class
  // Asks for the concrete MyAppsFlyerConversionListener rather than the interface. Because that
  // listener is a single, the object injected here is the same one returned to code that asks by
  // AppsFlyerConversionListener.
  single {
    AppsFlyerImpl(get<AppsFlyerLib>(), get<MyAppsFlyerConversionListener>(), get<Context>())
  } bind IAppsFlyer::class
  // The bind lets code that knows only the library's AppsFlyerConversionListener interface obtain
  // this listener, while the primary key stays MyAppsFlyerConversionListener.
  single {
    MyAppsFlyerConversionListener()
  } bind AppsFlyerConversionListener::class
  // Registered only under Uuid and depends only on Context. No definition in this module requests
  // it, so it is created only when something outside these definitions asks for it.
  single {
    Uuid(get<Context>())
  } 
  // One ErrorManager for the whole container. Every view model below that takes ErrorManager gets
  // this same object, including ErrorViewModel, which takes nothing else, so it acts as state
  // shared across screens. CoroutineDispatcherProvider must be defined in another module.
  single {
    ErrorManagerImpl(get<CoroutineDispatcherProvider>())
  } bind ErrorManager::class
  // Each of the four reducers is keyed by its own class and also bound to Reducer. Because they
  // all share that secondary type, the view models below request the concrete classes, which
  // identify exactly one definition each. As singles, any state a reducer holds is shared by every
  // view model instance that uses it.
  single {
    ContestsReducer()
  } bind Reducer::class
  // ContestsDetailComposeViewModel requests this concrete type by exactly this class name, so it
  // always gets this singleton.
  single {
    ContestsDetailReduser()
  } bind Reducer::class
  // Only TennisMatchReviewTabViewModel asks for this reducer, and it uses the concrete type.
  single {
    TennisMatchReviewTabReduser()
  } bind Reducer::class
  // LeagueContestViewModel receives this singleton, so separate LeagueContestViewModel instances
  // reuse one reducer object.
  single {
    LeagueContestReducer()
  } bind Reducer::class
  // A factory, not a single: each get<PagingErrorHandler>() builds a new handler. The view models
  // that take one (app detail, bonuses, contests, events, forecasts, news, search and others)
  // never share a handler; only the ErrorHandlerUseCase inside it may be shared, depending on how
  // that use case is defined.
  factory {
    PagingErrorHandler(get<ErrorHandlerUseCase>())
  } 
  // Each viewModel definition yields a new instance per resolution, and the requesting owner's
  // ViewModelStore keeps it across configuration changes. Arguments are positional, so the order
  // of get calls must follow the constructor's parameter order, although Koin selects each value
  // by its generic type. MainViewModel takes 18 of them.
  viewModel {
    MainViewModel(get<GetBookmakersForDirectoryUseCase>(),get<GetBonusesUseCase>(),get<ErrorHandlerUseCase>(),get<GetBonusPostIdUseCase>(),get<GetBonusUseCase>(),get<IsFirstRunUseCase>(),get<SetNotFirstRunUseCase>(),get<ClearSharedDataUseCase>(),get<GetUserDataUseCase>(),get<GetAndConvertAppLinkToPageUseCase>(),get<ErrorManager>(),get<Metric>(),get<SetReminderTimerForAppUpdateUseCase>(),get<GetRbRepoUseCase>(),get<AppUpdateCheckerUseCase>(),get<GetAppUpdateTypeUseCase>(),get<SetUserAgentUseCase>(),get<AwsDialogUseCase>())
  } bind BaseViewModel::class
  // No bind, so only a request for ErrorViewModel itself resolves it. Its single dependency is the
  // shared ErrorManager.
  viewModel {
    ErrorViewModel(get<ErrorManager>())
  } 
  // All five arguments are use cases from other modules; none of the singletons in this file is
  // involved.
  viewModel {
    MainFragmentViewModel(get<SetAnalyticsIdUseCase>(),get<GetUserDataUseCase>(),get<DetermineCountryCodeUseCase>(),get<DeleteTokenUseCase>(),get<GetUpdatedAuthStateUseCase>())
  } bind BaseViewModel::class
  // get<Long>() has no matching definition in this module. The caller must pass a Long when
  // requesting the view model, for example with parametersOf, and Koin matches injected parameters
  // by type; otherwise resolution throws.
  viewModel {
    AddIdBookmakerViewModel(get<Long>(),get<GetUserUseCase>(),get<UpdateUserInfoUseCase>(),get<GetBookmakersUseCase>(),get<ErrorHandlerUseCase>())
  } bind BaseViewModel::class
  // The Metric here is the MetricImpl singleton, so analytics from this screen go through the same
  // object as every other screen.
  viewModel {
    AddForecastViewModel(get<CreateForecastUseCase>(),get<ErrorHandlerUseCase>(),get<GetUserDataUseCase>(),get<Metric>(),get<GetContestsUseCase>())
  } bind BaseViewModel::class
  // Requests exactly one Long, which comes from the request parameters, so matching by type is
  // unambiguous.
  viewModel {
    AddMainInfoViewModel(get<Long>(),get<UpdateUserInfoUseCase>(),get<ErrorHandlerUseCase>(),get<VerifyEmailUseCase>(),get<Metric>())
  } bind BaseViewModel::class
  // Ends with a String and a Long, each matched by type. For example, parametersOf("slug", 42L)
  // and parametersOf(42L, "slug") both put "slug" in the String slot and 42L in the Long slot. Two
  // values of the same type could not be told apart this way. This view model also receives its
  // own new PagingErrorHandler.
  viewModel {
    AppDetailViewModel(get<Metric>(),get<CreateReferralSystemLinkUseCase>(),get<GetBookmakerDetailUseCase>(),get<GetAppInfoUseCase>(),get<GetAppInfoBySlugUseCase>(),get<ErrorHandlerUseCase>(),get<BonusesUseCase>(),get<GetUserDataUseCase>(),get<GetFeedbacksUseCase>(),get<GetAppsUseCase>(),get<PagingErrorHandler>(),get<LikeFeedbackUseCase>(),get<DislikeFeedbackUseCase>(),get<String>(),get<Long>())
  } bind BaseViewModel::class
  // Takes both GetOddsEventUseCase and GetOddsEventNewUseCase. Both must be resolvable even if
  // only one is ever called, because Koin resolves every argument before the constructor runs.
  viewModel {
    BonusInfoViewModel(get<BonusDetailUseCase>(),get<BookmakerInfoUseCase>(),get<GetBffEventByIdUseCase>(),get<GetOddsEventUseCase>(),get<GetOddsEventNewUseCase>(),get<ErrorHandlerUseCase>(),get<CreateReferralSystemLinkUseCase>(),get<Metric>(),get<GetUserDataUseCase>())
  } bind BaseViewModel::class
  // Seventeen arguments, all resolved when the view model is created. A missing definition for any
  // one of them fails the whole creation, not just one feature of the screen.
  viewModel {
    BonusDetailViewModel(get<BonusDetailUseCase>(),get<GetBonusDetailBySlugUseCase>(),get<BonusesUseCase>(),get<ErrorHandlerUseCase>(),get<CreateReferralSystemLinkUseCase>(),get<Metric>(),get<LikeCommentUseCase>(),get<DislikeCommentUseCase>(),get<GetUserDataUseCase>(),get<SendCommentUseCase>(),get<GetCommentsUseCase>(),get<PagingErrorHandler>(),get<GetBffEventByIdUseCase>(),get<GetOddsEventUseCase>(),get<GetOddsEventNewUseCase>(),get<LikeBonusUseCase>(),get<DislikeBonusUseCase>())
  } bind BaseViewModel::class
  // BonusesViewModel.BonusesParams is a nested type with no definition here. Like the primitive
  // arguments, it has to come from the request parameters or from another module.
  viewModel {
    BonusesViewModel(get<BonusesUseCase>(),get<GetBonusesUseCase>(),get<GetBonusPostIdUseCase>(),get<GetBonusUseCase>(),get<FiltersListUseCase>(),get<ErrorHandlerUseCase>(),get<CreateReferralSystemLinkUseCase>(),get<Metric>(),get<GetUserDataUseCase>(),get<GetRecommendedBkUseCase>(),get<GetBookmakersForFilterUseCase>(),get<ErrorManager>(),get<BonusesViewModel.BonusesParams>(),get<GetBookmakersUseCase>(),get<UpdateUserInfoUseCase>(),get<UpdateUserBonusCashUseCase>())
  } bind BaseViewModel::class
  // The param objects of the three filter sheets, FilterBookmakersParam here and FilterTypesParam
  // and FiltersParams next, are not defined in this module. Each sheet's view model therefore
  // needs its param supplied when it is requested.
  viewModel {
    FilterBookmakersViewModel(get<Metric>(),get<FilterBookmakersParam>())
  } bind BaseViewModel::class
  viewModel {
    FilterTypesViewModel(get<Metric>(),get<FilterTypesParam>())
  } bind BaseViewModel::class
  // All three filter sheets share only Metric. Their parameter types differ, so none can pick up
  // another's argument by type.
  viewModel {
    FilterViewModel(get<Metric>(),get<FiltersParams>())
  } bind BaseViewModel::class
  // No dependencies: the lambda only calls the constructor, while the bind still makes the view
  // model reachable through BaseViewModel.
  viewModel {
    AwardsViewModel()
  } bind BaseViewModel::class
  // Shares much of AppDetailViewModel's list of use cases but takes no String or Long, so it needs
  // no injected parameters.
  viewModel {
    BookmakerDetailViewModel(get<GetBookmakerDetailUseCase>(),get<GetBookmakerDetailBySlugUseCase>(),get<ErrorHandlerUseCase>(),get<BonusesUseCase>(),get<GetAppInfoUseCase>(),get<GetAppsUseCase>(),get<GetFeedbacksUseCase>(),get<LikeFeedbackUseCase>(),get<DislikeFeedbackUseCase>(),get<GetBookmakersUseCase>(),get<GetUserDataUseCase>(),get<UpdateUserInfoUseCase>(),get<UpdateUserBonusCashUseCase>(),get<Metric>(),get<CreateReferralSystemLinkUseCase>(),get<PagingErrorHandler>())
  } bind BaseViewModel::class
  // Uses BonusDetailUseCase and FiltersListUseCase, which other bonus screens also take. Whether
  // those are the same objects depends on how their own module defines them.
  viewModel {
    BonusesBaseViewModel(get<BonusesUseCase>(),get<FiltersListUseCase>(),get<ErrorHandlerUseCase>(),get<BonusDetailUseCase>())
  } bind BaseViewModel::class
  // ForecastsBaseViewModel, MyRbBaseViewModel, NewsBaseViewModel and RatingBKBaseViewModel take no
  // arguments, so each resolution simply constructs a new instance for its owner.
  viewModel {
    ForecastsBaseViewModel()
  } bind BaseViewModel::class
  viewModel {
    MyRbBaseViewModel()
  } bind BaseViewModel::class
  viewModel {
    NewsBaseViewModel()
  } bind BaseViewModel::class
  viewModel {
    RatingBKBaseViewModel()
  } bind BaseViewModel::class
  // Takes a SupportChatRepository directly instead of a use case, and that repository must be
  // defined in another module.
  viewModel {
    ChatViewModel(get<SupportChatRepository>())
  } bind BaseViewModel::class
  // Unlike most screens here it has no bind, so only a request for ComposeTestViewModel itself
  // resolves it.
  viewModel {
    ComposeTestViewModel()
  } 
  // Thirteen arguments. ConfirmCodeType, LoginStateParcelable, a Boolean and the nested
  // ConfirmCodeViewModel.PhoneAndEmail are not defined here and must arrive as request parameters.
  // This is the class imported from the confirmcode package; a different ConfirmCodeViewModel is
  // registered further down.
  viewModel {
    ConfirmCodeViewModel(get<ConfirmCodeType>(),get<AuthorizeUseCase>(),get<GetCurrentUserUseCase>(),get<SendCodeToPhoneUseCase>(),get<ErrorHandlerUseCase>(),get<AuthorizeWithEmailUseCase>(),get<VerifyEmailUseCase>(),get<Metric>(),get<SaveUserDataUseCase>(),get<LoginStateParcelable>(),get<GetUpdatedAuthStateUseCase>(),get<Boolean>(),get<ConfirmCodeViewModel.PhoneAndEmail>())
  } bind BaseViewModel::class
  // ContestsComposeViewModel below takes the same paging and discussion use cases as this one, and
  // adds the reducer and ForecastLeagueStatusUseCase.
  viewModel {
    ContestsViewModel(get<GetContestsAmpPagingUseCase>(),get<GetCommentsForDiscussionUseCase>(),get<ErrorHandlerUseCase>(),get<Metric>(),get<PagingErrorHandler>())
  } bind BaseViewModel::class
  // SharedContestsViewModel, SharedContestDetailViewModel and SharedViewModel have no dependencies
  // and no bind, so each is reachable only under its own class.
  viewModel {
    SharedContestsViewModel()
  } 
  // Bound to MviBaseViewModel instead of BaseViewModel. The ContestsReducer it receives is the
  // singleton above, so every instance of this view model drives the same reducer object.
  viewModel {
    ContestsComposeViewModel(get<ContestsReducer>(),get<GetContestsAmpPagingUseCase>(),get<GetCommentsForDiscussionUseCase>(),get<ErrorHandlerUseCase>(),get<ForecastLeagueStatusUseCase>())
  } bind MviBaseViewModel::class
  // ContestInfo is a domain model with no definition in this module, so the caller has to supply
  // it as a parameter.
  viewModel {
    ContestBottomSheetViewModel(get<GetContestDetailUseCase>(),get<ContestInfo>())
  } bind BaseViewModel::class
  // The final Long and String come from the request parameters and are matched by type, as in
  // AppDetailViewModel.
  viewModel {
    ContestDetailViewModel(get<GetContestDetailBySlugUseCase>(),get<ErrorHandlerUseCase>(),get<Metric>(),get<GetContestsUseCase>(),get<GetCommentsPagingManualUseCase>(),get<SendCommentUseCase>(),get<LikeCommentUseCase>(),get<DislikeCommentUseCase>(),get<GetUserDataUseCase>(),get<GetUpdatedAuthStateUseCase>(),get<CreateReferralSystemLinkUseCase>(),get<Long>(),get<String>())
  } bind BaseViewModel::class
  viewModel {
    SharedContestDetailViewModel()
  } 
  // Gets the ContestsDetailReduser singleton plus a single use case, and is reached through
  // MviBaseViewModel.
  viewModel {
    ContestsDetailComposeViewModel(get<ContestsDetailReduser>(),get<GetContestDetailUseCase>())
  } bind MviBaseViewModel::class
  // Seventeen arguments covering contest bets, playoff grid bets and contest advantages.
  // WhoScoreViewModel also requests CreteContestBetUseCase and UpdateContestBetUseCase, and the
  // two screens share those objects only if the use cases are singletons.
  viewModel {
    ContestMatchesViewModel(get<ErrorHandlerUseCase>(),get<CreateReferralSystemLinkUseCase>(),get<Metric>(),get<CheckContestTypeUseCase>(),get<CreteContestBetUseCase>(),get<UpdateContestBetUseCase>(),get<GetUserDataUseCase>(),get<GetUserUseCase>(),get<UpdateUserInfoUseCase>(),get<GetUpdatedAuthStateUseCase>(),get<GetCommentsForDiscussionUseCase>(),get<GetCurrentUserUseCase>(),get<GetContestAdvantagesUseCase>(),get<CheckContestAdvantageUseCase>(),get<GetPlayoffGridBetsUseCase>(),get<CreatePlayoffGridBetUseCase>(),get<UpdatePlayoffGridBetUseCase>())
  } bind BaseViewModel::class
  viewModel {
    PersonalDataViewModel()
  } bind BaseViewModel::class
  // UIWhoScoreContestModel is passed in at request time, since this module does not define it.
  viewModel {
    WhoScoreViewModel(get<UIWhoScoreContestModel>(),get<CreteContestBetUseCase>(),get<UpdateContestBetUseCase>())
  } bind BaseViewModel::class
  viewModel {
    ContestPrizesViewModel(get<Metric>())
  } bind BaseViewModel::class
  // GetUserCompetitionsUseCase is also requested by LeagueContestViewModel further down.
  viewModel {
    ContestResultsViewModel(get<ErrorHandlerUseCase>(),get<GetUpdatedAuthStateUseCase>(),get<GetUserCompetitionsUseCase>(),get<Metric>())
  } bind BaseViewModel::class
  viewModel {
    CompetitionRulesViewModel(get<Metric>())
  } bind BaseViewModel::class
  // The same use cases as AddIdBookmakerViewModel without the leading Long, so this view model
  // needs no injected parameter.
  viewModel {
    EditIdBookmakerViewModel(get<GetUserUseCase>(),get<UpdateUserInfoUseCase>(),get<GetBookmakersUseCase>(),get<ErrorHandlerUseCase>())
  } bind BaseViewModel::class
  // Brings the upload and media-deletion use cases together with profile updates, and all eight
  // arguments are resolved from other modules.
  viewModel {
    EditProfileViewModel(get<UpdateUserInfoUseCase>(),get<ErrorHandlerUseCase>(),get<UploadUseCase>(),get<DeleteMediaUseCase>(),get<FiltersListUseCase>(),get<GetCurrentUserUseCase>(),get<GetBookmakersForFilterUseCase>(),get<GetUserUpdatedBioUseCase>())
  } bind BaseViewModel::class
  // AddBookmakersParam must be supplied by the caller, since nothing here defines it.
  viewModel {
    AddBkViewModel(get<Metric>(),get<AddBookmakersParam>())
  } bind BaseViewModel::class
  viewModel {
    AddPhotoViewModel()
  } bind BaseViewModel::class
  // Written with its full package name because a ConfirmCodeViewModel is already imported from the
  // confirmcode package. The two classes are different types, so each has its own definition and
  // key. This one takes four use cases and no injected parameters.
  viewModel {
    ru.syvevo.rbforecasts.ui.fragments.editProfile.bottomSheet.ConfirmCodeViewModel(get<ErrorHandlerUseCase>(),get<AuthorizeWithEmailUseCase>(),get<VerifyEmailUseCase>(),get<SaveUserDataUseCase>())
  } bind BaseViewModel::class
  // Twenty-one arguments, second only to ForecastsViewModel's 27, including web-socket connect and
  // disconnect, match channel subscription and socket update observation. All of them are resolved
  // when the view model is created, before any socket is used.
  viewModel {
    EventViewModel(get<GetEventUseCase>(),get<GetEventBySlugUseCase>(),get<GetBffEventBySlugUseCase>(),get<GetBffEventByIdUseCase>(),get<GetUserDataUseCase>(),get<Metric>(),get<GetUserUseCase>(),get<ErrorHandlerUseCase>(),get<CreateReferralSystemLinkUseCase>(),get<GetEventByIdAmpNewUseCase>(),get<GetEventBySlugAmpNewUseCase>(),get<ClearH2HCacheDataUseCase>(),get<ClearLineupsCacheDataUseCase>(),get<GroupFootballReviewsUseCase>(),get<ErrorManager>(),get<ConnectWebSocketUseCase>(),get<DisconnectWebSocketUseCase>(),get<GetEventRivalriesBySlug>(),get<GetMatchLiveSnapshotUseCase>(),get<SubscribeMatchChannelsUseCase>(),get<ObserveSocketUpdatesUseCase>())
  } bind BaseViewModel::class
  viewModel {
    SharedViewModel()
  } 
  viewModel {
    // AboutMatchViewModel needs only the shared Metric.
    AboutMatchViewModel(get<Metric>())
  } bind BaseViewModel::class
  // Receives GetBffEventByIdUseCase and GetEventByIdAmpNewUseCase, which EventViewModel also
  // takes; the objects are shared only if their own definitions are singletons.
  viewModel {
    PreviewTabViewModel(get<CreateReferralSystemLinkUseCase>(),get<GetBffEventByIdUseCase>(),get<GetEventByIdAmpNewUseCase>(),get<Metric>(),get<ErrorManager>())
  } bind BaseViewModel::class
  // Subscribe, unsubscribe and observe use cases for timelines arrive as three separate arguments.
  // The lineup and statistics tabs below follow the same pattern.
  viewModel {
    MatchReviewViewModel(get<ErrorHandlerUseCase>(),get<ObserveTimelinesUpdatesUseCase>(),get<SubscribeTimelineUseCase>(),get<UnsubscribeTimelineUseCase>(),get<ErrorManager>())
  } bind BaseViewModel::class
  // Receives TennisMatchReviewTabParams from the request parameters together with the
  // TennisMatchReviewTabReduser singleton, and is bound to MviBaseViewModel.
  viewModel {
    TennisMatchReviewTabViewModel(get<TennisMatchReviewTabParams>(),get<TennisMatchReviewTabReduser>())
  } bind MviBaseViewModel::class
  // UIOddsEvent is passed in at request time, alongside the shared ErrorManager.
  viewModel {
    BroadcastsTabViewModel(get<ErrorHandlerUseCase>(),get<GetTimelineForBroadcastsUseCase>(),get<Metric>(),get<UIOddsEvent>(),get<ErrorManager>())
  } bind BaseViewModel::class
  // ForecastEventIdModel comes from the request parameters, and this tab also gets its own
  // PagingErrorHandler.
  viewModel {
    ForecastsTabViewModel(get<GetForecastsPagingUseCase>(),get<ErrorHandlerUseCase>(),get<ForecastEventIdModel>(),get<GetRecommendedBkUseCase>(),get<SubscribeUseCase>(),get<GetUserDataUseCase>(),get<ErrorManager>(),get<PagingErrorHandler>())
  } bind BaseViewModel::class
  viewModel {
    H2hTabViewModel(get<GetLastMatchesUseCase>(),get<GetH2hMatchesUseCase>(),get<Metric>())
  } bind BaseViewModel::class
  // LineupsHockeyTabViewModel and LineupsTabViewModel take the same six dependencies in the same
  // order.
  viewModel {
    LineupsHockeyTabViewModel(get<ErrorHandlerUseCase>(),get<Metric>(),get<ErrorManager>(),get<SubscribeLineupUseCase>(),get<UnsubscribeLineupUseCase>(),get<ObserveLineupUpdatesUseCase>())
  } bind BaseViewModel::class
  viewModel {
    LineupsTabViewModel(get<ErrorHandlerUseCase>(),get<Metric>(),get<ErrorManager>(),get<SubscribeLineupUseCase>(),get<UnsubscribeLineupUseCase>(),get<ObserveLineupUpdatesUseCase>())
  } bind BaseViewModel::class
  viewModel {
    StatisticsTabViewModel()
  } bind BaseViewModel::class
  // The football and hockey statistics tabs take the same three stats use cases, while
  // StatisticsTabViewModel above takes none.
  viewModel {
    StatisticsTabFootballViewModel(get<SubscribeStatsUseCase>(),get<UnsubscribeStatsUseCase>(),get<ObserveStatsUpdatesUseCase>())
  } bind BaseViewModel::class
  viewModel {
    StatisticsTabHockeyViewModel(get<SubscribeStatsUseCase>(),get<UnsubscribeStatsUseCase>(),get<ObserveStatsUpdatesUseCase>())
  } bind BaseViewModel::class
  // Both tournament table tabs depend only on ErrorManager and ErrorHandlerUseCase, in the same
  // order.
  viewModel {
    TournamentTableTabViewModel(get<ErrorManager>(),get<ErrorHandlerUseCase>())
  } bind BaseViewModel::class
  viewModel {
    TournamentTableFootballTabViewModel(get<ErrorManager>(),get<ErrorHandlerUseCase>())
  } bind BaseViewModel::class
  // Combines league-grouped matches and the all-events list with sport-type filtering, and
  // receives a fresh PagingErrorHandler.
  viewModel {
    EventsViewModel(get<GetMatchesByLeaguesUseCase>(),get<GetEventsAllUseCase>(),get<GetAvailableSportTypesForEventsUseCase>(),get<ErrorHandlerUseCase>(),get<GetUserDataUseCase>(),get<GetCurrentUserUseCase>(),get<Metric>(),get<PagingErrorHandler>())
  } bind BaseViewModel::class
  viewModel {
    ExpertsViewModel(get<GetRBForecastersUseCase>(),get<SubscribeUseCase>(),get<GetCurrentUserUseCase>(),get<GetUserDataUseCase>(),get<GetUpdatedAuthStateUseCase>(),get<ErrorHandlerUseCase>(),get<Metric>())
  } bind BaseViewModel::class
  // FeedbacksAppViewModel and FeedbacksViewModel both start with an injected Long; the app variant
  // additionally takes GetAppInfoUseCase.
  viewModel {
    FeedbacksAppViewModel(get<Long>(),get<GetBookmakerDetailUseCase>(),get<GetAppInfoUseCase>(),get<GetFeedbackPagingUseCase>(),get<LikeFeedbackUseCase>(),get<DislikeFeedbackUseCase>(),get<GetUserDataUseCase>(),get<Metric>(),get<ErrorHandlerUseCase>())
  } bind BaseViewModel::class
  viewModel {
    FeedbacksViewModel(get<Long>(),get<GetBookmakerDetailUseCase>(),get<GetFeedbackPagingUseCase>(),get<LikeFeedbackUseCase>(),get<DislikeFeedbackUseCase>(),get<GetUserDataUseCase>(),get<Metric>(),get<ErrorHandlerUseCase>())
  } bind BaseViewModel::class
  // Thirteen use cases, mostly for comments, likes and subscriptions, and no injected parameters.
  viewModel {
    ForecastViewModel(get<GetSingleForecastUseCase>(),get<GetSingleForecastBySlugUseCase>(),get<SendCommentUseCase>(),get<LikeCommentUseCase>(),get<DislikeCommentUseCase>(),get<SubscribeUseCase>(),get<GetCurrentUserUseCase>(),get<CreateReferralSystemLinkUseCase>(),get<Metric>(),get<GetUserDataUseCase>(),get<ErrorHandlerUseCase>(),get<GetCommentsPagingManualUseCase>(),get<BookmakerInfoUseCase>())
  } bind BaseViewModel::class
  // The Long and String from the request parameters sit in the middle of the list; the arguments
  // on either side of them are ordinary definitions.
  viewModel {
    ForecasterViewModel(get<GetUserUseCase>(),get<GetUserBySlugUseCase>(),get<GetUserStatisticUseCase>(),get<GetForecastsPagingUseCase>(),get<GetSubscribersCountUseCase>(),get<GetSubscriptionsCountUseCase>(),get<SubscribeUseCase>(),get<UnSubscribeUseCase>(),get<GetForecastsTotalCountUseCase>(),get<GetCurrentUserUseCase>(),get<GetUserDataUseCase>(),get<Metric>(),get<ErrorHandlerUseCase>(),get<Long>(),get<String>(),get<GetUpdatedAuthStateUseCase>(),get<PagingErrorHandler>())
  } bind BaseViewModel::class
  viewModel {
    ForecastsActiveFilterBottomViewModel(get<Metric>())
  } bind BaseViewModel::class
  viewModel {
    InfoBottomViewModel()
  } bind BaseViewModel::class
  viewModel {
    StatisticDateRangeViewModel(get<Metric>())
  } bind BaseViewModel::class
  viewModel {
    ForecasterSubscribersViewModel(get<GetUserSubscribersUseCase>(),get<SubscribeUseCase>(),get<ErrorHandlerUseCase>(),get<GetCurrentUserUseCase>(),get<Metric>())
  } bind BaseViewModel::class
  // ForecasterSubscriptionsViewModel takes only SubsUseCase and Metric.
  viewModel {
    ForecasterSubscriptionsViewModel(get<SubsUseCase>(),get<Metric>())
  } bind BaseViewModel::class
  // AllForecastersRatingViewModel, CappersRatingViewModel and ExpertsRatingViewModel receive the
  // same seven dependencies in the same order, yet each resolution still builds a separate view
  // model.
  viewModel {
    AllForecastersRatingViewModel(get<GetRatingForecastersUseCase>(),get<SubscribeUseCase>(),get<UnSubscribeUseCase>(),get<GetUserDataUseCase>(),get<GetCurrentUserUseCase>(),get<Metric>(),get<ErrorHandlerUseCase>())
  } bind BaseViewModel::class
  viewModel {
    ForecasterRatingViewModel(get<Metric>(),get<GetUpdatedAuthStateUseCase>(),get<ErrorHandlerUseCase>())
  } bind BaseViewModel::class
  viewModel {
    CappersRatingViewModel(get<GetRatingForecastersUseCase>(),get<SubscribeUseCase>(),get<UnSubscribeUseCase>(),get<GetUserDataUseCase>(),get<GetCurrentUserUseCase>(),get<Metric>(),get<ErrorHandlerUseCase>())
  } bind BaseViewModel::class
  viewModel {
    ExpertsRatingViewModel(get<GetRatingForecastersUseCase>(),get<SubscribeUseCase>(),get<UnSubscribeUseCase>(),get<GetUserDataUseCase>(),get<GetCurrentUserUseCase>(),get<Metric>(),get<ErrorHandlerUseCase>())
  } bind BaseViewModel::class
  // The largest definition here, with 27 arguments spanning banners, gift stickers, contest
  // intros, bonuses and subscriptions, plus the shared ErrorManager and a fresh
  // PagingErrorHandler. Every one of them must resolve, or this view model cannot be created.
  viewModel {
    ForecastsViewModel(get<GetTopEventsUseCase>(),get<GetForecastsPagingUseCase>(),get<GetAvailableSportTypesForForecastsUseCase>(),get<GetTournamentsTypesUseCase>(),get<GetUserDataUseCase>(),get<CreateReferralSystemLinkUseCase>(),get<GetBannerUseCase>(),get<ShouldShowFullScreenBannerUseCase>(),get<ShouldShowCatFishBannerUseCase>(),get<ShouldShowGiftStickerUseCase>(),get<OpenGiftStickerUseCase>(),get<CloseGiftStickerUseCase>(),get<Metric>(),get<GetUserUseCase>(),get<ErrorHandlerUseCase>(),get<GetTopStakeUseCase>(),get<GetContestsIntroUseCase>(),get<GetContestsIntroResetUseCase>(),get<GetBonusesUseCase>(),get<GetBonusPostIdUseCase>(),get<GetBonusUseCase>(),get<GetUpdatedAuthStateUseCase>(),get<GetRecommendedBkUseCase>(),get<SubscribeUseCase>(),get<GetAwsGamesUseCase>(),get<ErrorManager>(),get<PagingErrorHandler>())
  } bind BaseViewModel::class
  viewModel {
    GiftBonusViewModel(get<CreateReferralSystemLinkUseCase>(),get<Metric>(),get<GetUserDataUseCase>())
  } bind BaseViewModel::class
  // Needs only the download manager use case and error handling.
  viewModel {
    AppUpdaterStep2DialogViewModel(get<GetDownloadManagerUseCase>(),get<ErrorHandlerUseCase>())
  } bind BaseViewModel::class
  viewModel {
    GameTennisMuzaViewModel()
  } bind BaseViewModel::class
  // Takes an injected Long as its first argument.
  viewModel {
    IdBookmakersViewModel(get<Long>(),get<GetUserUseCase>(),get<GetBookmakersUseCase>(),get<UpdateUserInfoUseCase>())
  } bind BaseViewModel::class
  // Gets the LeagueContestReducer singleton first and is bound to MviBaseViewModel.
  viewModel {
    LeagueContestViewModel(get<LeagueContestReducer>(),get<GetContestsUseCase>(),get<GetUserCompetitionsLeaguesUseCase>(),get<GetContestsAmpLeaguesUseCase>(),get<GetUpdatedAuthStateUseCase>(),get<ErrorHandlerUseCase>(),get<GetUserDataUseCase>(),get<GetUserCompetitionsUseCase>())
  } bind MviBaseViewModel::class
  // LoginState has no definition here and must be passed in by the caller.
  viewModel {
    LoginViewModel(get<LoginState>(),get<SaveUserDataUseCase>(),get<GetCurrentUserUseCase>(),get<GetUpdatedAuthStateUseCase>(),get<ErrorHandlerUseCase>(),get<Metric>())
  } bind BaseViewModel::class
  // Ten arguments. LoginState, NavigationPath, a String, an Int and PhoneCodeOld come from the
  // request parameters; because String and Int are distinct types, type matching cannot swap them.
  viewModel {
    LoginViewModelOld(get<SendCodeToPhoneUseCase>(),get<ErrorHandlerUseCase>(),get<SaveUserDataUseCase>(),get<DetermineCountryCodeUseCase>(),get<Metric>(),get<LoginState>(),get<NavigationPath>(),get<String>(),get<Int>(),get<PhoneCodeOld>())
  } bind BaseViewModel::class
  viewModel {
    LoginViaEmailViewModel()
  } bind BaseViewModel::class
  viewModel {
    MyForecastsViewModel(get<Metric>())
  } bind BaseViewModel::class
  // The moderation and public forecast lists take the same four dependencies, and each gets its
  // own PagingErrorHandler.
  viewModel {
    MyForecastsModViewModel(get<GetForecastsPagingUseCase>(),get<PagingErrorHandler>(),get<ErrorManager>(),get<Metric>())
  } bind BaseViewModel::class
  viewModel {
    MyForecastsPublViewModel(get<GetForecastsPagingUseCase>(),get<PagingErrorHandler>(),get<ErrorManager>(),get<Metric>())
  } bind BaseViewModel::class
  viewModel {
    // Uses the shared ErrorManager together with GetUpdatedAuthStateUseCase, which many other
    // screens here also take.
    MyRBViewModel(get<GetCurrentUserUseCase>(),get<GetUserDataUseCase>(),get<ErrorHandlerUseCase>(),get<ErrorManager>(),get<GetUpdatedAuthStateUseCase>(),get<Metric>())
  } bind BaseViewModel::class
  // Both review screens depend only on SendFeedbackUseCase and ErrorHandlerUseCase.
  viewModel {
    CreateReviewAppViewModel(get<SendFeedbackUseCase>(),get<ErrorHandlerUseCase>())
  } bind BaseViewModel::class
  viewModel {
    CreateReviewViewModel(get<SendFeedbackUseCase>(),get<ErrorHandlerUseCase>())
  } bind BaseViewModel::class
  viewModel {
    // The news list receives the shared ErrorManager and a fresh PagingErrorHandler.
    NewsViewModel(get<NewsSportUseCase>(),get<Metric>(),get<ErrorManager>(),get<PagingErrorHandler>(),get<ErrorHandlerUseCase>())
  } bind BaseViewModel::class
  // Seventeen arguments ending with a String and an Int from the request parameters, each matched
  // by type.
  viewModel {
    NewsDetailViewModel(get<NewsDetailUseCase>(),get<GetNewsRelatedUseCase>(),get<GetBffEventByIdUseCase>(),get<ErrorHandlerUseCase>(),get<BookmakerInfoUseCase>(),get<CreateReferralSystemLinkUseCase>(),get<GetNewsDetailBySlugUseCase>(),get<GetOddsEventUseCase>(),get<GetOddsEventNewUseCase>(),get<SendCommentUseCase>(),get<LikeCommentUseCase>(),get<DislikeCommentUseCase>(),get<GetCommentsPagingManualUseCase>(),get<GetUserDataUseCase>(),get<Metric>(),get<String>(),get<Int>())
  } bind BaseViewModel::class
  // Takes an injected Long first, then two notification paging use cases and
  // GetBonusDetailBySlugUseCase.
  viewModel {
    NotificationsViewModel(get<Long>(),get<GetNotificationWithPagingUseCase>(),get<GetNotificationWithDataPagingUseCase>(),get<UpdateNotificationStatusUseCase>(),get<GetBonusDetailBySlugUseCase>(),get<PagingErrorHandler>(),get<ErrorHandlerUseCase>())
  } bind BaseViewModel::class
  viewModel {
    SelectOutcomeViewModel(get<ErrorHandlerUseCase>(),get<ForecastMarketsUseCase>(),get<Metric>())
  } bind BaseViewModel::class
  // The only definition here that uses getOrNull. If no Uri or String can be resolved, null is
  // passed instead of Koin throwing, whereas the Long and Boolean before them are required. For
  // example, parameters holding only a Long and true give null for both the Uri and the String.
  viewModel {
    ProfileViewModel(get<Long>(),get<Boolean>(),getOrNull<Uri>(),getOrNull<String>(),get<UpdateUserInfoUseCase>(),get<GetUserUseCase>(),get<GetUserStatisticUseCase>(),get<GetForecastsPagingUseCase>(),get<GetSubscribersCountUseCase>(),get<GetForecastsTotalCountUseCase>(),get<LogoutUseCase>(),get<GetBookmakersUseCase>(),get<ErrorHandlerUseCase>(),get<DeleteTokenUseCase>(),get<GetUserDataUseCase>(),get<GetUpdatedAuthStateUseCase>(),get<GetSubscriptionsCountUseCase>(),get<Metric>(),get<PagingErrorHandler>(),get<UpdateUserBonusCashUseCase>())
  } bind BaseViewModel::class
  viewModel {
    // Uses the top-bookmaker list with referral-link creation and the shared ErrorManager.
    RatingBKViewModel(get<GetTopBookmakersListUseCase>(),get<ErrorHandlerUseCase>(),get<CreateReferralSystemLinkUseCase>(),get<ErrorManager>(),get<Metric>())
  } bind BaseViewModel::class
  viewModel {
    SaleViewModel()
  } bind BaseViewModel::class
  viewModel {
    // Combines event search paging with forecast search and paging, and gets its own
    // PagingErrorHandler.
    SearchViewModel(get<SearchEventPagingUseCase>(),get<GetEventsUseCase>(),get<SearchForecastsUseCase>(),get<GetForecastsPagingUseCase>(),get<ErrorHandlerUseCase>(),get<PagingErrorHandler>(),get<Metric>())
  } bind BaseViewModel::class
  viewModel {
    // Nine use cases and no injected parameters, sharing SearchEventPagingUseCase and
    // GetEventsUseCase by type with SearchViewModel.
    SearchEventsViewModel(get<GetEventsForSearchUseCase>(),get<SearchEventPagingUseCase>(),get<SearchEventBySportIdPagingUseCase>(),get<GetTournamentsTypesUseCase>(),get<GetForecastSportsUseCase>(),get<GetEventsUseCase>(),get<ErrorHandlerUseCase>(),get<GetUserDataUseCase>(),get<GetUserUseCase>())
  } bind BaseViewModel::class
  viewModel {
    SplashScreenViewModel()
  } bind BaseViewModel::class
  viewModel {
    // Takes the same SubsUseCase type as ForecasterSubscriptionsViewModel, plus subscriber lookup
    // and subscribe actions.
    SubscriptionManagementViewModel(get<SubsUseCase>(),get<GetUserSubscribersUseCase>(),get<SubscribeUseCase>(),get<GetCurrentUserUseCase>(),get<ErrorHandlerUseCase>(),get<Metric>())
  } bind BaseViewModel::class
  viewModel {
    // An injected Long comes first, followed by use cases for the user's bonus cash, profile and
    // bookmaker list.
    SubscribeBonusViewModel(get<Long>(),get<GetUserUseCase>(),get<UpdateUserBonusCashUseCase>(),get<UpdateUserInfoUseCase>(),get<GetBookmakersUseCase>(),get<GetUserDataUseCase>(),get<ErrorHandlerUseCase>(),get<Metric>())
  } bind BaseViewModel::class
  viewModel {
    // Needs only GetUserDataUseCase.
    SupportViewModel(get<GetUserDataUseCase>())
  } bind BaseViewModel::class
}

/**
 * Lets startup code write AppModule().module. The receiver is never used: any AppModule instance
 * returns the same top-level Module, whose AppsFlyer provider comes from the AppModule created
 * inside it.
 */
val AppModule.module get() = ru_syvevo_rbforecasts_di_AppModule
