/*
 * ViewModel with no state or logic of its own, which Koin can supply because of its KoinViewModel
 * annotation.
 */
package ru.syvevo.rbforecasts.ui.fragments.bottomsBase.forecasts

import org.koin.android.annotation.KoinViewModel
import ru.syvevo.rbforecasts.appbase.viewmodel.BaseViewModel

@KoinViewModel
class ForecastsBaseViewModel : BaseViewModel()
