package ru.syvevo.core

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel

/**
 * Base of the Compose screens' view models: the screen reads viewState (a Compose state, so it
 * recomposes on each change) and sends intents through onIntent; the view model turns them into
 * actions, and onAction runs each through the reducer.
 */
abstract class MviBaseViewModel<S : MviState, A : MviAction, I : MviIntent>(
    initialState: S,
    private val reducer: Reducer<A, S>,
) : ViewModel() {

    var viewState: S by mutableStateOf(initialState)
        private set

    fun onIntent(intent: I) = handleIntent(intent)

    protected abstract fun handleIntent(intent: I)

    // Actions also arrive from background dispatchers, so reducing and storing is serialised.
    protected fun onAction(action: A) {
        synchronized(this) {
            viewState = reducer.reduce(action, viewState)
        }
    }
}
