/*
 * Keeps only the id from a feedback-creation response in UICreateFeedbackModel. A null response or
 * missing id falls back through orDefault instead of failing.
 */
package ru.syvevo.data.mapper.feedbaks

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.feedbacks.UICreateFeedbackModel
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.feedback.CreateFeedbackResponse

@Single
class CreateFeedbackMapper : Mapper<CreateFeedbackResponse?, UICreateFeedbackModel> {

    override fun transform(data: CreateFeedbackResponse?): UICreateFeedbackModel {
        return UICreateFeedbackModel(id = data?.id.orDefault())
    }

}
