/*
 * Starts app-wide services when the process starts: onCreate publishes the application context and
 * an SVG-capable image loader through the companion, starts Koin with the three modules, and only
 * then calls the injected tracker, AppMetrica, Analytics and Mindbox. The same class also acts as
 * Coil's image loader factory.
 */
package ru.syvevo.rbforecasts

import android.app.Application
import android.content.Context

import cloud.mindbox.mobile_sdk.Mindbox
import cloud.mindbox.mobile_sdk.MindboxConfiguration

import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.decode.SvgDecoder

import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig

import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import org.koin.ksp.generated.module

import ru.syvevo.data.di.DataModule
import ru.syvevo.domain.di.DomainModule
import ru.syvevo.rbforecasts.appsflyer.IAppsFlyer
import ru.syvevo.rbforecasts.di.AppModule

class App: Application(), ImageLoaderFactory {
    /**
     * Resolved lazily by Koin on first access, so it may only be read after startKoin has run in
     * onCreate.
     */
    private val appsFlyer: IAppsFlyer by inject()

    companion object {
        // Both properties are set in onCreate; reading either before that throws
        // UninitializedPropertyAccessException.
        lateinit var svgLoader: ImageLoader
            private set
        lateinit var appContext: Context
            private set
    }
    private val modules = listOf(
        DataModule().module,
        AppModule().module,
        DomainModule().module
    )

    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext
        // newImageLoader builds a fresh loader on each call, so this instance is separate from the
        // one Coil gets from this factory.
        svgLoader = newImageLoader()
        startKoin {
            androidContext(appContext)
            androidLogger(Level.NONE)
            modules(modules)
        }

        // Built here but handed to Mindbox.init only at the end of onCreate.
        val mindboxConfiguration = MindboxConfiguration.Builder(
            context = applicationContext,
            domain = "api.mindbox.ru",
            endpointId = "YOUR_MINDBOX_ENDPOINT_ID"
        ).shouldCreateCustomer(true)
         .subscribeCustomerIfCreated(true)
        .build()

        appsFlyer.init()

        val configBuilder = AppMetricaConfig
            .newConfigBuilder("YOUR_APPMETRICA_API_KEY")
            .withLogs()
            .withCrashReporting(true)
        val yandexConfig = configBuilder.build()
        AppMetrica.activate(this, yandexConfig)


        Analytics.setup(this)

        Mindbox.init(this, mindboxConfiguration, emptyList())
    }

    override fun newImageLoader(): ImageLoader =
        ImageLoader.Builder(applicationContext)
            .components { add(SvgDecoder.Factory()) }.build()
}
