/*
 * Contract that classifies the current version against soft and hard update thresholds.
 */
package ru.syvevo.domain.usecases

import ru.syvevo.domain.model.apphosting.UpdateState

interface GetAppUpdateTypeUseCase {

    operator fun invoke(
        currentVersion: String,
        softUpdateVersion: String,
        hardUpdateVersion: String
    ): UpdateState
}
