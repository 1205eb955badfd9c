/*
 * Supplies the fragment's arguments bundle and throws an IllegalStateException naming the fragment
 * when no arguments were set.
 */
package ru.syvevo.rbforecasts.ui.fragments.event

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class FragmentArgsProvider(
    private val fragment: Fragment
) : () -> Bundle {
    override fun invoke(): Bundle = fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
