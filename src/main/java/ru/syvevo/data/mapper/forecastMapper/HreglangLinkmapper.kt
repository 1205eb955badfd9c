/*
 * Maps a hreflang link response's language code and URL into a UI model, giving empty strings for
 * a null response or null fields. Koin keeps one instance.
 */
package ru.syvevo.data.mapper.forecastMapper

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.forecast.UIHreflangModel
import ru.syvevo.entities.response.forecast.HreflangLinkResponse

@Single
class HreglangLinkmapper : Mapper<HreflangLinkResponse?, UIHreflangModel> {
    override fun transform(data: HreflangLinkResponse?): UIHreflangModel {
        return UIHreflangModel(
            code = data?.code.orEmpty(),
            url = data?.url.orEmpty()
        )
    }
}
