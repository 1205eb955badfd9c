package ru.syvevo.rbforecasts.ui.fragments.contests.compose.component

// Default lazy-list content type: every item yields null.
object ContestAdvantagesDefaultKey: (Any?) -> Nothing? {
    /**
     * Ignores its argument; the Nothing? return type means null is the only possible result.
     */
    override fun invoke(safeIndex: Any?): Nothing? = null
}
