/*
 * Update data for display; both fields default to null, so UIAppUpdaterModel() holds neither a
 * version nor descriptions.
 */
package ru.syvevo.domain.model.apphosting

data class UIAppUpdaterModel(
    val version: UIAppVersion? = null,
    val descriptions : List<String>? = null
)
