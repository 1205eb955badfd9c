/*
 * Holds an author's integer id with first and last name strings.
 */
package ru.syvevo.domain.model.news

data class UIAuthor(
    val id: Int,
    val firstName: String,
    val lastName: String
)
