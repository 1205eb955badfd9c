/*
 * Maps the nullable socials block that UserDataMapper passes in into the UI model; each of the
 * four social fields falls back to an empty string when absent.
 */
package ru.syvevo.data.mapper.user

import org.koin.core.annotation.Single

import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.auth.UISocialsModel
import ru.syvevo.entities.response.user.SocialsResponse

@Single
class SocialsMapper : Mapper<SocialsResponse?, UISocialsModel> {
    override fun transform(data: SocialsResponse?): UISocialsModel {
        return UISocialsModel(
            vkontakte = data?.vkontakte ?: "",
            facebook = data?.facebook ?: "",
            twitter = data?.twitter ?: "",
            instagram = data?.instagram ?: ""
        )
    }
}
