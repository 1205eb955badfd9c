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
 * Registered as a single shared Koin instance; the mapper keeps no state between calls.
 */
@Single
class ContestAmpMapper : Mapper<ContestsResponseNew, UIContestsModel> {

    /**
     * Every step into the response is null-safe, and missing values fall back to orDefault or
     * orEmpty, so null attributes still yield a model instead of throwing.
     */
    override fun transform(data: ContestsResponseNew): UIContestsModel {
        // description is always empty, and image and imageUrl both use the small card image URL.
        // priority becomes 99 when comments are open, otherwise 0. Start and end dates that do not
        // parse with the given pattern become 0L. An unknown or null competitionType gives contest
        // type 1, the same code as "by_profit". tournamentEnabled is false for both a null and an
        // empty tournaments list. bk_alias repeats the name, and bk_slug takes the mini logo URL.
        return UIContestsModel(
            id = data.attributes?.externalID.orDefault(),
            title = data.attributes?.title.orEmpty(),
            description = "",
            priority = if (data.attributes?.isCommentsOpen == true) 99 else 0,
            image = Attachment(data.attributes?.cardImage?.data?.attributes?.formats?.small?.url.orEmpty()),
            imageUrl = data.attributes?.cardImage?.data?.attributes?.formats?.small?.url.orEmpty(),
            fund = data.attributes?.prizePool.orDefault(),
            fund_cur = data.attributes?.currency.orEmpty(),
            isFund = data.attributes?.isTemp.orDefault(),
            bookmaker = UIBookmaker(
                id = data.attributes?.bookmaker?.data?.id.orDefault(),
                bonus = UIBonusModel(),
                bk_name = data.attributes?.bookmaker?.data?.attributes?.name.orEmpty(),
                bk_alias = data.attributes?.bookmaker?.data?.attributes?.name.orEmpty(),
                bk_slug = data.attributes?.bookmaker?.data?.attributes?.miniLogo?.data?.attributes?.url.orEmpty(),
                minilogo_wbg_path = data.attributes?.bookmaker?.data?.attributes?.logoForWhiteBg?.data?.attributes?.url.orEmpty(),
                minilogo_path = data.attributes?.bookmaker?.data?.attributes?.miniLogo?.data?.attributes?.url.orEmpty(),
                bk_url = data.attributes?.bookmaker?.data?.attributes?.bkUrl.orEmpty()
            ),
            places = data.attributes?.prizePositionsCount.orDefault(),
            is_approved = !data.attributes?.isParticipatingEnabled.orDefault(),
            is_special_project = data.attributes?.isSpecialProject.orDefault(),
            end_date = data.attributes?.endDate.orEmpty().toDateISO8601FormatDiv1000(
                format = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                useDateSeparator = false
            ) ?: 0L,
            start_date = data.attributes?.startDate.orEmpty().toDateISO8601FormatDiv1000(
                format = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                useDateSeparator = false
            ) ?: 0L,
            sportId = data.attributes?.sport?.toSportAMP().orDefault(),
            // Maps the API competition type to the contest type code
            contestType = when (data.attributes?.competitionType) {
                "one_x_two" -> 4
                "correct_score" -> 3
                "by_profit" -> 1
                "statistics_forecasts" -> 5
                "who_scores" -> 8
                else -> 1
            },
            tournamentEnabled = data.attributes?.tournaments?.isNotEmpty() == true,
            maxCoeffGrow = data.attributes?.maxCoefficient.orDefault(),
            onlyInMobile = data.attributes?.onlyInWeb ?: false,
            members = data.attributes?.members?.toMembers(),
            leagueOfCelebrities = data.attributes?.leagueOfCelebrities ?: false,
            tgSubscription = data.attributes?.tgSubscription,
            allDrawsPredicted = data.attributes?.allDrawsPredicted,
            oneCorrectPrediction = data.attributes?.oneCorrectPrediction,
            doublePointsMatches = data.attributes?.doublePointsMatches?.toDoublePointsMatches(),
            refBonupEnabled = data.attributes?.enableReferral,
            refNotifyEnabled = data.attributes?.enableReferralBonus,
            participants = data.attributes?.participantsText,
            participantsTitle = data.attributes?.participantsTitle,
            doublePoints = data.attributes?.isDoublePoints,
            scoringBestResults = data.attributes?.isScoringBestResults,
            weekBreakthrough = data.attributes?.isWeekBreakthrough,
            regularRewards = data.attributes?.isRegularRewards,
            competitionType = data.attributes?.competitionType,
            slug = data.attributes?.slug,
            playoff = data.attributes?.playoff?.toPlayoff(),
            participantsCount = data.attributes?.participantsCount.orDefault()
        )
    }
}
