/*
 * Opens the add-bookmakers bottom sheet when its Boolean stream emits true. It first dismisses any
 * earlier sheet that is still attached. It then builds a fresh sheet from the view model's current
 * coupons and user bookmakers. The new sheet is stored on the fragment, so the next true emission
 * can find it and dismiss it.
 */
package ru.syvevo.rbforecasts.ui.fragments.bookmakerDetail

import kotlinx.coroutines.flow.FlowCollector

import ru.syvevo.domain.model.auth.UIBookMaker
import ru.syvevo.rbforecasts.ui.fragments.editProfile.bottomSheet.AddBkBottomSheet

class BookmakerDetailSheetCollector(
    private val fragment: BookmakerDetailFragment
) : FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        value ?: return
        if (value) {
            fragment.also { fragment ->
                // The sheet only exists once it has been shown at least once
                val previousSheet = try {
                    fragment.addBookmakersBottomSheetDialog
                } catch (e: UninitializedPropertyAccessException) {
                    null
                }
                previousSheet?.also { addBookmakersBottomSheetDialog ->
                    if (addBookmakersBottomSheetDialog.isAdded) {
                        addBookmakersBottomSheetDialog.dismiss()
                    }
                }

                // The sheet is built from the values the view model holds at the moment of this
                // emission.
                fragment.addBookmakersBottomSheetDialog =
                    AddBkBottomSheet.newInstance(
                        fragment.viewModel.coupons.value,
                        fragment.viewModel.listUserBookmakersState.value.map {
                            UIBookMaker(
                                it,
                                ""
                            )
                        }
                    )
                            .also {
                                // Accept and support callbacks are attached before show, so both
                                // work from the sheet's first display.
                                it.setOnAcceptButtonClick(BookmakerDetailAcceptClick(fragment))
                            }
                            .also {
                                it.setOnSupportButtonClick(BookmakerDetailSupportClick(fragment))
                            }

                fragment.addBookmakersBottomSheetDialog.show(
                    fragment.parentFragmentManager,
                    "TAG"
                )
            }
        }
    }
}
