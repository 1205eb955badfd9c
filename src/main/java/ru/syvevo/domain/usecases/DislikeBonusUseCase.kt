/*
 * Contract for removing a vote from a bonus, returning updated likes.
 */
package ru.syvevo.domain.usecases

import ru.syvevo.domain.model.comments.UILikesModel

interface DislikeBonusUseCase {
    suspend fun unVote(id: Long): UILikesModel
}
