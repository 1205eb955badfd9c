/*
 * An item model carrying only the id it overrides from DiffUtilModel.
 */
package ru.syvevo.rbforecasts.ui.fragments.editProfile.bottomSheet

import ru.syvevo.domain.model.DiffUtilModel

data class CameraModel(
    override val id: Int
): DiffUtilModel<Int>()
