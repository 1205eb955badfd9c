/*
 * Classifies the running version as needing a hard update, a soft update or neither, using the
 * sign of CompareUtils.versionCompare against two threshold versions. The soft case also consults
 * a reminder timestamp from GetReminderTimerForAppUpdateUseCase, which is compared with
 * System.currentTimeMillis.
 */
package ru.syvevo.domain.usecases

import org.koin.core.annotation.Factory

import ru.syvevo.domain.model.apphosting.UpdateState
import ru.syvevo.domain.utils.CompareUtils

@Factory
class GetAppUpdateTypeUseCaseImpl(
    private val getReminderTimerForAppUpdateUseCase: GetReminderTimerForAppUpdateUseCase
) : GetAppUpdateTypeUseCase {

    /**
     * Soft update needs a version at or above hard and below soft. The reminder must also be
     * unset (0) or already past.
     */
    private fun isSoftUpdate(
        currentVersion: String,
        softUpdateVersion: String,
        hardUpdateVersion: String
    ): Boolean =
        CompareUtils.versionCompare(currentVersion, hardUpdateVersion) >= 0 &&
                CompareUtils.versionCompare(currentVersion, softUpdateVersion) < 0 &&
                (getReminderTimerForAppUpdateUseCase() == 0L || System.currentTimeMillis() > getReminderTimerForAppUpdateUseCase())

    /**
     * A negative compare result against the hard threshold is enough to force a hard update,
     * whatever the soft threshold or reminder says.
     */
    private fun isHardUpdate(
        currentVersion: String,
        hardUpdateVersion: String
    ): Boolean =
        CompareUtils.versionCompare(currentVersion, hardUpdateVersion) < 0

    override operator fun invoke(
        currentVersion: String,
        softUpdateVersion: String,
        hardUpdateVersion: String
    ): UpdateState = when {
        // The hard check comes first, so a version below the hard threshold yields HARD_UPDATE
        // even while a reminder is pending.
        isHardUpdate(currentVersion, hardUpdateVersion) -> UpdateState.HARD_UPDATE
        isSoftUpdate(currentVersion, softUpdateVersion, hardUpdateVersion) -> UpdateState.SOFT_UPDATE
        else -> UpdateState.DEFAULT
    }
}
