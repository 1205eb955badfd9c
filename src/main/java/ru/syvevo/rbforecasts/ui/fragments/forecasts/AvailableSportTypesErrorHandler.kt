package ru.syvevo.rbforecasts.ui.fragments.forecasts

// Ошибка загрузки доступных типов спорта игнорируется.
internal fun handleAvailableSportTypesError(e: Throwable) {
}
