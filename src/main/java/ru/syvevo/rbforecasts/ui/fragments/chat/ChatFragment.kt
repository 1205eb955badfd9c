/*
 * Hosts the chat UI as full-screen Compose content inside the fragment's binding-backed view,
 * routing the back action to the view model's popBackStack. onCreate hides the activity's bottom
 * navigation and switches the window to ADJUST_RESIZE. onDestroy shows the navigation again and
 * sets ADJUST_PAN, so these two methods must stay paired.
 */
package ru.syvevo.rbforecasts.ui.fragments.chat

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseNCMVVM
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.FragmentOnlineChatBinding

class ChatFragment : FragmentBaseNCMVVM<ChatViewModel, FragmentOnlineChatBinding>() {

    /**
     * Resolved through Koin and shared with ChatScreen, which receives this same instance.
     */
    override val viewModel: ChatViewModel by viewModel()

    override val binding by viewBinding(FragmentInflateViewBinder(FragmentOnlineChatBinding::class.java)::bind)

    override fun collectFlows() { }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Чат — полноэкранный, navbar не нужен.
        // ADJUST_RESIZE: окно сжимается при открытии клавиатуры.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        activity?.findViewById<BottomNavigationView?>(R.id.bottomNavigationView)?.let {
            it.visibility = View.GONE
        }

    }

    override fun initView() {
        with(binding) {
            // Ties disposal of the composition to the fragment's view lifecycle, so the
            // composition does not outlive the destroyed view.
            composeView.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            composeView.setContent {
                ChatScreen(viewModel, onBack = { viewModel.popBackStack() })
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // If the fragment is no longer attached, activity is null, and both the input mode and the
        // navbar are left unchanged.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        activity?.findViewById<BottomNavigationView?>(R.id.bottomNavigationView)?.let {
            it.visibility = View.VISIBLE
        }

    }
}
