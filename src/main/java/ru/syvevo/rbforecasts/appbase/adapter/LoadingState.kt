package ru.syvevo.rbforecasts.appbase.adapter

/**
 * Common recycler view loading states
 */
enum class LoadingState { LOADING, LOADED, ERROR }
