/*
 * Builds a UIBannerModel from a BannerResponse that may be null. It passes each image to the
 * shared BannerImageMapper. If the response or any text field is null, the result holds empty
 * strings.
 */
package ru.syvevo.data.mapper.banner

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.banners.UIBannerModel
import ru.syvevo.entities.response.banners.BannerResponse

@Single
class BannerMapper(
    private val bannerImageMapper: BannerImageMapper,
): Mapper<BannerResponse?, UIBannerModel> {

    override fun transform(data: BannerResponse?): UIBannerModel {
        return data.run {
            // A null images list becomes an empty list. Otherwise each image is converted in
            // order, and null entries are passed on to BannerImageMapper unchanged.
            UIBannerModel(
                id = this?.id.orEmpty(),
                url = this?.url.orEmpty(),
                title = this?.title.orEmpty(),
                content = this?.content.orEmpty(),
                trackId = this?.trackId.orEmpty(),
                images = this?.images?.map { bannerImageMapper.transform(it) }.orEmpty(),
                marker = this?.marker.orEmpty()
            )
        }
    }
}
