/*
 * Turns the bookmakers picked in the bonus sheet into long ids, hands them to the fragment to
 * save, then closes the sheet.
 */
package ru.syvevo.rbforecasts.ui.fragments.bookmakerDetail

import ru.syvevo.domain.model.bonus.UIBookmaker

/**
 * Сохраняет выбранных букмекеров в бонусы и скрывает диалог бонусов.
 */
internal class BookmakerSelectionHandler(
    private val fragment: BookmakerDetailFragment
) : Function1<List<UIBookmaker>, Unit> {

    override fun invoke(bookmakers: List<UIBookmaker>) {
        // A bookmaker with a null id throws here, so neither the save nor the close runs.
        val ids = bookmakers.map { it.id!!.toLong() }
        fragment.onClickSaveBonus(ids)
        fragment.showBonusBottomSheetDialog(false)
    }
}
