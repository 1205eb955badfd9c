package ru.syvevo.rbforecasts.ui.fragments.bonusdetail

import androidx.fragment.app.Fragment

/** Default owner producer: returns the fragment itself. */
internal class BonusDetailViewModelFragmentProvider(private val fragment: Fragment) : (() -> Fragment) {
    /**
     * Same instance every call, so the ViewModel lives in the fragment's own store.
     */
    override operator fun invoke() = fragment
}
