/*
 * A diff-list model keyed only by a Long id, with no other data.
 */
package ru.syvevo.domain.model.feedbacks

import ru.syvevo.domain.model.DiffUtilModel

data class UICreateFeedbackModel(override val id: Long) : DiffUtilModel<Long>()
