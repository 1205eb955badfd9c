/*
 * Row data holding an Int id, a title and a checked flag.
 */
package ru.syvevo.rbforecasts.ui.fragments.event.tabs.forecasts

import ru.syvevo.domain.model.DiffUtilModel

data class SwitchModel(
    override val id: Int,
    val title: String,
    val isChecked: Boolean
) : DiffUtilModel<Int>()
