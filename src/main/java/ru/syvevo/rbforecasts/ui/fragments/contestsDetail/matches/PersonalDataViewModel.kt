/*
 * A view model provided by Koin, with no members beyond those BaseViewModel supplies.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import org.koin.android.annotation.KoinViewModel

import ru.syvevo.rbforecasts.appbase.viewmodel.BaseViewModel

@KoinViewModel
class PersonalDataViewModel(): BaseViewModel()
