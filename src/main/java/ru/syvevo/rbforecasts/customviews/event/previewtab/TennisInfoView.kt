package ru.syvevo.rbforecasts.customviews.event.previewtab

import ru.syvevo.domain.model.event.UIPlayer
import ru.syvevo.rbforecasts.R

/**
 * Red only for the set currently in play while the match is live. For example, set 3 with
 * currentSetNumber 3 but isLive false stays gray.
 */
fun UIPlayer.getScoreColorResource(uiSetNumber: Int, isLive: Boolean): Int =
    if (uiSetNumber == currentSetNumber && isLive) R.color.red_500 else R.color.gray_700
