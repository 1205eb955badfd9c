/*
 * One suspending call that takes an id and returns a likes model directly.
 */
package ru.syvevo.domain.usecases

import ru.syvevo.domain.model.comments.UILikesModel

interface DislikeFeedbackUseCase {
    suspend fun unVote(id: Long): UILikesModel
}
