/*
 * Enumerates three content kinds: default, ending and winner determination.
 */
package ru.syvevo.rbforecasts.utils

enum class ContentTypes {
    DEFAULT,
    ENDING,
    DETERMINE_WINNERS
}
