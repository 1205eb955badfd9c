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
 * Koin keeps one shared instance of this mapper, and it holds no state between calls.
 */
@Single
class ContestMapperNew : Mapper<ContestItemNew, UIContestsModel> {

    /**
     * externalId wins over id, the same as for the bookmaker. isPriority takes isExclusive
     * whenever it is non-null, even when it is false. Only a null isExclusive lets isPriority
     * apply.
     */
    override fun transform(data: ContestItemNew): UIContestsModel = UIContestsModel(
        id = data.externalId ?: data.id.orDefault(),
        name = data.title ?: "",
        slug = data.externalUrl ?: "",
        // Any linked comments thread is shown as 99 comments
        commentsCount = if (data.commentsThreadId != null) 99 else 0,
        attachment = Attachment(data.singleImageUrl ?: ""),
        imageUrl = data.singleImageUrl ?: "",
        prizePool = data.prizePool.orDefault(),
        prizeCurrency = data.currency ?: "",
        isAttached = false,
        bookmaker = UIBookmaker(
            bookmakerAmplua = (data.bookmaker?.externalId ?: data.bookmaker?.id).orDefault().toInt(),
            bonusAmplua = UIBonusModel(),
            name = data.bookmaker?.name ?: "",
            logoSlugname = data.bookmaker?.name ?: "",
            logo = data.bookmaker?.logoUrl.takeIf { !it.isNullOrEmpty() } ?: data.bookmaker?.miniLogoUrl ?: "",
            logoBigWithout = data.bookmaker?.logoForWhiteBgUrl ?: "",
            logoSmallWithout = data.bookmaker?.miniLogoUrl ?: "",
            videoUrl = ""
        ),
        prize = data.prizePositionsCount.orDefault(),
        isEnded = !(data.isParticipatingEnabled.orDefault()),
        isPriority = data.isExclusive ?: data.isPriority ?: false,
        startDateAt = (data.startDate ?: "").toDateISO8601FormatDiv1000(
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", false
        ) ?: 0L,
        endDateAt = (data.endDate ?: "").toDateISO8601FormatDiv1000(
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", false
        ) ?: 0L,
        sportId = data.sport?.slug?.toSportAMP() ?: data.sport?.id ?: 1,
        contestTypeId = when (data.match?.mechanic ?: data.competitionType) {
            "correct_score" -> 3
            "one_x_two" -> 4
            "statistics_forecasts" -> 5
            "who_scores" -> 8
            else -> 1
        },
        isParticipant = false,
        maxCoefficient = data.maxCoefficient ?: 0,
        onlyInApp = (data.onlyInApp == true || data.onlyInWeb == true),
        members = data.memberUserIds?.let { memberUserIds ->
            Members(data = memberUserIds.map { userId ->
                val id = userId.toInt()
                // One Member is made per entry of memberUserIds, in the same order, and duplicates
                // are kept. Members is null, not empty, when memberUserIds is null. Only the sixth
                // argument of MemberAttributes is set.
                Member(
                    id,
                    // The user id doubles as the forecaster id
                    MemberAttributes(null, null, null, null, null, id, null, null, null, null, null, null)
                )
            })
        },
        leagueOfCelebrities = data.leagueOfCelebrities ?: false,
        currentMemberId = null,
        previewList = null,
        bookmakersForRating = null,
        ratingTime = null,
        forecastersList = null,
        informations = null,
        prizes = null,
        bookmakersAmplua = null,
        participantsCount = data.participantsCount.orDefault(),
        prevCurrentPage = null,
        nextCurrentPage = null,
        p = null,
        last = null,
        competitionType = data.competitionType,
        linkslug = data.slug,
        participantsPageCount = null,
        currentTourId = data.match?.tour?.id?.toInt() ?: 0,
        hasPrediction = data.match?.hasPrediction == true,
    )

}
