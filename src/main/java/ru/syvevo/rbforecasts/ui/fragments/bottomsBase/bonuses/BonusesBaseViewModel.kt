/*
 * Declares a Koin-provided view model built on BaseViewModel that receives bonus paging, filter
 * list, error handling and bonus detail use cases through its constructor.
 */
package ru.syvevo.rbforecasts.ui.fragments.bottomsBase.bonuses

import org.koin.android.annotation.KoinViewModel

import ru.syvevo.domain.usecases.BonusDetailUseCase
import ru.syvevo.domain.usecases.BonusesUseCase
import ru.syvevo.domain.usecases.ErrorHandlerUseCase
import ru.syvevo.domain.usecases.FiltersListUseCase
import ru.syvevo.rbforecasts.appbase.viewmodel.BaseViewModel

@KoinViewModel
class BonusesBaseViewModel(
    private val bonusPagingUseCase: BonusesUseCase,
    private val filtersListUseCase: FiltersListUseCase,
    private val errorHandlerUseCase: ErrorHandlerUseCase,
    private val bonusDetailUseCase: BonusDetailUseCase
) : BaseViewModel() {
}
