/*
 * Converts one team's block of last matches into its UI model, passing each raw match to
 * DataAllLasMatchesMapper.
 */
package ru.syvevo.data.mapper.event

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.event.UIAllData
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.events.AllData

@Single
class AllLasMatchesMapper(
    private val allMapper: DataAllLasMatchesMapper,
) : Mapper<AllData?, UIAllData> {
    override fun transform(data: AllData?): UIAllData {
        val id = data?.teamId.orDefault()
        // A null input or a null match list gives an empty list; otherwise the order and count of
        // matches are kept.
        val listMatches = data?.data?.map {
            allMapper.transform(data = it)
        } ?: listOf()

        return UIAllData(
            teamId = id,
            data = listMatches
        )
    }
}
