/*
 * Declares turning a list of match reviews into one football score event header.
 */
package ru.syvevo.domain.usecases

import ru.syvevo.domain.model.lineups.UIFootballScoreEventHeader
import ru.syvevo.domain.model.lineups.UIMatchReview

interface GroupFootballReviewsUseCase{
    suspend operator fun invoke(reviews : List<UIMatchReview>) : UIFootballScoreEventHeader
}
