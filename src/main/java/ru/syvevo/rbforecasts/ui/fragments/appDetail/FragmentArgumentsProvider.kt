package ru.syvevo.rbforecasts.ui.fragments.appDetail

import android.os.Bundle

import androidx.fragment.app.Fragment

/**
 * Class which provides fragment arguments and throws an exception if arguments are null
 */
internal class FragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    /**
     * Throws IllegalStateException naming the fragment when it has no arguments, so callers never
     * receive null.
     */
    override operator fun invoke(): Bundle {
        return checkNotNull(fragment.arguments) {
            "Fragment $fragment has null arguments"
        }
    }
}
