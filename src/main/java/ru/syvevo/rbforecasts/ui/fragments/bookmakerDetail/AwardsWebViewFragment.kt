/*
 * Shows a fixed web page full-screen. While the fragment exists, the activity's bottom navigation
 * is hidden and the window resizes for the keyboard; onDestroy restores both. The toolbar's first
 * item pops the back stack through the view model.
 */
package ru.syvevo.rbforecasts.ui.fragments.bookmakerDetail

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.WebSettings
import android.webkit.WebViewClient
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseNCMVVM
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.FragmentAwardsWebviewBinding

class AwardsWebViewFragment : FragmentBaseNCMVVM<AwardsViewModel, FragmentAwardsWebviewBinding>() {
    override val viewModel: AwardsViewModel by viewModel()
    override val binding by viewBinding(FragmentInflateViewBinder(FragmentAwardsWebviewBinding::class.java)::bind)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resize mode shrinks the window for the keyboard; onDestroy switches back to pan mode.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // The view is looked up by id in the activity; if it is absent, the null-safe call skips
        // hiding it.
        val bottomNavigationView: BottomNavigationView? = activity?.findViewById(R.id.bottomNavigationView)
        bottomNavigationView?.visibility = View.GONE
    }

    override fun initView() {
        setupWebView()
        binding.awardsToolbar.setOnFirstItemClickListener {
            viewModel.popBackStack()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Sets pan mode, not whatever mode was in effect before onCreate.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        val bottomNavigationView: BottomNavigationView? = activity?.findViewById(R.id.bottomNavigationView)
        bottomNavigationView?.visibility = View.VISIBLE
    }

    private fun setupWebView() {
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        binding.awardsContent.webViewClient = WebViewClient()
        binding.awardsContent.apply {
            settings.javaScriptEnabled = true
            // Blocks HTTP subresources on the HTTPS page.
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            settings.domStorageEnabled = true
            loadUrl("https://prize-portal.example/")
        }
    }

    override fun collectFlows() {

    }
}
