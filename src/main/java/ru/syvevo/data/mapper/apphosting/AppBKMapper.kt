/*
 * Converts a possibly null bookmaker response into the UI bookmaker model, registered as a Koin
 * singleton; a null response or null fields give empty strings or orDefault fallbacks, so no field
 * is left null.
 */
package ru.syvevo.data.mapper.apphosting

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.apps.UIAppBKModel
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.apps.AppsBookmakerResponse

@Single
internal class AppBKMapper : Mapper<AppsBookmakerResponse?, UIAppBKModel> {

    override fun transform(data: AppsBookmakerResponse?): UIAppBKModel {
        return with(data) {
            UIAppBKModel(
                id = this?.id.orDefault(),
                title = this?.title.orEmpty(),
                logo = this?.logo.orEmpty(),
                logoWhite = this?.logoWhite.orEmpty(),
                uri = this?.uri.orEmpty(),
                rating = this?.rating.orDefault(),
            )
        }
    }
}
