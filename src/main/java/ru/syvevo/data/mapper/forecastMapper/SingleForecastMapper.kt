/*
 * Converts forecast API responses of two shapes, SingleForecastResponse and
 * SingleForecastResponseNew, into one UISingleForecastModel for the domain layer. Each entry point
 * first maps the nested collections through the injected per-type mappers, then fills every scalar
 * field with a fallback, so absent values become empty strings or orDefault results. The class
 * holds only its injected mappers and keeps no mutable state of its own. The two paths differ in
 * three ways: how bets are mapped, how lead is filled, and whether the whole response may be null.
 */
package ru.syvevo.data.mapper.forecastMapper

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.data.mapper.bet.BetMapper
import ru.syvevo.data.mapper.bet.BetNewMapper
import ru.syvevo.data.mapper.contest.ContestMapper
import ru.syvevo.data.mapper.event.TournamentMapper
import ru.syvevo.data.mapper.htmlcontent.toUiContent
import ru.syvevo.data.model.new_forecast.SingleForecastResponseNew
import ru.syvevo.domain.model.forecast.UISingleForecastModel
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.forecast.SingleForecastResponse

@Single
class SingleForecastMapper(
    private val authorMapper: AuthorMapper,
    private val sportTypeMapper: SportTypeMapper,
    private val bookmakerMapper: BookmakerMapper,
    private val categoryMapper: CategoryMapper,
    private val tagMapper: TagMapper,
    private val tournamentMapper: TournamentMapper,
    private val hreglangLinkmapper: HreglangLinkmapper,
    private val contestMapper: ContestMapper,
    private val betMapper: BetMapper,
    private val betNewMapper: BetNewMapper
) : Mapper<SingleForecastResponse?, UISingleForecastModel> {

    /**
     * Accepts a null response and still builds a complete model. When data is null, strings become
     * "", mapped lists become empty, and content and lead become null. authorMapper,
     * tournamentMapper and bookmakerMapper each receive null and decide their own result.
     */
    override fun transform(data: SingleForecastResponse?): UISingleForecastModel {
        // A null list becomes emptyList, and a present list keeps its order and size. For example,
        // two sport types map to two UI entries in the same order.
        val uiSportType = data?.sportTypes?.map { sportTypeMapper.transform(it) } ?: emptyList()
        val uiCategories = data?.categories?.map { categoryMapper.transform(it) } ?: emptyList()
        val uiTags = data?.tags?.map { tagMapper.transform(it) } ?: emptyList()
        // content and lead have no emptyList fallback, so the model keeps a missing body (null)
        // apart from an empty one. Adding a fallback here would change what callers see when the
        // field is absent.
        val uiContents = data?.content?.map { it.toUiContent() }
        val uiLead = data?.lead?.map { it.toUiContent() }
        // Legacy bets go through betMapper, while the new-response path uses betNewMapper.
        val uiBet = data?.bets?.map { betMapper.transform(it) } ?: emptyList()
        // A missing hreflangLinks list yields emptyList rather than null, unlike content and lead
        // above.
        val uiHreflangLinks = data?.hreflangLinks?.map { hreglangLinkmapper.transform(it) }
            ?: emptyList()
        // These lists are built before the constructor call only for readability; none of them
        // depends on another, so their order can change freely.
        val uiContest = data?.contests?.map { contestMapper.transform(it) } ?: emptyList()

        // Scalar fields follow one pattern: nullable strings fall back to "" and other nullable
        // values go through orDefault. None of the string fields of the model is therefore left
        // null.
        return UISingleForecastModel(
            id = data?.id.orDefault(),
            title = data?.title ?: "",
            content = uiContents,
            status = data?.status ?: "",
            slug = data?.slug ?: "",
            lead = uiLead,
            author = authorMapper.transform(data?.author),
            attachment = data?.attachment ?: "",
            featuredBonus = data?.featuredBonus ?: "",
            ogTitle = data?.ogTitle ?: "",
            ogDescription = data?.ogDescription ?: "",
            video = data?.video ?: "",
            videoPreview = data?.videoPreview ?: "",
            sportTypes = uiSportType,
            categories = uiCategories,
            tags = uiTags,
            eventTitle = data?.eventTitle ?: "",
            eventDate = data?.eventDate.orDefault(),
            isEventEnded = data?.isEventEnded.orDefault(),
            eventEeid = data?.eventEeid.orDefault(),
            eventSportEeid = data?.eventSportEeid.orDefault(),
            eventsCount = data?.eventsCount.orDefault(),
            bets = uiBet,
            tournamentTitle = data?.tournamentTitle ?: "",
            tournament = tournamentMapper.transform(data?.tournament),
            percent = data?.percent.orDefault(),
            bookmaker = bookmakerMapper.transform(data?.bookmaker),
            bet = data?.bet ?: "",
            betDescription = data?.betDescription ?: "",
            betStatus = data?.betStatus ?: "",
            betsCount = data?.betsCount.orDefault(),
            oddsUser = data?.oddsUser.orDefault(),
            inFavorites = data?.inFavorites.orDefault(),
            moderationStatus = data?.moderationStatus ?: "",
            commentsCount = data?.commentsCount.orDefault(),
            publishedAt = data?.publishedAt.orDefault(),
            updatedAt = data?.updatedAt.orDefault(),
            uri = data?.uri ?: "",
            isHandicapper = data?.isHandicapper.orDefault(),
            isPremium = data?.isPremium.orDefault(),
            hasSinglePage = data?.hasSinglePage.orDefault(),
            responseStatusCode = data?.responseStatusCode.orDefault(),
            voice = data?.voice ?: "",
            seoTitle = data?.seoTitle ?: "",
            seoDescription = data?.seoDescription ?: "",
            seoImage = data?.seoImage ?: "",
            hreflangLinks = uiHreflangLinks,
            contests = uiContest
        )
    }

    /**
     * Unlike transform, this entry point takes a non-null response, so only its fields are
     * safe-called. It returns the same model type, which lets callers treat both response shapes
     * alike.
     */
    fun toUISingleForecastModel(singleForecastResponseNew: SingleForecastResponseNew): UISingleForecastModel {
        // Follows the same null-to-empty rule as the legacy path: a missing list yields emptyList
        // and a present one maps element by element.
        val uiSportType =
            singleForecastResponseNew.sportTypes?.map { sportTypeMapper.transform(it) }
                ?: emptyList()
        val uiCategories =
            singleForecastResponseNew.categories?.map { categoryMapper.transform(it) }
                ?: emptyList()
        val uiTags = singleForecastResponseNew.tags?.map { tagMapper.transform(it) } ?: emptyList()
        // As in transform, content stays null when absent instead of becoming an empty list.
        val uiContents = singleForecastResponseNew.content?.map { it.toUiContent() }
        // betNewMapper handles the bet entries of the new response; the fallback for a missing
        // list is still emptyList.
        val uiBet = singleForecastResponseNew.bets?.map { betNewMapper.transform(it) } ?: emptyList()
        val uiHreflangLinks =
            singleForecastResponseNew.hreflangLinks?.map { hreglangLinkmapper.transform(it) }
                ?: emptyList()
        // Contests reuse the same contestMapper as the legacy path, so both response shapes
        // produce identical contest entries from equal input.
        val uiContest =
            singleForecastResponseNew.contests?.map { contestMapper.transform(it) } ?: emptyList()

        // lead is always set to null on this path, because no field of the new response is read
        // for it. Screens that show lead therefore get nothing for forecasts from this source. All
        // other fields use the same string and orDefault fallbacks as transform.
        return UISingleForecastModel(
            id = singleForecastResponseNew.id.orDefault(),
            title = singleForecastResponseNew.title ?: "",
            content = uiContents,
            status = singleForecastResponseNew.status ?: "",
            slug = singleForecastResponseNew.slug ?: "",
            lead = null,
            author = authorMapper.transform(singleForecastResponseNew.author),
            attachment = singleForecastResponseNew.attachment ?: "",
            featuredBonus = singleForecastResponseNew.featuredBonus ?: "",
            ogTitle = singleForecastResponseNew.ogTitle ?: "",
            ogDescription = singleForecastResponseNew.ogDescription ?: "",
            video = singleForecastResponseNew.video ?: "",
            videoPreview = singleForecastResponseNew.videoPreview ?: "",
            sportTypes = uiSportType,
            categories = uiCategories,
            tags = uiTags,
            eventTitle = singleForecastResponseNew.eventTitle ?: "",
            eventDate = singleForecastResponseNew.eventDate.orDefault(),
            isEventEnded = singleForecastResponseNew.isEventEnded.orDefault(),
            eventEeid = singleForecastResponseNew.eventEeid.orDefault(),
            eventSportEeid = singleForecastResponseNew.eventSportEeid.orDefault(),
            eventsCount = singleForecastResponseNew.eventsCount.orDefault(),
            bets = uiBet,
            tournamentTitle = singleForecastResponseNew.tournamentTitle ?: "",
            tournament = tournamentMapper.transform(singleForecastResponseNew.tournament),
            percent = singleForecastResponseNew.percent.orDefault(),
            bookmaker = bookmakerMapper.transform(singleForecastResponseNew.bookmaker),
            bet = singleForecastResponseNew.bet ?: "",
            betDescription = singleForecastResponseNew.betDescription ?: "",
            betStatus = singleForecastResponseNew.betStatus ?: "",
            betsCount = singleForecastResponseNew.betsCount.orDefault(),
            oddsUser = singleForecastResponseNew.oddsUser.orDefault(),
            inFavorites = singleForecastResponseNew.inFavorites.orDefault(),
            moderationStatus = singleForecastResponseNew.moderationStatus ?: "",
            commentsCount = singleForecastResponseNew.commentsCount.orDefault(),
            publishedAt = singleForecastResponseNew.publishedAt.orDefault(),
            updatedAt = singleForecastResponseNew.updatedAt.orDefault(),
            uri = singleForecastResponseNew.uri ?: "",
            isHandicapper = singleForecastResponseNew.isHandicapper.orDefault(),
            isPremium = singleForecastResponseNew.isPremium.orDefault(),
            hasSinglePage = singleForecastResponseNew.hasSinglePage.orDefault(),
            responseStatusCode = singleForecastResponseNew.responseStatusCode.orDefault(),
            voice = singleForecastResponseNew.voice ?: "",
            seoTitle = singleForecastResponseNew.seoTitle ?: "",
            seoDescription = singleForecastResponseNew.seoDescription ?: "",
            seoImage = singleForecastResponseNew.seoImage ?: "",
            hreflangLinks = uiHreflangLinks,
            contests = uiContest
        )
    }
}
