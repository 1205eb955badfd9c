/*
 * Builds the UIContestsModel for one contest from a ContestsResponse. Absent scalars get orDefault
 * or orEmpty fallbacks, and the bookmaker and attachment go to injected mappers. The slug is
 * derived from uri, and the remaining flags and counters are set to fixed values that do not
 * depend on the response.
 */
package ru.syvevo.data.mapper.contest

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.data.mapper.bookmaker.BookmakerInfoMapper
import ru.syvevo.domain.model.contests.UIContestsModel
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.contests.ContestsResponse

/**
 * A Koin singleton with no mutable state of its own. It needs only the bookmaker and attachment
 * mappers.
 */
@Single
class ContestMapper(
    private val mapper: BookmakerInfoMapper,
    private val attachmentMapper: AttachmentContestsMapper,
) : Mapper<ContestsResponse, UIContestsModel> {
    /**
     * Unlike the detail mapper, uri is copied with orEmpty and without toSharableUri, and type
     * gets an orDefault fallback.
     */
    override fun transform(data: ContestsResponse): UIContestsModel =
        data.run {
            // Slug example: "/contests/summer-cup/" trims to "/contests/summer-cup" and yields
            // "summer-cup". A uri with no slash, such as "cup", is returned whole because
            // substringAfterLast falls back to the full string. A null uri gives "".
            UIContestsModel(
                id = id.orDefault(),
                title = title.orEmpty(),
                uri = uri.orEmpty(),
                commentsCount = commentsCount.orDefault(),
                attachment = attachmentMapper.transform(attachment),
                logo = logo.orEmpty(),
                bank = bank.orDefault(),
                currency = currency.orEmpty(),
                isTemp = isTemp.orDefault(),
                bookmaker = mapper.transform(bookmaker),
                contestPlaces = contestPlaces.orDefault(),
                isEnded = isEnded.orDefault(),
                isSpecial = isSpecial.orDefault(),
                dateStart = dateStart.orDefault(),
                dateEnd = dateEnd.orDefault(),
                sportEeid = sportEeid.orDefault(),
                type = type.orDefault(),
                isTournament = false,
                maxCoefficient = maxCoefficient.orDefault(),
                members = null,
                tgSubscription = false,
                allDrawsPredicted = false,
                oneCorrectPrediction = false,
                enableReferral = false,
                doublePointsMatches = null,
                enableReferralBonus = false,
                isDoublePoints = false,
                participantsTitle = "",
                participantsText = "",
                participantsCount = 0,
                isScoringBestResults = false,
                isWeekBreakthrough = false,
                isRegularRewards = false,
                hasPrediction = false,
                competitionType = "",
                // The contest page is reached by the slug, the last segment of uri.
                slug = uri?.trimEnd('/')?.substringAfterLast('/').orEmpty(),
                playoff = null,
            )
        }

}
