/*
 * Assembles the full UI forecast model from a forecast response. Author, bookmaker, bet status,
 * sport types, bets and contests go through their injected mappers, and HTML content goes through
 * the toUiContent extension. Scalars fall back to empty strings or orDefault values, so a null
 * response still yields a filled model.
 */
package ru.syvevo.data.mapper.forecastMapper

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.data.mapper.bet.BetMapper
import ru.syvevo.data.mapper.contest.ContestMapper
import ru.syvevo.data.mapper.event.SingleEventMapper
import ru.syvevo.data.mapper.htmlcontent.toUiContent
import ru.syvevo.domain.model.forecast.UIForecastModel
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.forecast.ForecastResponse

@Single
class ForecastMapper(
    private val authorMapper: AuthorMapper,
    private val sportTypeMapper: SportTypeMapper,
    private val bookmakerMapper: BookmakerMapper,
    private val betStatusMapper: BetStatusMapper,
    private val singleEventMapper: SingleEventMapper,
    private val betMapper: BetMapper,
    private val contestMapper: ContestMapper,
) : Mapper<ForecastResponse?, UIForecastModel> {
    /**
     * Author, bookmaker and bet status are always built, even from a null response, because their
     * mappers accept null and return a non-null model.
     */
    override fun transform(data: ForecastResponse?): UIForecastModel {
        // Content is the only list left nullable: a missing content list stays null, while a
        // missing sport types, bets or contests list becomes an empty list, each element being
        // mapped one by one.
        return UIForecastModel(
            id = data?.id.orDefault(),
            title = data?.title.orEmpty(),
            author = authorMapper.transform(data?.author),
            attachment = data?.attachment.orEmpty(),
            video = data?.video.orEmpty(),
            videoPreview = data?.videoPreview.orEmpty(),
            sportTypes = data?.sportTypes?.map { sportTypeMapper.transform(it) }.orEmpty(),
            eventTitle = data?.eventTitle.orEmpty(),
            eventDate = data?.eventDate.orDefault(),
            isEventEnded = data?.isEventEnded.orDefault(),
            eventSportEeid = data?.eventSportEeid.orDefault(),
            bookmaker = bookmakerMapper.transform(data?.bookmaker),
            bet = data?.bet.orEmpty(),
            oddsUser = data?.oddsUser.orDefault(),
            betsCount = data?.betsCount.orDefault(),
            inFavorites = data?.inFavorites.orDefault(),
            moderationStatus = data?.moderationStatus.orEmpty(),
            commentsCount = data?.commentsCount.orDefault(),
            uri = data?.uri.orEmpty(),
            hasSinglePage = data?.hasSinglePage.orDefault(),
            eventsCount = data?.eventsCount.orDefault(),
            betStatus = betStatusMapper.transform(data?.betStatus),
            isHandicapper = data?.isHandicapper.orDefault(),
            content = data?.content?.map { it.toUiContent() },
            bets = data?.bets?.map { betMapper.transform(it) }.orEmpty(),
            tournamentTitle = data?.tournamentTitle.orEmpty(),
            contests = data?.contests?.map { contestMapper.transform(it) }.orEmpty()
        )
    }
}
