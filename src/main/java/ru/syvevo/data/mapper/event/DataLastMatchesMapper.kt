/*
 * Top of the last-matches mapping chain: each entry of all goes to AllLasMatchesMapper, which maps
 * its own matches in turn.
 */
package ru.syvevo.data.mapper.event

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.event.UIDataLastMatches
import ru.syvevo.entities.response.events.DataLastMatches

@Single
class DataLastMatchesMapper(
    private val allMapper: AllLasMatchesMapper
) : Mapper<DataLastMatches?, UIDataLastMatches> {
    override fun transform(data: DataLastMatches?): UIDataLastMatches {
        // A null response or a null list gives an empty list; otherwise the order is kept.
        val listMatches = data?.all?.map { item ->
            allMapper.transform(
                data = item
            )
        } ?: listOf()

        return UIDataLastMatches(
            all = listMatches
        )
    }
}
