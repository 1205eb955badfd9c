/*
 * Receives a generated palette and applies its dominant colour to the bonuses screen. First it
 * sets the fragment's status bar colour, then it colours the best bonus bottom strip and sets that
 * block's foreground image. A null palette changes nothing.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonuses

import androidx.palette.graphics.Palette
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.extensions.colorResToColor

internal class BestBonusPaletteListener(private val fragment: BonusesFragment) : Palette.PaletteAsyncListener {

    override fun onGenerated(palette: Palette?) {
        if (palette != null) {
            fragment.run {
                colorStatusBarDominant = palette.getDominantColor(
                    colorResStatusBarDefault.colorResToColor(context)
                )
                setStatusBarColorDominant()
            }
        }

        if (palette != null) {
            // The fallback passed here comes from R.color.black, not the status bar default, so
            // the two calls can fall back to different colours.
            palette.getDominantColor(R.color.black.colorResToColor(fragment.context)).let { bottomColor ->
                fragment.binding.run {
                    bestBonusFg.setImageResource(R.drawable.fg_best_bonus)
                    bestBonusBottom.setBackgroundColor(bottomColor)
                }
            }
        }
    }
}
