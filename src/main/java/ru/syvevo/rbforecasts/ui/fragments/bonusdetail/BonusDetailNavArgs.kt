/*
 * Supplies the fragment's argument Bundle on demand, and throws IllegalStateException when no
 * arguments were set.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonusdetail

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class BonusDetailNavArgs(
    private val fragment: Fragment
) : (() -> Bundle) {
    override fun invoke(): Bundle =
        fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
