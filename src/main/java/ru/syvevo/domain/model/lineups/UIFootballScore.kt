/*
 * Pairs a name with minute strings; the id defaults to a new random UUID per instance.
 */
package ru.syvevo.domain.model.lineups

import java.util.UUID

import ru.syvevo.domain.model.DiffUtilModel

data class UIFootballScore(
    val name: String,
    val minutes: List<String>,
    override val id: String = UUID.randomUUID().toString(),
) : DiffUtilModel<String>()
