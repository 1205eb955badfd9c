/*
 * Takes the chosen bookmakers, converts their ids to Long and saves them through the fragment,
 * then hides the bonus sheet; an empty list still saves and hides.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonuses

import kotlin.jvm.functions.Function1
import ru.syvevo.domain.model.bonus.UIBookmaker

internal class SaveBonusListHandler(private val fragment: BonusesFragment) : Function1<List<UIBookmaker>, Unit> {

    override fun invoke(it: List<UIBookmaker>) {
        val bookmakerIds = it.map { bookmaker -> bookmaker.id.toLong() }
        fragment.onClickSaveBonus(bookmakerIds)
        fragment.showBonusBottomSheetDialog(false)
    }
}
