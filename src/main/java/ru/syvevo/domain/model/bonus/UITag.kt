/*
 * Immutable value holding a tag's ids, name, slug, order and uri.
 */
package ru.syvevo.domain.model.bonus

data class UITag(
    val id: Int,
    val name: String,
    val slug: String,
    val order: Int,
    val uri: String,
    val authorId: String
)
