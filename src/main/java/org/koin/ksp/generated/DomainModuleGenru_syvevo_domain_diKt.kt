/*
 * Registers the domain layer with Koin: one shared CoroutineDispatcherProvider and one factory for
 * each use case, most of them also reachable by an interface through bind. Declaring the module
 * only records the definitions. A definition's lambda runs when a caller asks the container for
 * its type, and every factory lambda runs again on each request, so each consumer gets a fresh use
 * case. Constructor arguments are filled by get, which looks up repositories, the dispatcher
 * provider and, for a few entries, other use cases of this module, so one request can build a
 * small tree of new objects. No definition here provides a repository type, so those must come
 * from another module in the same Koin application, or the first get for them throws.
 */
package org.koin.ksp.generated

import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.syvevo.domain.di.DomainModule
import ru.syvevo.domain.dispatcher.BaseCoroutineDispatcherProvider
import ru.syvevo.domain.dispatcher.CoroutineDispatcherProvider
import ru.syvevo.domain.repository.AppHostingRepository
import ru.syvevo.domain.repository.AppUpdaterRepository
import ru.syvevo.domain.repository.AppsRepository
import ru.syvevo.domain.repository.AuthRepository
import ru.syvevo.domain.repository.BannersRepository
import ru.syvevo.domain.repository.BetRepository
import ru.syvevo.domain.repository.BonusRepository
import ru.syvevo.domain.repository.BonusesRepository
import ru.syvevo.domain.repository.BookmakerInfoRepository
import ru.syvevo.domain.repository.BookmakerRepository
import ru.syvevo.domain.repository.CharactersRepository
import ru.syvevo.domain.repository.CommentsRepository
import ru.syvevo.domain.repository.ContestsRepository
import ru.syvevo.domain.repository.DataStoreRepository
import ru.syvevo.domain.repository.DownloadManagerRepository
import ru.syvevo.domain.repository.EventsRepository
import ru.syvevo.domain.repository.FeedbackRepository
import ru.syvevo.domain.repository.FilterInfoRepository
import ru.syvevo.domain.repository.ForecastRepository
import ru.syvevo.domain.repository.ForecasterRatingRepository
import ru.syvevo.domain.repository.HtmlContentRepository
import ru.syvevo.domain.repository.LocationPagingRepository
import ru.syvevo.domain.repository.MediaRepository
import ru.syvevo.domain.repository.NewsSportRepository
import ru.syvevo.domain.repository.OddsRepository
import ru.syvevo.domain.repository.UpdateUserBioRepository
import ru.syvevo.domain.repository.UpdatedDataOnAuthRepository
import ru.syvevo.domain.repository.WebSocketRepository
import ru.syvevo.domain.usecases.AppUpdateCheckerUseCase
import ru.syvevo.domain.usecases.AppUpdateCheckerUseCaseImpl
import ru.syvevo.domain.usecases.AuthorizeUseCase
import ru.syvevo.domain.usecases.AuthorizeUseCaseImpl
import ru.syvevo.domain.usecases.AuthorizeWithEmailUseCase
import ru.syvevo.domain.usecases.AuthorizeWithEmailUseCaseImpl
import ru.syvevo.domain.usecases.AwsDialogUseCase
import ru.syvevo.domain.usecases.AwsDialogUseCaseImpl
import ru.syvevo.domain.usecases.AwsShowBannerUseCase
import ru.syvevo.domain.usecases.AwsShowBannerUseCaseImpl
import ru.syvevo.domain.usecases.BonusDetailUseCase
import ru.syvevo.domain.usecases.BonusDetailUseCaseImpl
import ru.syvevo.domain.usecases.BonusesUseCase
import ru.syvevo.domain.usecases.BonusesUseCaseImpl
import ru.syvevo.domain.usecases.BookmakerInfoUseCase
import ru.syvevo.domain.usecases.BookmakerInfoUseCaseImpl
import ru.syvevo.domain.usecases.BookmakersListUseCase
import ru.syvevo.domain.usecases.BookmakersListUseCaseImpl
import ru.syvevo.domain.usecases.CharactersUseCase
import ru.syvevo.domain.usecases.CharactersUseCaseImpl
import ru.syvevo.domain.usecases.CheckContestAdvantageUseCase
import ru.syvevo.domain.usecases.CheckContestTypeUseCase
import ru.syvevo.domain.usecases.CheckContestTypeUseCaseImpl
import ru.syvevo.domain.usecases.ClearH2HCacheDataUseCase
import ru.syvevo.domain.usecases.ClearH2HCacheDataUseCaseImpl
import ru.syvevo.domain.usecases.ClearLineupsCacheDataUseCase
import ru.syvevo.domain.usecases.ClearLineupsCacheDataUseCaseImpl
import ru.syvevo.domain.usecases.ClearSharedDataUseCase
import ru.syvevo.domain.usecases.ClearSharedDataUseCaseImpl
import ru.syvevo.domain.usecases.ClearTournamentCacheDataUseCase
import ru.syvevo.domain.usecases.ClearTournamentCacheDataUseCaseImpl
import ru.syvevo.domain.usecases.CloseEndToEndBannerUseCase
import ru.syvevo.domain.usecases.CloseEndToEndBannerUseCaseImpl
import ru.syvevo.domain.usecases.CloseGiftStickerUseCase
import ru.syvevo.domain.usecases.CloseGiftStickerUseCaseImpl
import ru.syvevo.domain.usecases.ConnectWebSocketUseCase
import ru.syvevo.domain.usecases.ConnectWebSocketUseCaseImpl
import ru.syvevo.domain.usecases.CreateForecastUseCase
import ru.syvevo.domain.usecases.CreateForecastUseCaseImpl
import ru.syvevo.domain.usecases.CreatePlayoffGridBetUseCase
import ru.syvevo.domain.usecases.CreateReferralSystemLinkUseCase
import ru.syvevo.domain.usecases.CreateReferralSystemLinkUseCaseImpl
import ru.syvevo.domain.usecases.CreteContestBetUseCase
import ru.syvevo.domain.usecases.CreteContestBetUseCaseImpl
import ru.syvevo.domain.usecases.DeleteMediaUseCase
import ru.syvevo.domain.usecases.DeleteMediaUseCaseImpl
import ru.syvevo.domain.usecases.DeleteTokenUseCase
import ru.syvevo.domain.usecases.DeleteTokenUseCaseImpl
import ru.syvevo.domain.usecases.DetermineCountryCodeUseCase
import ru.syvevo.domain.usecases.DetermineCountryCodeUseCaseImpl
import ru.syvevo.domain.usecases.DisconnectWebSocketUseCase
import ru.syvevo.domain.usecases.DisconnectWebSocketUseCaseImpl
import ru.syvevo.domain.usecases.DislikeBonusUseCase
import ru.syvevo.domain.usecases.DislikeBonusUseCaseImpl
import ru.syvevo.domain.usecases.DislikeCommentUseCase
import ru.syvevo.domain.usecases.DislikeCommentUseCaseImpl
import ru.syvevo.domain.usecases.DislikeFeedbackUseCase
import ru.syvevo.domain.usecases.DislikeFeedbackUseCaseImpl
import ru.syvevo.domain.usecases.ErrorHandlerUseCase
import ru.syvevo.domain.usecases.ErrorHandlerUseCaseImpl
import ru.syvevo.domain.usecases.FiltersListUseCase
import ru.syvevo.domain.usecases.FiltersListUseCaseImpl
import ru.syvevo.domain.usecases.ForecastLeagueStatusUseCase
import ru.syvevo.domain.usecases.ForecastMarketsUseCase
import ru.syvevo.domain.usecases.GetAndConvertAppLinkToPageUseCase
import ru.syvevo.domain.usecases.GetAndConvertAppLinkToPageUseCaseImpl
import ru.syvevo.domain.usecases.GetAppInfoBySlugUseCase
import ru.syvevo.domain.usecases.GetAppInfoBySlugUseCaseImpl
import ru.syvevo.domain.usecases.GetAppInfoUseCase
import ru.syvevo.domain.usecases.GetAppInfoUseCaseImpl
import ru.syvevo.domain.usecases.GetAppUpdateTypeUseCase
import ru.syvevo.domain.usecases.GetAppUpdateTypeUseCaseImpl
import ru.syvevo.domain.usecases.GetAppsUseCase
import ru.syvevo.domain.usecases.GetAppsUseCaseImpl
import ru.syvevo.domain.usecases.GetAvailableSportTypesForEventsUseCase
import ru.syvevo.domain.usecases.GetAvailableSportTypesForEventsUseCaseImpl
import ru.syvevo.domain.usecases.GetAvailableSportTypesForForecastsUseCase
import ru.syvevo.domain.usecases.GetAvailableSportTypesForForecastsUseCaseImpl
import ru.syvevo.domain.usecases.GetAwsGamesUseCase
import ru.syvevo.domain.usecases.GetAwsGamesUseCaseImpl
import ru.syvevo.domain.usecases.GetBannerUseCase
import ru.syvevo.domain.usecases.GetBannerUseCaseImpl
import ru.syvevo.domain.usecases.GetBetsUseCase
import ru.syvevo.domain.usecases.GetBetsUseCaseImpl
import ru.syvevo.domain.usecases.GetBffEventByIdUseCase
import ru.syvevo.domain.usecases.GetBffEventByIdUseCaseImpl
import ru.syvevo.domain.usecases.GetBffEventBySlugUseCase
import ru.syvevo.domain.usecases.GetBffEventBySlugUseCaseImpl
import ru.syvevo.domain.usecases.GetBonusDetailBySlugUseCase
import ru.syvevo.domain.usecases.GetBonusDetailBySlugUseCaseImpl
import ru.syvevo.domain.usecases.GetBonusPostIdUseCase
import ru.syvevo.domain.usecases.GetBonusPostIdUseCaseImpl
import ru.syvevo.domain.usecases.GetBonusUseCase
import ru.syvevo.domain.usecases.GetBonusUseCaseImpl
import ru.syvevo.domain.usecases.GetBonusesUseCase
import ru.syvevo.domain.usecases.GetBonusesUseCaseImpl
import ru.syvevo.domain.usecases.GetBookmakerDetailBySlugUseCase
import ru.syvevo.domain.usecases.GetBookmakerDetailBySlugUseCaseImpl
import ru.syvevo.domain.usecases.GetBookmakerDetailUseCase
import ru.syvevo.domain.usecases.GetBookmakerDetailUseCaseImpl
import ru.syvevo.domain.usecases.GetBookmakersForDirectoryUseCase
import ru.syvevo.domain.usecases.GetBookmakersForDirectoryUseCaseImpl
import ru.syvevo.domain.usecases.GetBookmakersForFilterUseCase
import ru.syvevo.domain.usecases.GetBookmakersForFilterUseCaseImpl
import ru.syvevo.domain.usecases.GetBookmakersProfileUseCase
import ru.syvevo.domain.usecases.GetBookmakersProfileUseCaseImpl
import ru.syvevo.domain.usecases.GetBookmakersUseCase
import ru.syvevo.domain.usecases.GetBookmakersUseCaseImpl
import ru.syvevo.domain.usecases.GetCommentsForDiscussionUseCase
import ru.syvevo.domain.usecases.GetCommentsForDiscussionUseCaseImpl
import ru.syvevo.domain.usecases.GetCommentsPagingManualUseCase
import ru.syvevo.domain.usecases.GetCommentsPagingManualUseCaseImpl
import ru.syvevo.domain.usecases.GetCommentsPagingUseCase
import ru.syvevo.domain.usecases.GetCommentsPagingUseCaseImpl
import ru.syvevo.domain.usecases.GetCommentsUseCase
import ru.syvevo.domain.usecases.GetCommentsUseCaseImpl
import ru.syvevo.domain.usecases.GetContestAdvantagesUseCase
import ru.syvevo.domain.usecases.GetContestBetsUseCase
import ru.syvevo.domain.usecases.GetContestBetsUseCaseImpl
import ru.syvevo.domain.usecases.GetContestDetailBySlugUseCase
import ru.syvevo.domain.usecases.GetContestDetailBySlugUseCaseImpl
import ru.syvevo.domain.usecases.GetContestDetailUseCase
import ru.syvevo.domain.usecases.GetContestDetailUseCaseImpl
import ru.syvevo.domain.usecases.GetContestsAmpLeaguesUseCase
import ru.syvevo.domain.usecases.GetContestsAmpLeaguesUseCaseImpl
import ru.syvevo.domain.usecases.GetContestsAmpPagingUseCase
import ru.syvevo.domain.usecases.GetContestsAmpPagingUseCaseImpl
import ru.syvevo.domain.usecases.GetContestsIntroResetUseCase
import ru.syvevo.domain.usecases.GetContestsIntroResetUseCaseImpl
import ru.syvevo.domain.usecases.GetContestsIntroUseCase
import ru.syvevo.domain.usecases.GetContestsIntroUseCaseImpl
import ru.syvevo.domain.usecases.GetContestsPagingUseCase
import ru.syvevo.domain.usecases.GetContestsPagingUseCaseImpl
import ru.syvevo.domain.usecases.GetContestsUseCase
import ru.syvevo.domain.usecases.GetContestsUseCaseImpl
import ru.syvevo.domain.usecases.GetCurrentUserUseCase
import ru.syvevo.domain.usecases.GetCurrentUserUseCaseImpl
import ru.syvevo.domain.usecases.GetDownloadManagerUseCase
import ru.syvevo.domain.usecases.GetDownloadManagerUseCaseImpl
import ru.syvevo.domain.usecases.GetEventByIdAmpNewUseCase
import ru.syvevo.domain.usecases.GetEventByIdAmpNewUseCaseImpl
import ru.syvevo.domain.usecases.GetEventBySlugAmpNewUseCase
import ru.syvevo.domain.usecases.GetEventBySlugAmpNewUseCaseImpl
import ru.syvevo.domain.usecases.GetEventBySlugUseCase
import ru.syvevo.domain.usecases.GetEventBySlugUseCaseImpl
import ru.syvevo.domain.usecases.GetEventRivalriesBySlug
import ru.syvevo.domain.usecases.GetEventRivalriesBySlugImpl
import ru.syvevo.domain.usecases.GetEventUseCase
import ru.syvevo.domain.usecases.GetEventUseCaseImpl
import ru.syvevo.domain.usecases.GetEventsAllUseCase
import ru.syvevo.domain.usecases.GetEventsAllUseCaseImpl
import ru.syvevo.domain.usecases.GetEventsByIdsUseCase
import ru.syvevo.domain.usecases.GetEventsByIdsUseCaseImpl
import ru.syvevo.domain.usecases.GetEventsForSearchUseCase
import ru.syvevo.domain.usecases.GetEventsForSearchUseCaseImpl
import ru.syvevo.domain.usecases.GetEventsPagingUseCase
import ru.syvevo.domain.usecases.GetEventsPagingUseCaseImpl
import ru.syvevo.domain.usecases.GetEventsUseCase
import ru.syvevo.domain.usecases.GetEventsUseCaseImpl
import ru.syvevo.domain.usecases.GetFeedbackPagingUseCase
import ru.syvevo.domain.usecases.GetFeedbackPagingUseCaseImpl
import ru.syvevo.domain.usecases.GetFeedbacksUseCase
import ru.syvevo.domain.usecases.GetFeedbacksUseCaseImpl
import ru.syvevo.domain.usecases.GetForecastSportsUseCase
import ru.syvevo.domain.usecases.GetForecastSportsUseCaseImpl
import ru.syvevo.domain.usecases.GetForecastsByFilterUseCase
import ru.syvevo.domain.usecases.GetForecastsByFilterUseCaseImpl
import ru.syvevo.domain.usecases.GetForecastsForContestMatchesUseCase
import ru.syvevo.domain.usecases.GetForecastsForContestMatchesUseCaseImpl
import ru.syvevo.domain.usecases.GetForecastsPagingUseCase
import ru.syvevo.domain.usecases.GetForecastsPagingUseCaseImpl
import ru.syvevo.domain.usecases.GetForecastsTotalCountUseCase
import ru.syvevo.domain.usecases.GetForecastsTotalCountUseCaseImpl
import ru.syvevo.domain.usecases.GetH2hMatchesUseCase
import ru.syvevo.domain.usecases.GetH2hMatchesUseCaseImpl
import ru.syvevo.domain.usecases.GetHtmlContentUseCase
import ru.syvevo.domain.usecases.GetHtmlContentUseCaseImpl
import ru.syvevo.domain.usecases.GetLastMatchesUseCase
import ru.syvevo.domain.usecases.GetLastMatchesUseCaseImpl
import ru.syvevo.domain.usecases.GetLineupsUseCase
import ru.syvevo.domain.usecases.GetLineupsUseCaseImpl
import ru.syvevo.domain.usecases.GetMatchLiveSnapshotUseCase
import ru.syvevo.domain.usecases.GetMatchLiveSnapshotUseCaseImpl
import ru.syvevo.domain.usecases.GetMatchesByLeaguesUseCase
import ru.syvevo.domain.usecases.GetMatchesByLeaguesUseCaseImpl
import ru.syvevo.domain.usecases.GetNewsDetailBySlugUseCase
import ru.syvevo.domain.usecases.GetNewsDetailBySlugUseCaseImpl
import ru.syvevo.domain.usecases.GetNewsRelatedUseCase
import ru.syvevo.domain.usecases.GetNewsRelatedUseCaseImpl
import ru.syvevo.domain.usecases.GetNotificationWithDataPagingUseCase
import ru.syvevo.domain.usecases.GetNotificationWithDataPagingUseCaseImpl
import ru.syvevo.domain.usecases.GetNotificationWithPagingUseCase
import ru.syvevo.domain.usecases.GetNotificationWithPagingUseCaseImpl
import ru.syvevo.domain.usecases.GetOddsEventNewUseCase
import ru.syvevo.domain.usecases.GetOddsEventNewUseCaseImpl
import ru.syvevo.domain.usecases.GetOddsEventUseCase
import ru.syvevo.domain.usecases.GetOddsEventUseCaseImpl
import ru.syvevo.domain.usecases.GetOddsUseCase
import ru.syvevo.domain.usecases.GetOddsUseCaseImpl
import ru.syvevo.domain.usecases.GetPinnedCommentsUseCase
import ru.syvevo.domain.usecases.GetPinnedCommentsUseCaseImpl
import ru.syvevo.domain.usecases.GetPlayoffGridBetsUseCase
import ru.syvevo.domain.usecases.GetRBForecastersUseCase
import ru.syvevo.domain.usecases.GetRBForecastersUseCaseImpl
import ru.syvevo.domain.usecases.GetRatingForecastersUseCase
import ru.syvevo.domain.usecases.GetRatingForecastersUseCaseImpl
import ru.syvevo.domain.usecases.GetRbRepoUseCase
import ru.syvevo.domain.usecases.GetRbRepoUseCaseImpl
import ru.syvevo.domain.usecases.GetRecommendedBkUseCase
import ru.syvevo.domain.usecases.GetRecommendedBkUseCaseImpl
import ru.syvevo.domain.usecases.GetReminderTimerForAppUpdateUseCase
import ru.syvevo.domain.usecases.GetReminderTimerForAppUpdateUseCaseImpl
import ru.syvevo.domain.usecases.GetSingleForecastBySlugUseCase
import ru.syvevo.domain.usecases.GetSingleForecastBySlugUseCaseImpl
import ru.syvevo.domain.usecases.GetSingleForecastUseCase
import ru.syvevo.domain.usecases.GetSingleForecastUseCaseImpl
import ru.syvevo.domain.usecases.GetSubscribersCountUseCase
import ru.syvevo.domain.usecases.GetSubscribersCountUseCaseImpl
import ru.syvevo.domain.usecases.GetSubscriptionsCountUseCase
import ru.syvevo.domain.usecases.GetSubscriptionsCountUseCaseImpl
import ru.syvevo.domain.usecases.GetTimelineForBroadcastsUseCase
import ru.syvevo.domain.usecases.GetTimelineForBroadcastsUseCaseImpl
import ru.syvevo.domain.usecases.GetTimelineForMatchReviewUseCase
import ru.syvevo.domain.usecases.GetTimelineForMatchReviewUseCaseImpl
import ru.syvevo.domain.usecases.GetTopBookmakersListUseCase
import ru.syvevo.domain.usecases.GetTopBookmakersListUseCaseImpl
import ru.syvevo.domain.usecases.GetTopEventsUseCase
import ru.syvevo.domain.usecases.GetTopEventsUseCaseImpl
import ru.syvevo.domain.usecases.GetTopStakeUseCase
import ru.syvevo.domain.usecases.GetTopStakeUseCaseImpl
import ru.syvevo.domain.usecases.GetTournamentTableUseCase
import ru.syvevo.domain.usecases.GetTournamentTableUseCaseImpl
import ru.syvevo.domain.usecases.GetTournamentsTypesUseCase
import ru.syvevo.domain.usecases.GetTournamentsTypesUseCaseImpl
import ru.syvevo.domain.usecases.GetUpdatedAuthStateUseCase
import ru.syvevo.domain.usecases.GetUpdatedAuthStateUseCaseImpl
import ru.syvevo.domain.usecases.GetUserAgentUseCase
import ru.syvevo.domain.usecases.GetUserAgentUseCaseImpl
import ru.syvevo.domain.usecases.GetUserBySlugUseCase
import ru.syvevo.domain.usecases.GetUserBySlugUseCaseImpl
import ru.syvevo.domain.usecases.GetUserCompetitionsLeaguesUseCase
import ru.syvevo.domain.usecases.GetUserCompetitionsLeaguesUseCaseImpl
import ru.syvevo.domain.usecases.GetUserCompetitionsUseCase
import ru.syvevo.domain.usecases.GetUserCompetitionsUseCaseImpl
import ru.syvevo.domain.usecases.GetUserDataUseCase
import ru.syvevo.domain.usecases.GetUserDataUseCaseImpl
import ru.syvevo.domain.usecases.GetUserStatisticUseCase
import ru.syvevo.domain.usecases.GetUserStatisticUseCaseImpl
import ru.syvevo.domain.usecases.GetUserSubscribersUseCase
import ru.syvevo.domain.usecases.GetUserSubscribersUseCaseImpl
import ru.syvevo.domain.usecases.GetUserUpdatedBioUseCase
import ru.syvevo.domain.usecases.GetUserUpdatedBioUseCaseImpl
import ru.syvevo.domain.usecases.GetUserUseCase
import ru.syvevo.domain.usecases.GetUserUseCaseImpl
import ru.syvevo.domain.usecases.GroupFootballReviewsUseCase
import ru.syvevo.domain.usecases.GroupFootballReviewsUseCaseImpl
import ru.syvevo.domain.usecases.IsFirstRunUseCase
import ru.syvevo.domain.usecases.IsFirstRunUseCaseImpl
import ru.syvevo.domain.usecases.LikeBonusUseCase
import ru.syvevo.domain.usecases.LikeBonusUseCaseImpl
import ru.syvevo.domain.usecases.LikeCommentUseCase
import ru.syvevo.domain.usecases.LikeCommentUseCaseImpl
import ru.syvevo.domain.usecases.LikeFeedbackUseCase
import ru.syvevo.domain.usecases.LikeFeedbackUseCaseImpl
import ru.syvevo.domain.usecases.LocationPagingUseCase
import ru.syvevo.domain.usecases.LocationPagingUseCaseImpl
import ru.syvevo.domain.usecases.LogoutUseCase
import ru.syvevo.domain.usecases.LogoutUseCaseImpl
import ru.syvevo.domain.usecases.NewsDetailUseCase
import ru.syvevo.domain.usecases.NewsDetailUseCaseImpl
import ru.syvevo.domain.usecases.NewsSportUseCase
import ru.syvevo.domain.usecases.NewsSportUseCaseImpl
import ru.syvevo.domain.usecases.ObserveLineupUpdatesUseCase
import ru.syvevo.domain.usecases.ObserveLineupUpdatesUseCaseImpl
import ru.syvevo.domain.usecases.ObserveSocketUpdatesUseCase
import ru.syvevo.domain.usecases.ObserveSocketUpdatesUseCaseImpl
import ru.syvevo.domain.usecases.ObserveStatsUpdatesUseCase
import ru.syvevo.domain.usecases.ObserveStatsUseCaseImpl
import ru.syvevo.domain.usecases.ObserveTimelinesUpdatesUseCase
import ru.syvevo.domain.usecases.ObserveTimelinesUpdatesUseCaseImpl
import ru.syvevo.domain.usecases.OpenGiftStickerUseCase
import ru.syvevo.domain.usecases.OpenGiftStickerUseCaseImpl
import ru.syvevo.domain.usecases.SaveUserDataUseCase
import ru.syvevo.domain.usecases.SaveUserDataUseCaseImp
import ru.syvevo.domain.usecases.SearchEventBySportIdPagingUseCase
import ru.syvevo.domain.usecases.SearchEventBySportIdPagingUseCaseImpl
import ru.syvevo.domain.usecases.SearchEventPagingUseCase
import ru.syvevo.domain.usecases.SearchEventPagingUseCaseImpl
import ru.syvevo.domain.usecases.SearchForecastsUseCase
import ru.syvevo.domain.usecases.SearchForecastsUseCaseImpl
import ru.syvevo.domain.usecases.SendCodeToPhoneUseCase
import ru.syvevo.domain.usecases.SendCodeToPhoneUseCaseImpl
import ru.syvevo.domain.usecases.SendCommentUseCase
import ru.syvevo.domain.usecases.SendCommentUseCaseImpl
import ru.syvevo.domain.usecases.SendFeedbackUseCase
import ru.syvevo.domain.usecases.SendFeedbackUseCaseImpl
import ru.syvevo.domain.usecases.SetAnalyticsIdUseCase
import ru.syvevo.domain.usecases.SetAnalyticsIdUseCaseImpl
import ru.syvevo.domain.usecases.SetFirebaseInstanceIdUseCase
import ru.syvevo.domain.usecases.SetFirebaseInstanceIdUseCaseImpl
import ru.syvevo.domain.usecases.SetNotFirstRunUseCase
import ru.syvevo.domain.usecases.SetNotFirstRunUseCaseImpl
import ru.syvevo.domain.usecases.SetReminderTimerForAppUpdateUseCase
import ru.syvevo.domain.usecases.SetReminderTimerForAppUpdateUseCaseImpl
import ru.syvevo.domain.usecases.SetUserAgentUseCase
import ru.syvevo.domain.usecases.SetUserAgentUseCaseImpl
import ru.syvevo.domain.usecases.ShouldShowCatFishBannerUseCase
import ru.syvevo.domain.usecases.ShouldShowCatFishBannerUseCaseImpl
import ru.syvevo.domain.usecases.ShouldShowEndToEndBannerUseCase
import ru.syvevo.domain.usecases.ShouldShowEndToEndBannerUseCaseImpl
import ru.syvevo.domain.usecases.ShouldShowFullScreenBannerUseCase
import ru.syvevo.domain.usecases.ShouldShowFullScreenBannerUseCaseImpl
import ru.syvevo.domain.usecases.ShouldShowGiftStickerUseCase
import ru.syvevo.domain.usecases.ShouldShowGiftStickerUseCaseImpl
import ru.syvevo.domain.usecases.SubsUseCase
import ru.syvevo.domain.usecases.SubsUseCaseImpl
import ru.syvevo.domain.usecases.SubscribeInfoUseCase
import ru.syvevo.domain.usecases.SubscribeInfoUseCaseImpl
import ru.syvevo.domain.usecases.SubscribeLineupUseCase
import ru.syvevo.domain.usecases.SubscribeLineupUseCaseImpl
import ru.syvevo.domain.usecases.SubscribeMatchChannelsUseCase
import ru.syvevo.domain.usecases.SubscribeMatchChannelsUseCaseImpl
import ru.syvevo.domain.usecases.SubscribeStatsUseCase
import ru.syvevo.domain.usecases.SubscribeStatsUseCaseImpl
import ru.syvevo.domain.usecases.SubscribeTimelineUseCase
import ru.syvevo.domain.usecases.SubscribeTimelineUseCaseImpl
import ru.syvevo.domain.usecases.SubscribeUseCase
import ru.syvevo.domain.usecases.SubscribeUseCaseImpl
import ru.syvevo.domain.usecases.TypesListUseCase
import ru.syvevo.domain.usecases.TypesListUseCaseImpl
import ru.syvevo.domain.usecases.UnSubscribeUseCase
import ru.syvevo.domain.usecases.UnSubscribeUseCaseImpl
import ru.syvevo.domain.usecases.UnsubscribeInfoUseCase
import ru.syvevo.domain.usecases.UnsubscribeInfoUseCaseImpl
import ru.syvevo.domain.usecases.UnsubscribeLineupUseCase
import ru.syvevo.domain.usecases.UnsubscribeLineupUseCaseImpl
import ru.syvevo.domain.usecases.UnsubscribeMatchChannelsUseCase
import ru.syvevo.domain.usecases.UnsubscribeMatchChannelsUseCaseImpl
import ru.syvevo.domain.usecases.UnsubscribeStatsUseCase
import ru.syvevo.domain.usecases.UnsubscribeStatsUseCaseImpl
import ru.syvevo.domain.usecases.UnsubscribeTimelineUseCase
import ru.syvevo.domain.usecases.UnsubscribeTimelineUseCaseImpl
import ru.syvevo.domain.usecases.UpdateContestBetUseCase
import ru.syvevo.domain.usecases.UpdateContestBetUseCaseImpl
import ru.syvevo.domain.usecases.UpdateNotificationStatusUseCase
import ru.syvevo.domain.usecases.UpdateNotificationStatusUseCaseImpl
import ru.syvevo.domain.usecases.UpdatePlayoffGridBetUseCase
import ru.syvevo.domain.usecases.UpdateUserBonusCashUseCase
import ru.syvevo.domain.usecases.UpdateUserBonusCashUseCaseImpl
import ru.syvevo.domain.usecases.UpdateUserDataUseCaseImpl
import ru.syvevo.domain.usecases.UpdateUserInfoUseCase
import ru.syvevo.domain.usecases.UploadUseCase
import ru.syvevo.domain.usecases.UploadUseCaseImpl
import ru.syvevo.domain.usecases.VerifyEmailUseCase
import ru.syvevo.domain.usecases.VerifyEmailUseCaseImpl
import ru.syvevo.domain.usecases.VoteAgainstUseCase
import ru.syvevo.domain.usecases.VoteAgainstUseCaseImpl
import ru.syvevo.domain.usecases.VoteForUseCase
import ru.syvevo.domain.usecases.VoteForUseCaseImpl

/**
 * Module 'DomainModule' generated definition
 */
val ru_syvevo_domain_di_DomainModule: Module = module {
  // The only single in the module. The provider is created on first request, and that one instance
  // goes to every use case below that asks for CoroutineDispatcherProvider. Replacing this
  // definition, for example in tests, therefore changes the dispatchers of all of them at once.
  // The bind lets it be resolved by the interface as well as by BaseCoroutineDispatcherProvider,
  // and the use cases here only ever ask for the interface.
  single {
    BaseCoroutineDispatcherProvider()
  } bind CoroutineDispatcherProvider::class
  // Most entries follow this pattern. factory builds a new instance on every get. Arguments are
  // passed by position, so the order of the get calls must match the constructor, and a change of
  // parameters means changing this lambda or it will not compile. bind registers the interface, so
  // get<AppUpdateCheckerUseCase>() returns this Impl; without bind, a lookup by the interface
  // would throw.
  factory {
    AppUpdateCheckerUseCaseImpl(get<AppUpdaterRepository>(),get<CoroutineDispatcherProvider>())
  } bind AppUpdateCheckerUseCase::class
  // AuthRepository is shared with the email variant below and with the user, notification and
  // subscription entries further down. Whether they all see the same repository object depends on
  // how that repository is declared in its own module, not on anything here.
  factory {
    AuthorizeUseCaseImpl(get<AuthRepository>(),get<CoroutineDispatcherProvider>())
  } bind AuthorizeUseCase::class
  // Same dependency pair as AuthorizeUseCaseImpl, but a separate definition, so a request for
  // AuthorizeUseCase never yields this class and the other way round.
  factory {
    AuthorizeWithEmailUseCaseImpl(get<AuthRepository>(),get<CoroutineDispatcherProvider>())
  } bind AuthorizeWithEmailUseCase::class
  // Three arguments, in the order AppUpdaterRepository, DataStoreRepository, dispatcher provider.
  // AppUpdateCheckerUseCaseImpl and AwsShowBannerUseCaseImpl take AppUpdaterRepository without the
  // data store.
  factory {
    AwsDialogUseCaseImpl(get<AppUpdaterRepository>(),get<DataStoreRepository>(),get<CoroutineDispatcherProvider>())
  } bind AwsDialogUseCase::class
  factory {
    AwsShowBannerUseCaseImpl(get<AppUpdaterRepository>(),get<CoroutineDispatcherProvider>())
  } bind AwsShowBannerUseCase::class
  // BonusesRepository, used here and by the like, dislike and filters entries, is a different type
  // from BonusRepository in the GetBonus* entries. Each get resolves only the exact type it names.
  factory {
    BonusDetailUseCaseImpl(get<BonusesRepository>(),get<CoroutineDispatcherProvider>())
  } bind BonusDetailUseCase::class
  factory {
    BonusesUseCaseImpl(get<BonusesRepository>(),get<CoroutineDispatcherProvider>())
  } bind BonusesUseCase::class
  // BookmakerInfoRepository serves only this entry and GetBookmakersUseCaseImpl. The other
  // bookmaker entries use BookmakerRepository.
  factory {
    BookmakerInfoUseCaseImpl(get<BookmakerInfoRepository>(),get<CoroutineDispatcherProvider>())
  } bind BookmakerInfoUseCase::class
  // Takes FilterInfoRepository rather than a bookmaker repository. TypesListUseCaseImpl is the
  // only other entry built on it.
  factory {
    BookmakersListUseCaseImpl(get<FilterInfoRepository>(),get<CoroutineDispatcherProvider>())
  } bind BookmakersListUseCase::class
  factory {
    CharactersUseCaseImpl(get<CharactersRepository>(),get<CoroutineDispatcherProvider>())
  } bind CharactersUseCase::class
  // No bind, so this definition is registered only under the concrete class, and consumers must
  // request CheckContestAdvantageUseCase itself. CreatePlayoffGridBetUseCase,
  // ForecastLeagueStatusUseCase, ForecastMarketsUseCase, GetContestAdvantagesUseCase,
  // GetPlayoffGridBetsUseCase and UpdatePlayoffGridBetUseCase are registered the same way.
  factory {
    CheckContestAdvantageUseCase(get<ContestsRepository>())
  } 
  // The dispatcher provider comes first, followed by four other use cases from this module. Those
  // are resolved at get time, so it does not matter that their definitions appear later in the
  // block. One get<CheckContestTypeUseCase>() builds this Impl plus GetContestBetsUseCaseImpl,
  // which pulls its own GetUserDataUseCaseImpl, then GetForecastsForContestMatchesUseCaseImpl,
  // GetOddsUseCaseImpl and a second GetUserDataUseCaseImpl. That is six new objects in all, since
  // each of these is a factory.
  factory {
    CheckContestTypeUseCaseImpl(get<CoroutineDispatcherProvider>(),get<GetContestBetsUseCase>(),get<GetForecastsForContestMatchesUseCase>(),get<GetOddsUseCase>(),get<GetUserDataUseCase>())
  } bind CheckContestTypeUseCase::class
  // ClearH2HCacheDataUseCaseImpl and ClearLineupsCacheDataUseCaseImpl both take OddsRepository.
  // ClearTournamentCacheDataUseCaseImpl, two entries down, takes EventsRepository instead.
  factory {
    ClearH2HCacheDataUseCaseImpl(get<OddsRepository>())
  } bind ClearH2HCacheDataUseCase::class
  factory {
    ClearLineupsCacheDataUseCaseImpl(get<OddsRepository>())
  } bind ClearLineupsCacheDataUseCase::class
  // Entries with a single repository and no dispatcher provider receive no dispatcher from the
  // container. Any threading they use is set inside the class, not through this wiring.
  factory {
    ClearSharedDataUseCaseImpl(get<DataStoreRepository>())
  } bind ClearSharedDataUseCase::class
  factory {
    ClearTournamentCacheDataUseCaseImpl(get<EventsRepository>())
  } bind ClearTournamentCacheDataUseCase::class
  factory {
    CloseEndToEndBannerUseCaseImpl(get<DataStoreRepository>())
  } bind CloseEndToEndBannerUseCase::class
  factory {
    CloseGiftStickerUseCaseImpl(get<DataStoreRepository>())
  } bind CloseGiftStickerUseCase::class
  // The connect and disconnect entries, and the Subscribe* and Unsubscribe* entries for info,
  // lineup, match channels, stats and timeline, take WebSocketRepository and nothing else.
  factory {
    ConnectWebSocketUseCaseImpl(get<WebSocketRepository>())
  } bind ConnectWebSocketUseCase::class
  // CreateForecastUseCaseImpl is one of the ForecastRepository entries. All of them except
  // GetForecastsForContestMatchesUseCaseImpl also take the dispatcher provider.
  factory {
    CreateForecastUseCaseImpl(get<ForecastRepository>(),get<CoroutineDispatcherProvider>())
  } bind CreateForecastUseCase::class
  factory {
    // Registered without bind, so it is resolvable only as CreatePlayoffGridBetUseCase.
    // GetPlayoffGridBetsUseCase and UpdatePlayoffGridBetUseCase are registered the same way.
    CreatePlayoffGridBetUseCase(get<ContestsRepository>())
  } 
  factory {
    // Mixes a repository with another use case. Each resolution creates its own
    // GetUserDataUseCaseImpl instead of sharing one with other consumers.
    CreateReferralSystemLinkUseCaseImpl(get<DataStoreRepository>(),get<GetUserDataUseCase>())
  } bind CreateReferralSystemLinkUseCase::class
  factory {
    // ContestsRepository backs most contest entries. This one and UpdateContestBetUseCaseImpl pair
    // it with the dispatcher provider in that order.
    CreteContestBetUseCaseImpl(get<ContestsRepository>(),get<CoroutineDispatcherProvider>())
  } bind CreteContestBetUseCase::class
  factory {
    // DeleteMediaUseCaseImpl and UploadUseCaseImpl are the only entries that take MediaRepository.
    DeleteMediaUseCaseImpl(get<MediaRepository>(),get<CoroutineDispatcherProvider>())
  } bind DeleteMediaUseCase::class
  // Built from DataStoreRepository alone, like the other token, flag and banner-state entries.
  factory {
    DeleteTokenUseCaseImpl(get<DataStoreRepository>())
  } bind DeleteTokenUseCase::class
  // No constructor arguments, so this entry needs no other definition in the container and cannot
  // fail for lack of one. It is still a factory, so each request builds a new object.
  // ErrorHandlerUseCaseImpl and GetAndConvertAppLinkToPageUseCaseImpl are built the same way.
  factory {
    DetermineCountryCodeUseCaseImpl()
  } bind DetermineCountryCodeUseCase::class
  factory {
    DisconnectWebSocketUseCaseImpl(get<WebSocketRepository>())
  } bind DisconnectWebSocketUseCase::class
  // The like and dislike entries for bonuses, comments and feedback each take one repository and
  // no dispatcher: BonusesRepository, CommentsRepository and FeedbackRepository respectively.
  factory {
    DislikeBonusUseCaseImpl(get<BonusesRepository>())
  } bind DislikeBonusUseCase::class
  factory {
    DislikeCommentUseCaseImpl(get<CommentsRepository>())
  } bind DislikeCommentUseCase::class
  factory {
    DislikeFeedbackUseCaseImpl(get<FeedbackRepository>())
  } bind DislikeFeedbackUseCase::class
  factory {
    ErrorHandlerUseCaseImpl()
  } bind ErrorHandlerUseCase::class
  // Reads from BonusesRepository, not FilterInfoRepository, even though the bookmakers-list and
  // types-list entries use the latter.
  factory {
    FiltersListUseCaseImpl(get<BonusesRepository>(),get<CoroutineDispatcherProvider>())
  } bind FiltersListUseCase::class
  factory {
    // Takes AppHostingRepository, as do GetAwsGamesUseCaseImpl and GetRbRepoUseCaseImpl. Unlike
    // those two, it has no bind and gets no dispatcher provider.
    ForecastLeagueStatusUseCase(get<AppHostingRepository>())
  } 
  factory {
    // Registered by class only and built from EventsRepository without the dispatcher provider.
    ForecastMarketsUseCase(get<EventsRepository>())
  } 
  factory {
    GetAndConvertAppLinkToPageUseCaseImpl()
  } bind GetAndConvertAppLinkToPageUseCase::class
  // GetAppInfoBySlugUseCaseImpl, GetAppInfoUseCaseImpl and GetAppsUseCaseImpl all resolve
  // AppsRepository with the dispatcher provider.
  factory {
    GetAppInfoBySlugUseCaseImpl(get<AppsRepository>(),get<CoroutineDispatcherProvider>())
  } bind GetAppInfoBySlugUseCase::class
  factory {
    GetAppInfoUseCaseImpl(get<AppsRepository>(),get<CoroutineDispatcherProvider>())
  } bind GetAppInfoUseCase::class
  // Depends on a use case instead of a repository. Each GetAppUpdateTypeUseCase built also builds
  // a fresh GetReminderTimerForAppUpdateUseCaseImpl, which resolves DataStoreRepository.
  factory {
    GetAppUpdateTypeUseCaseImpl(get<GetReminderTimerForAppUpdateUseCase>())
  } bind GetAppUpdateTypeUseCase::class
  factory {
    GetAppsUseCaseImpl(get<AppsRepository>(),get<CoroutineDispatcherProvider>())
  } bind GetAppsUseCase::class
  // Both sport-type entries take ForecastRepository, including the one for events.
  factory {
    GetAvailableSportTypesForEventsUseCaseImpl(get<ForecastRepository>(),get<CoroutineDispatcherProvider>())
  } bind GetAvailableSportTypesForEventsUseCase::class
  factory {
    GetAvailableSportTypesForForecastsUseCaseImpl(get<ForecastRepository>(),get<CoroutineDispatcherProvider>())
  } bind GetAvailableSportTypesForForecastsUseCase::class
  factory {
    GetAwsGamesUseCaseImpl(get<AppHostingRepository>(),get<CoroutineDispatcherProvider>())
  } bind GetAwsGamesUseCase::class
  // Arguments are BannersRepository, then DataStoreRepository, then the dispatcher provider. No
  // other entry takes BannersRepository.
  factory {
    GetBannerUseCaseImpl(get<BannersRepository>(),get<DataStoreRepository>(),get<CoroutineDispatcherProvider>())
  } bind GetBannerUseCase::class
  // GetBetsUseCaseImpl, VoteAgainstUseCaseImpl and VoteForUseCaseImpl share BetRepository with the
  // dispatcher provider.
  factory {
    GetBetsUseCaseImpl(get<BetRepository>(),get<CoroutineDispatcherProvider>())
  } bind GetBetsUseCase::class
  // GetBffEventByIdUseCaseImpl and GetBffEventBySlugUseCaseImpl are separate factories with
  // identical arguments, each under its own interface.
  factory {
    GetBffEventByIdUseCaseImpl(get<EventsRepository>(),get<CoroutineDispatcherProvider>())
  } bind GetBffEventByIdUseCase::class
  factory {
    GetBffEventBySlugUseCaseImpl(get<EventsRepository>(),get<CoroutineDispatcherProvider>())
  } bind GetBffEventBySlugUseCase::class
  factory {
    GetBonusDetailBySlugUseCaseImpl(get<BonusesRepository>(),get<CoroutineDispatcherProvider>())
  } bind GetBonusDetailBySlugUseCase::class
  // The three GetBonus* entries for post id, single bonus and bonus list share BonusRepository
  // with the dispatcher provider.
  factory {
    GetBonusPostIdUseCaseImpl(get<BonusRepository>(),get<CoroutineDispatcherProvider>())
  } bind GetBonusPostIdUseCase::class
  factory {
    GetBonusUseCaseImpl(get<BonusRepository>(),get<CoroutineDispatcherProvider>())
  } bind GetBonusUseCase::class
  factory {
    GetBonusesUseCaseImpl(get<BonusRepository>(),get<CoroutineDispatcherProvider>())
  } bind GetBonusesUseCase::class
  // The detail, detail-by-slug, directory, filter, profile, recommended and top-list bookmaker
  // entries all resolve BookmakerRepository with the dispatcher provider.
  factory {
    GetBookmakerDetailBySlugUseCaseImpl(get<BookmakerRepository>(),get<CoroutineDispatcherProvider>())
  } bind GetBookmakerDetailBySlugUseCase::class
  factory {
    GetBookmakerDetailUseCaseImpl(get<BookmakerRepository>(),get<CoroutineDispatcherProvider>())
  } bind GetBookmakerDetailUseCase::class
  factory {
    GetBookmakersForDirectoryUseCaseImpl(get<BookmakerRepository>(),get<CoroutineDispatcherProvider>())
  } bind GetBookmakersForDirectoryUseCase::class
  factory {
    GetBookmakersForFilterUseCaseImpl(get<BookmakerRepository>(),get<CoroutineDispatcherProvider>())
  } bind GetBookmakersForFilterUseCase::class
  factory {
    GetBookmakersProfileUseCaseImpl(get<BookmakerRepository>(),get<CoroutineDispatcherProvider>())
  } bind GetBookmakersProfileUseCase::class
  factory {
    GetBookmakersUseCaseImpl(get<BookmakerInfoRepository>(),get<CoroutineDispatcherProvider>())
  } bind GetBookmakersUseCase::class
  // GetPinnedCommentsUseCase sits between the repository and the dispatcher provider. Each
  // instance therefore carries its own GetPinnedCommentsUseCaseImpl, which resolves
  // CommentsRepository with its own get.
  factory {
    GetCommentsForDiscussionUseCaseImpl(get<CommentsRepository>(),get<GetPinnedCommentsUseCase>(),get<CoroutineDispatcherProvider>())
  } bind GetCommentsForDiscussionUseCase::class
  // The manual-paging, paging and plain comment entries take the same two arguments but stay
  // separate definitions under separate interfaces.
  factory {
    GetCommentsPagingManualUseCaseImpl(get<CommentsRepository>(),get<CoroutineDispatcherProvider>())
  } bind GetCommentsPagingManualUseCase::class
  factory {
    GetCommentsPagingUseCaseImpl(get<CommentsRepository>(),get<CoroutineDispatcherProvider>())
  } bind GetCommentsPagingUseCase::class
  factory {
    GetCommentsUseCaseImpl(get<CommentsRepository>(),get<CoroutineDispatcherProvider>())
  } bind GetCommentsUseCase::class
  factory {
    // Registered by class only, over ContestsRepository alone.
    GetContestAdvantagesUseCase(get<ContestsRepository>())
  } 
  // Here the dispatcher provider comes first, then ContestsRepository, then GetUserDataUseCase.
  // The order follows this constructor, not the other entries. CheckContestTypeUseCaseImpl also
  // injects this use case.
  factory {
    GetContestBetsUseCaseImpl(get<CoroutineDispatcherProvider>(),get<ContestsRepository>(),get<GetUserDataUseCase>())
  } bind GetContestBetsUseCase::class
  factory {
    GetContestDetailBySlugUseCaseImpl(get<ContestsRepository>(),get<CoroutineDispatcherProvider>())
  } bind GetContestDetailBySlugUseCase::class
  factory {
    GetContestDetailUseCaseImpl(get<ContestsRepository>(),get<CoroutineDispatcherProvider>())
  } bind GetContestDetailUseCase::class
  factory {
    GetContestsAmpLeaguesUseCaseImpl(get<ContestsRepository>(),get<CoroutineDispatcherProvider>())
  } bind GetContestsAmpLeaguesUseCase::class
  factory {
    GetContestsAmpPagingUseCaseImpl(get<ContestsRepository>(),get<CoroutineDispatcherProvider>())
  } bind GetContestsAmpPagingUseCase::class
  // Works only with DataStoreRepository. GetContestsIntroUseCaseImpl below also needs
  // ContestsRepository and the dispatcher provider.
  factory {
    GetContestsIntroResetUseCaseImpl(get<DataStoreRepository>())
  } bind GetContestsIntroResetUseCase::class
  // Arguments are ContestsRepository, DataStoreRepository, dispatcher provider, in that order.
  factory {
    GetContestsIntroUseCaseImpl(get<ContestsRepository>(),get<DataStoreRepository>(),get<CoroutineDispatcherProvider>())
  } bind GetContestsIntroUseCase::class
  factory {
    GetContestsPagingUseCaseImpl(get<ContestsRepository>(),get<CoroutineDispatcherProvider>())
  } bind GetContestsPagingUseCase::class
  factory {
    GetContestsUseCaseImpl(get<ContestsRepository>(),get<CoroutineDispatcherProvider>())
  } bind GetContestsUseCase::class
  // Takes AuthRepository and DataStoreRepository before the dispatcher provider.
  // SubscribeUseCaseImpl and UnSubscribeUseCaseImpl take the same three types in the same order.
  factory {
    GetCurrentUserUseCaseImpl(get<AuthRepository>(),get<DataStoreRepository>(),get<CoroutineDispatcherProvider>())
  } bind GetCurrentUserUseCase::class
  // DownloadManagerRepository is used by this entry alone.
  factory {
    GetDownloadManagerUseCaseImpl(get<DownloadManagerRepository>(),get<CoroutineDispatcherProvider>())
  } bind GetDownloadManagerUseCase::class
  factory {
    GetEventByIdAmpNewUseCaseImpl(get<EventsRepository>(),get<CoroutineDispatcherProvider>())
  } bind GetEventByIdAmpNewUseCase::class
  factory {
    GetEventBySlugAmpNewUseCaseImpl(get<EventsRepository>(),get<CoroutineDispatcherProvider>())
  } bind GetEventBySlugAmpNewUseCase::class
  factory {
    GetEventBySlugUseCaseImpl(get<EventsRepository>(),get<CoroutineDispatcherProvider>())
  } bind GetEventBySlugUseCase::class
  // Bound to GetEventRivalriesBySlug, an interface whose name lacks the UseCase suffix, so callers
  // request it by that name.
  factory {
    GetEventRivalriesBySlugImpl(get<EventsRepository>(),get<CoroutineDispatcherProvider>())
  } bind GetEventRivalriesBySlug::class
  factory {
    // Of all the entries that take EventsRepository, only ClearTournamentCacheDataUseCaseImpl,
    // ForecastMarketsUseCase and GetLastMatchesUseCaseImpl are built without the dispatcher
    // provider.
    GetEventUseCaseImpl(get<EventsRepository>(),get<CoroutineDispatcherProvider>())
  } bind GetEventUseCase::class
  factory {
    GetEventsAllUseCaseImpl(get<EventsRepository>(),get<CoroutineDispatcherProvider>())
  } bind GetEventsAllUseCase::class
  factory {
    GetEventsByIdsUseCaseImpl(get<EventsRepository>(),get<CoroutineDispatcherProvider>())
  } bind GetEventsByIdsUseCase::class
  factory {
    GetEventsForSearchUseCaseImpl(get<EventsRepository>(),get<CoroutineDispatcherProvider>())
  } bind GetEventsForSearchUseCase::class
  factory {
    GetEventsPagingUseCaseImpl(get<EventsRepository>(),get<CoroutineDispatcherProvider>())
  } bind GetEventsPagingUseCase::class
  factory {
    GetEventsUseCaseImpl(get<EventsRepository>(),get<CoroutineDispatcherProvider>())
  } bind GetEventsUseCase::class
  // GetFeedbackPagingUseCaseImpl and GetFeedbacksUseCaseImpl take the dispatcher provider. The
  // like, dislike and send feedback entries take FeedbackRepository alone.
  factory {
    GetFeedbackPagingUseCaseImpl(get<FeedbackRepository>(),get<CoroutineDispatcherProvider>())
  } bind GetFeedbackPagingUseCase::class
  factory {
    GetFeedbacksUseCaseImpl(get<FeedbackRepository>(),get<CoroutineDispatcherProvider>())
  } bind GetFeedbacksUseCase::class
  // Resolves EventsRepository, not ForecastRepository, despite belonging with the forecast entries
  // by name.
  factory {
    GetForecastSportsUseCaseImpl(get<EventsRepository>(),get<CoroutineDispatcherProvider>())
  } bind GetForecastSportsUseCase::class
  factory {
    GetForecastsByFilterUseCaseImpl(get<ForecastRepository>(),get<CoroutineDispatcherProvider>())
  } bind GetForecastsByFilterUseCase::class
  // The only ForecastRepository entry built without the dispatcher provider.
  // CheckContestTypeUseCaseImpl also injects it, so each of those gets its own instance.
  factory {
    GetForecastsForContestMatchesUseCaseImpl(get<ForecastRepository>())
  } bind GetForecastsForContestMatchesUseCase::class
  factory {
    GetForecastsPagingUseCaseImpl(get<ForecastRepository>(),get<CoroutineDispatcherProvider>())
  } bind GetForecastsPagingUseCase::class
  factory {
    GetForecastsTotalCountUseCaseImpl(get<ForecastRepository>(),get<CoroutineDispatcherProvider>())
  } bind GetForecastsTotalCountUseCase::class
  factory {
    GetH2hMatchesUseCaseImpl(get<EventsRepository>(),get<CoroutineDispatcherProvider>())
  } bind GetH2hMatchesUseCase::class
  // The dispatcher provider is the first argument and HtmlContentRepository the second, the
  // reverse of most entries. No other entry takes HtmlContentRepository.
  factory {
    GetHtmlContentUseCaseImpl(get<CoroutineDispatcherProvider>(),get<HtmlContentRepository>())
  } bind GetHtmlContentUseCase::class
  // Built from EventsRepository alone.
  factory {
    GetLastMatchesUseCaseImpl(get<EventsRepository>())
  } bind GetLastMatchesUseCase::class
  // OddsRepository also backs GetOddsUseCaseImpl, the two timeline entries and the two
  // cache-clearing entries.
  factory {
    GetLineupsUseCaseImpl(get<OddsRepository>(),get<CoroutineDispatcherProvider>())
  } bind GetLineupsUseCase::class
  factory {
    GetMatchLiveSnapshotUseCaseImpl(get<EventsRepository>(),get<CoroutineDispatcherProvider>())
  } bind GetMatchLiveSnapshotUseCase::class
  factory {
    GetMatchesByLeaguesUseCaseImpl(get<EventsRepository>(),get<CoroutineDispatcherProvider>())
  } bind GetMatchesByLeaguesUseCase::class
  // The news detail, news-by-slug, related news and sport news entries share NewsSportRepository
  // with the dispatcher provider.
  factory {
    GetNewsDetailBySlugUseCaseImpl(get<NewsSportRepository>(),get<CoroutineDispatcherProvider>())
  } bind GetNewsDetailBySlugUseCase::class
  factory {
    GetNewsRelatedUseCaseImpl(get<NewsSportRepository>(),get<CoroutineDispatcherProvider>())
  } bind GetNewsRelatedUseCase::class
  // The notification paging, subscriber and subscription count, user lookup, statistic, logout,
  // phone code, email verification, notification status and user-info update entries all go
  // through AuthRepository with the dispatcher provider.
  factory {
    GetNotificationWithDataPagingUseCaseImpl(get<AuthRepository>(),get<CoroutineDispatcherProvider>())
  } bind GetNotificationWithDataPagingUseCase::class
  factory {
    GetNotificationWithPagingUseCaseImpl(get<AuthRepository>(),get<CoroutineDispatcherProvider>())
  } bind GetNotificationWithPagingUseCase::class
  // GetOddsEventNewUseCaseImpl and GetOddsEventUseCaseImpl take ForecastRepository, not
  // OddsRepository.
  factory {
    GetOddsEventNewUseCaseImpl(get<ForecastRepository>(),get<CoroutineDispatcherProvider>())
  } bind GetOddsEventNewUseCase::class
  factory {
    GetOddsEventUseCaseImpl(get<ForecastRepository>(),get<CoroutineDispatcherProvider>())
  } bind GetOddsEventUseCase::class
  // Also injected into CheckContestTypeUseCaseImpl, where each resolution builds a new instance.
  factory {
    GetOddsUseCaseImpl(get<OddsRepository>(),get<CoroutineDispatcherProvider>())
  } bind GetOddsUseCase::class
  // Requested directly and as the middle argument of GetCommentsForDiscussionUseCaseImpl. Each
  // path gets its own instance.
  factory {
    GetPinnedCommentsUseCaseImpl(get<CommentsRepository>(),get<CoroutineDispatcherProvider>())
  } bind GetPinnedCommentsUseCase::class
  factory {
    GetPlayoffGridBetsUseCase(get<ContestsRepository>())
  } 
  // Places DataStoreRepository between ForecasterRatingRepository and the dispatcher provider.
  // GetRatingForecastersUseCaseImpl takes the same rating repository without the data store.
  factory {
    GetRBForecastersUseCaseImpl(get<ForecasterRatingRepository>(),get<DataStoreRepository>(),get<CoroutineDispatcherProvider>())
  } bind GetRBForecastersUseCase::class
  factory {
    GetRatingForecastersUseCaseImpl(get<ForecasterRatingRepository>(),get<CoroutineDispatcherProvider>())
  } bind GetRatingForecastersUseCase::class
  // Takes AppHostingRepository with the dispatcher provider, as does GetAwsGamesUseCaseImpl above.
  factory {
    GetRbRepoUseCaseImpl(get<AppHostingRepository>(),get<CoroutineDispatcherProvider>())
  } bind GetRbRepoUseCase::class
  factory {
    GetRecommendedBkUseCaseImpl(get<BookmakerRepository>(),get<CoroutineDispatcherProvider>())
  } bind GetRecommendedBkUseCase::class
  // Requested directly and as a dependency of GetAppUpdateTypeUseCaseImpl. Both are factories, so
  // nothing held inside one instance is visible to another or to
  // SetReminderTimerForAppUpdateUseCaseImpl. Only data that goes through DataStoreRepository can
  // be seen by all of them.
  factory {
    GetReminderTimerForAppUpdateUseCaseImpl(get<DataStoreRepository>())
  } bind GetReminderTimerForAppUpdateUseCase::class
  factory {
    GetSingleForecastBySlugUseCaseImpl(get<ForecastRepository>(),get<CoroutineDispatcherProvider>())
  } bind GetSingleForecastBySlugUseCase::class
  factory {
    GetSingleForecastUseCaseImpl(get<ForecastRepository>(),get<CoroutineDispatcherProvider>())
  } bind GetSingleForecastUseCase::class
  factory {
    GetSubscribersCountUseCaseImpl(get<AuthRepository>(),get<CoroutineDispatcherProvider>())
  } bind GetSubscribersCountUseCase::class
  factory {
    GetSubscriptionsCountUseCaseImpl(get<AuthRepository>(),get<CoroutineDispatcherProvider>())
  } bind GetSubscriptionsCountUseCase::class
  // The two timeline entries share OddsRepository and the dispatcher provider but are registered
  // under different interfaces.
  factory {
    GetTimelineForBroadcastsUseCaseImpl(get<OddsRepository>(),get<CoroutineDispatcherProvider>())
  } bind GetTimelineForBroadcastsUseCase::class
  factory {
    GetTimelineForMatchReviewUseCaseImpl(get<OddsRepository>(),get<CoroutineDispatcherProvider>())
  } bind GetTimelineForMatchReviewUseCase::class
  factory {
    GetTopBookmakersListUseCaseImpl(get<BookmakerRepository>(),get<CoroutineDispatcherProvider>())
  } bind GetTopBookmakersListUseCase::class
  factory {
    GetTopEventsUseCaseImpl(get<EventsRepository>(),get<CoroutineDispatcherProvider>())
  } bind GetTopEventsUseCase::class
  factory {
    GetTopStakeUseCaseImpl(get<ForecastRepository>(),get<CoroutineDispatcherProvider>())
  } bind GetTopStakeUseCase::class
  factory {
    GetTournamentTableUseCaseImpl(get<EventsRepository>(),get<CoroutineDispatcherProvider>())
  } bind GetTournamentTableUseCase::class
  factory {
    GetTournamentsTypesUseCaseImpl(get<ForecastRepository>(),get<CoroutineDispatcherProvider>())
  } bind GetTournamentsTypesUseCase::class
  // UpdatedDataOnAuthRepository is requested by this entry alone.
  factory {
    GetUpdatedAuthStateUseCaseImpl(get<UpdatedDataOnAuthRepository>())
  } bind GetUpdatedAuthStateUseCase::class
  // GetUserAgentUseCaseImpl and SetUserAgentUseCaseImpl are separate factories over
  // DataStoreRepository. The value one writes reaches the other only through that repository.
  factory {
    GetUserAgentUseCaseImpl(get<DataStoreRepository>())
  } bind GetUserAgentUseCase::class
  factory {
    GetUserBySlugUseCaseImpl(get<AuthRepository>(),get<CoroutineDispatcherProvider>())
  } bind GetUserBySlugUseCase::class
  factory {
    GetUserCompetitionsLeaguesUseCaseImpl(get<ContestsRepository>(),get<CoroutineDispatcherProvider>())
  } bind GetUserCompetitionsLeaguesUseCase::class
  factory {
    GetUserCompetitionsUseCaseImpl(get<ContestsRepository>(),get<CoroutineDispatcherProvider>())
  } bind GetUserCompetitionsUseCase::class
  // Requested directly and injected into CheckContestTypeUseCaseImpl,
  // CreateReferralSystemLinkUseCaseImpl and GetContestBetsUseCaseImpl. Each of those gets its own
  // instance because this is a factory.
  factory {
    GetUserDataUseCaseImpl(get<DataStoreRepository>())
  } bind GetUserDataUseCase::class
  factory {
    GetUserStatisticUseCaseImpl(get<AuthRepository>(),get<CoroutineDispatcherProvider>())
  } bind GetUserStatisticUseCase::class
  factory {
    GetUserSubscribersUseCaseImpl(get<AuthRepository>(),get<CoroutineDispatcherProvider>())
  } bind GetUserSubscribersUseCase::class
  factory {
    // UpdateUserBioRepository is requested by this entry alone.
    GetUserUpdatedBioUseCaseImpl(get<UpdateUserBioRepository>())
  } bind GetUserUpdatedBioUseCase::class
  factory {
    GetUserUseCaseImpl(get<AuthRepository>(),get<CoroutineDispatcherProvider>())
  } bind GetUserUseCase::class
  // Needs only the dispatcher provider, with no repository at all.
  factory {
    GroupFootballReviewsUseCaseImpl(get<CoroutineDispatcherProvider>())
  } bind GroupFootballReviewsUseCase::class
  factory {
    // IsFirstRunUseCaseImpl and SetNotFirstRunUseCaseImpl do not share an instance. Any first-run
    // flag they agree on has to pass through DataStoreRepository.
    IsFirstRunUseCaseImpl(get<DataStoreRepository>())
  } bind IsFirstRunUseCase::class
  factory {
    LikeBonusUseCaseImpl(get<BonusesRepository>())
  } bind LikeBonusUseCase::class
  factory {
    LikeCommentUseCaseImpl(get<CommentsRepository>())
  } bind LikeCommentUseCase::class
  factory {
    LikeFeedbackUseCaseImpl(get<FeedbackRepository>())
  } bind LikeFeedbackUseCase::class
  // LocationPagingRepository is used by this entry alone.
  factory {
    LocationPagingUseCaseImpl(get<LocationPagingRepository>(),get<CoroutineDispatcherProvider>())
  } bind LocationPagingUseCase::class
  factory {
    LogoutUseCaseImpl(get<AuthRepository>(),get<CoroutineDispatcherProvider>())
  } bind LogoutUseCase::class
  factory {
    NewsDetailUseCaseImpl(get<NewsSportRepository>(),get<CoroutineDispatcherProvider>())
  } bind NewsDetailUseCase::class
  factory {
    NewsSportUseCaseImpl(get<NewsSportRepository>(),get<CoroutineDispatcherProvider>())
  } bind NewsSportUseCase::class
  // The lineup, stats and timeline observers take WebSocketRepository with the dispatcher
  // provider. ObserveSocketUpdatesUseCaseImpl below takes the repository only.
  factory {
    ObserveLineupUpdatesUseCaseImpl(get<WebSocketRepository>(),get<CoroutineDispatcherProvider>())
  } bind ObserveLineupUpdatesUseCase::class
  factory {
    ObserveSocketUpdatesUseCaseImpl(get<WebSocketRepository>())
  } bind ObserveSocketUpdatesUseCase::class
  // The class is ObserveStatsUseCaseImpl and the bound interface is ObserveStatsUpdatesUseCase, so
  // get<ObserveStatsUpdatesUseCase>() returns this class.
  factory {
    ObserveStatsUseCaseImpl(get<WebSocketRepository>(),get<CoroutineDispatcherProvider>())
  } bind ObserveStatsUpdatesUseCase::class
  factory {
    ObserveTimelinesUpdatesUseCaseImpl(get<WebSocketRepository>(),get<CoroutineDispatcherProvider>())
  } bind ObserveTimelinesUpdatesUseCase::class
  // OpenGiftStickerUseCaseImpl, CloseGiftStickerUseCaseImpl and ShouldShowGiftStickerUseCaseImpl
  // are three separate factories over DataStoreRepository.
  factory {
    OpenGiftStickerUseCaseImpl(get<DataStoreRepository>())
  } bind OpenGiftStickerUseCase::class
  // The implementing class is SaveUserDataUseCaseImp, bound to SaveUserDataUseCase, and callers
  // ask for the interface.
  factory {
    SaveUserDataUseCaseImp(get<DataStoreRepository>())
  } bind SaveUserDataUseCase::class
  factory {
    // The two event search paging entries take the same arguments but are distinct definitions
    // under distinct interfaces.
    SearchEventBySportIdPagingUseCaseImpl(get<EventsRepository>(),get<CoroutineDispatcherProvider>())
  } bind SearchEventBySportIdPagingUseCase::class
  factory {
    SearchEventPagingUseCaseImpl(get<EventsRepository>(),get<CoroutineDispatcherProvider>())
  } bind SearchEventPagingUseCase::class
  factory {
    SearchForecastsUseCaseImpl(get<ForecastRepository>(),get<CoroutineDispatcherProvider>())
  } bind SearchForecastsUseCase::class
  factory {
    SendCodeToPhoneUseCaseImpl(get<AuthRepository>(),get<CoroutineDispatcherProvider>())
  } bind SendCodeToPhoneUseCase::class
  factory {
    SendCommentUseCaseImpl(get<CommentsRepository>(),get<CoroutineDispatcherProvider>())
  } bind SendCommentUseCase::class
  factory {
    // Unlike SendCommentUseCaseImpl above, this send entry gets no dispatcher provider.
    SendFeedbackUseCaseImpl(get<FeedbackRepository>())
  } bind SendFeedbackUseCase::class
  // The Set* entries for analytics id, instance id, first run, reminder timer and user agent, like
  // the ShouldShow* entries below, take only DataStoreRepository. Values they write or read pass
  // through that repository, not through any use case instance.
  factory {
    SetAnalyticsIdUseCaseImpl(get<DataStoreRepository>())
  } bind SetAnalyticsIdUseCase::class
  factory {
    SetFirebaseInstanceIdUseCaseImpl(get<DataStoreRepository>())
  } bind SetFirebaseInstanceIdUseCase::class
  factory {
    SetNotFirstRunUseCaseImpl(get<DataStoreRepository>())
  } bind SetNotFirstRunUseCase::class
  factory {
    SetReminderTimerForAppUpdateUseCaseImpl(get<DataStoreRepository>())
  } bind SetReminderTimerForAppUpdateUseCase::class
  factory {
    SetUserAgentUseCaseImpl(get<DataStoreRepository>())
  } bind SetUserAgentUseCase::class
  factory {
    // The four ShouldShow* banner and sticker entries share nothing but the DataStoreRepository
    // type. Each get builds a new instance.
    ShouldShowCatFishBannerUseCaseImpl(get<DataStoreRepository>())
  } bind ShouldShowCatFishBannerUseCase::class
  factory {
    ShouldShowEndToEndBannerUseCaseImpl(get<DataStoreRepository>())
  } bind ShouldShowEndToEndBannerUseCase::class
  factory {
    ShouldShowFullScreenBannerUseCaseImpl(get<DataStoreRepository>())
  } bind ShouldShowFullScreenBannerUseCase::class
  factory {
    ShouldShowGiftStickerUseCaseImpl(get<DataStoreRepository>())
  } bind ShouldShowGiftStickerUseCase::class
  factory {
    // SubsUseCaseImpl takes AuthRepository and the dispatcher provider, without the
    // DataStoreRepository that SubscribeUseCaseImpl also needs.
    SubsUseCaseImpl(get<AuthRepository>(),get<CoroutineDispatcherProvider>())
  } bind SubsUseCase::class
  factory {
    SubscribeInfoUseCaseImpl(get<WebSocketRepository>())
  } bind SubscribeInfoUseCase::class
  factory {
    SubscribeLineupUseCaseImpl(get<WebSocketRepository>())
  } bind SubscribeLineupUseCase::class
  factory {
    SubscribeMatchChannelsUseCaseImpl(get<WebSocketRepository>())
  } bind SubscribeMatchChannelsUseCase::class
  factory {
    SubscribeStatsUseCaseImpl(get<WebSocketRepository>())
  } bind SubscribeStatsUseCase::class
  factory {
    SubscribeTimelineUseCaseImpl(get<WebSocketRepository>())
  } bind SubscribeTimelineUseCase::class
  // Takes AuthRepository, DataStoreRepository and the dispatcher provider. It is separate from the
  // Subscribe* entries above it, which take WebSocketRepository only.
  factory {
    SubscribeUseCaseImpl(get<AuthRepository>(),get<DataStoreRepository>(),get<CoroutineDispatcherProvider>())
  } bind SubscribeUseCase::class
  factory {
    // Shares FilterInfoRepository with BookmakersListUseCaseImpl.
    TypesListUseCaseImpl(get<FilterInfoRepository>(),get<CoroutineDispatcherProvider>())
  } bind TypesListUseCase::class
  // Mirrors the arguments of SubscribeUseCaseImpl. The Unsubscribe* entries that follow take
  // WebSocketRepository only.
  factory {
    UnSubscribeUseCaseImpl(get<AuthRepository>(),get<DataStoreRepository>(),get<CoroutineDispatcherProvider>())
  } bind UnSubscribeUseCase::class
  factory {
    UnsubscribeInfoUseCaseImpl(get<WebSocketRepository>())
  } bind UnsubscribeInfoUseCase::class
  factory {
    UnsubscribeLineupUseCaseImpl(get<WebSocketRepository>())
  } bind UnsubscribeLineupUseCase::class
  factory {
    UnsubscribeMatchChannelsUseCaseImpl(get<WebSocketRepository>())
  } bind UnsubscribeMatchChannelsUseCase::class
  factory {
    UnsubscribeStatsUseCaseImpl(get<WebSocketRepository>())
  } bind UnsubscribeStatsUseCase::class
  factory {
    UnsubscribeTimelineUseCaseImpl(get<WebSocketRepository>())
  } bind UnsubscribeTimelineUseCase::class
  // Takes the dispatcher provider. UpdatePlayoffGridBetUseCase below is registered by class only
  // and gets ContestsRepository alone.
  factory {
    UpdateContestBetUseCaseImpl(get<ContestsRepository>(),get<CoroutineDispatcherProvider>())
  } bind UpdateContestBetUseCase::class
  factory {
    UpdateNotificationStatusUseCaseImpl(get<AuthRepository>(),get<CoroutineDispatcherProvider>())
  } bind UpdateNotificationStatusUseCase::class
  factory {
    UpdatePlayoffGridBetUseCase(get<ContestsRepository>())
  } 
  // Built from DataStoreRepository alone, with no dispatcher provider.
  factory {
    UpdateUserBonusCashUseCaseImpl(get<DataStoreRepository>())
  } bind UpdateUserBonusCashUseCase::class
  // The implementation is UpdateUserDataUseCaseImpl, while the type callers request is
  // UpdateUserInfoUseCase.
  factory {
    UpdateUserDataUseCaseImpl(get<AuthRepository>(),get<CoroutineDispatcherProvider>())
  } bind UpdateUserInfoUseCase::class
  factory {
    UploadUseCaseImpl(get<MediaRepository>(),get<CoroutineDispatcherProvider>())
  } bind UploadUseCase::class
  factory {
    VerifyEmailUseCaseImpl(get<AuthRepository>(),get<CoroutineDispatcherProvider>())
  } bind VerifyEmailUseCase::class
  // VoteAgainstUseCaseImpl and VoteForUseCaseImpl take identical arguments but are separate
  // definitions.
  factory {
    VoteAgainstUseCaseImpl(get<BetRepository>(),get<CoroutineDispatcherProvider>())
  } bind VoteAgainstUseCase::class
  factory {
    VoteForUseCaseImpl(get<BetRepository>(),get<CoroutineDispatcherProvider>())
  } bind VoteForUseCase::class
}

/**
 * Exposes the module through a DomainModule receiver. The getter returns the top-level Module
 * created once on first access, so every read, from any DomainModule instance, yields the same
 * object with the same definitions.
 */
public val DomainModule.module : org.koin.core.module.Module get() = ru_syvevo_domain_di_DomainModule
