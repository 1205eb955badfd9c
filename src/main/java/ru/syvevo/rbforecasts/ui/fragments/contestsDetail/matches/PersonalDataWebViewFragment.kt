/*
 * Shows a web page in a WebView while the activity's bottom navigation is hidden. initView sets
 * the window to resize for the keyboard, hides the navigation, loads the page, and wires up the
 * toolbar and back handling. onDestroyView reverses the window and navigation changes and tears
 * down the WebView before the base class cleanup runs.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import android.view.View
import android.view.WindowManager
import android.webkit.WebSettings
import android.webkit.WebViewClient
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseNCMVVM
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.addOnBackPressedCallback
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.FragmentPersonDataWebviewBinding

class PersonalDataWebViewFragment :
    FragmentBaseNCMVVM<PersonalDataViewModel, FragmentPersonDataWebviewBinding>() {

    override val binding by viewBinding(
        FragmentInflateViewBinder(FragmentPersonDataWebviewBinding::class.java)::bind
    )
    override val viewModel by viewModel<PersonalDataViewModel>()
    override fun initView() {
        // Resize mode lets the page shrink when the keyboard opens, so form fields stay visible;
        // onDestroyView switches back to pan.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // Находим BottomNavigationView в Activity
        val bottomNavigationView =
            activity?.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        bottomNavigationView?.visibility = View.GONE // Скрываем BottomNavigationView

        setupWebView()

        binding.personalToolbar.setOnFirstItemClickListener {
            viewModel.popBackStack()
        }

        addOnBackPressedCallback {
            // Back walks the WebView's own history first and only leaves the screen once no
            // earlier page remains.
            if (binding.personalDataContent.canGoBack()) {
                binding.personalDataContent.goBack()
            } else {
                viewModel.popBackStack()
            }
        }
    }


    private fun setupWebView() {
        with(binding.personalDataContent) {
            // A plain WebViewClient keeps link navigation inside this WebView instead of opening
            // an external browser.
            webViewClient = WebViewClient()
            settings.javaScriptEnabled = true // Включить JavaScript
            // HTTP resources are blocked on the HTTPS page.
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            settings.domStorageEnabled = true // Включить DOM Storage
            loadUrl("https://forecasts-site.example/contests/personal_data_approval") // Ссылка на веб-страницу с соглашением
        }
    }

    override fun onDestroyView() {

        // Восстанавливаем видимость BottomNavigationView

        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        activity?.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
            ?.visibility = View.VISIBLE
        // Loading stops before destroy; after destroy the WebView must not be used again.
        binding.personalDataContent.stopLoading()
        binding.personalDataContent.destroy() // Освобождаем ресурсы WebView
        super.onDestroyView()
    }

    override fun collectFlows() {
    }
}
