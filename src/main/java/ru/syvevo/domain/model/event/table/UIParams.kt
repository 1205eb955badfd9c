package ru.syvevo.domain.model.event.table

/**
 * The values of one tournament-table row. Each sport has its own subclass (UIParamsFootball,
 * UIParamsHockey), which also makes itself Parcelable.
 */
abstract class UIParams
