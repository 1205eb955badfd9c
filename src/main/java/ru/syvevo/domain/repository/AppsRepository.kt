/*
 * Declares three app lookups as Flows: one by Int id, one by slug, and a list narrowed by string
 * filters and two optional ids.
 */
package ru.syvevo.domain.repository

import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.apps.UIAppsModel

interface AppsRepository {
    fun getAppDetail(id: Int): Flow<UIAppsModel>

    fun getAppDetailBySlug(slug: String): Flow<UIAppsModel>

    /**
     * excludeId and bookmakerId are optional nullable ids.
     */
    fun getApps(filters: Map<String, String>, excludeId: Long?, bookmakerId: Long?): Flow<List<UIAppsModel>>
}
