/*
 * Builds the data layer's shared objects as Koin singletons. One HTTP stack (disk cache,
 * dispatcher, connection pool, interceptors) feeds a main OkHttp client. Several Retrofit
 * instances built on that client differ only in base URL, and each API interface comes from the
 * Retrofit its @Named qualifier picks, or from the unqualified one when it has none. A second
 * OkHttp client with its own header interceptor serves the support chat REST and WebSocket
 * objects, which the chat repository then joins. Koin orders construction from the parameter
 * types, so no call order is kept by hand.
 */
package ru.syvevo.data.di

import android.app.Application
import android.content.Context
import android.util.Log

import androidx.room.Room

import com.coolerfall.download.DownloadManager
import com.coolerfall.download.OkHttpDownloader
import com.google.gson.Gson

import java.io.File
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

import okhttp3.Cache
import okhttp3.ConnectionPool
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import okhttp3.brotli.BrotliInterceptor
import okhttp3.logging.HttpLoggingInterceptor

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import ru.syvevo.data.dataservice.apiservice.AppHostingAMPService
import ru.syvevo.data.dataservice.apiservice.AppHostingService
import ru.syvevo.data.dataservice.apiservice.AppsService
import ru.syvevo.data.dataservice.apiservice.BannersService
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
import ru.syvevo.data.dataservice.room.AppDatabase
import ru.syvevo.data.dataservice.room.TestDao
import ru.syvevo.data.repository.SupportChatRepository
import ru.syvevo.data.util.HeaderInterceptor
import ru.syvevo.data.util.SupportChatHeaderInterceptor
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Besides the provider methods below, the component scan adds annotated classes anywhere under
 * ru.syvevo.data to this same module.
 */
@Module
@ComponentScan("ru.syvevo.data")
class DataModule {
    /**
     * OkHttp keeps responses in this directory up to cacheSize and evicts least recently used
     * entries past that cap. Only the main client attaches it; the support chat client has no
     * cache.
     */
    @Single
    fun provideCache(context: Context): Cache = Cache(
        File(context.cacheDir, "http_cache"),
        cacheSize,
    )

    /**
     * SupervisorJob keeps one failed child from cancelling its siblings or the scope. Work runs on
     * the IO dispatcher, and exceptions from launched coroutines reach coroutineExceptionHandler
     * instead of crashing the process.
     */
    @Single
    fun provideCoroutineScope(): CoroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.IO + coroutineExceptionHandler)

    @Single
    fun provideDispatcher(): Dispatcher {
        // Both OkHttp clients get this single dispatcher, so the limits are totals across them: at
        // most 64 calls run at once and 5 per host. A sixth call to one host waits in the queue
        // until one of the first five finishes.
        val dispatcher = Dispatcher()
        dispatcher.maxRequests = MAX_REQUESTS
        dispatcher.maxRequestsPerHost = MAX_REQUESTS_PER_HOST
        return dispatcher
    }

    /**
     * Shared by both clients: at most 5 idle connections are kept, each dropped after 5 minutes
     * unused, so requests to the same hosts can reuse sockets.
     */
    @Single
    fun provideConnectionPool(): ConnectionPool =
        ConnectionPool(maxIdleConnections = MAX_IDLE_CONNECTIONS, keepAliveDuration = KEEP_ALIVE_DURATION, timeUnit = TimeUnit.MINUTES)

    @Single
    fun providesInterceptor(dataStoreService: DataStoreService,
        context: Context) = HeaderInterceptor(dataStoreService, context)

    @Single
    fun providesLoggingInterceptor() = HttpLoggingInterceptor().apply {
        // With level NONE the interceptor forwards every call without logging anything. Both
        // clients share this instance, so raising the level here turns on logging for both.
        level = HttpLoggingInterceptor.Level.NONE
    }

    @Single
    fun providesOkHttpClient(
        httpLoggingInterceptor: HttpLoggingInterceptor,
        headerInterceptor: HeaderInterceptor,
        cache: Cache,
        connectionPool: ConnectionPool,
        dispatcher: Dispatcher,
    ) = OkHttpClient.Builder()
        .apply {
            // callTimeout bounds the whole call, including connection retries and redirects. A
            // call is cut off after 40 seconds even when each connect, read and write stays within
            // its own 40-second limit.
            callTimeout(TIMEOUT, TimeUnit.SECONDS)
            readTimeout(TIMEOUT, TimeUnit.SECONDS)
            writeTimeout(TIMEOUT, TimeUnit.SECONDS)
            connectTimeout(TIMEOUT, TimeUnit.SECONDS)
            retryOnConnectionFailure(true)
            connectionPool(connectionPool)
            dispatcher(dispatcher)
            cache(cache)
            // Application interceptors run in the order they are added. Headers are set before
            // BrotliInterceptor and logging see the request, and BrotliInterceptor decodes the
            // response body before HeaderInterceptor gets it back.
            addInterceptor(headerInterceptor)
            addInterceptor(BrotliInterceptor)
            addInterceptor(httpLoggingInterceptor)
            ignoreAllSSLCertificatesInDebug()
        }
        .build()

    @Single
    fun provideGson() = Gson()

    @Single
    fun provideRetrofit(okHttpClient: OkHttpClient) = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create())
        .baseUrl("https://api.prod.sportsapp.example/wp-json/rb/v1.0/")
        .client(okHttpClient)
        .build()

    /**
     * The WebSocket client reuses the main client, so it carries the same interceptors, timeouts,
     * pool and dispatcher limits.
     */
    @Single
    fun provideWebSocketClientKtor(okHttpClient: OkHttpClient, dataStoreService: DataStoreService, gson: Gson) = WebSocketClient(okHttpClient, dataStoreService, gson)



    /**
     * retrofit.create builds a runtime implementation of the annotated interface. Relative paths
     * in its methods resolve against the base URL of whichever Retrofit was injected.
     */
    @Single
    fun provideCharacterService(retrofit: Retrofit): CharacterService =
        retrofit.create(CharacterService::class.java)

    @Single
    fun provideCommentsService(retrofit: Retrofit): CommentsService =
        retrofit.create(CommentsService::class.java)

    @Single
    fun provideAuthorizationService(retrofit: Retrofit): UsersService =
        retrofit.create(UsersService::class.java)

    @Single
    fun provideEventsService(retrofit: Retrofit): EventsService =
        retrofit.create(EventsService::class.java)

    @Single
    fun provideBffEventsService(@Named("bffApiRetrofit") retrofit: Retrofit): BffEventsService =
        retrofit.create(BffEventsService::class.java)

    @Single
    fun provideGenreDao(db: AppDatabase): TestDao = db.testDao()

    /**
     * Single instance named "RoomDatabase" on disk; the DAO provider above reads from this same
     * object.
     */
    @Single
    fun provideDatabase(application: Application): AppDatabase = Room.databaseBuilder(
        application,
        AppDatabase::class.java,
        "RoomDatabase"
    )
        .allowMainThreadQueries()
        .build()

    @Named("oddsRetrofit")
    @Single
    fun provideOddsRetrofit(okHttpClient: OkHttpClient): Retrofit = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create())
        .baseUrl("https://api.lines.example/cm/v1/ru/")
        .client(okHttpClient)
        .build()

    @Named("newApiRetrofit")
    @Single
    fun provideNewApiRetrofit(okHttpClient: OkHttpClient): Retrofit = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create())
        .baseUrl("https://gateway.backend.example/")
        .client(okHttpClient)
        .build()

    @Named("bffApiRetrofit")
    @Single
    fun provideBffApiRetrofit(okHttpClient: OkHttpClient): Retrofit = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create())
        .baseUrl("https://api.prod.sportsapp.example/bff/")
        .client(okHttpClient)
        .build()

    /**
     * The return type is inferred as Retrofit, so only the qualifier keeps this definition apart
     * from the unqualified Retrofit and the other named ones.
     */
    @Named("newRetrofit")
    @Single
    fun provideNewRetrofit(okHttpClient: OkHttpClient) = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create())
        .baseUrl("https://api-gateway.sportsapp.example/")
        .client(okHttpClient)
        .build()

    @Named("newStageRetrofit")
    @Single
    fun provideNewStageRetrofit(okHttpClient: OkHttpClient) = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create())
        .baseUrl("https://api-gateway-stage.sportsapp.example/")
        .client(okHttpClient)
        .build()


    /**
     * Most of the services from here on resolve against the newRetrofit base URL; the exceptions
     * name a different qualifier or none.
     */
    @Single
    fun provideAppsService(@Named("newRetrofit") retrofit: Retrofit): AppsService =
        retrofit.create(AppsService::class.java)

    @Single
    fun provideNewNewsService(@Named("newRetrofit") retrofit: Retrofit): NewsService =
        retrofit.create(NewsService::class.java)

    @Single
    fun provideNewMediaService(@Named("newRetrofit") retrofit: Retrofit): MediaService =
        retrofit.create(MediaService::class.java)

    @Single
    fun provideNewFeedbacksService(@Named("newRetrofit") retrofit: Retrofit): FeedbackService =
        retrofit.create(FeedbackService::class.java)

    @Single
    fun provideNewBookmakersService(@Named("newRetrofit") retrofit: Retrofit): BookmakersService =
        retrofit.create(BookmakersService::class.java)

    @Single
    fun provideNewAuthorizationService(@Named("newRetrofit") retrofit: Retrofit): UsersServiceNew =
        retrofit.create(UsersServiceNew::class.java)

    @Single
    fun provideCommentsServiceNew(@Named("newRetrofit") retrofit: Retrofit): CommentsServiceNew =
        retrofit.create(CommentsServiceNew::class.java)

    @Single
    fun provideBonusesServiceNew(@Named("newRetrofit") retrofit: Retrofit): BonusesServiceNew =
        retrofit.create(BonusesServiceNew::class.java)

    @Single
    fun provideTennisServiceAmpNew(@Named("newRetrofit") retrofit: Retrofit): TennisAmpServiceApiNew =
        retrofit.create(TennisAmpServiceApiNew::class.java)

    @Single
    fun provideNewApiServiceNew(@Named("newRetrofit") retrofit: Retrofit): NewApiServiceNew =
        retrofit.create(NewApiServiceNew::class.java)

    /**
     * This one takes newApiRetrofit rather than newRetrofit, so it calls a different host from
     * NewApiServiceNew despite the similar names.
     */
    @Single
    fun provideNewApiService(@Named("newApiRetrofit") retrofit: Retrofit): NewApiService =
        retrofit.create(NewApiService::class.java)

    @Single
    fun provideForecastServiceNew(@Named("newRetrofit") retrofit: Retrofit): ForecastServiceNew =
        retrofit.create(ForecastServiceNew::class.java)

    /**
     * No qualifier, so ForecastService and, below, ContestsService go to the unqualified base URL,
     * while their New counterparts go to newRetrofit.
     */
    @Single
    fun provideForecastService(retrofit: Retrofit): ForecastService =
        retrofit.create(ForecastService::class.java)

    @Single
    fun provideContestsAmp(@Named("newApiRetrofit") retrofit: Retrofit): ContestsAmpServiceApi =
        retrofit.create(ContestsAmpServiceApi::class.java)

    @Single
    fun provideContestsService(retrofit: Retrofit): ContestsService =
        retrofit.create(ContestsService::class.java)

    @Single
    fun provideContestsServiceNew(@Named("newRetrofit") retrofit: Retrofit): ContestsServiceNew =
        retrofit.create(ContestsServiceNew::class.java)

    @Single
    fun provideBannersService(@Named("newRetrofit") retrofit: Retrofit): BannersService =
        retrofit.create(BannersService::class.java)


    @Single
    fun provideOddsService(@Named("oddsRetrofit") retrofit: Retrofit): OddsService =
        retrofit.create(OddsService::class.java)

    @Named("RbPlat")
    @Single
    fun provideRBPlatRetrofit(okHttpClient: OkHttpClient): Retrofit = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create())
        .baseUrl("https://pb.backend.example/")
        .client(okHttpClient)
        .build()

    /**
     * This Retrofit and appVersionReserveRetrofit back the two app-hosting services below: the
     * first is the primary host, the second is named as the reserve.
     */
    @Named("appVersionRetrofit")
    @Single
    fun provideAppVersionRetrofit(okHttpClient: OkHttpClient): Retrofit = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create())
        .baseUrl("https://s3.eu-west-1.amazonaws.com/")
        .client(okHttpClient)
        .build()

    @Named("appVersionReserveRetrofit")
    @Single
    fun provideAppVersionReserveRetrofit(okHttpClient: OkHttpClient): Retrofit = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create())
        .baseUrl("https://files.static.example/")
        .client(okHttpClient)
        .build()

    /**
     * AppHostingService is built on the primary app-version Retrofit.
     */
    @Single
    fun provideAppVersionService(@Named("appVersionRetrofit") retrofit: Retrofit): AppHostingService =
        retrofit.create(AppHostingService::class.java)

    /**
     * AppHostingAMPService is built on the reserve Retrofit, a different host from the one above.
     */
    @Single
    fun provideAppVersionReserveService(@Named("appVersionReserveRetrofit") retrofit: Retrofit): AppHostingAMPService =
        retrofit.create(AppHostingAMPService::class.java)
    

    @Single
    fun provideSupportChatHeaderInterceptor(dataStoreService: DataStoreService) = 
        SupportChatHeaderInterceptor(dataStoreService)

    /**
     * Unlike the main client, this one has no cache and uses the support chat header interceptor.
     * It shares the pool, dispatcher and logging interceptor, so chat calls count toward the same
     * request limits.
     */
    @Named("supportChatOkHttpClient")
    @Single
    fun provideSupportChatOkHttpClient(
        httpLoggingInterceptor: HttpLoggingInterceptor,
        supportChatHeaderInterceptor: SupportChatHeaderInterceptor,
        connectionPool: ConnectionPool,
        dispatcher: Dispatcher
    ): OkHttpClient = OkHttpClient.Builder()
        .apply {
            callTimeout(TIMEOUT, TimeUnit.SECONDS)
            readTimeout(TIMEOUT, TimeUnit.SECONDS)
            writeTimeout(TIMEOUT, TimeUnit.SECONDS)
            connectTimeout(TIMEOUT, TimeUnit.SECONDS)
            retryOnConnectionFailure(true)
            connectionPool(connectionPool)
            dispatcher(dispatcher)
            addInterceptor(supportChatHeaderInterceptor)
            addInterceptor(BrotliInterceptor)
            addInterceptor(httpLoggingInterceptor)
            ignoreAllSSLCertificatesInDebug()
        }
        .build()

    /**
     * Same base URL as newRetrofit, but built on the support chat client, so these requests carry
     * the chat headers instead of HeaderInterceptor's.
     */
    @Named("supportChatRetrofit")
    @Single
    fun provideSupportChatRetrofit(@Named("supportChatOkHttpClient") okHttpClient: OkHttpClient): Retrofit = 
        Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl("https://api-gateway.sportsapp.example/")
            .client(okHttpClient)
            .build()

    @Single
    fun provideSupportChatApiService(@Named("supportChatRetrofit") retrofit: Retrofit): SupportChatApiService = 
        retrofit.create(SupportChatApiService::class.java)

    /**
     * The WebSocket manager takes the support chat client, so its connections get the same chat
     * headers and timeouts as the REST calls.
     */
    @Single
    fun provideSupportChatWebSocketManager(@Named("supportChatOkHttpClient") okHttpClient: OkHttpClient, gson: Gson): SupportChatWebSocketManager = 
        SupportChatWebSocketManager(okHttpClient, gson)

    /**
     * The repository receives the REST service, the WebSocket manager and DataStoreService, all
     * resolved from the chat definitions above.
     */
    @Single
    fun provideSupportChatRepository(
        apiService: SupportChatApiService,
        wsManager: SupportChatWebSocketManager,
        dataStoreService: DataStoreService
    ): SupportChatRepository = 
        SupportChatRepository(apiService, wsManager, dataStoreService)

    @Single
    fun provideDownloadManager(context: Context) =
        run {
            // A bare client built with OkHttp's defaults: downloads carry none of the
            // interceptors, cache, timeouts, pool or dispatcher limits set up above.
            val client = OkHttpClient.Builder().build()
            DownloadManager.Builder()
                .context(context)
                .downloader(OkHttpDownloader.create(client))
                .threadPoolSize(3)
                .logger { message -> Log.d("TAG", message) }
                .build()
        }

}

/**
 * Attached to the scope from provideCoroutineScope. It only logs the exception under the
 * DATA_MODULE tag; the failed coroutine is not restarted.
 */
internal val coroutineExceptionHandler: CoroutineExceptionHandler =
  object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(
      context: CoroutineContext,
      exception: Throwable,
    ) {
      Log.e(DATA_MODULE, exception.message, exception)
    }
  }

private const val cacheSize = 10L * 1024 * 1024 // 10 MiB

private const val DATA_MODULE = "dataModule"

private const val CHILD_CACHE = "http_cache"

/**
 * Read as minutes, because provideConnectionPool passes TimeUnit.MINUTES with it.
 */
private const val KEEP_ALIVE_DURATION = 5L

private const val MAX_IDLE_CONNECTIONS = 5

/** Максимальное количество запросов. */
private const val MAX_REQUESTS = 64

/** Максимальное количество запросов к одному хосту. */
private const val MAX_REQUESTS_PER_HOST = 5

/** Время таймаута. */
private const val TIMEOUT = 40L


internal fun OkHttpClient.Builder.ignoreAllSSLCertificatesInDebug(): OkHttpClient.Builder {
  return this
}
