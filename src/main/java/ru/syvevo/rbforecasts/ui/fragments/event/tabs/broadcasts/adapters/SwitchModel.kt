/*
 * Holds a switch row's id, title and mutable checked flag for diffing.
 */
package ru.syvevo.rbforecasts.ui.fragments.event.tabs.broadcasts.adapters

import ru.syvevo.domain.model.DiffUtilModel

data class SwitchModel(
    override val id: Int,
    val title: String = "",
    var isChecked: Boolean
) : DiffUtilModel<Int>()
