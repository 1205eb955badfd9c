/*
 * Declares a suspending vote by id and type that returns a likes model.
 */
package ru.syvevo.domain.usecases

import ru.syvevo.domain.model.comments.UILikesModel

interface LikeFeedbackUseCase {
    suspend fun vote(id: Long, type: String): UILikesModel
}
