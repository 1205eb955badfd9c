/*
 * Turns a click on an author model into a call that carries the author's id and a display name.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.participants

import ru.syvevo.domain.model.forecast.UIAuthorModel

internal class ParticipantAuthorClick(
    private val onAuthorClick: (authorId: Long, authorName: String) -> Unit
) : (UIAuthorModel) -> Unit {
    override fun invoke(model: UIAuthorModel) {
        val authorId = model.id
        // The name is built as first name, one space, then last name, so "A" and "B" give "A B".
        val authorName = "${model.firstName} ${model.lastName}"
        onAuthorClick(authorId, authorName)
    }
}
