/*
 * Builds an AppUpdaterModel from the nullable app and repo models, passing both to its constructor
 * in that order.
 */
package ru.syvevo.rbforecasts.ui.activity.main

import ru.syvevo.domain.model.apphosting.AppUpdaterModel
import ru.syvevo.domain.model.apphosting.UIAppUpdaterModel
import ru.syvevo.domain.model.apphosting.UIRbRepoModel

private fun checkNewVersionApp(
    appModel: UIAppUpdaterModel?,
    repoModel: UIRbRepoModel?
) = AppUpdaterModel(
    appModel,
    repoModel
)
