package ru.syvevo.core

/**
 * Something the screen asks the view model to do; MviBaseViewModel.onIntent passes it to handleIntent.
 */
interface MviIntent
