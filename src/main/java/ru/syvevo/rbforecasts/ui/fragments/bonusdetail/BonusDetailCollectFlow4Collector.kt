/*
 * Hands each non-null UILikesModel to the fragment's bindBonusLikeClick; nulls are ignored and
 * other types throw ClassCastException at the cast.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonusdetail

import kotlinx.coroutines.flow.FlowCollector
import ru.syvevo.domain.model.comments.UILikesModel

class BonusDetailCollectFlow4Collector<T>(private val fragment:BonusDetailFragment):FlowCollector<T> {
    override suspend fun emit(value: T) {
        if(value==null)return
        val uiLikesModel=value as UILikesModel

        fragment.bindBonusLikeClick(uiLikesModel)
    }
}
