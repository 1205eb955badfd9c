/*
 * Holds one forecaster's display data. The Long id overrides the DiffUtilModel member, and only
 * isSubscribed can change after construction.
 */
package ru.syvevo.domain.model.forecast

import ru.syvevo.domain.model.DiffUtilModel
import ru.syvevo.domain.model.auth.UIAvatarModel

data class UIForecasterModel(
    override val id: Long,
    val firstName: String,
    val lastName: String,
    val label: String,
    val uri: String,
    val avatar: UIAvatarModel,
    val priority: Int,
    var isSubscribed: Boolean = false
) : DiffUtilModel<Long>()
