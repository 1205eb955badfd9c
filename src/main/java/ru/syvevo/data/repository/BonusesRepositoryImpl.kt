/*
 * Builds the bonus data the domain layer reads: paged bonus lists come from a Pager backed by
 * BonusesPagingSource, while single bonuses and filter options are fetched from BonusesServiceNew
 * inside emitFlow and mapped to UI models. Voting calls go straight to the service and return only
 * the updated like state. The mappers are injected once and shared by every call.
 */
package ru.syvevo.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import org.koin.core.annotation.Single
import ru.syvevo.data.dataservice.apiservice.BonusesServiceNew
import ru.syvevo.data.dataservice.source.bonus.BonusesPagingSource
import ru.syvevo.data.mapper.bonus.BonusMapper
import ru.syvevo.data.mapper.bonus.DetailBonusMapper
import ru.syvevo.data.mapper.bonus.FiltersMapper
import ru.syvevo.data.model.bonus.BonusVoteDto
import ru.syvevo.data.util.emitFlow
import ru.syvevo.domain.model.bonus.UIBonusDetailModel
import ru.syvevo.domain.model.bonus.UIBonusModel
import ru.syvevo.domain.model.bonus.UIFilters
import ru.syvevo.domain.model.comments.UILikesModel
import ru.syvevo.domain.repository.BonusesRepository

/**
 * Top-level package constant; getBonuses asks the Pager for pages of limit * 2, so 10 gives a page
 * size of 20.
 */
const val limit: Int = 10

@Single
class BonusesRepositoryImpl(
    private val bonusesServiceNew: BonusesServiceNew,
    private val bonusMapper: BonusMapper,
    private val filterMapper: FiltersMapper,
    private val detailBonusMapper: DetailBonusMapper
) : BonusesRepository {

    /**
     * Each PagingSource built by the factory gets the same arguments, so a refresh repeats the
     * same query. Null entries are dropped from the term and type lists, e.g. [1, null, 3] becomes
     * [1, 3], while a null list stays null.
     */
    override fun getBonuses(
        filters: Map<String, Any>,
        fields: String?,
        sort: String,
        exceptBonusId: Long?,
        indexRecommendedBk: Int?,
        indexBanner: Int?,
        termsList: List<Int?>?,
        typesList: List<Int?>?
    ): Pager<Int, UIBonusModel> = Pager(
        config = PagingConfig(pageSize = limit * 2, enablePlaceholders = false),
        pagingSourceFactory = {
            BonusesPagingSource(
                bonusesServiceNew = bonusesServiceNew,
                bonusMapper = bonusMapper,
                filters = filters,
                fields = fields,
                exceptBonusId = exceptBonusId,
                indexRecommendedBk = indexRecommendedBk,
                indexBanner = indexBanner,
                termsList = termsList?.filterNotNull(),
                typesList = typesList?.filterNotNull(),
                sort = sort
            )
        }
    )

    /**
     * The numeric id is sent to the service as a string, and the response goes through the same
     * mapper that getDetailBySlug uses.
     */
    override fun getDetail(bonusId: Long) = emitFlow {
        detailBonusMapper.transform(bonusesServiceNew.getBonus(bonusId.toString()))
    }

    /**
     * Shares detailBonusMapper with getDetail, so lookups by slug and by id yield the same model
     * type.
     */
    override fun getDetailBySlug(bonusSlug: String) = emitFlow {
        detailBonusMapper.transform(bonusesServiceNew.getBonusBySlug(bonusSlug))
    }

    /**
     * Loads the filter options from getFilters and converts them with filterMapper.
     */
    override fun getData() = emitFlow {
        filterMapper.transform(bonusesServiceNew.getFilters())
    }

    /**
     * Only the user's current vote and the like and dislike counts are kept from the response.
     */
    override suspend fun vote(id: Long, type: String): UILikesModel {
        // The vote type string is sent as the body wrapped in BonusVoteDto.
        return bonusesServiceNew.vote(id, BonusVoteDto(type)).run {
            UILikesModel(
                userLike = userLike,
                likes = likes,
                dislikes = dislikes,
            )
        }
    }

    /**
     * Builds the same UILikesModel as vote, so callers can update like state the same way after
     * either call.
     */
    override suspend fun unVote(id: Long): UILikesModel {
        return bonusesServiceNew.unVote(id).run {
            UILikesModel(
                userLike = userLike,
                likes = likes,
                dislikes = dislikes
            )
        }
    }
}
