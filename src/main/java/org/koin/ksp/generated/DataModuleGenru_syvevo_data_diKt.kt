/*
 * Builds the data layer's dependency graph as one Koin module. It registers the networking stack
 * first: cache, connection pool, dispatcher, interceptors, OkHttp clients and several Retrofit
 * instances told apart by string qualifiers. On top of that sit the API services, database access,
 * a settings service, a large set of mapper singletons, and the repository implementations bound
 * to their domain interfaces. Data flows from OkHttpClient to a qualified Retrofit to a service,
 * then through services and mappers into a repository that callers resolve by interface. Each
 * definition runs lazily on first request, so declaration order does not matter, and all but the
 * two trailing factories are singletons shared by every consumer.
 */
package org.koin.ksp.generated

import android.app.Application
import android.content.Context
import com.coolerfall.download.DownloadManager
import com.google.gson.Gson
import okhttp3.Cache
import okhttp3.ConnectionPool
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit
import ru.syvevo.data.dataservice.apiservice.AppHostingAMPService
import ru.syvevo.data.dataservice.apiservice.AppHostingService
import ru.syvevo.data.dataservice.apiservice.AppsService
import ru.syvevo.data.dataservice.apiservice.BannersService
import ru.syvevo.data.dataservice.apiservice.BetService
import ru.syvevo.data.dataservice.apiservice.BffEventsService
import ru.syvevo.data.dataservice.apiservice.BonusesServiceNew
import ru.syvevo.data.dataservice.apiservice.BookmakersService
import ru.syvevo.data.dataservice.apiservice.CharacterService
import ru.syvevo.data.dataservice.apiservice.CommentsService
import ru.syvevo.data.dataservice.apiservice.CommentsServiceNew
import ru.syvevo.data.dataservice.apiservice.ContestsService
import ru.syvevo.data.dataservice.apiservice.ContestsServiceNew
import ru.syvevo.data.dataservice.apiservice.EventsService
import ru.syvevo.data.dataservice.apiservice.FeedbackService
import ru.syvevo.data.dataservice.apiservice.ForecastService
import ru.syvevo.data.dataservice.apiservice.ForecastServiceNew
import ru.syvevo.data.dataservice.apiservice.HtmlContentService
import ru.syvevo.data.dataservice.apiservice.MediaService
import ru.syvevo.data.dataservice.apiservice.NewApiService
import ru.syvevo.data.dataservice.apiservice.NewApiServiceNew
import ru.syvevo.data.dataservice.apiservice.NewsService
import ru.syvevo.data.dataservice.apiservice.OddsService
import ru.syvevo.data.dataservice.apiservice.SupportChatApiService
import ru.syvevo.data.dataservice.apiservice.UsersService
import ru.syvevo.data.dataservice.apiservice.UsersServiceNew
import ru.syvevo.data.dataservice.apiservice.newApi.ContestsAmpServiceApi
import ru.syvevo.data.dataservice.apiservice.tennis.TennisAmpServiceApiNew
import ru.syvevo.data.dataservice.apiservice.websocket.SupportChatWebSocketManager
import ru.syvevo.data.dataservice.apiservice.websocket.WebSocketClient
import ru.syvevo.data.dataservice.appservice.DataStoreService
import ru.syvevo.data.dataservice.appservice.DataStoreServiceImpl
import ru.syvevo.data.dataservice.room.AppDatabase
import ru.syvevo.data.di.DataModule
import ru.syvevo.data.mapper.allmatches.AllMatchesMapper
import ru.syvevo.data.mapper.allmatches.CityMapper
import ru.syvevo.data.mapper.allmatches.CoachMapper
import ru.syvevo.data.mapper.allmatches.CompetitionMapper
import ru.syvevo.data.mapper.allmatches.CountryMapper
import ru.syvevo.data.mapper.allmatches.GroupMapper
import ru.syvevo.data.mapper.allmatches.GroupTennisMapper
import ru.syvevo.data.mapper.allmatches.LeaguesMapper
import ru.syvevo.data.mapper.allmatches.LeaguesTennisMapper
import ru.syvevo.data.mapper.allmatches.MatchesMapper
import ru.syvevo.data.mapper.allmatches.MatchesTennisMapper
import ru.syvevo.data.mapper.allmatches.OddsMapper
import ru.syvevo.data.mapper.allmatches.PlayerMapper
import ru.syvevo.data.mapper.allmatches.RefereeMapper
import ru.syvevo.data.mapper.allmatches.StadiumMapper
import ru.syvevo.data.mapper.allmatches.StageMapper
import ru.syvevo.data.mapper.allmatches.StageTennisMapper
import ru.syvevo.data.mapper.allmatches.StatusMapper
import ru.syvevo.data.mapper.allmatches.TeamMapper
import ru.syvevo.data.mapper.allmatches.TeamTennisMapper
import ru.syvevo.data.mapper.allmatches.TennisMapper
import ru.syvevo.data.mapper.allmatches.TennisMatchesMapper
import ru.syvevo.data.mapper.allmatches.TennisNewMapper
import ru.syvevo.data.mapper.allmatches.WeatherConditionMapper
import ru.syvevo.data.mapper.allmatches.WeatherConditionTennisMapper
import ru.syvevo.data.mapper.apphosting.AppBKMapper
import ru.syvevo.data.mapper.apphosting.AppMapper
import ru.syvevo.data.mapper.apphosting.AppVersionsMapper
import ru.syvevo.data.mapper.apphosting.AwsDialogMapper
import ru.syvevo.data.mapper.apphosting.AwsGamesMapper
import ru.syvevo.data.mapper.apphosting.RbRepoMapper
import ru.syvevo.data.mapper.apphosting.VersionMapper
import ru.syvevo.data.mapper.banner.BannerImageMapper
import ru.syvevo.data.mapper.banner.BannerMapper
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.data.mapper.base.MapperList
import ru.syvevo.data.mapper.bet.BetEventMapper
import ru.syvevo.data.mapper.bet.BetMapper
import ru.syvevo.data.mapper.bet.BetNewMapper
import ru.syvevo.data.mapper.bet.BetTopStakeMapper
import ru.syvevo.data.mapper.bet.BetVoteMapper
import ru.syvevo.data.mapper.bonus.BonusBookmakerMapper
import ru.syvevo.data.mapper.bonus.BonusBookmakerMapperNew
import ru.syvevo.data.mapper.bonus.BonusButtonMapper
import ru.syvevo.data.mapper.bonus.BonusButtonMapperNew
import ru.syvevo.data.mapper.bonus.BonusFilterMapper
import ru.syvevo.data.mapper.bonus.BonusMapper
import ru.syvevo.data.mapper.bonus.BonusMapperNew
import ru.syvevo.data.mapper.bonus.BonusProsConsMapper
import ru.syvevo.data.mapper.bonus.BonusTextValMapper
import ru.syvevo.data.mapper.bonus.BonusTypeMapper
import ru.syvevo.data.mapper.bonus.BonusTypeMapperNew
import ru.syvevo.data.mapper.bonus.BonusVideoMapper
import ru.syvevo.data.mapper.bonus.DetailBonusMapper
import ru.syvevo.data.mapper.bonus.FiltersMapper
import ru.syvevo.data.mapper.bonus.LikesMapper
import ru.syvevo.data.mapper.bonus.LoginRulesMapper
import ru.syvevo.data.mapper.bonus.TopBonusMapper
import ru.syvevo.data.mapper.bookmaker.AwardsMapper
import ru.syvevo.data.mapper.bookmaker.BonusProsConsBookmakerMapper
import ru.syvevo.data.mapper.bookmaker.BookMakerLoginMapper
import ru.syvevo.data.mapper.bookmaker.BookMakerMapper
import ru.syvevo.data.mapper.bookmaker.BookmakerForFilterMapper
import ru.syvevo.data.mapper.bookmaker.BookmakerInfoMapper
import ru.syvevo.data.mapper.bookmaker.BookmakerInfoMapperNew
import ru.syvevo.data.mapper.bookmaker.BookmakerReviewMapper
import ru.syvevo.data.mapper.bookmaker.CharacteristicsMapper
import ru.syvevo.data.mapper.bookmaker.InMapper
import ru.syvevo.data.mapper.bookmaker.NominationsMapper
import ru.syvevo.data.mapper.bookmaker.PaymentMapper
import ru.syvevo.data.mapper.bookmaker.RecommendedMapper
import ru.syvevo.data.mapper.character.CharacterMapper
import ru.syvevo.data.mapper.comments.CommentMapper
import ru.syvevo.data.mapper.comments.PagingCommentMapper
import ru.syvevo.data.mapper.comments.PagingMapper
import ru.syvevo.data.mapper.contest.AttachmentContestsMapper
import ru.syvevo.data.mapper.contest.CompetitionEventMapper
import ru.syvevo.data.mapper.contest.ConditionMapper
import ru.syvevo.data.mapper.contest.ContestAmpBetMapper
import ru.syvevo.data.mapper.contest.ContestAmpMapper
import ru.syvevo.data.mapper.contest.ContestBetMapper
import ru.syvevo.data.mapper.contest.ContestDetailAmpMapper
import ru.syvevo.data.mapper.contest.ContestDetailMapper
import ru.syvevo.data.mapper.contest.ContestDetailMapperNew
import ru.syvevo.data.mapper.contest.ContestMapper
import ru.syvevo.data.mapper.contest.ContestMapperNew
import ru.syvevo.data.mapper.contest.ContestPredictionsMineMapper
import ru.syvevo.data.mapper.contest.ContestRatingMapper
import ru.syvevo.data.mapper.contest.PrizeAMPMapper
import ru.syvevo.data.mapper.contest.PrizeMapper
import ru.syvevo.data.mapper.contest.SeasonLeagueMapper
import ru.syvevo.data.mapper.contest.StatisticsBlocksMapper
import ru.syvevo.data.mapper.contest.StatisticsResultMapper
import ru.syvevo.data.mapper.contest.TournamentContestMapper
import ru.syvevo.data.mapper.event.AllLasMatchesMapper
import ru.syvevo.data.mapper.event.AttributesLasMatchesMapper
import ru.syvevo.data.mapper.event.AttributesTeamsMeetingMapper
import ru.syvevo.data.mapper.event.AwayTeamMapper
import ru.syvevo.data.mapper.event.CompetitionEventParticipantMapper
import ru.syvevo.data.mapper.event.CouponMapper
import ru.syvevo.data.mapper.event.CouponNewMapper
import ru.syvevo.data.mapper.event.DataAllLasMatchesMapper
import ru.syvevo.data.mapper.event.DataLastMatchesMapper
import ru.syvevo.data.mapper.event.DataStatsTeamsMeetingMapper
import ru.syvevo.data.mapper.event.DataTeamsMeetingMapper
import ru.syvevo.data.mapper.event.EventCouponMapper
import ru.syvevo.data.mapper.event.EventMapper
import ru.syvevo.data.mapper.event.EventNewMapper
import ru.syvevo.data.mapper.event.EventTennisMapper
import ru.syvevo.data.mapper.event.EventsToMatchesByLeaguesMapper
import ru.syvevo.data.mapper.event.ForecastsPageMapper
import ru.syvevo.data.mapper.event.GroundTypeMapper
import ru.syvevo.data.mapper.event.HomeAwayTeamForTennisMapper
import ru.syvevo.data.mapper.event.HomeTeamMapper
import ru.syvevo.data.mapper.event.LastMatchesMapper
import ru.syvevo.data.mapper.event.LiveBroadCastMapper
import ru.syvevo.data.mapper.event.LiveSnapshotMapper
import ru.syvevo.data.mapper.event.NewAttributesEventMapper
import ru.syvevo.data.mapper.event.NewCenterEventMapper
import ru.syvevo.data.mapper.event.NewEventCouponMapper
import ru.syvevo.data.mapper.event.NewEventMapper
import ru.syvevo.data.mapper.event.NewForecastsPageMapper
import ru.syvevo.data.mapper.event.NewParticipantMapper
import ru.syvevo.data.mapper.event.NewParticipantTennisMapper
import ru.syvevo.data.mapper.event.NewStadiumMapper
import ru.syvevo.data.mapper.event.NewStatusMapper
import ru.syvevo.data.mapper.event.NewTopEventMapper
import ru.syvevo.data.mapper.event.NewTopParticipantMapper
import ru.syvevo.data.mapper.event.NewTournamentMapper
import ru.syvevo.data.mapper.event.ParticipantMapper
import ru.syvevo.data.mapper.event.ParticipantNewMapper
import ru.syvevo.data.mapper.event.PlayerTennisMapper
import ru.syvevo.data.mapper.event.PlayerTennisNewMapper
import ru.syvevo.data.mapper.event.SearchEventsTennisMapper
import ru.syvevo.data.mapper.event.SingleEventMapper
import ru.syvevo.data.mapper.event.StatsTeamsMeetingMapper
import ru.syvevo.data.mapper.event.TeamsMeetingMapper
import ru.syvevo.data.mapper.event.TennisDataPointByPointSetMapper
import ru.syvevo.data.mapper.event.TennisPointByPointGameMapper
import ru.syvevo.data.mapper.event.TennisPointByPointMapper
import ru.syvevo.data.mapper.event.TennisPointMapper
import ru.syvevo.data.mapper.event.TopEventTennisMapper
import ru.syvevo.data.mapper.event.TournamentMapper
import ru.syvevo.data.mapper.feedbaks.CreateFeedbackMapper
import ru.syvevo.data.mapper.feedbaks.FeedbackMapper
import ru.syvevo.data.mapper.forecastMapper.AuthorMapper
import ru.syvevo.data.mapper.forecastMapper.BetStatusMapper
import ru.syvevo.data.mapper.forecastMapper.BookmakerMapper
import ru.syvevo.data.mapper.forecastMapper.BookmakerTopStakeMapper
import ru.syvevo.data.mapper.forecastMapper.CategoryMapper
import ru.syvevo.data.mapper.forecastMapper.CreatedForecastMapper
import ru.syvevo.data.mapper.forecastMapper.ForecastMapper
import ru.syvevo.data.mapper.forecastMapper.ForecastMapperNew
import ru.syvevo.data.mapper.forecastMapper.ForecasterMapper
import ru.syvevo.data.mapper.forecastMapper.ForecasterShortStatsMapper
import ru.syvevo.data.mapper.forecastMapper.HreglangLinkmapper
import ru.syvevo.data.mapper.forecastMapper.NewBookmakerMapper
import ru.syvevo.data.mapper.forecastMapper.RatingForecastersMapper
import ru.syvevo.data.mapper.forecastMapper.SearchForecastItemMapper
import ru.syvevo.data.mapper.forecastMapper.SingleForecastMapper
import ru.syvevo.data.mapper.forecastMapper.SportTypeMapper
import ru.syvevo.data.mapper.forecastMapper.TagMapper
import ru.syvevo.data.mapper.forecastMapper.TopStakeMapper
import ru.syvevo.data.mapper.h2h.MatchDataMapper
import ru.syvevo.data.mapper.h2h.OddsParticipantsMapper
import ru.syvevo.data.mapper.h2h.OddsParticipantsNewMapper
import ru.syvevo.data.mapper.h2h.ScoresMapper
import ru.syvevo.data.mapper.htmlcontent.UIHtmlContentMapper
import ru.syvevo.data.mapper.lineups.LineupsMapper
import ru.syvevo.data.mapper.lineups.LineupsPlayerMapper
import ru.syvevo.data.mapper.location.LocationMapper
import ru.syvevo.data.mapper.match.AwayMapper
import ru.syvevo.data.mapper.match.ForecastsStatsMapper
import ru.syvevo.data.mapper.match.HomeMapper
import ru.syvevo.data.mapper.match.MatchMapper
import ru.syvevo.data.mapper.match.MatchOddListMapper
import ru.syvevo.data.mapper.match.MatchOddMapper
import ru.syvevo.data.mapper.match.SeasonMapper
import ru.syvevo.data.mapper.match.SeoMapper
import ru.syvevo.data.mapper.media.MediaMapper
import ru.syvevo.data.mapper.news.NewsDetailMapper
import ru.syvevo.data.mapper.news.NewsMapper
import ru.syvevo.data.mapper.oddsEvent.EventOddsMapper
import ru.syvevo.data.mapper.oddsEvent.OddsEventMapper
import ru.syvevo.data.mapper.oddsEvent.OddsEventNewMapper
import ru.syvevo.data.mapper.oddsEvent.OddsParametersMapper
import ru.syvevo.data.mapper.oddsEvent.OddsTournamentTableMapper
import ru.syvevo.data.mapper.oddsEvent.SummaryItemsMapper
import ru.syvevo.data.mapper.oddsEvent.SummaryMapper
import ru.syvevo.data.mapper.oddssfp.SfpInfoMapper
import ru.syvevo.data.mapper.oddssfp.SfpUICoefficientItemMapper
import ru.syvevo.data.mapper.successful.IsSuccessMapper
import ru.syvevo.data.mapper.tables.TablesMapper
import ru.syvevo.data.mapper.tables.amp.TablesAmpMapper
import ru.syvevo.data.mapper.tables.amp.TablesMatchesMapper
import ru.syvevo.data.mapper.tables.amp.TablesParamsFootballMapper
import ru.syvevo.data.mapper.tables.amp.TablesParamsHockeyMapper
import ru.syvevo.data.mapper.tables.amp.TablesPositionsMapper
import ru.syvevo.data.mapper.timeline.NewTimelineMapper
import ru.syvevo.data.mapper.timeline.TimeLineEventMapper
import ru.syvevo.data.mapper.timeline.TimeLinePlayerMapper
import ru.syvevo.data.mapper.timeline.TimeLineScoreMapper
import ru.syvevo.data.mapper.timeline.TimelineMapper
import ru.syvevo.data.mapper.timeline.TimelineParticipantsMapper
import ru.syvevo.data.mapper.user.AvatarMapper
import ru.syvevo.data.mapper.user.GetTokenMapper
import ru.syvevo.data.mapper.user.LabelStateMapper
import ru.syvevo.data.mapper.user.MetaMapper
import ru.syvevo.data.mapper.user.NotificationMapper
import ru.syvevo.data.mapper.user.ShortStatsForAllTimeMapper
import ru.syvevo.data.mapper.user.ShortStatsMapper
import ru.syvevo.data.mapper.user.SocialsMapper
import ru.syvevo.data.mapper.user.UserDataMapper
import ru.syvevo.data.mapper.user.UserStateMapper
import ru.syvevo.data.mapper.user.UserStatisticMapper
import ru.syvevo.data.mapper.user.YoutubeBlockMapper
import ru.syvevo.data.mapper.websockets.LineupsHokeyMapper
import ru.syvevo.data.mapper.websockets.NewSocketLineupsMapper
import ru.syvevo.data.mapper.websockets.StatsFootballSocketMapper
import ru.syvevo.data.mapper.websockets.StatsHockeySocketMapper
import ru.syvevo.data.mapper.websockets.TimelineEventMapper
import ru.syvevo.data.mapper.websockets.TimelineHockeyEventMapper
import ru.syvevo.data.repository.AppHostingRepositoryImpl
import ru.syvevo.data.repository.AppUpdaterRepositoryImpl
import ru.syvevo.data.repository.AppsRepositoryImpl
import ru.syvevo.data.repository.AuthRepositoryImpl
import ru.syvevo.data.repository.BannersRepositoryImpl
import ru.syvevo.data.repository.BetRepositoryImpl
import ru.syvevo.data.repository.BonusRepositoryImpl
import ru.syvevo.data.repository.BonusesRepositoryImpl
import ru.syvevo.data.repository.BookmakerInfoRepositoryImpl
import ru.syvevo.data.repository.BookmakerRepositoryImpl
import ru.syvevo.data.repository.CharactersRepositoryImpl
import ru.syvevo.data.repository.CommentsRepositoryImpl
import ru.syvevo.data.repository.ContestsRepositoryImpl
import ru.syvevo.data.repository.DataStoreRepositoryImpl
import ru.syvevo.data.repository.DownloadManagerRepositoryImpl
import ru.syvevo.data.repository.EventsRepositoryImpl
import ru.syvevo.data.repository.FeedbackRepositoryImpl
import ru.syvevo.data.repository.ForecastRepositoryImpl
import ru.syvevo.data.repository.ForecasterRatingRepositoryImpl
import ru.syvevo.data.repository.HtmlContentRepositoryImpl
import ru.syvevo.data.repository.MediaRepositoryImpl
import ru.syvevo.data.repository.NewsSportRepositoryImpl
import ru.syvevo.data.repository.OddsRepositoryImpl
import ru.syvevo.data.repository.UpdateUserBioRepositoryImpl
import ru.syvevo.data.repository.UpdatedDataOnAuthRepositoryImpl
import ru.syvevo.data.repository.WebSocketRepositoryImpl
import ru.syvevo.data.util.HeaderInterceptor
import ru.syvevo.data.util.SupportChatHeaderInterceptor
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
import ru.syvevo.domain.repository.ForecastRepository
import ru.syvevo.domain.repository.ForecasterRatingRepository
import ru.syvevo.domain.repository.HtmlContentRepository
import ru.syvevo.domain.repository.MediaRepository
import ru.syvevo.domain.repository.NewsSportRepository
import ru.syvevo.domain.repository.OddsRepository
import ru.syvevo.domain.repository.UpdateUserBioRepository
import ru.syvevo.domain.repository.UpdatedDataOnAuthRepository
import ru.syvevo.domain.repository.WebSocketRepository
import ru.syvevo.domain.usecases.GetUserDataUseCase

/**
 * Module 'DataModule' generated definition
 */
val ru_syvevo_data_di_DataModule: Module = module {
  // Created once, when the module block runs during initialization of the top-level module value.
  // Every provider lambda below captures this same instance, so any state kept inside DataModule
  // is shared by all the objects it provides.
  val dataModule = DataModule()
  single {
    // An unqualified Context must already be registered in the container. Without it, the first
    // request for the Cache fails, and so does anything that transitively needs the main
    // OkHttpClient.
    dataModule.provideCache(get<Context>())
  } 
  single {
    // Registered as a single, so every consumer that asks for this scope type gets the same scope
    // object rather than a fresh one.
    dataModule.provideCoroutineScope()
  } 
  single {
    // The main client and the support-chat client both request this one Dispatcher single.
    // OkHttp's dispatcher request limits therefore apply to the calls of both clients combined.
    dataModule.provideDispatcher()
  } 
  single {
    // Shared by both OkHttp clients in the same way as the dispatcher, so their connections come
    // from one pool.
    dataModule.provideConnectionPool()
  } 
  single {
    // The DataStoreService passed here is the DataStoreServiceImpl single registered further down.
    // The web socket client and the support-chat components receive the same instance.
    dataModule.providesInterceptor(get<DataStoreService>(),get<Context>())
  } 
  single {
    dataModule.providesLoggingInterceptor()
  } 
  single {
    // This is the one unqualified OkHttpClient. Every named Retrofit except the support-chat one,
    // and the web socket client, are built from it, so changes to these five inputs reach all of
    // them.
    dataModule.providesOkHttpClient(get<HttpLoggingInterceptor>(),get<HeaderInterceptor>(),get<Cache>(),get<ConnectionPool>(),get<Dispatcher>())
  } 
  single {
    dataModule.provideGson()
  } 
  single {
    // A plain get<Retrofit>() matches only this unqualified definition, never a named one. Only
    // the character, comments, authorization, events, forecast and contests services use this
    // instance.
    dataModule.provideRetrofit(get<OkHttpClient>())
  } 
  single {
    // Built on the main unqualified client, not on the support-chat client. Gson is the shared
    // single declared just above.
    dataModule.provideWebSocketClientKtor(get<OkHttpClient>(),get<DataStoreService>(),get<Gson>())
  } 
  single {
    dataModule.provideCharacterService(get<Retrofit>())
  } 
  single {
    dataModule.provideCommentsService(get<Retrofit>())
  } 
  single {
    dataModule.provideAuthorizationService(get<Retrofit>())
  } 
  single {
    dataModule.provideEventsService(get<Retrofit>())
  } 
  single {
    // Asks for the bffApiRetrofit qualifier, which is declared further down. This works because
    // the lambda runs only on first resolution, after the whole module has been loaded.
    dataModule.provideBffEventsService(get<Retrofit>(named("bffApiRetrofit")))
  } 
  single {
    // The AppDatabase is obtained from the container on demand, so no database object is built
    // until something first asks for this DAO or for the database itself.
    dataModule.provideGenreDao(get<AppDatabase>())
  } 
  single {
    dataModule.provideDatabase(get<Application>())
  } 
  // Qualifier strings must match the names used at resolution sites exactly. A mismatch is
  // reported as a missing definition when that service is first requested, not when the module
  // loads. Like the other named Retrofits below, this one is built from the main OkHttpClient.
  single(named("oddsRetrofit")) {
    dataModule.provideOddsRetrofit(get<OkHttpClient>())
  } 
  single(named("newApiRetrofit")) {
    dataModule.provideNewApiRetrofit(get<OkHttpClient>())
  } 
  single(named("bffApiRetrofit")) {
    dataModule.provideBffApiRetrofit(get<OkHttpClient>())
  } 
  // newRetrofit is the most widely used qualifier: the thirteen services that follow ask for it by
  // name, including the newer comments, bonuses, forecast and contests services.
  single(named("newRetrofit")) {
    dataModule.provideNewRetrofit(get<OkHttpClient>())
  } 
  single(named("newStageRetrofit")) {
    dataModule.provideNewStageRetrofit(get<OkHttpClient>())
  } 
  single {
    dataModule.provideAppsService(get<Retrofit>(named("newRetrofit")))
  } 
  single {
    dataModule.provideNewNewsService(get<Retrofit>(named("newRetrofit")))
  } 
  single {
    dataModule.provideNewMediaService(get<Retrofit>(named("newRetrofit")))
  } 
  single {
    dataModule.provideNewFeedbacksService(get<Retrofit>(named("newRetrofit")))
  } 
  single {
    dataModule.provideNewBookmakersService(get<Retrofit>(named("newRetrofit")))
  } 
  single {
    dataModule.provideNewAuthorizationService(get<Retrofit>(named("newRetrofit")))
  } 
  single {
    dataModule.provideCommentsServiceNew(get<Retrofit>(named("newRetrofit")))
  } 
  single {
    dataModule.provideBonusesServiceNew(get<Retrofit>(named("newRetrofit")))
  } 
  single {
    dataModule.provideTennisServiceAmpNew(get<Retrofit>(named("newRetrofit")))
  } 
  single {
    // NewApiServiceNew uses newRetrofit, while NewApiService right below uses newApiRetrofit. The
    // two qualifiers differ only slightly, so check which one a service needs before changing
    // either.
    dataModule.provideNewApiServiceNew(get<Retrofit>(named("newRetrofit")))
  } 
  single {
    dataModule.provideNewApiService(get<Retrofit>(named("newApiRetrofit")))
  } 
  single {
    dataModule.provideForecastServiceNew(get<Retrofit>(named("newRetrofit")))
  } 
  single {
    dataModule.provideForecastService(get<Retrofit>())
  } 
  single {
    // The AMP contests API shares the newApiRetrofit instance with NewApiService.
    dataModule.provideContestsAmp(get<Retrofit>(named("newApiRetrofit")))
  } 
  single {
    dataModule.provideContestsService(get<Retrofit>())
  } 
  single {
    dataModule.provideContestsServiceNew(get<Retrofit>(named("newRetrofit")))
  } 
  single {
    dataModule.provideBannersService(get<Retrofit>(named("newRetrofit")))
  } 
  single {
    // The odds service is the only consumer of the oddsRetrofit qualifier in this module.
    dataModule.provideOddsService(get<Retrofit>(named("oddsRetrofit")))
  } 
  single(named("RbPlat")) {
    dataModule.provideRBPlatRetrofit(get<OkHttpClient>())
  } 
  single(named("appVersionRetrofit")) {
    dataModule.provideAppVersionRetrofit(get<OkHttpClient>())
  } 
  single(named("appVersionReserveRetrofit")) {
    dataModule.provideAppVersionReserveRetrofit(get<OkHttpClient>())
  } 
  single {
    // The primary and reserve version services each get their own named Retrofit, so the two can
    // be configured with different endpoints independently.
    dataModule.provideAppVersionService(get<Retrofit>(named("appVersionRetrofit")))
  } 
  single {
    dataModule.provideAppVersionReserveService(get<Retrofit>(named("appVersionReserveRetrofit")))
  } 
  single {
    // The support-chat header interceptor reads from the same DataStoreService single as the main
    // header interceptor.
    dataModule.provideSupportChatHeaderInterceptor(get<DataStoreService>())
  } 
  single(named("supportChatOkHttpClient")) {
    // A second, qualified client. It reuses the logging interceptor, pool and dispatcher singles,
    // but takes SupportChatHeaderInterceptor instead of HeaderInterceptor and receives no Cache
    // argument.
    dataModule.provideSupportChatOkHttpClient(get<HttpLoggingInterceptor>(),get<SupportChatHeaderInterceptor>(),get<ConnectionPool>(),get<Dispatcher>())
  } 
  single(named("supportChatRetrofit")) {
    // Requests the support-chat client by name. An unqualified get<OkHttpClient>() here would
    // return the main client with the main header interceptor.
    dataModule.provideSupportChatRetrofit(get<OkHttpClient>(named("supportChatOkHttpClient")))
  } 
  single {
    dataModule.provideSupportChatApiService(get<Retrofit>(named("supportChatRetrofit")))
  } 
  single {
    // The socket manager uses the same qualified support-chat client as the REST Retrofit above,
    // so both paths carry the support-chat interceptor.
    dataModule.provideSupportChatWebSocketManager(get<OkHttpClient>(named("supportChatOkHttpClient")),get<Gson>())
  } 
  single {
    // Assembles the support-chat repository from the REST service, the socket manager and the
    // shared DataStoreService, all three resolved by type.
    dataModule.provideSupportChatRepository(get<SupportChatApiService>(),get<SupportChatWebSocketManager>(),get<DataStoreService>())
  } 
  single {
    // Needs the unqualified Context, the same precondition as the cache.
    dataModule.provideDownloadManager(get<Context>())
  } 
  single {
    // The bind adds DataStoreService as a secondary type, so requests for either the interface or
    // DataStoreServiceImpl return this one instance. Interceptors, socket clients and repositories
    // therefore all read and write the same store.
    DataStoreServiceImpl(get<Context>())
  } bind DataStoreService::class
  single {
    // Each mapper below is registered under its own class and also bound to Mapper or MapperList.
    // Every consumer in this module asks for the concrete class, though. Here the chain runs
    // AllMatchesMapper to LeaguesMapper to MatchesMapper, which alone pulls in twelve further
    // mappers.
    AllMatchesMapper(get<LeaguesMapper>(),get<StatusMapper>())
  } bind Mapper::class
  single {
    CityMapper()
  } bind Mapper::class
  single {
    // This CoachMapper and its CountryMapper come from the allmatches package through the imports.
    // The event and match packages have classes with the same simple names, registered below by
    // full name. Koin keys definitions by class, so these do not collide.
    CoachMapper(get<CountryMapper>())
  } bind Mapper::class
  single {
    CompetitionMapper()
  } bind Mapper::class
  single {
    CountryMapper()
  } bind Mapper::class
  single {
    GroupMapper()
  } bind Mapper::class
  single {
    GroupTennisMapper()
  } bind Mapper::class
  single {
    LeaguesMapper(get<MatchesMapper>())
  } bind Mapper::class
  single {
    LeaguesTennisMapper(get<MatchesTennisMapper>())
  } bind Mapper::class
  single {
    // Because all of these are singles, the StatusMapper given here is the same object
    // AllMatchesMapper and MatchesTennisMapper receive. The PlayerMapper here is also the one
    // already held inside TennisMapper.
    MatchesMapper(get<TeamMapper>(),get<CompetitionMapper>(),get<CountryMapper>(),get<GroupMapper>(),get<RefereeMapper>(),get<StadiumMapper>(),get<StageMapper>(),get<WeatherConditionMapper>(),get<OddsMapper>(),get<StatusMapper>(),get<TennisMapper>(),get<PlayerMapper>())
  } bind Mapper::class
  single {
    MatchesTennisMapper(get<TeamTennisMapper>(),get<GroupTennisMapper>(),get<StageTennisMapper>(),get<WeatherConditionTennisMapper>(),get<StatusMapper>(),get<TennisNewMapper>(),get<PlayerTennisMapper>())
  } bind Mapper::class
  single {
    OddsMapper()
  } bind Mapper::class
  single {
    PlayerMapper()
  } bind Mapper::class
  single {
    RefereeMapper()
  } bind Mapper::class
  single {
    StadiumMapper(get<CountryMapper>(),get<CityMapper>())
  } bind Mapper::class
  single {
    StageMapper()
  } bind Mapper::class
  single {
    StageTennisMapper()
  } bind Mapper::class
  single {
    StatusMapper()
  } bind Mapper::class
  single {
    TeamMapper(get<CoachMapper>())
  } bind Mapper::class
  single {
    TeamTennisMapper()
  } bind Mapper::class
  single {
    TennisMapper(get<PlayerMapper>())
  } bind Mapper::class
  single {
    TennisMatchesMapper(get<LeaguesTennisMapper>())
  } bind Mapper::class
  single {
    // The allmatches TennisNewMapper takes PlayerTennisMapper, whereas the event-package
    // TennisNewMapper registered later takes PlayerTennisNewMapper.
    TennisNewMapper(get<PlayerTennisMapper>())
  } bind Mapper::class
  single {
    WeatherConditionMapper()
  } bind Mapper::class
  single {
    WeatherConditionTennisMapper()
  } bind Mapper::class
  single {
    AppBKMapper()
  } bind Mapper::class
  single {
    // AppMapper draws on bonus and bookmaker mappers, so resolving it also instantiates
    // TopBonusMapper and BonusProsConsBookmakerMapper.
    AppMapper(get<TopBonusMapper>(),get<AppBKMapper>(),get<BonusProsConsBookmakerMapper>())
  } bind Mapper::class
  single {
    AwsDialogMapper()
  } bind Mapper::class
  single {
    AwsGamesMapper()
  } bind Mapper::class
  single {
    RbRepoMapper()
  } bind Mapper::class
  single {
    BannerImageMapper()
  } bind Mapper::class
  single {
    BannerMapper(get<BannerImageMapper>())
  } bind Mapper::class
  single {
    BetEventMapper()
  } bind Mapper::class
  single {
    // BetMapper and BetNewMapper differ only in their coupon mapper. CouponMapper leads to
    // EventMapper, while CouponNewMapper leads to EventNewMapper. Both take BookmakerMapper from
    // the forecastMapper package, not BookMakerMapper from the bookmaker package, whose name
    // differs only in letter case.
    BetMapper(get<BookmakerMapper>(),get<BetEventMapper>(),get<BetVoteMapper>(),get<CouponMapper>())
  } bind Mapper::class
  single {
    BetNewMapper(get<BookmakerMapper>(),get<BetEventMapper>(),get<BetVoteMapper>(),get<CouponNewMapper>())
  } bind Mapper::class
  single {
    BetTopStakeMapper(get<BookmakerTopStakeMapper>())
  } bind Mapper::class
  single {
    BetVoteMapper()
  } bind Mapper::class
  single {
    // The bet-package OddsMapper is a separate definition from the allmatches OddsMapper.
    // UserStatisticMapper receives this one by full name, while MatchesMapper receives the
    // imported allmatches class.
    ru.syvevo.data.mapper.bet.OddsMapper()
  } bind Mapper::class
  single {
    BonusBookmakerMapper()
  } bind Mapper::class
  single {
    BonusBookmakerMapperNew()
  } bind Mapper::class
  single {
    BonusButtonMapper()
  } bind Mapper::class
  single {
    BonusButtonMapperNew()
  } bind Mapper::class
  single {
    BonusFilterMapper()
  } bind Mapper::class
  single {
    // The old and new bonus mappers form parallel trees. BonusMapperNew takes only the *New
    // bookmaker, type and button mappers, so the two never share children.
    BonusMapper(get<BonusBookmakerMapper>(),get<BonusTypeMapper>(),get<BonusButtonMapper>())
  } bind Mapper::class
  single {
    BonusMapperNew(get<BonusBookmakerMapperNew>(),get<BonusTypeMapperNew>(),get<BonusButtonMapperNew>())
  } bind Mapper::class
  single {
    BonusProsConsMapper(get<BonusTextValMapper>())
  } bind Mapper::class
  single {
    BonusTextValMapper()
  } bind Mapper::class
  single {
    BonusTypeMapper()
  } bind Mapper::class
  single {
    BonusTypeMapperNew()
  } bind Mapper::class
  single {
    BonusVideoMapper()
  } bind Mapper::class
  single {
    // The LikesMapper here is the imported bonus-package class. CommentMapper and FeedbackMapper
    // instead take the comments-package LikesMapper by full name.
    DetailBonusMapper(get<BonusBookmakerMapper>(),get<BonusButtonMapper>(),get<BonusProsConsMapper>(),get<BonusVideoMapper>(),get<LikesMapper>())
  } bind Mapper::class
  single {
    FiltersMapper(get<BonusFilterMapper>())
  } bind Mapper::class
  single {
    LikesMapper()
  } bind Mapper::class
  single {
    LoginRulesMapper()
  } bind Mapper::class
  single {
    TopBonusMapper()
  } bind Mapper::class
  single {
    AwardsMapper(get<NominationsMapper>())
  } bind Mapper::class
  single {
    BonusProsConsBookmakerMapper()
  } bind Mapper::class
  single {
    BookMakerLoginMapper()
  } bind Mapper::class
  single {
    BookMakerMapper()
  } bind Mapper::class
  single {
    BookmakerForFilterMapper()
  } bind Mapper::class
  single {
    // BookmakerInfoMapper receives the character-package CharacteristicsMapper by full name, while
    // BookmakerReviewMapper receives the imported bookmaker-package one. Editing the import
    // changes only which class the simple name resolves to.
    BookmakerInfoMapper(get<ru.syvevo.data.mapper.character.CharacteristicsMapper>(),get<BonusMapper>(),get<LoginRulesMapper>())
  } bind Mapper::class
  single {
    BookmakerInfoMapperNew()
  } bind Mapper::class
  single {
    BookmakerReviewMapper(get<BonusMapper>(),get<AwardsMapper>(),get<BonusProsConsBookmakerMapper>(),get<CharacteristicsMapper>(),get<PaymentMapper>())
  } bind Mapper::class
  single {
    CharacteristicsMapper()
  } bind Mapper::class
  single {
    InMapper()
  } bind Mapper::class
  single {
    NominationsMapper()
  } bind Mapper::class
  single {
    PaymentMapper(get<InMapper>())
  } bind Mapper::class
  single {
    RecommendedMapper(get<BonusMapper>())
  } bind Mapper::class
  single {
    CharacterMapper()
  } bind Mapper::class
  single {
    ru.syvevo.data.mapper.character.CharacteristicsMapper()
  } bind Mapper::class
  single {
    // Resolving CommentMapper also builds AuthorMapper and, through it, AvatarMapper,
    // SocialsMapper and ForecasterShortStatsMapper.
    CommentMapper(get<AuthorMapper>(),get<ru.syvevo.data.mapper.comments.LikesMapper>())
  } bind Mapper::class
  single {
    ru.syvevo.data.mapper.comments.LikesMapper()
  } bind Mapper::class
  single {
    PagingCommentMapper(get<CommentMapper>(),get<PagingMapper>())
  } bind Mapper::class
  single {
    PagingMapper()
  } bind Mapper::class
  single {
    AttachmentContestsMapper()
  } bind Mapper::class
  single {
    // CompetitionEventMapper has ten dependencies. ContestDetailAmpMapper and
    // TournamentContestMapper both receive it, and since it is a single they share one instance.
    CompetitionEventMapper(get<NewTournamentMapper>(),get<NewEventCouponMapper>(),get<NewStatusMapper>(),get<HomeTeamMapper>(),get<HomeAwayTeamForTennisMapper>(),get<AwayTeamMapper>(),get<SeasonMapper>(),get<CompetitionEventParticipantMapper>(),get<StatsFootballSocketMapper>(),get<StatsHockeySocketMapper>())
  } bind Mapper::class
  single {
    ConditionMapper()
  } bind Mapper::class
  single {
    ContestAmpBetMapper()
  } bind Mapper::class
  single {
    ContestAmpMapper()
  } bind Mapper::class
  single {
    ContestBetMapper()
  } bind Mapper::class
  single {
    ContestDetailAmpMapper(get<CompetitionEventMapper>(),get<ConditionMapper>(),get<PrizeAMPMapper>(),get<TournamentContestMapper>(),get<StatisticsBlocksMapper>())
  } bind Mapper::class
  single {
    ContestDetailMapper(get<BookmakerInfoMapper>(),get<AttachmentContestsMapper>(),get<PrizeMapper>(),get<ConditionMapper>())
  } bind Mapper::class
  single {
    // This definition has no secondary binding. It is reachable only as ContestDetailMapperNew,
    // which is exactly how ContestsRepositoryImpl asks for it.
    ContestDetailMapperNew()
  } 
  single {
    ContestMapper(get<BookmakerInfoMapper>(),get<AttachmentContestsMapper>())
  } bind Mapper::class
  single {
    ContestMapperNew()
  } bind Mapper::class
  single {
    ContestPredictionsMineMapper()
  } bind Mapper::class
  single {
    ContestRatingMapper()
  } bind Mapper::class
  single {
    PrizeAMPMapper()
  } bind Mapper::class
  single {
    PrizeMapper()
  } bind Mapper::class
  single {
    SeasonLeagueMapper(get<PrizeAMPMapper>())
  } bind Mapper::class
  single {
    StatisticsBlocksMapper()
  } bind Mapper::class
  single {
    StatisticsResultMapper()
  } bind Mapper::class
  single {
    TournamentContestMapper(get<CompetitionEventMapper>(),get<PrizeAMPMapper>())
  } bind Mapper::class
  single {
    AllLasMatchesMapper(get<DataAllLasMatchesMapper>())
  } bind Mapper::class
  single {
    AttributesLasMatchesMapper(get<HomeTeamMapper>(),get<AwayTeamMapper>())
  } bind Mapper::class
  single {
    AttributesTeamsMeetingMapper(get<HomeTeamMapper>(),get<AwayTeamMapper>())
  } bind Mapper::class
  single {
    AwayTeamMapper(get<ru.syvevo.data.mapper.event.CoachMapper>())
  } bind Mapper::class
  single {
    ru.syvevo.data.mapper.event.CityMapper()
  } bind Mapper::class
  single {
    ru.syvevo.data.mapper.event.CoachMapper()
  } bind Mapper::class
  single {
    // Like NewParticipantMapper, NewParticipantTennisMapper and NewTopParticipantMapper, this
    // mapper is bound to MapperList rather than Mapper. Requests by concrete class are unaffected.
    CompetitionEventParticipantMapper()
  } bind MapperList::class
  single {
    ru.syvevo.data.mapper.event.CountryMapper()
  } bind Mapper::class
  single {
    // CouponMapper and the EventCouponMapper inside EventMapper both receive the same
    // BookmakerMapper and EventOddsMapper singles.
    CouponMapper(get<BookmakerMapper>(),get<EventMapper>(),get<EventOddsMapper>())
  } bind Mapper::class
  single {
    CouponNewMapper(get<BookmakerMapper>(),get<EventNewMapper>(),get<EventOddsMapper>())
  } bind Mapper::class
  single {
    DataAllLasMatchesMapper(get<AttributesLasMatchesMapper>())
  } bind Mapper::class
  single {
    DataLastMatchesMapper(get<AllLasMatchesMapper>())
  } bind Mapper::class
  single {
    DataStatsTeamsMeetingMapper()
  } bind Mapper::class
  single {
    DataTeamsMeetingMapper(get<AttributesTeamsMeetingMapper>())
  } bind Mapper::class
  single {
    EventCouponMapper(get<BookmakerMapper>(),get<EventOddsMapper>())
  } bind Mapper::class
  single {
    EventMapper(get<TournamentMapper>(),get<ParticipantMapper>(),get<EventCouponMapper>())
  } bind Mapper::class
  single {
    EventNewMapper(get<TournamentMapper>(),get<ParticipantNewMapper>(),get<EventCouponMapper>())
  } bind Mapper::class
  single {
    // EventTennisMapper shares BonusMapperNew, NewEventCouponMapper, NewStatusMapper, the
    // event-package WeatherConditionMapper and ContestMapperNew with NewEventMapper, because every
    // one of them is a single.
    EventTennisMapper(get<NewParticipantTennisMapper>(),get<NewEventCouponMapper>(),get<NewStatusMapper>(),get<BonusMapperNew>(),get<ru.syvevo.data.mapper.event.WeatherConditionMapper>(),get<ru.syvevo.data.mapper.event.TennisNewMapper>(),get<TennisPointByPointMapper>(),get<ContestMapperNew>())
  } bind Mapper::class
  single {
    EventsToMatchesByLeaguesMapper()
  } bind Mapper::class
  single {
    ForecastsPageMapper()
  } bind Mapper::class
  single {
    GroundTypeMapper()
  } bind Mapper::class
  single {
    HomeAwayTeamForTennisMapper()
  } bind Mapper::class
  single {
    HomeTeamMapper(get<ru.syvevo.data.mapper.event.CoachMapper>())
  } bind Mapper::class
  single {
    LastMatchesMapper(get<DataLastMatchesMapper>(),get<HomeTeamMapper>(),get<AwayTeamMapper>())
  } bind Mapper::class
  single {
    LiveBroadCastMapper()
  } bind Mapper::class
  single {
    // No secondary binding, so it is resolvable only by its class. Its socket stats and timeline
    // mappers are the same instances used by NewEventMapper and WebSocketRepositoryImpl.
    LiveSnapshotMapper(get<NewStatusMapper>(),get<StatsFootballSocketMapper>(),get<StatsHockeySocketMapper>(),get<TimelineEventMapper>(),get<TimelineHockeyEventMapper>(),get<TennisPointByPointMapper>())
  } 
  single {
    NewAttributesEventMapper(get<NewEventCouponMapper>(),get<NewTournamentMapper>(),get<NewStatusMapper>(),get<SeasonMapper>(),get<SearchEventsTennisMapper>())
  } bind Mapper::class
  single {
    NewCenterEventMapper(get<NewTournamentMapper>(),get<NewStatusMapper>(),get<NewStadiumMapper>(),get<SeasonMapper>())
  } bind Mapper::class
  single {
    NewEventCouponMapper(get<NewBookmakerMapper>(),get<EventOddsMapper>())
  } bind Mapper::class
  single {
    // NewEventMapper takes twenty-four mappers, so its first resolution builds a large subtree.
    // For example, TeamsMeetingMapper leads to DataTeamsMeetingMapper, then
    // AttributesTeamsMeetingMapper, then HomeTeamMapper and AwayTeamMapper, then the event
    // CoachMapper. The HomeTeamMapper passed in directly is that same object.
    NewEventMapper(get<NewParticipantMapper>(),get<NewEventCouponMapper>(),get<NewTournamentMapper>(),get<NewStatusMapper>(),get<BonusMapperNew>(),get<NewSocketLineupsMapper>(),get<LineupsHokeyMapper>(),get<HomeTeamMapper>(),get<AwayTeamMapper>(),get<StatsFootballSocketMapper>(),get<StatsHockeySocketMapper>(),get<TimelineEventMapper>(),get<TimelineHockeyEventMapper>(),get<TablesAmpMapper>(),get<LastMatchesMapper>(),get<TeamsMeetingMapper>(),get<ru.syvevo.data.mapper.event.StadiumMapper>(),get<ru.syvevo.data.mapper.event.WeatherConditionMapper>(),get<ru.syvevo.data.mapper.event.RefereeMapper>(),get<ru.syvevo.data.mapper.event.CountryMapper>(),get<ru.syvevo.data.mapper.event.TennisMapper>(),get<MatchOddListMapper>(),get<SeasonMapper>(),get<ContestMapperNew>())
  } bind Mapper::class
  single {
    NewForecastsPageMapper()
  } bind Mapper::class
  single {
    NewParticipantMapper()
  } bind MapperList::class
  single {
    NewParticipantTennisMapper()
  } bind MapperList::class
  single {
    NewStadiumMapper()
  } bind Mapper::class
  single {
    NewStatusMapper()
  } bind Mapper::class
  single {
    NewTopEventMapper(get<NewTopParticipantMapper>(),get<NewTournamentMapper>(),get<TopEventTennisMapper>(),get<SeasonMapper>())
  } bind Mapper::class
  single {
    NewTopParticipantMapper()
  } bind MapperList::class
  single {
    // The two tournament mappers run in parallel: NewTournamentMapper uses NewForecastsPageMapper,
    // and the event TournamentMapper uses ForecastsPageMapper.
    NewTournamentMapper(get<NewForecastsPageMapper>())
  } bind Mapper::class
  single {
    ParticipantMapper()
  } bind Mapper::class
  single {
    ParticipantNewMapper()
  } bind Mapper::class
  single {
    ru.syvevo.data.mapper.event.PlayerMapper()
  } bind Mapper::class
  single {
    PlayerTennisMapper()
  } bind Mapper::class
  single {
    PlayerTennisNewMapper()
  } bind Mapper::class
  single {
    ru.syvevo.data.mapper.event.RefereeMapper()
  } bind Mapper::class
  single {
    SearchEventsTennisMapper(get<ru.syvevo.data.mapper.event.PlayerMapper>(),get<GroundTypeMapper>())
  } bind Mapper::class
  single {
    // SingleEventMapper gets EventCouponMapper directly and again through CouponMapper to
    // EventMapper. The single ensures both paths see one instance.
    SingleEventMapper(get<ParticipantMapper>(),get<CouponMapper>(),get<EventCouponMapper>(),get<BonusMapper>(),get<LiveBroadCastMapper>(),get<TournamentMapper>())
  } bind Mapper::class
  single {
    ru.syvevo.data.mapper.event.StadiumMapper(get<ru.syvevo.data.mapper.event.CountryMapper>(),get<ru.syvevo.data.mapper.event.CityMapper>())
  } bind Mapper::class
  single {
    StatsTeamsMeetingMapper(get<DataStatsTeamsMeetingMapper>())
  } bind Mapper::class
  single {
    TeamsMeetingMapper(get<DataTeamsMeetingMapper>(),get<StatsTeamsMeetingMapper>(),get<HomeTeamMapper>(),get<AwayTeamMapper>())
  } bind Mapper::class
  single {
    // The tennis point-by-point chain nests four levels: TennisPointByPointMapper, then
    // TennisDataPointByPointSetMapper, then TennisPointByPointGameMapper, then TennisPointMapper.
    TennisDataPointByPointSetMapper(get<TennisPointByPointGameMapper>())
  } bind Mapper::class
  single {
    // The event-package TennisMapper, SearchEventsTennisMapper and TopEventTennisMapper all take
    // the event-package PlayerMapper and the one GroundTypeMapper.
    ru.syvevo.data.mapper.event.TennisMapper(get<ru.syvevo.data.mapper.event.PlayerMapper>(),get<GroundTypeMapper>())
  } bind Mapper::class
  single {
    ru.syvevo.data.mapper.event.TennisNewMapper(get<PlayerTennisNewMapper>())
  } bind Mapper::class
  single {
    TennisPointByPointGameMapper(get<TennisPointMapper>())
  } bind Mapper::class
  single {
    TennisPointByPointMapper(get<TennisDataPointByPointSetMapper>())
  } bind Mapper::class
  single {
    TennisPointMapper()
  } bind Mapper::class
  single {
    TopEventTennisMapper(get<ru.syvevo.data.mapper.event.PlayerMapper>(),get<GroundTypeMapper>())
  } bind Mapper::class
  single {
    // This is the imported event-package TournamentMapper. The forecastMapper-package
    // TournamentMapper is a separate definition. SportTypeMapper receives that one by full name,
    // while ForecastMapperNew and SingleForecastMapper receive this one.
    TournamentMapper(get<ForecastsPageMapper>())
  } bind Mapper::class
  single {
    ru.syvevo.data.mapper.event.WeatherConditionMapper()
  } bind Mapper::class
  single {
    CreateFeedbackMapper()
  } bind Mapper::class
  single {
    FeedbackMapper(get<ru.syvevo.data.mapper.comments.LikesMapper>(),get<AuthorMapper>())
  } bind Mapper::class
  single {
    AuthorMapper(get<AvatarMapper>(),get<SocialsMapper>(),get<ForecasterShortStatsMapper>())
  } bind Mapper::class
  single {
    BetStatusMapper()
  } bind Mapper::class
  single {
    BookmakerMapper()
  } bind Mapper::class
  single {
    BookmakerTopStakeMapper(get<BonusMapper>())
  } bind Mapper::class
  single {
    CategoryMapper()
  } bind Mapper::class
  single {
    CreatedForecastMapper(get<AuthorMapper>())
  } bind Mapper::class
  single {
    ForecastMapper(get<AuthorMapper>(),get<SportTypeMapper>(),get<BookmakerMapper>(),get<BetStatusMapper>(),get<SingleEventMapper>(),get<BetMapper>(),get<ContestMapper>())
  } bind Mapper::class
  single {
    // The first seven arguments match ForecastMapper's in order. The remaining six add the bet,
    // coupon, odds, tournament and event-coupon mappers.
    ForecastMapperNew(get<AuthorMapper>(),get<SportTypeMapper>(),get<BookmakerMapper>(),get<BetStatusMapper>(),get<SingleEventMapper>(),get<BetMapper>(),get<ContestMapper>(),get<BetEventMapper>(),get<BetVoteMapper>(),get<CouponNewMapper>(),get<EventOddsMapper>(),get<TournamentMapper>(),get<EventCouponMapper>())
  } bind Mapper::class
  single {
    ForecasterMapper(get<AvatarMapper>())
  } bind Mapper::class
  single {
    ForecasterShortStatsMapper()
  } bind Mapper::class
  single {
    HreglangLinkmapper()
  } bind Mapper::class
  single {
    NewBookmakerMapper()
  } bind Mapper::class
  single {
    RatingForecastersMapper()
  } bind Mapper::class
  single {
    SearchForecastItemMapper(get<AuthorMapper>())
  } bind Mapper::class
  single {
    SingleForecastMapper(get<AuthorMapper>(),get<SportTypeMapper>(),get<BookmakerMapper>(),get<CategoryMapper>(),get<TagMapper>(),get<TournamentMapper>(),get<HreglangLinkmapper>(),get<ContestMapper>(),get<BetMapper>(),get<BetNewMapper>())
  } bind Mapper::class
  single {
    SportTypeMapper(get<ru.syvevo.data.mapper.forecastMapper.TournamentMapper>())
  } bind Mapper::class
  single {
    TagMapper()
  } bind Mapper::class
  single {
    TopStakeMapper(get<AuthorMapper>(),get<BetTopStakeMapper>(),get<SportTypeMapper>())
  } bind Mapper::class
  single {
    ru.syvevo.data.mapper.forecastMapper.TournamentMapper()
  } bind Mapper::class
  single {
    MatchDataMapper(get<OddsParticipantsMapper>())
  } bind Mapper::class
  single {
    OddsParticipantsMapper()
  } bind Mapper::class
  single {
    OddsParticipantsNewMapper()
  } bind Mapper::class
  single {
    ScoresMapper()
  } bind Mapper::class
  single {
    UIHtmlContentMapper()
  } bind Mapper::class
  single {
    LineupsMapper(get<LineupsPlayerMapper>())
  } bind Mapper::class
  single {
    LineupsPlayerMapper()
  } bind Mapper::class
  single {
    LocationMapper()
  } bind Mapper::class
  single {
    // The match package has its own coach chain. AwayMapper and HomeMapper take the match
    // CoachMapper, which in turn takes the match CountryMapper.
    AwayMapper(get<ru.syvevo.data.mapper.match.CoachMapper>())
  } bind Mapper::class
  single {
    ru.syvevo.data.mapper.match.CoachMapper(get<ru.syvevo.data.mapper.match.CountryMapper>())
  } bind Mapper::class
  single {
    ru.syvevo.data.mapper.match.CompetitionMapper()
  } bind Mapper::class
  single {
    ru.syvevo.data.mapper.match.CountryMapper()
  } bind Mapper::class
  single {
    ForecastsStatsMapper()
  } bind Mapper::class
  single {
    ru.syvevo.data.mapper.match.GroupMapper()
  } bind Mapper::class
  single {
    HomeMapper(get<ru.syvevo.data.mapper.match.CoachMapper>())
  } bind Mapper::class
  single {
    // SeasonMapper is the imported match-package class. The same single is also handed to the
    // event mappers, such as CompetitionEventMapper, NewEventMapper, NewCenterEventMapper,
    // NewAttributesEventMapper and NewTopEventMapper.
    MatchMapper(get<AwayMapper>(),get<ru.syvevo.data.mapper.match.CompetitionMapper>(),get<ru.syvevo.data.mapper.match.CountryMapper>(),get<ru.syvevo.data.mapper.match.GroupMapper>(),get<HomeMapper>(),get<ru.syvevo.data.mapper.match.RefereeMapper>(),get<SeasonMapper>(),get<SeoMapper>(),get<ru.syvevo.data.mapper.match.StageMapper>(),get<MatchOddMapper>())
  } bind Mapper::class
  single {
    MatchOddListMapper()
  } bind Mapper::class
  single {
    MatchOddMapper()
  } bind Mapper::class
  single {
    ru.syvevo.data.mapper.match.RefereeMapper()
  } bind Mapper::class
  single {
    SeasonMapper()
  } bind Mapper::class
  single {
    SeoMapper()
  } bind Mapper::class
  single {
    ru.syvevo.data.mapper.match.StageMapper()
  } bind Mapper::class
  single {
    MediaMapper()
  } bind Mapper::class
  single {
    NewsDetailMapper()
  } bind Mapper::class
  single {
    NewsMapper()
  } bind Mapper::class
  single {
    EventOddsMapper()
  } bind Mapper::class
  single {
    OddsEventMapper()
  } bind Mapper::class
  single {
    // OddsParticipantsMapper is shared by this mapper and MatchDataMapper.
    OddsEventNewMapper(get<OddsParticipantsMapper>(),get<ScoresMapper>())
  } bind Mapper::class
  single {
    OddsParametersMapper()
  } bind Mapper::class
  single {
    OddsTournamentTableMapper(get<OddsParametersMapper>())
  } bind Mapper::class
  single {
    SummaryItemsMapper(get<SummaryMapper>())
  } bind Mapper::class
  single {
    SummaryMapper()
  } bind Mapper::class
  single {
    SfpInfoMapper()
  } bind Mapper::class
  single {
    SfpUICoefficientItemMapper()
  } bind Mapper::class
  single {
    // This is a third PlayerMapper class, from the player package, distinct from the allmatches
    // and event-package ones, and it is registered only by full name.
    ru.syvevo.data.mapper.player.PlayerMapper()
  } bind Mapper::class
  single {
    IsSuccessMapper()
  } bind Mapper::class
  single {
    TablesMapper()
  } bind Mapper::class
  single {
    // The tables chain runs from TablesAmpMapper to TablesPositionsMapper, which picks up the
    // football and hockey parameter mappers and TablesMatchesMapper.
    TablesAmpMapper(get<TablesPositionsMapper>())
  } bind Mapper::class
  single {
    TablesMatchesMapper()
  } bind Mapper::class
  single {
    TablesParamsFootballMapper()
  } bind Mapper::class
  single {
    TablesParamsHockeyMapper()
  } bind Mapper::class
  single {
    TablesPositionsMapper(get<TablesParamsFootballMapper>(),get<TablesParamsHockeyMapper>(),get<TablesMatchesMapper>())
  } bind Mapper::class
  single {
    NewTimelineMapper(get<TimeLineEventMapper>(),get<TimeLinePlayerMapper>())
  } bind Mapper::class
  single {
    TimeLineEventMapper()
  } bind Mapper::class
  single {
    TimeLinePlayerMapper()
  } bind Mapper::class
  single {
    TimeLineScoreMapper()
  } bind Mapper::class
  single {
    // TimelineMapper uses the participants and score mappers, while NewTimelineMapper uses the
    // event and player mappers. OddsRepositoryImpl receives the former.
    TimelineMapper(get<TimelineParticipantsMapper>(),get<TimeLineScoreMapper>())
  } bind Mapper::class
  single {
    TimelineParticipantsMapper()
  } bind Mapper::class
  single {
    AvatarMapper()
  } bind Mapper::class
  single {
    GetTokenMapper()
  } bind Mapper::class
  single {
    LabelStateMapper()
  } bind Mapper::class
  single {
    MetaMapper()
  } bind Mapper::class
  single {
    NotificationMapper(get<MetaMapper>())
  } bind Mapper::class
  single {
    ShortStatsForAllTimeMapper()
  } bind Mapper::class
  single {
    ShortStatsMapper()
  } bind Mapper::class
  single {
    SocialsMapper()
  } bind Mapper::class
  single {
    // UserDataMapper takes the bookmaker-package BookMakerMapper and BookMakerLoginMapper, not the
    // forecastMapper BookmakerMapper used by the bet mappers.
    UserDataMapper(get<SocialsMapper>(),get<ShortStatsMapper>(),get<BookMakerMapper>(),get<YoutubeBlockMapper>(),get<BookMakerLoginMapper>())
  } bind Mapper::class
  single {
    UserStateMapper(get<LabelStateMapper>())
  } bind Mapper::class
  single {
    // UserStatisticMapper pairs the bet-package OddsMapper with BetMapper, so its first resolution
    // also builds the whole BetMapper coupon and event subtree.
    UserStatisticMapper(get<ru.syvevo.data.mapper.bet.OddsMapper>(),get<BetMapper>())
  } bind Mapper::class
  single {
    YoutubeBlockMapper()
  } bind Mapper::class
  single {
    LineupsHokeyMapper()
  } bind Mapper::class
  single {
    NewSocketLineupsMapper(get<LineupsPlayerMapper>())
  } bind Mapper::class
  single {
    StatsFootballSocketMapper()
  } bind Mapper::class
  single {
    StatsHockeySocketMapper()
  } bind Mapper::class
  single {
    TimelineEventMapper()
  } bind Mapper::class
  single {
    TimelineHockeyEventMapper()
  } bind Mapper::class
  single {
    // Each repository is bound to its domain interface, so callers resolve the interface and the
    // Impl type stays an internal detail. Services here are requested by type alone.
    AppHostingRepositoryImpl(get<AppHostingService>(),get<AppHostingAMPService>(),get<RbRepoMapper>(),get<AwsGamesMapper>())
  } bind AppHostingRepository::class
  single {
    // The repository is a single while AppVersionsMapper is a factory. The mapper is therefore
    // produced once, when the repository is first built, and kept for the repository's whole life.
    AppUpdaterRepositoryImpl(get<AppHostingService>(),get<AppHostingAMPService>(),get<AppVersionsMapper>(),get<AwsDialogMapper>())
  } bind AppUpdaterRepository::class
  single {
    AppsRepositoryImpl(get<AppsService>())
  } bind AppsRepository::class
  single {
    // The auth repository works through UsersServiceNew and five user-related mappers, including
    // the token and notification mappers.
    AuthRepositoryImpl(get<UsersServiceNew>(),get<IsSuccessMapper>(),get<UserDataMapper>(),get<UserStatisticMapper>(),get<GetTokenMapper>(),get<NotificationMapper>())
  } bind AuthRepository::class
  single {
    BannersRepositoryImpl(get<BannersService>(),get<BannerMapper>())
  } bind BannersRepository::class
  single {
    BetRepositoryImpl(get<BetService>(),get<BetMapper>(),get<IsSuccessMapper>())
  } bind BetRepository::class
  single {
    BonusRepositoryImpl(get<BonusesServiceNew>(),get<BookmakersService>(),get<BonusMapper>())
  } bind BonusRepository::class
  single {
    BonusesRepositoryImpl(get<BonusesServiceNew>(),get<BonusMapper>(),get<FiltersMapper>(),get<DetailBonusMapper>())
  } bind BonusesRepository::class
  single {
    BookmakerInfoRepositoryImpl(get<BookmakersService>())
  } bind BookmakerInfoRepository::class
  single {
    BookmakerRepositoryImpl(get<BookmakersService>(),get<BookmakerReviewMapper>(),get<BookmakerForFilterMapper>())
  } bind BookmakerRepository::class
  single {
    CharactersRepositoryImpl(get<CharacterService>(),get<CharacterMapper>())
  } bind CharactersRepository::class
  single {
    // This repository takes both comments services, the shared Gson, and GetUserDataUseCase from
    // the domain layer. That use case has to be resolvable from the container when comments are
    // first requested.
    CommentsRepositoryImpl(get<CommentsServiceNew>(),get<CommentMapper>(),get<PagingCommentMapper>(),get<Gson>(),get<GetUserDataUseCase>(),get<CommentsService>())
  } bind CommentsRepository::class
  single {
    // Fifteen dependencies, including the unqualified Context, the shared DataStoreService and
    // both old and new contest mappers. All of them must resolve before this repository exists.
    ContestsRepositoryImpl(get<Context>(),get<ContestsService>(),get<ContestsAmpServiceApi>(),get<ContestsServiceNew>(),get<UsersService>(),get<UsersServiceNew>(),get<ContestAmpMapper>(),get<ContestMapperNew>(),get<DataStoreService>(),get<ContestDetailMapperNew>(),get<ContestBetMapper>(),get<ContestAmpBetMapper>(),get<ContestPredictionsMineMapper>(),get<SeasonLeagueMapper>(),get<ContestMapper>())
  } bind ContestsRepository::class
  single {
    DataStoreRepositoryImpl(get<DataStoreService>())
  } bind DataStoreRepository::class
  single {
    DownloadManagerRepositoryImpl(get<DownloadManager>(),get<Context>())
  } bind DownloadManagerRepository::class
  single {
    // Twenty dependencies. The first request for EventsRepository instantiates most of the event,
    // tennis, tables and live-snapshot mapper graph in one go.
    EventsRepositoryImpl(get<EventsService>(),get<BffEventsService>(),get<TennisAmpServiceApiNew>(),get<NewApiService>(),get<NewApiServiceNew>(),get<EventMapper>(),get<NewEventMapper>(),get<EventTennisMapper>(),get<NewAttributesEventMapper>(),get<NewTopEventMapper>(),get<SingleEventMapper>(),get<AllMatchesMapper>(),get<TennisMatchesMapper>(),get<OddsTournamentTableMapper>(),get<TablesMapper>(),get<EventsToMatchesByLeaguesMapper>(),get<LastMatchesMapper>(),get<TeamsMeetingMapper>(),get<LiveSnapshotMapper>(),get<OddsService>())
  } bind EventsRepository::class
  single {
    FeedbackRepositoryImpl(get<FeedbackService>(),get<CreateFeedbackMapper>(),get<FeedbackMapper>())
  } bind FeedbackRepository::class
  single {
    // The forecast repository combines three forecast and contest services with NewApiService, and
    // takes both ForecastMapper and ForecastMapperNew.
    ForecastRepositoryImpl(get<ForecastService>(),get<ForecastServiceNew>(),get<ContestsServiceNew>(),get<NewApiService>(),get<ForecastMapper>(),get<ForecastMapperNew>(),get<CreatedForecastMapper>(),get<SearchForecastItemMapper>(),get<SportTypeMapper>(),get<OddsEventMapper>(),get<OddsEventNewMapper>(),get<SingleForecastMapper>(),get<TopStakeMapper>())
  } bind ForecastRepository::class
  single {
    ForecasterRatingRepositoryImpl(get<ForecastServiceNew>(),get<RatingForecastersMapper>())
  } bind ForecasterRatingRepository::class
  single {
    HtmlContentRepositoryImpl(get<HtmlContentService>(),get<UIHtmlContentMapper>())
  } bind HtmlContentRepository::class
  single {
    MediaRepositoryImpl(get<MediaService>(),get<IsSuccessMapper>(),get<MediaMapper>())
  } bind MediaRepository::class
  single {
    NewsSportRepositoryImpl(get<NewsService>(),get<NewsMapper>(),get<NewsDetailMapper>())
  } bind NewsSportRepository::class
  single {
    OddsRepositoryImpl(get<OddsService>(),get<LineupsMapper>(),get<TimelineMapper>(),get<SfpInfoMapper>())
  } bind OddsRepository::class
  single {
    // These two repositories need only the CoroutineDispatcherProvider, which must be registered
    // in the container.
    UpdateUserBioRepositoryImpl(get<CoroutineDispatcherProvider>())
  } bind UpdateUserBioRepository::class
  single {
    UpdatedDataOnAuthRepositoryImpl(get<CoroutineDispatcherProvider>())
  } bind UpdatedDataOnAuthRepository::class
  single {
    // Uses the same socket lineup, stats and timeline mapper singles as NewEventMapper and
    // LiveSnapshotMapper. The web socket client is requested by type.
    WebSocketRepositoryImpl(get<WebSocketClient>(),get<NewSocketLineupsMapper>(),get<LineupsHokeyMapper>(),get<StatsFootballSocketMapper>(),get<StatsHockeySocketMapper>(),get<TimelineEventMapper>(),get<TimelineHockeyEventMapper>())
  } bind WebSocketRepository::class
  // A factory produces a new instance on every request. Each AppVersionsMapper also gets its own
  // fresh VersionMapper, since that is a factory as well.
  factory {
    AppVersionsMapper(get<VersionMapper>())
  } bind Mapper::class
  factory {
    VersionMapper()
  } bind Mapper::class
}

/**
 * The receiver is ignored. Any DataModule instance returns the same top-level Module, and the
 * providers in that module go through the DataModule created inside the module block, not through
 * the receiver.
 */
public val DataModule.module : org.koin.core.module.Module get() = ru_syvevo_data_di_DataModule
