/*
 * Declares five calls that each return a Flow: two emit app-updater models, two emit dialog
 * models, and one emits a Boolean banner flag.
 */
package ru.syvevo.domain.repository

import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.apphosting.AwsDialogModel
import ru.syvevo.domain.model.apphosting.UIAppUpdaterModel

interface AppUpdaterRepository {
    fun updateApp(): Flow<UIAppUpdaterModel>

    fun updateAmpApp(): Flow<UIAppUpdaterModel>

    fun awsDialog(): Flow<AwsDialogModel>

    fun ampDialog(): Flow<AwsDialogModel>

    fun showBanner(): Flow<Boolean>
}
