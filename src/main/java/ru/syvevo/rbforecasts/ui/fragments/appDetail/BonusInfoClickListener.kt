/*
 * Handles a tap on the bonus info control of the app detail screen. It first logs a "click_info"
 * event through the detail fragment's view model, with the bookmaker title and the bonus id. It
 * then opens BonusInfoFragment for that bonus as a child of the detail fragment.
 */
package ru.syvevo.rbforecasts.ui.fragments.appDetail

import android.view.View

import ru.syvevo.domain.model.bookmaker.UIBookmakerReviewModel
import ru.syvevo.rbforecasts.ui.fragments.bonusInfo.BonusInfoFragment

internal class BonusInfoClickListener(
    private val detailFragment: AppDetailFragment,
    private val bookmaker: UIBookmakerReviewModel
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The "version" entry carries the bonus id as a string.
        detailFragment.viewModel.logEvent("click_info",
            mapOf(
                "screen_name" to "store.single",
                "best" to "no",
                "bookmaker" to bookmaker.title,
                "version" to bookmaker.bonus.id.toString()
            )
        )
        val bonusInfoFragment = BonusInfoFragment.newInstance(
            bookmaker.bonus,
            detailFragment.app,
            "SingleBk_BonusInfoCTA",
            "single_bk"
        )
        bonusInfoFragment.setToEvent(BottomSheetEventFunction(detailFragment))
        // Because the child fragment manager is used, the sheet belongs to the detail fragment.
        // The class name serves as the transaction tag.
        bonusInfoFragment.show(detailFragment.childFragmentManager, BonusInfoFragment::class.java.name)
    }
}
