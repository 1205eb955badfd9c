/*
 * Orders two-item rows by one numeric key derived from their items' template values.
 */
package ru.syvevo.rbforecasts.ui.fragments.outcomes

import ru.syvevo.rbforecasts.ui.fragments.outcomes.adapters.Forecast2Row

class Forecast2RowComparator : Comparator<Forecast2Row> {
    override fun compare(a: Forecast2Row, b: Forecast2Row): Int {
        // The key is item1's templateValue, else item2's negated, else 0.0. For example, an item2
        // at 1.5 sorts as -1.5, before an item1 at 0.5.
        val implicitLeft = a.item1?.templateValue
            ?: a.item2?.templateValue?.unaryMinus()
            ?: 0.0
        val implicitRight = b.item1?.templateValue
            ?: b.item2?.templateValue?.unaryMinus()
            ?: 0.0
        return compareValues(implicitLeft, implicitRight)
    }
}
