/*
 * Converts one contest item from the new contests API into the UI contest model and fills every
 * field that model takes. Missing text becomes an empty string and missing or unparsable dates
 * become 0. UI fields the item has no source for get fixed values or null. The bookmaker,
 * attachment and member list are built inline from the same item.
 */
package ru.syvevo.data.mapper.contest

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.data.util.toSportAMP
import ru.syvevo.domain.model.bonus.UIBonusModel
import ru.syvevo.domain.model.bonus.UIBookmaker
import ru.syvevo.domain.model.contests.Member
import ru.syvevo.domain.model.contests.MemberAttributes
import ru.syvevo.domain.model.contests.Members
import ru.syvevo.domain.model.contests.UIContestsModel
import ru.syvevo.domain.model.news.Attachment
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.domain.utils.toDateISO8601FormatDiv1000
import ru.syvevo.entities.response.contests.newApi.contests.ContestItemNew

/**
 * The mapper keeps no state, so a single shared Koin instance can serve every call.
 */
@Single
class ContestMapperNew : Mapper<ContestItemNew, UIContestsModel> {

    /**
     * The id prefers externalId over id, and the bookmaker id does the same. The bookmaker logo
     * falls back to the mini logo when logoUrl is null or empty, so a logoUrl of "" with
     * miniLogoUrl "m.png" gives "m.png". The match mechanic outranks competitionType when picking
     * the type code: a null mechanic with "who_scores" gives 8, and unknown values give 1.
     * isSpecial checks isPriority only when isExclusive is null, so false with true yields false.
     * Sport uses the converted slug, then the raw sport id, then 1. members stays null, not empty,
     * when memberUserIds is null.
     */
    override fun transform(data: ContestItemNew): UIContestsModel = UIContestsModel(
        id = data.externalId ?: data.id.orDefault(),
        title = data.title ?: "",
        uri = data.externalUrl ?: "",
        // Any linked comments thread is shown as 99 comments
        commentsCount = if (data.commentsThreadId != null) 99 else 0,
        attachment = Attachment(data.singleImageUrl ?: ""),
        logo = data.singleImageUrl ?: "",
        bank = data.prizePool.orDefault(),
        currency = data.currency ?: "",
        isTemp = false,
        bookmaker = UIBookmaker(
            id = (data.bookmaker?.externalId ?: data.bookmaker?.id).orDefault().toInt(),
            bonus = UIBonusModel(),
            title = data.bookmaker?.name ?: "",
            companyName = data.bookmaker?.name ?: "",
            logo = data.bookmaker?.logoUrl.takeIf { !it.isNullOrEmpty() } ?: data.bookmaker?.miniLogoUrl ?: "",
            logoWhite = data.bookmaker?.logoForWhiteBgUrl ?: "",
            miniLogo = data.bookmaker?.miniLogoUrl ?: "",
            uri = ""
        ),
        contestPlaces = data.prizePositionsCount.orDefault(),
        isEnded = !(data.isParticipatingEnabled.orDefault()),
        isSpecial = data.isExclusive ?: data.isPriority ?: false,
        dateStart = (data.startDate ?: "").toDateISO8601FormatDiv1000(
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", false
        ) ?: 0L,
        dateEnd = (data.endDate ?: "").toDateISO8601FormatDiv1000(
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", false
        ) ?: 0L,
        sportEeid = data.sport?.slug?.toSportAMP() ?: data.sport?.id ?: 1,
        type = when (data.match?.mechanic ?: data.competitionType) {
            "correct_score" -> 3
            "one_x_two" -> 4
            "statistics_forecasts" -> 5
            "who_scores" -> 8
            else -> 1
        },
        isTournament = false,
        maxCoefficient = data.maxCoefficient ?: 0,
        onlyInWeb = (data.onlyInApp == true || data.onlyInWeb == true),
        members = data.memberUserIds?.let { memberUserIds ->
            Members(data = memberUserIds.map { userId ->
                val id = userId.toInt()
                // Each user id goes through toInt once and is used as both the member id and an
                // attribute value. Every other attribute is null.
                Member(
                    id,
                    // The user id doubles as the forecaster id
                    MemberAttributes(null, null, null, null, null, id, null, null, null, null, null, null)
                )
            })
        },
        isCelebs = data.leagueOfCelebrities ?: false,
        tgSubscription = null,
        allDrawsPredicted = null,
        oneCorrectPrediction = null,
        doublePointsMatches = null,
        enableReferral = null,
        enableReferralBonus = null,
        participantsTitle = null,
        participantsText = null,
        participantsCount = data.participantsCount.orDefault(),
        isDoublePoints = null,
        isScoringBestResults = null,
        isWeekBreakthrough = null,
        isRegularRewards = null,
        competitionType = data.competitionType,
        slug = data.slug,
        playoff = null,
        tournamentId = data.match?.tour?.id?.toInt() ?: 0,
        hasPrediction = data.match?.hasPrediction == true,
    )

}
