/*
 * Hosts the portal's web login page in a WebView, turns the page's JavaScript callbacks into
 * LoginViewModel calls, and leaves the screen in a way that depends on the LoginState it was
 * opened with. setupWebView clears cookies, configures the WebView and its client, registers two
 * JavaScript bridges and loads the auth page. The page posts a token through AndroidTokenHandler
 * or a dismiss flag through AndroidDismissHandler, and each bridge then calls checkDismissAuth.
 * collectFlows registers or authorizes on successAuth, choosing by isRegistration, which the
 * client toggles from the URLs it loads. It leaves the screen on navigateToEntryPoint. The bottom
 * navigation bar is hidden in initView and shown again in onDestroyView.
 */
package ru.syvevo.rbforecasts.ui.fragments.login

import android.net.http.SslError
import android.webkit.CookieManager
import android.webkit.HttpAuthHandler
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import ru.syvevo.domain.model.auth.LoginState
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseNCMVVM
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.WebUtils
import ru.syvevo.rbforecasts.appbase.utils.hideNavBar
import ru.syvevo.rbforecasts.appbase.utils.showNavBar
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.FragmentLoginBinding
import ru.syvevo.rbforecasts.extensions.setStatusBarColor
import ru.syvevo.rbforecasts.extensions.show
import ru.syvevo.rbforecasts.extensions.clearWebViewCookies

class LoginFragment : FragmentBaseNCMVVM<LoginViewModel, FragmentLoginBinding>() {

    private val args by navArgs<LoginFragmentArgs>()

    /**
     * Koin builds the view model with the navigation argument's LoginState as its parameter, so
     * args must be readable before viewModel is first touched.
     */
    override val viewModel: LoginViewModel by viewModel { parametersOf(args.loginState) }

    override val binding: FragmentLoginBinding by viewBinding(FragmentInflateViewBinder(FragmentLoginBinding::class.java)::bind)

    // Set while the web flow is on the registration (confirm code) step
    var isRegistration = false

    override fun initView() {
        activity?.setStatusBarColor(R.color.white)
        hideNavBar()
        setupWebView()
    }

    override fun initListeners() {
        // The toolbar's second item closes the screen, and what it does depends on where login was
        // opened from.
        binding.signInToolbar.setOnSecondItemClickListener {
            when (args.loginState) {
                LoginState.FROM_EVENT_PAGE -> {
                    // From the event page, the caller receives tab index 1 under the selectedTab
                    // key and the nav bar is restored before the back stack is popped.
                    setFragmentResult("selectedTab", bundleOf("forecastSelectedTab" to 1))
                    showNavBar()
                    viewModel.popBackStack()
                }

                // When login was opened from adding a forecast, the close item does nothing.
                LoginState.FROM_ADD_FORECAST -> {}
                LoginState.FROM_MAIN_PAGE,
                LoginState.FROM_OTHER_PAGE,
                LoginState.LOGIN_SESSION_DIALOG,
                LoginState.DEFAULT -> {
                    viewModel.popBackStack()
                }
            }
        }
    }

    override fun collectFlows() {
        // The branch is chosen by the isRegistration value the WebView client last set. Nothing
        // runs if the fragment has no context.
        collectFlow(viewModel.successAuth) { userData ->
            context?.let {
                if (isRegistration)
                    registerCustomer(userData, it)
                else
                    authorizeCustomer(it, userData)
            }
        }
        collectFlow(viewModel.navigateToEntryPoint) {
            // The profile refresh result is posted on the activity's fragment manager before the
            // flag is checked, so listeners receive it even when the emitted value is false.
            activity?.supportFragmentManager?.setFragmentResult("updateProfileKey", bundleOf("updateProfileFromConfirm" to true))

            if (it) {
                when (args.loginState) {
                    LoginState.FROM_MAIN_PAGE,
                    LoginState.FROM_OTHER_PAGE,
                    LoginState.FROM_ADD_FORECAST ->
                        viewModel.navigateBackWitPoppingUp(
                            fragmentId = R.id.loginFragment,
                            inclusive = true
                        )

                    LoginState.LOGIN_SESSION_DIALOG -> {
                        // When fromLogin is true, loginFragment and confirmCodeFragment are both
                        // popped inclusively; otherwise only the top entry is popped.
                        if (args.fromLogin) {
                            viewModel.poppingUpWithMultipleFragments(
                                listOf(R.id.loginFragment, R.id.confirmCodeFragment),
                                true
                            )
                        } else {
                            viewModel.popBackStack()
                        }
                    }

                    LoginState.FROM_EVENT_PAGE -> {
                        // This sends the same tab result as the close button does, so the event
                        // page opens on tab 1 after a successful login.
                        setFragmentResult("selectedTab", bundleOf("forecastSelectedTab" to 1))
                        viewModel.navigateBackWitPoppingUp(
                            fragmentId = R.id.loginFragment,
                            inclusive = true
                        )
                    }

                    LoginState.DEFAULT -> {
                        viewModel.navigateBackWitPoppingUp(
                            fragmentId = R.id.loginFragment,
                            inclusive = true
                        )
                    }
                }
            }
        }
    }

    private fun setupWebView() {
        val webView = binding.webView
            // Cookies are wiped on every setup, so the page starts without an earlier session's
            // cookies.
            webView.clearWebViewCookies()
        CookieManager.getInstance().run {
            setAcceptCookie(true)
            // Third-party cookies are accepted for this WebView only.
            setAcceptThirdPartyCookies(binding.webView, true)
        }

        webView.settings.run {
            javaScriptEnabled = true
            domStorageEnabled = true
            databaseEnabled = true
            // HTTP subresources on HTTPS pages are blocked, and nothing is served from cache.
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            cacheMode = WebSettings.LOAD_NO_CACHE
            loadWithOverviewMode = true
            useWideViewPort = true
            // Removing the "; wv" token makes the user agent read like the regular mobile browser
            // rather than an embedded WebView.
            userAgentString = userAgentString.replace("; wv", "")
        }

        webView.webViewClient = object : WebViewClient() {

            override fun onLoadResource(view: WebView?, url: String?) {
                // A resource URL containing confirm-code switches to registration mode, and one
                // containing users/auth switches it back. The flag therefore follows the last step
                // the page requested: loading .../users/confirm-code and then .../users/auth
                // leaves it false.
                if (((url?.contains("confirm-code") == true) ||( url?.contains("https://sports-portal.example/wp-json/rb/v1.0/users/confirm-code") == true)) && !isRegistration)
                    isRegistration = true
                if (((url?.contains("users/auth") == true) ||( url?.contains("https://sports-portal.example/wp-json/rb/v1.0/users/auth") == true)) && isRegistration)
                    isRegistration = false
                super.onLoadResource(view, url)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                val url = request?.url.toString()
                val host = request?.url?.host?.lowercase()

                // Links outside the site are opened in the external browser
                if (host != "sports-portal.example" && host?.endsWith(".sports-portal.example") != true
                ) {
                    WebUtils.openWebBrowser(webView.context, url) {
                        Toast.makeText(webView.context, webView.context?.getString(R.string.text_failed_open_url), Toast.LENGTH_SHORT).show()
                    }
                    // Returning true cancels the load in the WebView; returning false lets the
                    // site's own pages load inline.
                    return true
                }
                return false
            }

            override fun onReceivedHttpAuthRequest(
                view: WebView?,
                handler: HttpAuthHandler?,
                host: String?,
                realm: String?
            ) {
                // HTTP auth challenges are answered with fixed credentials.
                handler?.proceed("USERNAME_PLACEHOLDER", "PASSWORD_PLACEHOLDER")
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                // The page proceeds past an SSL error only when the auth URL points at the stage
                // host; otherwise the default handling cancels the load.
                if ("https://sports-portal.example/auth-url/?os=android".contains("stage.sports-portal.example")) {
                    handler?.proceed()
                } else {
                    super.onReceivedSslError(view, handler, error)
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                // The shimmer is hidden and the WebView revealed as soon as any page finishes.
                stopShimmer()
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)

                // Only main-frame failures stop the shimmer; a failed image or script leaves it
                // running until onPageFinished.
                if (request?.isForMainFrame == true)
                    stopShimmer()
            }
        }

        // The page reaches these objects as window.AndroidTokenHandler and
        // window.AndroidDismissHandler. Their postMessage methods run on a WebView background
        // thread, not the main thread.
        webView.addJavascriptInterface(AndroidTokenHandlerJS(), "AndroidTokenHandler")
        webView.addJavascriptInterface(AndroidDismissHandlerJS(), "AndroidDismissHandler")

        // For the stage host, the first request carries a basic Authorization header and the
        // X-fetch-backend flag; any other host is loaded without extra headers.
        if ("https://sports-portal.example/auth-url/?os=android".contains("stage.sports-portal.example")) {

            val headers = mapOf(
                "Authorization" to "Basic BASIC_AUTH_PLACEHOLDER",
                "X-fetch-backend" to "true"
            )
            webView.loadUrl("https://sports-portal.example/auth-url/?os=android", headers)
        } else {
            webView.loadUrl("https://sports-portal.example/auth-url/?os=android")
        }
    }

    inner class AndroidTokenHandlerJS {
        @JavascriptInterface
        fun postMessage(token: String?) {
            // A null token goes straight to checkDismissAuth. A token that toUIUserSharedData
            // turns into null is also skipped.
            token?.let {
                val uiUserSharedData = token.toUIUserSharedData()
                uiUserSharedData?.let { viewModel.handleAuthToken(it) }
            }
            viewModel.checkDismissAuth()
        }
    }

    inner class AndroidDismissHandlerJS {
        @JavascriptInterface
        fun postMessage(data: String?) {
            // Only the exact string "true" counts as a dismiss; any other value, including null,
            // just triggers checkDismissAuth.
            if (data == "true") {
                viewModel.handleAuthDismiss()
            }
            viewModel.checkDismissAuth()
        }
    }

    fun startShimmer() {
        // WebView callbacks can arrive after the view is gone, so the method returns before
        // touching binding when the fragment is detached or its view has no parent.
        if (!isAdded || view == null) return
        if (view?.parent == null) return
        binding.run {
            shimmerContainer.startShimmer()
            shimmerContainer.show(true)
            webView.show(false)
        }
    }

    fun stopShimmer() {
        // The same guards as startShimmer apply, because onPageFinished and onReceivedError can
        // fire after the view has been torn down.
        if (!isAdded || view == null) return
        if (view?.parent == null) return
        binding.run {
            shimmerContainer.stopShimmer()
            shimmerContainer.show(false)
            webView.show(true)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The nav bar hidden in initView is restored whenever the view is destroyed, whichever
        // path left the screen.
        showNavBar()
    }
}
