/*
 * Supplies the fragment's arguments bundle on demand, throwing IllegalStateException when none
 * were set.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecast

import android.os.Bundle
import androidx.fragment.app.Fragment

class ForecastArgsProvider(private val fragment: Fragment): () -> Bundle {
    override fun invoke(): Bundle = fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
