/*
 * Hosts a browser game in a WebView that loads the URL passed as a navigation argument, and hides
 * the activity's bottom navigation bar for as long as this fragment exists. Every link the page
 * tries to open is intercepted. Each link is matched against pairs of site addresses and then
 * routed either straight through the view model or through a fragment result followed by a return
 * to forecasts. A shimmer placeholder gives way to the WebView once a page finishes loading. The
 * back button and the close icon both pop the back stack through the view model.
 */
package ru.syvevo.rbforecasts.ui.fragments.games.tennismuza

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.syvevo.domain.model.applinks.ParcelableNavigationPath
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseNCMVVM
import ru.syvevo.rbforecasts.appbase.utils.DELAY_500
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.addOnBackPressedCallback
import ru.syvevo.rbforecasts.appbase.utils.showNavBar
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.FragmentGameTennisMuzaBinding
import ru.syvevo.rbforecasts.extensions.clearAllStorages
import ru.syvevo.rbforecasts.extensions.show

class GameTennisMuzaFragment : FragmentBaseNCMVVM<GameTennisMuzaViewModel, FragmentGameTennisMuzaBinding>() {

    /**
     * Supplies the url that setupWebView loads once the client and settings are in place.
     */
    private val args: GameTennisMuzaFragmentArgs by navArgs()

    override val viewModel: GameTennisMuzaViewModel by viewModel()

    override val binding: FragmentGameTennisMuzaBinding by viewBinding(
        FragmentInflateViewBinder(FragmentGameTennisMuzaBinding::class.java)::bind
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ADJUST_RESIZE lets the page shrink above the keyboard while the game is shown, and
        // onDestroy switches the window back to ADJUST_PAN.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // Hidden here and made visible again in onDestroy, so the two calls must stay paired or
        // the bar stays hidden after leaving.
        activity?.findViewById<BottomNavigationView>(R.id.bottomNavigationView)?.visibility = View.GONE
    }

    override fun collectFlows() {
    }

    override fun initView() {

        // Routes the system back action through the same view model pop as the close icon.
        addOnBackPressedCallback {
            onBackPressed()
        }

        binding.closeImg.setOnClickListener { onBackPressed() }

        setupWebView()

    }

    override fun onDestroy() {
        super.onDestroy()

        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        activity?.findViewById<BottomNavigationView>(R.id.bottomNavigationView)?.visibility = View.VISIBLE
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        with(binding) {
            // Storage is cleared before the client is attached and before the URL is loaded, so
            // the game page only loads after the clear.
            webView.clearAllStorages()

            webView.webViewClient = (object : WebViewClient() {

                // Links from the game are handled by the app and never loaded in the web view
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?) = true.also {
                    // If request is null, Kotlin's toString on a null value yields "null", which
                    // matches no branch, so the link is simply blocked.
                    val url = request?.url.toString()

                    when {

                        // The first matching branch wins. A forecast homepage URL always lands
                        // here, so the last branch is only reached through its task=5 form.
                        url.containsPairUrls(
                            "https://tennis-portal.example/forecast_homepage",
                            "https://tennis-portal.example/?task=1"
                        ) -> {
                            viewModel.toForecasts()
                        }

                        url.containsPairUrls(
                            "https://tennis-portal.example/contests",
                            "https://tennis-portal.example/?task=2"
                        ) -> {
                            viewModel.toContests()
                        }

                        url.containsPairUrls(
                            "https://tennis-portal.example/bookmakers-homepage/luchshie-bukmekerskie-kontory",
                            "https://tennis-portal.example/?task=3"
                        ) -> {

                            // The path is posted under "appLinkNavPath" before the delay. After
                            // DELAY_500 the nav bar is shown and the view model moves to
                            // forecasts, with loginPath false travelling alongside the path.
                            lifecycleScope.launch {
                                activity?.supportFragmentManager?.setFragmentResult(
                                    "appLinkNavPath",
                                    bundleOf(
                                        "navPath" to ParcelableNavigationPath.ToRatingBK,
                                        "loginPath" to false
                                    )
                                )
                                delay(DELAY_500)
                                showNavBar()
                                viewModel.toForecasts()
                            }
                        }

                        url.containsPairUrls(
                            "https://tennis-portal.example/news",
                            "https://tennis-portal.example/?task=4"
                        ) -> {

                            // Same sequence as the bookmakers branch, but it posts the news path
                            // instead.
                            lifecycleScope.launch {
                                activity?.supportFragmentManager?.setFragmentResult(
                                    "appLinkNavPath",
                                    bundleOf(
                                        "navPath" to ParcelableNavigationPath.ToNews,
                                        "loginPath" to false
                                    )
                                )
                                delay(DELAY_500)
                                showNavBar()
                                viewModel.toForecasts()
                            }
                        }

                        url.containsPairUrls(
                            "https://tennis-portal.example/forecast_homepage",
                            "https://tennis-portal.example/?task=5"
                        ) -> {
                            viewModel.toForecasts()
                        }
                    }
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    // Runs once a page load finishes and reveals the WebView, since this callback
                    // is the only place that ends the placeholder.
                    stopShimmer()
                }
            })

            with(webView.settings) {
                javaScriptEnabled = true
                // Blocks plain http resources inside an https page, and LOAD_NO_CACHE makes every
                // load fetch from the network.
                mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                cacheMode = WebSettings.LOAD_NO_CACHE
            }
            webView.loadUrl(args.url)
        }
    }


    private fun onBackPressed() {
        viewModel.popBackStack()
    }

    fun startShimmer() {
        // These guards skip the UI swap when the fragment is no longer added or its view is
        // missing or detached, because WebView callbacks can arrive after that point.
        if (isAdded && view != null) {
            if (view?.parent != null) {
                with(binding) {
                    shimmerContainer.startShimmer()
                    shimmerContainer.show(true)
                    webView.show(false)
                }
            }
        }
    }

    fun stopShimmer() {
        if (isAdded && view != null) {
            if (view?.parent != null) {
                with(binding) {
                    shimmerContainer.stopShimmer()
                    shimmerContainer.show(false)
                    webView.show(true)
                }
            }
        }
    }
}

private fun String.containsPairUrls(url1: String, url2: String): Boolean =
    this.contains(url1) || this.contains(url2)
