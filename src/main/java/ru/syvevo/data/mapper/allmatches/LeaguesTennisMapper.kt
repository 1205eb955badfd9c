package ru.syvevo.data.mapper.allmatches

import java.util.UUID

import org.koin.core.annotation.Single

import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.allmatches.UILeague
import ru.syvevo.entities.response.allmatches.tennis.TennisMatchesLeagueResponse

@Single
class LeaguesTennisMapper(
    private val matchesMapper: MatchesTennisMapper
): Mapper<TennisMatchesLeagueResponse.DataItem?, UILeague> {

    /**
     * Id is not taken from the response. It is the upper 64 bits of a random UUID truncated to
     * Int, so every call gives a fresh id, even for the same league. SportId is fixed at 3 for
     * every tennis league.
     */
    override fun transform(data: TennisMatchesLeagueResponse.DataItem?): UILeague {

        // LeagueCountryRu and leagueCountryEn come from the organization's names, while
        // leagueCountryCode comes from the country object's code.
        return UILeague(
            id = UUID.randomUUID().mostSignificantBits.toInt(),
            nameRu = data?.nameRu.orEmpty(),
            nameEn = data?.nameEn.orEmpty(),
            code = "",
            logo = data?.logo.orEmpty(),
            seoTitle = "",
            slug = data?.slug.orEmpty(),
            seoH1 = "",
            seoKeywords = "",
            seoDescription = "",
            seoRobots = "",
            seoCanonicalURL = "",
            seoText = "",
            label = "",
            labelRu = "",
            sportId = 3,
            leagueId = data?.leagueId.toString(),
            createdAt = "",
            updatedAt = "",
            publishedAt = "",
            leagueNameEn = data?.nameEn.orEmpty(),
            leagueNameRu = data?.nameRu.orEmpty(),
            leagueCode = "",
            leagueCountryRu = data?.organization?.nameRu.orEmpty(),
            leagueCountryEn = data?.organization?.nameEn.orEmpty(),
            leagueCountryCode = data?.country?.code.orEmpty(),
            groundTypeNameRu = data?.groundType?.nameRu.orEmpty(),
            groundTypeNameEn = data?.groundType?.nameEn.orEmpty(),
            isCustomSlug = false,
            matches =  data?.matches?.map { match ->
                matchesMapper.transform(match)
            }.orEmpty().toMutableList(),
        )
    }

}
