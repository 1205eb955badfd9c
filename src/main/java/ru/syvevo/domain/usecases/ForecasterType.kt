/*
 * Three forecaster categories, each carrying an integer id: 1, 0 and -1.
 */
package ru.syvevo.domain.usecases

enum class ForecasterType(val id: Int) {
    HANDICAPPER(1),
    EXPERT(0),
    ALL(-1)
}
