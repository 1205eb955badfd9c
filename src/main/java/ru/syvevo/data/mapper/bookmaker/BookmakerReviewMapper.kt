/*
 * Builds the bookmaker review UI model from a possibly null response. Nested parts (bonus,
 * characteristics, pros and cons, payment ways, awards) go to the injected mappers, and plain
 * fields fall back to empty strings or orDefault values. The award list is read twice: once to map
 * every award, and once to pick the nomination shown for the current year.
 */
package ru.syvevo.data.mapper.bookmaker

import java.time.LocalDate
import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.data.mapper.bonus.BonusMapper
import ru.syvevo.data.util.toSharableUri
import ru.syvevo.domain.model.bookmaker.UIBookmakerReviewModel
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.bookmaker.BookmakerReviewResponse

@Single
class BookmakerReviewMapper(
    private val bonusMapper: BonusMapper,
    private val awardsMapper: AwardsMapper,
    private val prosConsMapper: BonusProsConsBookmakerMapper,
    private val mapper: CharacteristicsMapper,
    private val paymentMapper: PaymentMapper
) : Mapper<BookmakerReviewResponse?, UIBookmakerReviewModel> {
    /**
     * The sub-mappers receive data?.x directly, so each of them must accept null; BonusMapper,
     * CharacteristicsMapper and the pros/cons mapper are called even when the whole response is
     * null.
     */
    override fun transform(data: BookmakerReviewResponse?): UIBookmakerReviewModel {
        return UIBookmakerReviewModel(
            id = data?.id.orDefault(),
            bonus = bonusMapper.transform(data?.bonus),
            title = data?.title.orEmpty(),
            bookmakerPostId = data?.bookmakerPostId.orDefault(),
            logo = data?.logo.orEmpty(),
            logoWhite = data?.logoWhite.orEmpty(),
            uri = data?.uri?.toSharableUri().orEmpty(),
            rating = data?.rating.orDefault(),
            characteristics = mapper.transform(data?.characteristics),
            prosCons = prosConsMapper.transform(data?.prosCons),
            background = data?.background.orEmpty(),
            bonusesCount = data?.bonusesCount.orDefault(),
            feedbacksCount = data?.feedbacksCount.orDefault(),
            companyName = data?.companyName.orEmpty(),
            rbRecommend = data?.rbRecommend.orDefault(),
            paymentWays = data?.paymentWays?.map {
                // A null paymentWays list gives an empty list via orEmpty, and each element is
                // passed to PaymentMapper as it stands.
                paymentMapper.transform(it)
            }.orEmpty(),
            awards = data?.rbAwards?.map {
                awardsMapper.transform(it)
            }.orEmpty(),
            minDeposit = data?.minDeposit.orDefault(),
            minDepositRaw = data?.minDepositRaw.orDefault(),
            lastRbAwardsNomination = data?.rbAwards?.find {
                // The year comes from the system clock in the default time zone, so the result
                // changes at New Year. If rbAwards has years 2023 and 2024 and the current year is
                // 2024, the first nomination of the 2024 entry is used. With no matching year, no
                // nominations, or a null nomination, the field is an empty string.
                it.year == LocalDate.now().year
            }?.nominations?.firstOrNull()?.nomination.orEmpty()
        )
    }
}
