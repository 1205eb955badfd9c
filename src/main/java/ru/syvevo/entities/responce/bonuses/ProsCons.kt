package ru.syvevo.entities.responce.bonuses

/**
 * Either list may be null when its key is absent, which differs from empty.
 */
data class ProsCons(
    val pros: List<TextVal>?,
    val cons: List<TextVal>?
)
