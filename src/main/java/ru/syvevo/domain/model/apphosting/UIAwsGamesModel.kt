/*
 * Describes one game entry by its numeric id, name, url and an enabled flag.
 */
package ru.syvevo.domain.model.apphosting

data class UIAwsGamesModel (
    val id : Int,
    val name: String,
    val url : String,
    val isEnable : Boolean
)
