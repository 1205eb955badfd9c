/*
 * Five status constants, NONE among them; declaration order fixes each ordinal.
 */
package ru.syvevo.domain.model.allmatches

enum class UIStatus {
    NONE,
    LIVE,
    IS_OVER,
    NOT_STARTED,
    INTERRUPTED;
}
