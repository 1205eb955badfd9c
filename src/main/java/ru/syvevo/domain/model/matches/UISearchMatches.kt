/*
 * Pairs a nullable id, which overrides DiffUtilModel's id, with optional UIAttributes.
 */
package ru.syvevo.domain.model.matches

import ru.syvevo.domain.model.DiffUtilModel

data class UISearchMatches(
    override val id: Int?,
    val attributes: UIAttributes?
) : DiffUtilModel<Int?>()
