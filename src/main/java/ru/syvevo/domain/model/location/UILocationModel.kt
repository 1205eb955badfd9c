/*
 * Holds one location's fields for display, passing its Int id up as the id DiffUtilModel declares.
 */
package ru.syvevo.domain.model.location

import ru.syvevo.domain.model.DiffUtilModel

data class UILocationModel(
    override val id: Int,
    val name: String,
    val url: String,
    val dimension: String,
    val created: String,
    val type: String,
    val residents: List<String>
) : DiffUtilModel<Int>()
