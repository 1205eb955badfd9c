/*
 * Adds no members to BaseViewModel; AwardsWebViewFragment uses it for back navigation.
 */
package ru.syvevo.rbforecasts.ui.fragments.bookmakerDetail

import org.koin.android.annotation.KoinViewModel
import ru.syvevo.rbforecasts.appbase.viewmodel.BaseViewModel

@KoinViewModel
class AwardsViewModel : BaseViewModel()
