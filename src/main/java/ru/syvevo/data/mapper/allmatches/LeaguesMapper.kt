package ru.syvevo.data.mapper.allmatches

import org.koin.core.annotation.Single

import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.allmatches.UILeague
import ru.syvevo.entities.response.allmatches.LeagueMatchAttributes

@Single
class LeaguesMapper(
    private val matchesMapper: MatchesMapper
) : Mapper<LeagueMatchAttributes?, UILeague> {
    /**
     * Matches are read from data.matches.data. If either level is null, the result is an empty
     * mutable list. Otherwise each element is mapped in its original order, so the UI league keeps
     * the response's match order.
     */
    override fun transform(data: LeagueMatchAttributes?): UILeague {

        // Unlike the other mappers in this package, id and sportId fall back with the elvis
        // operator to 0 instead of calling orDefault.
        return UILeague(
            id = data?.id ?: 0,
            nameRu = data?.nameRu.orEmpty(),
            nameEn = data?.nameEn.orEmpty(),
            code = data?.code.orEmpty(),
            logo = data?.logo.orEmpty(),
            seoTitle = data?.seoTitle.orEmpty(),
            slug = data?.slug.orEmpty(),
            seoH1 = data?.seoH1.orEmpty(),
            seoKeywords = data?.seoKeywords.orEmpty(),
            seoDescription = data?.seoDescription.orEmpty(),
            seoRobots = data?.seoRobots.orEmpty(),
            seoCanonicalURL = data?.seoCanonicalURL.orEmpty(),
            seoText = data?.seoText.orEmpty(),
            label = data?.label.orEmpty(),
            labelRu = data?.labelRu.orEmpty(),
            sportId = data?.sportId ?: 0,
            leagueId = data?.leagueId.orEmpty(),
            createdAt = data?.createdAt.orEmpty(),
            updatedAt = data?.updatedAt.orEmpty(),
            publishedAt = data?.publishedAt.orEmpty(),
            leagueNameEn = data?.leagueNameEn.orEmpty(),
            leagueNameRu = data?.leagueNameRu.orEmpty(),
            leagueCode = data?.leagueCode.orEmpty(),
            leagueCountryRu = data?.leagueCountryRu.orEmpty(),
            leagueCountryEn = data?.leagueCountryEn.orEmpty(),
            leagueCountryCode = data?.leagueCountryCode.orEmpty(),
            groundTypeNameRu = data?.groundType?.nameRu.orEmpty(),
            groundTypeNameEn = data?.groundType?.nameEn.orEmpty(),
            isCustomSlug = data?.isCustomSlug ?: false,
            matches = data?.matches?.data?.map { match ->
                matchesMapper.transform(match)
            }.orEmpty().toMutableList(),
        )
    }
}
