/*
 * Pairs a numeric id with a source URI string as a plain value.
 */
package ru.syvevo.domain.model.media

data class UIMedia constructor(
        val id: Long,
        val sourceUri: String
)
