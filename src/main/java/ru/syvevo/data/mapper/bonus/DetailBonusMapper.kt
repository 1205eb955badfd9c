/*
 * Assembles the UI bonus detail model from a DetailBonus response. Scalar fields are
 * null-defaulted with orEmpty or orDefault. Bookmaker, button, pros and cons, video and likes are
 * handed to the injected mappers. Rich-text lists are converted item by item with toUiContent.
 * Each injected mapper is a Koin single, so all detail transforms share the same instances.
 */
package ru.syvevo.data.mapper.bonus

import org.koin.core.annotation.Single

import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.data.mapper.htmlcontent.toUiContent
import ru.syvevo.domain.model.bonus.UIBonusDetailModel
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.bonuses.DetailBonus

@Single
class DetailBonusMapper(
    private val bonusBookmakerMapper: BonusBookmakerMapper,
    private val bonusButtonMapper: BonusButtonMapper,
    private val prosConsMapper: BonusProsConsMapper,
    private val videoMapper: BonusVideoMapper,
    private val likesMapper: LikesMapper,
) : Mapper<DetailBonus, UIBonusDetailModel> {
    override fun transform(data: DetailBonus): UIBonusDetailModel {
        // Short rules fall back to the full content when they are null or an empty list. For
        // example, shortRules = [] with content = [a, b] gives rules = [a, b], and shortRules =
        // [x] keeps [x].
        val rules = data.shortRules.takeIf { !it.isNullOrEmpty() } ?: data.content
        return UIBonusDetailModel(
            id = data.id.orDefault(),
            title = data.title.orEmpty(),
            publishedAt = data.publishedAt.orDefault(),
            updatedAt = data.updatedAt.orDefault(),
            uri = "https://betting-reviews.example" + data.uri.orEmpty(),
            bookmaker = bonusBookmakerMapper.transform(data.bookmaker),
            button = bonusButtonMapper.transform(data.button),
            commentsCount = data.commentsCount.orDefault(),
            size = data.size.orDefault(),
            sizeText = data.sizeText.orEmpty(),
            endsOn = data.endsOn.orDefault(),
            currency = data.currency.orEmpty(),
            thumbnail = data.thumbnail.orEmpty(),
            views = data.views.orDefault(),
            rating = data.rating.orDefault(),
            minCoeff = data.minCoeff.orDefault(),
            wagerText = data.wagerText.orEmpty(),
            promocode = data.promocode.orEmpty(),
            wageringPeriodText = data.wageringPeriodText.orEmpty(),
            isPromoted = data.isPromoted.orDefault(),
            video = videoMapper.transform(data.video),
            prosCons = prosConsMapper.transform(data.prosCons),
            noDeposit = data.noDeposit.orDefault(),
            isExclusive = data.isExclusive.orDefault(),
            shortRules = rules?.map { it.toUiContent() },
            ending = data.ending.map { it.toUiContent() },
            content = data.content.map { it.toUiContent() },
            likes = likesMapper.transform(data.likes)
        )
    }
}
