/*
 * Flattens a participant response that holds separate home and away lists into one list of UI
 * participants, home entries first.
 */
package ru.syvevo.data.mapper.event

import org.koin.core.annotation.Single

import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.data.model.new_forecast.ParticipantResponseNew
import ru.syvevo.domain.model.event.UIParticipantModel
import ru.syvevo.entities.response.events.ParticipantResponse

@Single
class ParticipantNewMapper : Mapper<ParticipantResponseNew?, List<UIParticipantModel>> {

    override fun transform(data: ParticipantResponseNew?): List<UIParticipantModel> {
        // Null input returns an empty list, unlike the other participant mappers, which always
        // return two entries.
        data ?: return emptyList()
        // Order is kept: two home entries and one away entry give three items, with the home ones
        // at indexes 0 and 1.
        return data.home.map { it.toUiModel() } + data.away.map { it.toUiModel() }
    }

    /**
     * Null elements inside home or away become blank participants, so the result size always
     * equals the home size plus the away size.
     */
    private fun ParticipantResponse?.toUiModel() = this?.let {
        UIParticipantModel(
            name = it.name.orEmpty(),
            logo = it.logo.orEmpty()
        )
    } ?: UIParticipantModel(
        name = "",
        logo = ""
    )
}
