/*
 * Three named play-off states, with no data or behaviour attached.
 */
package ru.syvevo.domain.model.contests

enum class PlayOffType {
    IS_FINISHED,
    IS_START,
    DEFAULT,
}
