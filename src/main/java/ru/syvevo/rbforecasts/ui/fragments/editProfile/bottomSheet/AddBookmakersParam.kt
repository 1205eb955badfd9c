/*
 * Pairs the full bookmaker list with those already added, which AddBkViewModel uses to mark the
 * starting selection.
 */
package ru.syvevo.rbforecasts.ui.fragments.editProfile.bottomSheet

import ru.syvevo.domain.model.auth.UIBookMaker
import ru.syvevo.domain.model.bonus.UIBookmaker

data class AddBookmakersParam(
    val bookmakers: List<UIBookmaker>,
    val addedBookmakers: List<UIBookMaker>
)
