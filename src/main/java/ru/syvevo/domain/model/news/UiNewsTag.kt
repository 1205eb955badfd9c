/*
 * Holds one news tag: an integer id, a title and a URI.
 */
package ru.syvevo.domain.model.news

data class UiNewsTag constructor(
  val id: Int,
  val title: String,
  val uri: String
)
