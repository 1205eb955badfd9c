/*
 * Fetches bookmaker data from BookmakersService and maps each result to UIBookmaker, returning it
 * through emitFlow.
 */
package ru.syvevo.data.repository

import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Single
import ru.syvevo.data.dataservice.apiservice.BookmakersService
import ru.syvevo.data.mapper.bookmaker.toUIBookmaker
import ru.syvevo.data.util.emitFlow
import ru.syvevo.domain.model.bonus.UIBookmaker
import ru.syvevo.domain.repository.BookmakerInfoRepository

@Single
class BookmakerInfoRepositoryImpl(private val bookmakersService: BookmakersService) : BookmakerInfoRepository {

    override fun getInfo(id: Int) = emitFlow {
        bookmakersService.getBookmakerInfo(id).toUIBookmaker()
    }

    /**
     * Requests bookmakers sorted by rating descending, then priority descending, then name
     * ascending, with the tsupis and recommended filters both set to "true". Every item in results
     * is mapped.
     */
    override fun getBookmakersLoginRules(): Flow<List<UIBookmaker>> {
        return emitFlow {
            bookmakersService.getBookmakers(
                sort = listOf("rating:desc","priority:desc","name:asc"),
                otherFilters = mapOf("filter[tsupis]" to "true","filter[recommended]" to "true")
            ).results.map { element ->
                element.toUIBookmaker()
            }
        }
    }
}
