/*
 * Pairs a name with an Int id that overrides the id declared by DiffUtilModel.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecasterrating.model

import ru.syvevo.domain.model.DiffUtilModel

data class ForecasterRating(
    override val id: Int,
    val name: String
) : DiffUtilModel<Int>()
