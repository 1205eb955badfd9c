/*
 * Carries only an integer id, the single value this DiffUtilModel row needs.
 */
package ru.syvevo.rbforecasts.ui.fragments.event.tabs.table.football

import ru.syvevo.domain.model.DiffUtilModel

data class BottomFootballModel (
    override val id: Int
) : DiffUtilModel<Int>()
