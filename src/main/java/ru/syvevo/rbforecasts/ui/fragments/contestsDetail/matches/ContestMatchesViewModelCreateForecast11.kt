/*
 * Reports a banned user by emitting true into the view model's _bannedUser flow when invoked with
 * a coroutine scope.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import kotlinx.coroutines.CoroutineScope

/**
 * Сообщает, что пользователь заблокирован.
 */
internal class ContestMatchesViewModelCreateForecast11(
    private val viewModel: ContestMatchesViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel._bannedUser.emit(true)
    }

}
