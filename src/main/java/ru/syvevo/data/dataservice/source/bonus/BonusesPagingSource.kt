/*
 * Pages bonus offers for the Paging library using 1-based page numbers. Each load asks the bonus
 * service for 20 items with fixed filters, sort, types and terms. It maps the results to UI
 * models, drops one excluded id, and adds blank placeholder models on the first page only.
 */
package ru.syvevo.data.dataservice.source.bonus

import androidx.paging.PagingSource
import androidx.paging.PagingState
import ru.syvevo.data.dataservice.apiservice.BonusesServiceNew
import ru.syvevo.data.mapper.bonus.BonusMapper
import ru.syvevo.domain.model.bonus.UIBonusModel

class BonusesPagingSource (
    private val bonusesServiceNew: BonusesServiceNew,
    private val bonusMapper: BonusMapper,
    private val filters: Map<String, Any>,
    private val fields: String?,
    private val exceptBonusId: Long?,
    private val indexRecommendedBk: Int?,
    private val indexBanner: Int?,
    private val termsList: List<Int>?,
    private val typesList: List<Int>?,
    private val sort: String
) : PagingSource<Int, UIBonusModel>() {

    private val startPageIndex = 1
    private val limit = 20

   override suspend fun load(params: LoadParams<Int>): LoadResult<Int, UIBonusModel> {
       val position = params.key ?: startPageIndex

        return try {
            val response = bonusesServiceNew.getBonuses(
                page = position,
                limit = limit,
                fields = fields,
                sort = sort,
                otherFilters = filters,
                filterType = typesList,
                filterTerms = termsList

            )
           val bonuses = response.results
               .map {
                   bonusMapper.transform(it)
               }
               .filter {
                   exceptBonusId == null || it.id != exceptBonusId
               }.toMutableList()

           if (position == startPageIndex) {
               indexRecommendedBk?.let {
                   // A blank model goes in only if its index is within bounds; with 20 bonuses and
                   // index 5 it becomes item 5 and the rest shift. The banner insert runs after
                   // this one, so its index counts the first placeholder.
                   if (bonuses.size >= it) {
                       bonuses.add(it, UIBonusModel())
                   }

               }
               indexBanner?.let {
                   if (bonuses.size >= it) {
                       bonuses.add(it, UIBonusModel())
                   }
               }
           }

           // The shuffle runs after the placeholders are inserted, so they can move as well.
           if (filters["promoted"] == "1" || filters["promoted"] == "true") {
               bonuses.shuffle()
           }

            // Paging ends only when this final list is empty; a short but non-empty page still
            // requests the next one.
            LoadResult.Page(
                data = bonuses,
                prevKey = if (position == startPageIndex) null else position - 1,
                nextKey = if (bonuses.isNotEmpty()) position + 1 else null
            )
        } catch (e: Throwable) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, UIBonusModel>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Recovers the anchor's page number; for example, a page with prevKey 2 gives 3.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }
}
