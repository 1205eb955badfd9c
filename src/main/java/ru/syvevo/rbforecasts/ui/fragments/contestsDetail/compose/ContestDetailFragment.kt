/*
 * Hosts Compose content in a fragment: onCreateView returns a new ComposeView built on the
 * fragment's context and gives it a setContent block.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController

class ContestDetailFragment : Fragment() {
    /**
     * This is resolved lazily on first use, and requireView throws if that use comes before the
     * view exists or after it is destroyed.
     */
    private val navController by lazy { requireView().findNavController() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {

        }
    }
}
