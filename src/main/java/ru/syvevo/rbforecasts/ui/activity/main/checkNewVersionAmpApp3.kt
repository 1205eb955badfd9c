/*
 * Wraps the nullable app and repo models together in one AppUpdaterModel; either may be null.
 */
package ru.syvevo.rbforecasts.ui.activity.main

import ru.syvevo.domain.model.apphosting.AppUpdaterModel
import ru.syvevo.domain.model.apphosting.UIAppUpdaterModel
import ru.syvevo.domain.model.apphosting.UIRbRepoModel

private fun checkNewVersionAmpApp(
    appModel: UIAppUpdaterModel?,
    repoModel: UIRbRepoModel?
) = AppUpdaterModel(appModel, repoModel)
