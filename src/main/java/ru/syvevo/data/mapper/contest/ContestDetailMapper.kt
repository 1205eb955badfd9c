package ru.syvevo.data.mapper.contest

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.data.mapper.bookmaker.BookmakerInfoMapper
import ru.syvevo.data.mapper.htmlcontent.toUiContent
import ru.syvevo.data.util.toSharableUri
import ru.syvevo.domain.model.contests.UIContestDetailModel
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.contests.ContestDetailResponse

/**
 * Koin provides one shared instance, so this mapper holds no per-call state.
 */
@Single
class ContestDetailMapper(
    private val mapper: BookmakerInfoMapper,
    private val attachmentMapper: AttachmentContestsMapper,
    private val prizeMapper: PrizeMapper,
    private val conditionMapper: ConditionMapper,
) : Mapper<ContestDetailResponse, UIContestDetailModel> {
    /**
     * Only server fields are mapped. Per-user and display fields get fixed placeholders, so they
     * must be filled in after mapping.
     */
    override fun transform(data: ContestDetailResponse): UIContestDetailModel =
        data.run {
            // A missing uri becomes an empty string and is passed through toSharableUri only when
            // present. Missing termsAndConditions, basicConditions and determineWinners stay null,
            // but a missing prizeDistribution becomes an empty list. type and contestWithMoney are
            // passed through with no default.
            UIContestDetailModel(
                id = id.orDefault(),
                title = title.orEmpty(),
                uri = uri?.toSharableUri().orEmpty(),
                commentsCount = commentsCount.orDefault(),
                attachment = attachmentMapper.transform(attachment),
                logo = logo.orEmpty(),
                bank = bank.orDefault(),
                currency = currency.orEmpty(),
                betAmount = null,
                isTemp = isTemp.orDefault(),
                bookmaker = mapper.transform(bookmaker),
                contestPlaces = contestPlaces.orDefault(),
                isEnded = isEnded.orDefault(),
                isSpecial = isSpecial.orDefault(),
                dateStart = dateStart.orDefault(),
                dateEnd = dateEnd.orDefault(),
                sportId = sportEeid.orDefault(),
                termsAndConditions = termsAndConditions?.map { it.toUiContent() },
                basicConditions = basicConditions?.map { conditionMapper.transform(it) },
                prizeDistribution = prizeDistribution?.map { prizeMapper.transform(it) }
                    .orEmpty(),
                prizes = emptyList(),
                determineWinners = determineWinners?.map { it.toUiContent() },
                stages = emptyList(),
                type = type,
                dateStartMsg = "",
                intervalStartMsg = 0,
                isActive = false,
                eventList = emptyList(),
                contestWithMoney = contestWithMoney,
                rating = null,
                customRules = emptyList(),
                place = null,
                isParticipant = false,
                isWinner = false,
                hasBet = false,
                isFavorite = false,
                userPrize = null,
                isJoinAvailable = false,
                isResultsAvailable = false,
                dateEndMsg = "",
                isPlayoff = false,
                isPlayoffGridAvailable = false,
                isRatingAvailable = false,
                isPredictionAvailable = false,
                buttonText = "",
                buttonUrl = "",
                userBets = emptyMap(),
                participantsCount = 0,
                playoffGrid = null,
            )
        }
}
