package ru.syvevo.core

/**
 * Builds the next state from the current one and an action, without side effects.
 */
interface Reducer<A : MviAction, S : MviState> {
    fun reduce(action: A, state: S): S
}
