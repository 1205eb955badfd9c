/*
 * Converts one contest record from the newer contest API, whose values sit in nullable nested
 * attribute objects, into the flat UI contest model. The single transform method reads everything
 * through data.attributes with safe calls, so a null attributes block still yields a model built
 * entirely from fallbacks. Date strings are parsed into numbers, the competition type string
 * becomes a numeric type code, and nested lists are handed to separate conversion helpers.
 */
package ru.syvevo.data.mapper.contest

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.data.util.toSportAMP
import ru.syvevo.domain.model.bonus.UIBonusModel
import ru.syvevo.domain.model.bonus.UIBookmaker
import ru.syvevo.domain.model.contests.UIContestsModel
import ru.syvevo.domain.model.news.Attachment
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.domain.utils.toDateISO8601FormatDiv1000
import ru.syvevo.entities.response.contests.newApi.contests.ContestsResponseNew

/**
 * Koin registers this mapper as one shared instance, so it must hold no per-call state.
 */
@Single
class ContestAmpMapper : Mapper<ContestsResponseNew, UIContestsModel> {

    /**
     * Several outputs share one source: attachment and logo both use the small card image URL,
     * bookmaker title and companyName both use the name, and bookmaker logo and miniLogo both use
     * the mini logo URL. commentsCount depends only on the isCommentsOpen flag and is never read
     * from a real count. isEnded is the negation of the defaulted isParticipatingEnabled flag, and
     * bonus is always a default UIBonusModel.
     */
    override fun transform(data: ContestsResponseNew): UIContestsModel {
        // Each date falls back to 0L when the conversion returns null. An unknown or null
        // competitionType gets type 1, the same as "by_profit", while "who_scores" gives 8.
        // isTournament is true only for a non-null, non-empty list, and members, playoff and
        // doublePointsMatches stay null when their source is absent.
        return UIContestsModel(
            id = data.attributes?.externalID.orDefault(),
            title = data.attributes?.title.orEmpty(),
            uri = "",
            commentsCount = if (data.attributes?.isCommentsOpen == true) 99 else 0,
            attachment = Attachment(data.attributes?.cardImage?.data?.attributes?.formats?.small?.url.orEmpty()),
            logo = data.attributes?.cardImage?.data?.attributes?.formats?.small?.url.orEmpty(),
            bank = data.attributes?.prizePool.orDefault(),
            currency = data.attributes?.currency.orEmpty(),
            isTemp = data.attributes?.isTemp.orDefault(),
            bookmaker = UIBookmaker(
                id = data.attributes?.bookmaker?.data?.id.orDefault(),
                bonus = UIBonusModel(),
                title = data.attributes?.bookmaker?.data?.attributes?.name.orEmpty(),
                companyName = data.attributes?.bookmaker?.data?.attributes?.name.orEmpty(),
                logo = data.attributes?.bookmaker?.data?.attributes?.miniLogo?.data?.attributes?.url.orEmpty(),
                logoWhite = data.attributes?.bookmaker?.data?.attributes?.logoForWhiteBg?.data?.attributes?.url.orEmpty(),
                miniLogo = data.attributes?.bookmaker?.data?.attributes?.miniLogo?.data?.attributes?.url.orEmpty(),
                uri = data.attributes?.bookmaker?.data?.attributes?.bkUrl.orEmpty()
            ),
            contestPlaces = data.attributes?.prizePositionsCount.orDefault(),
            isEnded = !data.attributes?.isParticipatingEnabled.orDefault(),
            isSpecial = data.attributes?.isSpecialProject.orDefault(),
            dateEnd = data.attributes?.endDate.orEmpty().toDateISO8601FormatDiv1000(
                pattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                plusDay = false
            ) ?: 0L,
            dateStart = data.attributes?.startDate.orEmpty().toDateISO8601FormatDiv1000(
                pattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                plusDay = false
            ) ?: 0L,
            sportEeid = data.attributes?.sport?.toSportAMP().orDefault(),
            // Maps the API competition type to the contest type code
            type = when (data.attributes?.competitionType) {
                "one_x_two" -> 4
                "correct_score" -> 3
                "by_profit" -> 1
                "statistics_forecasts" -> 5
                "who_scores" -> 8
                else -> 1
            },
            isTournament = data.attributes?.tournaments?.isNotEmpty() == true,
            maxCoefficient = data.attributes?.maxCoefficient.orDefault(),
            onlyInWeb = data.attributes?.onlyInWeb ?: false,
            members = data.attributes?.members?.toMembers(),
            isCelebs = data.attributes?.leagueOfCelebrities ?: false,
            tgSubscription = data.attributes?.tgSubscription,
            allDrawsPredicted = data.attributes?.allDrawsPredicted,
            oneCorrectPrediction = data.attributes?.oneCorrectPrediction,
            doublePointsMatches = data.attributes?.doublePointsMatches?.toDoublePointsMatches(),
            enableReferral = data.attributes?.enableReferral,
            enableReferralBonus = data.attributes?.enableReferralBonus,
            participantsText = data.attributes?.participantsText,
            participantsTitle = data.attributes?.participantsTitle,
            isDoublePoints = data.attributes?.isDoublePoints,
            isScoringBestResults = data.attributes?.isScoringBestResults,
            isWeekBreakthrough = data.attributes?.isWeekBreakthrough,
            isRegularRewards = data.attributes?.isRegularRewards,
            competitionType = data.attributes?.competitionType,
            slug = data.attributes?.slug,
            playoff = data.attributes?.playoff?.toPlayoff(),
            participantsCount = data.attributes?.participantsCount.orDefault()
        )
    }
}
