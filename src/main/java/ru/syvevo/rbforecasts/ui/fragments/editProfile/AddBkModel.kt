/*
 * Item model for AddBkAdapter whose only content is the Int id it overrides from DiffUtilModel.
 */
package ru.syvevo.rbforecasts.ui.fragments.editProfile

import ru.syvevo.domain.model.DiffUtilModel

data class AddBkModel (override val id: Int): DiffUtilModel<Int>()
