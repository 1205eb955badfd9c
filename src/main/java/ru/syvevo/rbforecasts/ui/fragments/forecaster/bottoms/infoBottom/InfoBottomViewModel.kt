/*
 * Empty view model that fills the sheet's generic slot; Koin supplies it.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecaster.bottoms.infoBottom

import org.koin.android.annotation.KoinViewModel

import ru.syvevo.rbforecasts.appbase.viewmodel.BaseViewModel

@KoinViewModel
class InfoBottomViewModel : BaseViewModel()
