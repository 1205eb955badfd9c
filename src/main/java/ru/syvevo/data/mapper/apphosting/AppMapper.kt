/*
 * Builds the full app-review UI model from an app response, handing the nested top bonus,
 * bookmaker and pros/cons parts to their injected mappers while filling scalar fields inline.
 * Nullable scalars become empty strings or orDefault fallbacks, and the page link is rewritten
 * through toSharableUri.
 */
package ru.syvevo.data.mapper.apphosting

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.data.mapper.bonus.TopBonusMapper
import ru.syvevo.data.mapper.bookmaker.BonusProsConsBookmakerMapper
import ru.syvevo.data.util.toSharableUri
import ru.syvevo.domain.model.apps.UIAppsModel
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.apps.AppResponse

@Single
internal class AppMapper(
    private val topBonusMapper: TopBonusMapper,
    private val bookmakerMapper: AppBKMapper,
    private val prosConsMapper: BonusProsConsBookmakerMapper,
) : Mapper<AppResponse, UIAppsModel> {

    /**
     * The nested mappers receive the raw, possibly null sub-responses; AppBKMapper accepts null
     * and returns an all-fallback bookmaker, so a missing bookmaker still yields a complete model.
     */
    override fun transform(data: AppResponse): UIAppsModel {
        return with(data) {
            UIAppsModel(
                id = id.orDefault(),
                uri = uri?.toSharableUri().orEmpty(),
                title = title.orEmpty(),
                logo = logo.orEmpty(),
                rating = rating.orDefault(),
                topBonus = topBonusMapper.transform(topBonus),
                bookmaker = bookmakerMapper.transform(bookmaker),
                ageLimit = ageLimit.orEmpty(),
                content = content.orEmpty(),
                downloadsCount = downloadsCount.orDefault(),
                downloadUri = downloadUri.orEmpty(),
                postTitle = postTitle.orEmpty(),
                feedbacksCount = feedbacksCount.orDefault(),
                size = size.orEmpty(),
                screenshots = screenshots.orEmpty(),
                prosCons = prosConsMapper.transform(prosCons),
                os = os.orEmpty(),
            )
        }
    }
}
