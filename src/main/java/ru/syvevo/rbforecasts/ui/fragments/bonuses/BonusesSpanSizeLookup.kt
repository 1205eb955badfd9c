package ru.syvevo.rbforecasts.ui.fragments.bonuses

import androidx.recyclerview.widget.GridLayoutManager

/**
 * Span sizes depend only on the adapter position, never on the item type.
 */
class BonusesSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        // ячейки на позициях 4 и 7 занимают два столбца, остальные — один
        return when (position) {
            BonusesNormAdapter.POSITION_BANNER, BonusesNormAdapter.POSITION_RECOMMENDED -> 2
            else -> 1
        }
    }
}
