/*
 * Fetches app-update and dialog configs from the same two hosting services and maps them into
 * domain models wrapped in flows. The main service receives paths under the rb apps folder, while
 * the AMP service receives bare file names. Each method builds its own flow and shares no state
 * beyond the injected services and mappers.
 */
package ru.syvevo.data.repository

import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Single
import ru.syvevo.data.dataservice.apiservice.AppHostingAMPService
import ru.syvevo.data.dataservice.apiservice.AppHostingService
import ru.syvevo.data.mapper.apphosting.AppVersionsMapper
import ru.syvevo.data.mapper.apphosting.AwsDialogMapper
import ru.syvevo.domain.model.apphosting.AwsDialogModel
import ru.syvevo.domain.model.apphosting.UIAppUpdaterModel
import ru.syvevo.domain.repository.AppUpdaterRepository
import ru.syvevo.domain.utils.emitFlow

@Single
class AppUpdaterRepositoryImpl(
    private val appHostingService: AppHostingService,
    private val appHostingAmpService: AppHostingAMPService,
    private val appVersionsMapper: AppVersionsMapper,
    private val awsDialogMapper: AwsDialogMapper
) : AppUpdaterRepository {

    override fun updateApp(): Flow<UIAppUpdaterModel> = emitFlow {
        appVersionsMapper.transform(
            appHostingService.getAppVersions(
                "bookmaker-ratings-public/apps/android/rb/app_update.json"
            )
        )
    }

    override fun awsDialog(): Flow<AwsDialogModel> = emitFlow {
        awsDialogMapper.transform(appHostingService.getAwsDialog("bookmaker-ratings-public/apps/android/rb/dialog.json"))
    }

    /**
     * Uses the same mapper as updateApp, so the AMP source must deliver the same version schema.
     */
    override fun updateAmpApp(): Flow<UIAppUpdaterModel> = emitFlow {
        appVersionsMapper.transform(appHostingAmpService.getAppVersions("app_update.json"))
    }

    override fun ampDialog(): Flow<AwsDialogModel> = emitFlow {
        awsDialogMapper.transform(appHostingAmpService.getAwsDialog("dialog.json"))
    }

    /**
     * Contacts no service and always emits false.
     */
    override fun showBanner(): Flow<Boolean> = emitFlow {
        false
    }

}
