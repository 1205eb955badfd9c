/*
 * Suspending contract for voting on an item by id and vote type, returning a UILikesModel.
 */
package ru.syvevo.domain.usecases

import ru.syvevo.domain.model.comments.UILikesModel

interface LikeBonusUseCase {
    suspend fun vote(id: Long, type: String): UILikesModel
}
