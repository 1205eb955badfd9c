/*
 * Koin module that scans the app package for annotated classes and supplies one shared AppsFlyer
 * instance.
 */
package ru.syvevo.rbforecasts.di

import com.appsflyer.AppsFlyerLib
import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module
import org.koin.core.annotation.Single

@Module
@ComponentScan("ru.syvevo.rbforecasts")
class AppModule {

    @Single
    fun provideAppsFlyer(): AppsFlyerLib = AppsFlyerLib.getInstance()
}
