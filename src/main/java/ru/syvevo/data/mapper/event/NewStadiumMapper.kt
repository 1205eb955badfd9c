/*
 * Reduces a possibly null stadium to its nameRu, or an empty string when either is null.
 */
package ru.syvevo.data.mapper.event

import org.koin.core.annotation.Single

import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.entities.response.allmatches.Stadium

@Single
class NewStadiumMapper : Mapper<Stadium?, String> {
    override fun transform(data: Stadium?): String {
        return data?.nameRu.orEmpty()
    }
}
