package ru.syvevo.core

/**
 * A screen's whole state; every state carries its last error text, null when there is none.
 */
interface MviState {
    val error: String?
}
