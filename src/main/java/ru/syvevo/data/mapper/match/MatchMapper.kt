/*
 * Assembles a UIMatches from a nullable MatchesDto by handing each nested part to its own mapper
 * and copying the scalar fields. Every sub-mapper arrives through the constructor as a Koin single
 * instance. Because the nested mappers accept null, a null match still produces nested UI objects
 * rather than null ones.
 */
package ru.syvevo.data.mapper.match

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.matches.UIMatches
import ru.syvevo.entities.response.matches.MatchesDto

@Single
class MatchMapper(
    private val awayMapper: AwayMapper,
    private val competitionMapper: CompetitionMapper,
    private val countryMapper: CountryMapper,
    private val groupMapper: GroupMapper,
    private val homeMapper: HomeMapper,
    private val refereeMapper: RefereeMapper,
    private val seasonMapper: SeasonMapper,
    private val seoMapper: SeoMapper,
    private val stageMapper: StageMapper,
    private val oddsMapper: MatchOddMapper,
) : Mapper<MatchesDto?, UIMatches> {
    /**
     * dateTime is the only plain field given a default, an empty string, and other plain fields
     * stay null when missing. odds is null in every result of this method.
     */
    override fun transform(data: MatchesDto?): UIMatches = UIMatches(
        additional = data?.additional,
        away = awayMapper.transform(data?.away),
        competition = competitionMapper.transform(data?.competition),
        country = countryMapper.transform(data?.country),
        dateTime = data?.dateTime ?: "",
        enabled = data?.enabled,
        group = groupMapper.transform(data?.group),
        hasLineup = data?.hasLineup,
        hasPredictions = data?.hasPredictions,
        home = homeMapper.transform(data?.home),
        id = data?.id,
        minute = data?.minute,
        minuteExtra = data?.minuteExtra,
        odds = null,
        oddsApiId = data?.oddsApiId,
        referee = refereeMapper.transform(data?.referee),
        round = data?.round,
        season = seasonMapper.transform(data?.season),
        seo = seoMapper.transform(data?.seo),
        sport = data?.sport,
        stage = stageMapper.transform(data?.stage),
        status = data?.status,
        temperature = data?.temperature
    )
}
