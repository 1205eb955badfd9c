package ru.syvevo.rbforecasts.customviews.forecasts.model

import ru.syvevo.domain.model.DiffUtilModel

/**
 * Tournament record whose Int id comes from DiffUtilModel, paired with a display name.
 */
data class Tournament(
  override val id: Int,
  val name: String
) : DiffUtilModel<Int>()
