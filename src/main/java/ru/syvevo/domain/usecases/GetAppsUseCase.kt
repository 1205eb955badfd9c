/*
 * Contract for a list of apps as a flow, taking a string filter map, the nullable excludeId and
 * bookmakerId, and repeatCount with a default of 0.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.apps.UIAppsModel

interface GetAppsUseCase {
    /**
     * repeatCount defaults to 0; implementations inherit the default.
     */
    operator fun invoke(
        filters: Map<String, String>,
        excludeId: Long?,
        bookmakerId: Long?,
        repeatCount: Long = 0L
    ): Flow<List<UIAppsModel>>
}
