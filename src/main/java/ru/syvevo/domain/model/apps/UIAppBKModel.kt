/*
 * Display data for one app entry; only rating is mutable, and because this is a data class,
 * changing it changes equals and hashCode.
 */
package ru.syvevo.domain.model.apps

data class UIAppBKModel(
    val id: Int,
    val title: String,
    val logo: String,
    val logoWhite: String,
    val uri: String,
    var rating: Int
)
