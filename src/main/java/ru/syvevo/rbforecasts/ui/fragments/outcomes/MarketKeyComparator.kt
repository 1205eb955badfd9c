/*
 * Sorts map entries by key alphabetically, ignoring case and surrounding whitespace, so " Total"
 * and "total" compare equal.
 */
package ru.syvevo.rbforecasts.ui.fragments.outcomes

class MarketKeyComparator : Comparator<Map.Entry<String, *>> {
    override fun compare(a: Map.Entry<String, *>, b: Map.Entry<String, *>): Int {
        val leftMarketName = a.key.trim().lowercase()
        val rightMarketName = b.key.trim().lowercase()
        return compareValues(leftMarketName, rightMarketName)
    }
}
