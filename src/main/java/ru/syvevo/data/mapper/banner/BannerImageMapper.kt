/*
 * Builds a UIBannerImageModel from a banner image response that may be null. A null input still
 * produces a model, so callers such as BannerMapper never have to check for null. Koin's Single
 * shares one instance of this mapper.
 */
package ru.syvevo.data.mapper.banner

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.banners.UIBannerImageModel
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.banners.BannerImageResponse

@Single
class BannerImageMapper: Mapper<BannerImageResponse?, UIBannerImageModel> {

    override fun transform(data: BannerImageResponse?): UIBannerImageModel {
        // Inside run, this may be null, so every field is read with a safe call. Missing text
        // becomes an empty string, and useCompressed falls back through orDefault.
        return data.run {
            UIBannerImageModel(
                id = this?.id.orEmpty(),
                url = this?.url.orEmpty(),
                breakpoint = this?.breakpoint.orEmpty(),
                useCompressed = this?.useCompressed.orDefault()
            )
        }
    }
}
