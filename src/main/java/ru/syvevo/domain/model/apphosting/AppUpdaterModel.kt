/*
 * Holds update version data together with one UIRbRepoModel, so both travel as a single value.
 */
package ru.syvevo.domain.model.apphosting

data class AppUpdaterModel(
    val versions : UIAppUpdaterModel,
    val rbModel : UIRbRepoModel
)
