/*
 * Holds the full detail of one news item; tags, lead and content may be null, and id overrides the
 * one declared by DiffUtilModel.
 */
package ru.syvevo.domain.model.news

import ru.syvevo.domain.model.DiffUtilModel
import ru.syvevo.domain.model.htmlcontent.UIContent

data class UINewsDetail constructor(
   override val id: Int,
   val title: String,
   val publishedAt:Long,
   val attachment: Attachment,
   val categories: List<Categories>,
   val tags: List<UiNewsTag>?,
   val lead: List<UIContent>?,
   val author: UIAuthor,
   val uri: String,
   val content: List<UIContent>?
): DiffUtilModel<Int>()
