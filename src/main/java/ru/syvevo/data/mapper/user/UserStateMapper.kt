/*
 * Turns a possibly null user-state response into a non-null UI model, so callers never have to
 * branch on a missing response. Koin provides it as a single shared instance.
 */
package ru.syvevo.data.mapper.user

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.user.UIUserStateModel
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.user.UserStateResponse

@Single
class UserStateMapper(
    private val labelStateMapper: LabelStateMapper
) : Mapper<UserStateResponse?, UIUserStateModel> {

    /**
     * A null response gives empty strings for every text field, and the label mapper then receives
     * null.
     */
    override fun transform(data: UserStateResponse?): UIUserStateModel = UIUserStateModel(
        avatar = data?.avatar ?: "",
        displayName = data?.displayName ?: "",
        fullName = data?.fullName ?: "",
        initials = data?.initials ?: "",
        label = labelStateMapper.transform(data?.label),
        defaultMeSubscribed = data?.meSubscribed.orDefault()
    )
}
