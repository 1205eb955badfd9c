/*
 * Turns a forecaster response, paired with the ids the user follows, into a UI forecaster model.
 * Koin provides one shared instance and injects AvatarMapper to build the avatar field.
 */
package ru.syvevo.data.mapper.forecastMapper

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.data.mapper.user.AvatarMapper
import ru.syvevo.domain.model.forecast.UIForecasterModel
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.forecast.ForecasterResponse

@Single
class ForecasterMapper(
    private val avatarMapper: AvatarMapper
) : Mapper<Pair<ForecasterResponse?, List<Long>>, UIForecasterModel> {
    /**
     * A null response still gives a model with a default id and empty strings, and label is filled
     * from initials. isSubscribed tests the raw nullable id, so a null response gives false. For
     * example, id 42 with subscriptions [7, 42] gives true.
     */
    override fun transform(data: Pair<ForecasterResponse?, List<Long>>): UIForecasterModel {
        val (response, subscriptions) = data
        return UIForecasterModel(
            id = response?.id.orDefault(),
            firstName = response?.firstName.orEmpty(),
            lastName = response?.lastName.orEmpty(),
            label = response?.initials.orEmpty(),
            uri = response?.uri.orEmpty(),
            avatar = avatarMapper.transform(response?.avatar),
            priority = response?.priority.orDefault(),
            isSubscribed = response?.id in subscriptions
        )
    }
}
