/*
 * Fetches apps from AppsService, maps them to UIAppsModel and wraps each result in a Flow through
 * emitFlow. The list query asks for one page of three and filters it afterwards, so callers can
 * get fewer than three apps. The detail queries look up a single app by numeric id or by slug and
 * use the info mapper instead.
 */
package ru.syvevo.data.repository

import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Single
import ru.syvevo.data.dataservice.apiservice.AppsService
import ru.syvevo.data.mapper.apphosting.toUIAppsModel
import ru.syvevo.data.mapper.apphosting.toUIInfoAppsModel
import ru.syvevo.data.util.emitFlow
import ru.syvevo.domain.model.apps.UIAppsModel
import ru.syvevo.domain.repository.AppsRepository

@Single
class AppsRepositoryImpl(private val appsService: AppsService) : AppsRepository {

    override fun getApps(
        filters: Map<String, String>,
        excludeId: Long?,
        bookmakerId: Long?
    ): Flow<List<UIAppsModel>> = emitFlow {
        // Filtering runs after the page is fetched, so a page of three with one iOS app yields at
        // most two apps.
        appsService.getAppsNew(
            pageSize = 3,
            filters = filters
        ).results
            .map { it.toUIAppsModel() }.let {
                // Without an excluded app, keep only the given bookmaker's Android apps
                if (excludeId != null) {
                    // On this branch bookmakerId is ignored, and os matches Android in any letter
                    // case, such as "android".
                    it.filter { app ->
                        app.os.equals("Android", ignoreCase = true) && app.id != excludeId
                    }
                } else {
                    it.filter { it.os.equals("Android", ignoreCase = true) && it.bookmaker.id.toString() == bookmakerId?.toString() }
                }
            }
    }

    override fun getAppDetail(id: Int): Flow<UIAppsModel> = emitFlow {
        appsService.getAppInfoById(
            appId = id.toString()
        ).toUIInfoAppsModel()
    }

    override fun getAppDetailBySlug(slug: String): Flow<UIAppsModel> = emitFlow {
        appsService.getAppInfoBySlug(
            appSlug = slug
        ).toUIInfoAppsModel()
    }
}
