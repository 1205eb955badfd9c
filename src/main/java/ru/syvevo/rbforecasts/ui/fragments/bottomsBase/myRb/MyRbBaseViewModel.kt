/*
 * ViewModel that Koin can supply through its annotation, adding nothing to BaseViewModel.
 */
package ru.syvevo.rbforecasts.ui.fragments.bottomsBase.myRb

import org.koin.android.annotation.KoinViewModel
import ru.syvevo.rbforecasts.appbase.viewmodel.BaseViewModel

@KoinViewModel
class MyRbBaseViewModel : BaseViewModel()
