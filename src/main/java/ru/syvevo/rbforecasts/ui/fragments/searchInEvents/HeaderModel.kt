/*
 * Header row data holding a title plus the id that DiffUtilModel requires.
 */
package ru.syvevo.rbforecasts.ui.fragments.searchInEvents

import ru.syvevo.domain.model.DiffUtilModel

data class HeaderModel(override val id: Int, val title: String) : DiffUtilModel<Int>()
