/*
 * Hosts the Compose test screen inside a Fragment by returning a ComposeView whose content is
 * MyComposeTestScreen.
 */
package ru.syvevo.rbforecasts.ui.fragments.composeTest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment

class ComposeFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
               MyComposeTestScreen()
            }
        }
    }
}
