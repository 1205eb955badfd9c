/*
 * Adds nothing to BaseViewModel; Koin supplies it to the sale screen.
 */
package ru.syvevo.rbforecasts.ui.fragments.sale

import org.koin.android.annotation.KoinViewModel
import ru.syvevo.rbforecasts.appbase.viewmodel.BaseViewModel

@KoinViewModel
class SaleViewModel : BaseViewModel()
