/*
 * A view model with no members of its own, declared to Koin by its annotation.
 */
package ru.syvevo.rbforecasts.ui.fragments.bottomsBase.ratingBk

import org.koin.android.annotation.KoinViewModel

import ru.syvevo.rbforecasts.appbase.viewmodel.BaseViewModel

@KoinViewModel
class RatingBKBaseViewModel: BaseViewModel() {
}
