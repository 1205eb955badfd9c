/*
 * Each call returns the same fragment given at construction.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecast

import androidx.fragment.app.Fragment

class ForecastOwnerProvider(private val fragment: Fragment): () -> Fragment {
    override fun invoke(): Fragment = fragment
}
