package ru.syvevo.domain.model.news

/**
 * A news category, known by its id alone.
 */
data class Categories(
  val id: Int
)
