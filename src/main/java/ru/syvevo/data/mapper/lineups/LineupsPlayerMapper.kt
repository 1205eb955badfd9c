/*
 * Turns one lineup response entry into a UIParticipantModel. It resolves the role against DicRoles
 * and builds team and person models with city and country details. Missing ids become -1 or the
 * orDefault value, and missing names become empty strings.
 */
package ru.syvevo.data.mapper.lineups

import org.koin.core.annotation.Single

import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.dictionaries.odds.images.DicImages
import ru.syvevo.domain.model.dictionaries.odds.roles.DicRoles
import ru.syvevo.domain.model.lineups.UILineupCity
import ru.syvevo.domain.model.lineups.UILineupCountry
import ru.syvevo.domain.model.lineups.UILineupPerson
import ru.syvevo.domain.model.lineups.UILineupTeam
import ru.syvevo.domain.model.lineups.UIParticipantModel
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.oddsEvents.lineups.LineupsResponse

@Single
class LineupsPlayerMapper() : Mapper<LineupsResponse, UIParticipantModel> {
    override fun transform(data: LineupsResponse): UIParticipantModel {
        val playerId = data.participantId
        // A role id not found in DicRoles.roles maps to DicRoles.UNDEFINED instead of failing.
        val role = DicRoles.roles.firstOrNull { it.id == data.role } ?: DicRoles.UNDEFINED
        val teamId = data.team.id
        val teamName = data.team.name
        val teamCity = UILineupCity(
            data.team.city.id ?: -1,
            data.team.city.name ?: ""
        )
        val teamCountry = data.team.city.country
        // The country image is the path of the first image whose type is DicImages.BG. That path
        // gets the CDN base prefix only when it is non-empty; otherwise the image is an empty
        // string.
        val teamCountryModel = UILineupCountry(
            id = teamCountry?.id.orDefault(),
            imagePath = teamCountry?.images?.firstOrNull { it.typeId == DicImages.BG.id }?.path.orEmpty()
                .let { path ->
                    if (path.isEmpty()) {
                        ""
                    } else {
                        "https://cdn.example$path"
                    }
                },
            name = "${teamCountry?.name.orEmpty()}"
        )
        val uiTeam = UILineupTeam(
            id = teamId,
            name = teamName,
            city = teamCity,
            country = teamCountryModel
        )
        // photo, rating and lider are not read from the response; they are always set to an empty
        // string, 0.0 and false.
        val uiPerson = UILineupPerson(
            id = data.person.id,
            firstName = data.person.firstName,
            photo = "",
            lastName = data.person.lastName,
            rating = 0.0,
            lider = false,
            city = UILineupCity(
                id = data.person.city?.id ?: -1,
                name = data.person.city?.name.orEmpty(),
            ),
            country = data.person.city?.let { city ->
                val country = city.country
                // This country object exists only when the person has a city, and its id is -1
                // when that city has no country.
                UILineupCountry(
                    id = country?.id ?: -1,
                    imagePath = country?.let {
                        "https://cdn.example${it.images.firstOrNull { image -> image.typeId == DicImages.BG.id }?.path.orEmpty()}"
                    } ?: "",
                    name = "${country?.name.orEmpty()}"
                )
            }
        )
        // isStarting falls back to false when the response lacks that flag, which places the
        // participant among reserves in LineupsMapper.
        return UIParticipantModel(
            id = playerId,
            role = role,
            team = uiTeam,
            person = uiPerson,
            number = data.attributes.x1,
            tactical = data.attributes.x2,
            isStarting = data.attributes.x3 ?: false
        )
    }
}
