/*
 * Three bet kinds; declaration order fixes each constant's ordinal.
 */
package ru.syvevo.domain.model.forecast.tab

enum class UIBetType {
    ORDINARY,
    SEVERAL_ORDINARIES,
    EXPRESS
}
