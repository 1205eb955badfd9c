/*
 * For each true value, replaces any AddBkBottomSheet that is still added with a new one. The new
 * sheet is built from the view model's coupons and the user's bookmaker ids, and its accept and
 * support buttons go to handlers bound to the fragment. The sheet is stored back on the fragment,
 * so the next emission can find and dismiss it.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonuses

import kotlinx.coroutines.flow.FlowCollector
import ru.syvevo.domain.model.auth.UIBookMaker
import ru.syvevo.domain.model.bonus.UIBookmaker
import ru.syvevo.rbforecasts.ui.fragments.editProfile.bottomSheet.AddBkBottomSheet

class SheetFlowCollector(private val fragment: BonusesFragment) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        (value as Boolean?)?.let {
            if (it) {
                // Close a sheet that is still shown before opening a new one
                if (fragment.addBookmakersBottomSheetDialog?.isAdded == true) {
                    fragment.addBookmakersBottomSheetDialog?.dismiss()
                }

                // Both state values are read once, at the moment the true value arrives.
                val listBookMakersSub: List<Long> = fragment.viewModel.listUserBookmakersState.value
                val list: List<UIBookmaker> = fragment.viewModel.coupons.value
                val bookMakerList: MutableList<UIBookMaker> = mutableListOf()
                // Each id is wrapped as a UIBookMaker, a different type from the UIBookmaker
                // coupons list.
                listBookMakersSub.forEach { item ->
                    bookMakerList.add(UIBookMaker(item, ""))
                }
                fragment.addBookmakersBottomSheetDialog = AddBkBottomSheet.newInstance(
                    bonuses = list,
                    bookMakers = bookMakerList
                ).apply {
                    setOnAcceptButtonClick(AcceptButtonHandler(fragment))
                    setOnSupportButtonClick(SupportButtonHandler(fragment))
                }

                fragment.addBookmakersBottomSheetDialog?.show(fragment.parentFragmentManager, "TAG")
            }
        }
    }
}
