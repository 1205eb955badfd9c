package ru.syvevo.core

/**
 * A change the view model applies to its state; the screen's Reducer turns it into the next state.
 */
interface MviAction
