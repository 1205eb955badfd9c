/*
 * Every field defaults to null, so Kotlin also generates a no-argument constructor.
 */
package ru.syvevo.entities.responce.bonuses

data class TypeResponse(
    val id: Int? = null,
    val title: String? = null,
    val uri: String? = null
)
