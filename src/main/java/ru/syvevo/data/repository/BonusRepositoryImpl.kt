/*
 * Serves bonus data as Flows built with emitFlow. It provides a filtered bonus list mapped by
 * BonusMapper, a bookmaker built from the bookmaker info endpoint plus the local bookmakers
 * directory, and the post id linked to a bonus. Each method makes one service call.
 */
package ru.syvevo.data.repository

import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Single
import ru.syvevo.data.dataservice.apiservice.BonusesServiceNew
import ru.syvevo.data.dataservice.apiservice.BookmakersService
import ru.syvevo.data.mapper.bonus.BonusMapper
import ru.syvevo.data.util.emitFlow
import ru.syvevo.domain.model.bonus.UIBonusModel
import ru.syvevo.domain.model.forecast.UIBookmakerModel
import ru.syvevo.domain.repository.BonusRepository
import ru.syvevo.domain.utils.getBookmakersDirectory
import ru.syvevo.domain.utils.orDefault

@Single
class BonusRepositoryImpl(
    private val bonusesServiceNew: BonusesServiceNew,
    private val bookmakersService: BookmakersService,
    private val bonusMapper: BonusMapper
) : BonusRepository {

    override fun getBonuses(
        filters: Map<String, String>,
        fields: String
    ): Flow<List<UIBonusModel>> = emitFlow {
        bonusesServiceNew.getBonuses(
            otherFilters = filters,
            fields = fields
        ).results.map(bonusMapper::transform)
    }

    override fun getBonusBookmaker(id: Long): Flow<UIBookmakerModel> = emitFlow {
        // The Long id is narrowed with toInt, so values outside the Int range wrap around.
        bookmakersService.getBookmakerInfo(
            id = id.toInt()
        ).run {
            // A directory entry matches only when the info id is non-null and equal to its id.
            // Otherwise bookmaker stays null and companyName becomes empty.
            val bookmaker = getBookmakersDirectory()?.firstOrNull {
                this.id?.let { id ->
                    it.id == id
                } == true
            }
            // Fields with no source become empty strings or zero. referralUri keeps the info uri
            // and falls back to the directory's uri only when the info uri is null or empty.
            UIBookmakerModel(
                id = this.id.orDefault().toLong(),
                0L,
                companyName = bookmaker?.companyName.orEmpty(),
                logoForWhiteBg = logoWhite.orEmpty(),
                logoForDarkBg = logo.orEmpty(),
                miniLogo = "",
                color = "",
                referralUri = this.uri.orEmpty().ifEmpty { bookmaker?.uri.orEmpty() },
                oddsEeid = 0
            )
        }
    }

    /**
     * Yields 0 when the response has no bookmaker or no bookmakerPostId.
     */
    override fun getBonusPostId(id: Long): Flow<Int> = emitFlow {
        bonusesServiceNew.getBonusPostId(
            bonusId = id.toString()
        ).bookmaker?.bookmakerPostId ?: 0
    }
}
