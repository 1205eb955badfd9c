/*
 * Pairs an image string with a Long id as a DiffUtilModel item for ScreenshotsAdapter.
 */
package ru.syvevo.rbforecasts.ui.fragments.appDetail

import ru.syvevo.domain.model.DiffUtilModel

data class StringDiffUtil(override val id: Long, val img: String) : DiffUtilModel<Long>()
