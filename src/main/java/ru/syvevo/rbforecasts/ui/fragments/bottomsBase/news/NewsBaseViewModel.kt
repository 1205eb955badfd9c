/*
 * A view model with no members of its own, declared to Koin through its annotation.
 */
package ru.syvevo.rbforecasts.ui.fragments.bottomsBase.news

import org.koin.android.annotation.KoinViewModel

import ru.syvevo.rbforecasts.appbase.viewmodel.BaseViewModel

@KoinViewModel
class NewsBaseViewModel : BaseViewModel() {

}
