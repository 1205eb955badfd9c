/*
 * Runs an in-app browser login with VK, Facebook or Twitter, chosen by intent extras, and returns
 * the user's profile JSON to the caller. onCreate sets up the WebView and clears its stored
 * session. A background thread then builds a scribejava service and authorization URL, which is
 * loaded on the UI thread. Each finished page has its body HTML stored in currentHtml, and its URL
 * goes to processingUrl, which spots the provider's redirect carrying a code or an error and
 * passes the code to startRequestData. That method exchanges the code for a token on another
 * thread, fetches a profile resource and finishes with the body under GET_BODY. Services, the
 * Twitter request token and the Facebook state are fields shared across threads, so the
 * authorization thread must finish before a redirect can be handled.
 */
package ru.syvevo.rbforecasts.activity.social;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.scribejava.apis.FacebookApi;
import com.github.scribejava.apis.TwitterApi;
import com.github.scribejava.apis.VkontakteApi;
import com.github.scribejava.core.builder.ServiceBuilder;
import com.github.scribejava.core.model.OAuth1AccessToken;
import com.github.scribejava.core.model.OAuth1RequestToken;
import com.github.scribejava.core.model.OAuth2AccessToken;
import com.github.scribejava.core.model.OAuthRequest;
import com.github.scribejava.core.model.Response;
import com.github.scribejava.core.model.Verb;
import com.github.scribejava.core.oauth.OAuth10aService;
import com.github.scribejava.core.oauth.OAuth20Service;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.security.SecureRandom;

import org.json.JSONObject;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.activity.splash.SplashActivity;
import ru.syvevo.rbforecasts.utils.RBUtil;

/**
 * OAuth activity to VK.com/Facebook.com/Twitter.com
 * Uses the external library scribejava
 */
public class OAuthSocialActivity extends Activity {

    /**
     * RequestCode ( for onActivityResult() ) VK.com Auth
     */
    public static final int REQUEST_CODE_VK = 9173;

    /**
     * RequestCode ( for onActivityResult() ) Facebook.com Auth
     */
    public static final int REQUEST_CODE_FB = 9174;

    /**
     * RequestCode ( for onActivityResult() ) Twitter.com Auth
     */
    public static final int REQUEST_CODE_TW = 9175;

    /**
     * VK redirect target; processingUrl looks for "#code=" or "#error=" in the URL of each
     * finished page.
     */
    private final static String CALLBACK_URL_VK = "https://oauth.vk.com/blank.html";
    /**
     * Facebook redirect target; processingUrl reads the code, state and error query parameters of
     * each finished page rather than matching this URL.
     */
    private final static String CALLBACK_URL_FB = "https://www.facebook.com/connect/login_success.html";
    private final static String CALLBACK_URL_TW = "";

    /**
     * Profile endpoint called with the VK token in startRequestData; its JSON body is merged with
     * the raw token response before being returned.
     */
    private final static String PROTECTED_RESOURCE_URL_VK = "https://api.vk.com/method/account.getProfileInfo";
    private final static String VERSION_VK = "5.74";//VK.com API version
    /**
     * Graph API request for the listed user fields; its response body is returned as GET_BODY
     * without changes.
     */
    private final static String PROTECTED_RESOURCE_URL_FB = "https://graph.facebook.com/v2.8/me?fields=id,name,about,email,gender,first_name,last_name,link";
    /**
     * Twitter credential check, signed with the OAuth 1.0a access token; its body is returned as
     * GET_BODY.
     */
    private final static String PROTECTED_RESOURCE_URL_TW = "https://api.twitter.com/1.1/account/verify_credentials.json?include_email=true";

    /**
     * KEY for .putExtra() /.putExtras(); if intent return with result 'OK'
     */
    public static final String GET_BODY = "get_body";

    /**
     * value for the TYPE_SOCIAL extra
     */
    public static final String TYPE_VK = "type_vk";

    /**
     * value for the TYPE_SOCIAL extra
     */
    public static final String TYPE_FB = "type_fb";

    /**
     * value for the TYPE_SOCIAL extra
     */
    public static final String TYPE_TW = "type_tw";

    /**
     * KEY for .putExtra() /.putExtras()
     */
    public static final String TYPE_SOCIAL = "type_social";

    /**
     * KEY for .putExtra() /.putExtras()
     */
    public static final String CLIENT_ID = "client_id";

    /**
     * KEY for .putExtra() /.putExtras()
     */
    public static final String CLIENT_SECRET = "client_secret";

    private WebView webView;
    private ProgressBar progressBar;
    private Button bRepeat;
    private View viewError;
    /**
     * Provider read from the TYPE_SOCIAL extra on the background thread; the extra must be present
     * because equals is called on it in several places.
     */
    private String typeSocial;
    private Runnable runnable;
    private Thread thread;
    private String clientId, clientSecret;
    /**
     * Written by the authorization thread and read inside runOnUiThread; null makes the UI show
     * the error text and retry button instead of loading a page.
     */
    private String authorizationUrl;
    /**
     * Volatile because it is written on the authorization thread and compared on the UI thread in
     * processingUrl.
     */
    private volatile String stateFb;
    private OAuth20Service serviceVk, serviceFb;
    private OAuth10aService serviceTw;
    /**
     * Obtained before the login page loads and needed again, together with the verifier, to get
     * the Twitter access token.
     */
    private OAuth1RequestToken requestTokenTw;
    /**
     * Body HTML of the last finished page as delivered by evaluateJavascript, that is, as a
     * JSON-encoded string; the Twitter branch of startRequestData searches it for the verifier.
     */
    private String currentHtml;

    @Override
    @SuppressLint("JavascriptInterface")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle only ever holds the marker from onSaveInstanceState, not the services or
        // tokens, so a recreated activity closes and the app restarts from SplashActivity.
        if (savedInstanceState != null) {
            finish();
            RBUtil.restartRBApp(getApplicationContext(), SplashActivity.class);
        }
        setContentView(R.layout.activity_oauth_social);
        progressBar = findViewById(R.id.pbAuthOsa);
        viewError = (TextView) findViewById(R.id.tvErrorOsa);
        bRepeat = findViewById(R.id.bRepeatOsa);
        bRepeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reloads the current page and runs the authorization runnable again, which
                // rebuilds the service and URL; for Twitter that also fetches a new request token.
                webView.loadUrl(webView.getUrl());
                startThread();
            }
        });
        webView = findViewById(R.id.wvAuthOsa);
        webView.setBackgroundColor((ContextCompat.getColor(getBaseContext(), R.color.colorRBGray4)));
        // JavaScript is required so onPageFinished can read the page body through
        // evaluateJavascript.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.setHorizontalScrollBarEnabled(false);
        webView.getSettings().setSaveFormData(true);
        // Start with only the spinner visible; the page becomes visible once the first
        // onPageFinished callback has run.
        webView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        viewError.setVisibility(View.GONE);
        bRepeat.setVisibility(View.GONE);
        boolean isInternet;
        // Being offline only switches to the error view; the authorization thread is still started
        // at the end of onCreate.
        isInternet = checkInternet();
        if (!isInternet) {
            webView.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            viewError.setVisibility(View.VISIBLE);
            bRepeat.setVisibility(View.VISIBLE);
        }
        webView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            // Older overload kept alongside the newer one below, so a load error on any API level
            // hides the page and offers retry.
            public void onReceivedError(final WebView view, int errorCode, String description, String failingUrl) {
                webView.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                viewError.setVisibility(View.VISIBLE);
                bRepeat.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(final WebView view, WebResourceRequest request, WebResourceError error) {
                webView.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                viewError.setVisibility(View.VISIBLE);
                bRepeat.setVisibility(View.VISIBLE);
            }

            public void onPageStarted(final WebView view, String url, Bitmap favicon) {
                // Pages stay hidden while loading, so redirects between provider pages are not
                // shown half-drawn.
                webView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                viewError.setVisibility(View.GONE);
                bRepeat.setVisibility(View.GONE);
            }

            public void onPageFinished(final WebView view, final String url) {
                // evaluateJavascript runs asynchronously and calls back on the UI thread with the
                // result encoded as a JSON string.
                webView.evaluateJavascript(
                        "(function(){return window.document.body.outerHTML})();",
                        new ValueCallback<String>() {
                            WebView fView = view;
                            String fUrl = url;

                            @Override
                            public void onReceiveValue(String html) {
                                // Stored before processingUrl runs, because the Twitter branch of
                                // startRequestData reads the verifier from this page's HTML.
                                currentHtml = html;
                                JsonParser jsonParser = new JsonParser();
                                // processingUrl may destroy the view and start the token thread;
                                // the visibility changes below still run afterwards.
                                processingUrl(fView, fUrl);
                                webView.setVisibility(View.VISIBLE);
                                progressBar.setVisibility(View.GONE);
                                viewError.setVisibility(View.GONE);
                                bRepeat.setVisibility(View.GONE);
                            }
                        });
            }
        });
        //cleaning cache (if added logout button)
        getApplicationContext().deleteDatabase("webview.db");
        // Removing WebView databases, cache, history and cookies means no earlier provider session
        // is reused, so the login form appears each time.
        getApplicationContext().deleteDatabase("webviewCache.db");
        webView.clearCache(true);
        webView.clearHistory();
        // removeAllCookies and flush exist only from API 21, so older devices skip cookie removal.
        if (Build.VERSION.SDK_INT >= 21) {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        }
        //building the authorization url in a background thread
        runnable = new Runnable() {
            @Override
            public void run() {
                // Extras are read again on each run, so a retry uses the same provider and
                // credentials.
                typeSocial = getIntent().getStringExtra(TYPE_SOCIAL);
                clientId = getIntent().getStringExtra(CLIENT_ID);
                clientSecret = getIntent().getStringExtra(CLIENT_SECRET);

                // The three blocks are independent; an unrecognised type leaves authorizationUrl
                // unchanged, which is null on the first run and leads to the error view.
                if (typeSocial.equals(TYPE_VK)) {
                    serviceVk = new ServiceBuilder(clientId)
                            .apiSecret(clientSecret)
                            .scope("email,wall,offline")
                            .callback(CALLBACK_URL_VK)
                            .build(VkontakteApi.instance());
                    authorizationUrl = serviceVk.getAuthorizationUrl();
                }

                if (typeSocial.equals(TYPE_FB)) {
                    // nextInt(999999) yields 0 to 999998, e.g. 4821 gives "secret4821";
                    // processingUrl accepts a code only when the redirect's state parameter equals
                    // this value.
                    String secrets = "secret" + new SecureRandom().nextInt(999999);
                    stateFb = secrets;
                    serviceFb = new ServiceBuilder(clientId)
                            .apiSecret(clientSecret)
                            .scope("public_profile, user_friends, email")
                            .state(secrets)
                            .callback(CALLBACK_URL_FB)
                            .build(FacebookApi.instance());
                    authorizationUrl = serviceFb.getAuthorizationUrl();
                }

                // OAuth 1.0a: getRequestToken makes a network call, one reason this runnable runs
                // off the UI thread; any failure leaves authorizationUrl null.
                if (typeSocial.equals(TYPE_TW)) {
                    try {
                        serviceTw = new ServiceBuilder(clientId)
                                .apiSecret(clientSecret)
                                .build(TwitterApi.instance());
                        requestTokenTw = serviceTw.getRequestToken();
                        authorizationUrl = serviceTw.getAuthorizationUrl(requestTokenTw);
                    } catch (Exception e) {
                        e.printStackTrace();
                        authorizationUrl = null;
                    }
                }
                // WebView and view changes must happen on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (authorizationUrl == null) {
                            webView.setVisibility(View.GONE);
                            progressBar.setVisibility(View.GONE);
                            viewError.setVisibility(View.VISIBLE);
                            bRepeat.setVisibility(View.VISIBLE);
                            return;
                        }
                        webView.loadUrl(authorizationUrl);
                    }
                });
            }
        };
        startThread();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only a marker; any non-null saved bundle triggers the restart in onCreate and
        // onRestoreInstanceState.
        outState.putInt("save instance state", 1);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        finish();
        RBUtil.restartRBApp(getApplicationContext(), SplashActivity.class);
    }

    private void startThread() {
        // Each call creates a new daemon thread running the same runnable, so repeated retries may
        // overlap.
        thread = new Thread(runnable);
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * analyze pages for interception of activity (social offers 'web-login activity')
     * and getting access keys and token 'social'
     *
     * @param url url
     */
    private void processingUrl(WebView view, String url) {
        // Called for every finished page, including intermediate provider pages; only URLs
        // matching a provider's redirect pattern trigger any action.
        if (typeSocial.equals(TYPE_VK)) {
            String urlTempVk = url;
            //check vk
            String[] urlTemp = urlTempVk.split("#code=");
            // Split gives exactly two parts when the marker appears once with text after it, e.g.
            // ".../blank.html#code=abc" becomes [".../blank.html", "abc"] and "abc" is used as the
            // code.
            if (urlTemp.length == 2) {
                startRequestData(urlTemp[1]);
                view.destroy();
            }
            //processing error values when getting data
            String[] urlErrorTemp = urlTempVk.split("#error=");
            // An error fragment closes the activity without calling setResult, so the caller
            // receives the default RESULT_CANCELED.
            if (urlErrorTemp.length == 2) {
                view.destroy();
                webView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                viewError.setVisibility(View.GONE);
                bRepeat.setVisibility(View.GONE);
                finish();
            }
        }
        if (typeSocial.equals(TYPE_FB)) {
            Uri uriFb = Uri.parse(url);
            String codeFB = uriFb.getQueryParameter("code");
            // getQueryParameter returns null when a parameter is absent; TextUtils.isEmpty and
            // TextUtils.equals both accept null.
            if (!TextUtils.isEmpty(codeFB)
                    && TextUtils.equals(stateFb, uriFb.getQueryParameter("state"))) {
                startRequestData(codeFB);
                view.destroy();
            }
            //processing error values when getting data
            String errorFB = uriFb.getQueryParameter("error");
            // As with VK, an error parameter ends the activity with no result set.
            if (!TextUtils.isEmpty(errorFB)) {
                view.destroy();
                webView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                viewError.setVisibility(View.GONE);
                bRepeat.setVisibility(View.GONE);
                finish();
            }
        }
        if (typeSocial.equals(TYPE_TW))
            if (url.equals("https://api.twitter.com/oauth/authorize")) {
                startRequestData(null);
                view.destroy();
            }
    }

    /**
     * getting data and a token from a social network to the gate activity. Parsing data
     *
     * @param code access key / token
     */
    private void startRequestData(final String code) {
        // Token exchange and profile requests are network calls, so they run here while UI changes
        // go through runOnUiThread.
        Thread threadTemp = new Thread(new Runnable() {
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        webView.setVisibility(View.GONE);
                        progressBar.setVisibility(View.VISIBLE);
                        viewError.setVisibility(View.GONE);
                        bRepeat.setVisibility(View.GONE);
                    }
                });
                // Holds the response body for every provider, not just VK, and stays null if any
                // step throws.
                String getBodyVk = null;
                try {
                    if (typeSocial.equals(TYPE_VK)) {
                        //vk
                        OAuth2AccessToken accessToken = serviceVk.getAccessToken(code);
                        // The raw token response is parsed so it can be embedded, giving a result
                        // such as {"response":{...},"raw_response":{...}}.
                        JSONObject objRawVK = new JSONObject(accessToken.getRawResponse());
                        OAuthRequest requestVk = new OAuthRequest(Verb.GET, PROTECTED_RESOURCE_URL_VK);
                        // VK API methods take the API version in the v parameter.
                        requestVk.addParameter("v", VERSION_VK);
                        serviceVk.signRequest(accessToken, requestVk);
                        Response responseVk = serviceVk.execute(requestVk);
                        JSONObject objVk = new JSONObject(responseVk.getBody());
                        objVk.put("raw_response", objRawVK);
                        getBodyVk = objVk.toString();
                    }
                    if (typeSocial.equals(TYPE_FB)) {
                        //fb
                        OAuth2AccessToken accessToken = serviceFb.getAccessToken(code);
                        OAuthRequest requestFb = new OAuthRequest(Verb.GET, PROTECTED_RESOURCE_URL_FB);
                        serviceFb.signRequest(accessToken, requestFb);
                        Response responseFb = serviceFb.execute(requestFb);
                        getBodyVk = responseFb.getBody();
                    }
                    if (typeSocial.equals(TYPE_TW)) {
                        //template search code from html
                        final String sText = "\\u003Ccode>";
                        final String eText = "\\u003C/code>";
                        String result = null;
                        String html = currentHtml;
                        int startScr = html.indexOf(sText);
                        if (startScr >= 0) {
                            startScr = startScr + sText.length();
                        }
                        int endScr = html.indexOf(eText);
                        if (startScr >= 0 && endScr > 0) {
                            result = html.substring(startScr, endScr);
                        }
                        // No verifier found: the view is destroyed, the spinner shown and finish
                        // requested.
                        if (TextUtils.isEmpty(result)) {

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    webView.destroy();
                                    webView.setVisibility(View.GONE);
                                    progressBar.setVisibility(View.VISIBLE);
                                    viewError.setVisibility(View.GONE);
                                    bRepeat.setVisibility(View.GONE);
                                }
                            });
                            finish();
                        }
                        OAuth1RequestToken requestTokenV = requestTokenTw;
                        // The verifier and the request token from the authorization thread are
                        // exchanged for an access token.
                        OAuth1AccessToken accessToken = serviceTw.getAccessToken(requestTokenV, result);
                        OAuthRequest requestTw = new OAuthRequest(Verb.GET, PROTECTED_RESOURCE_URL_TW);
                        serviceTw.signRequest(accessToken, requestTw);
                        Response responseTw = serviceTw.execute(requestTw);
                        getBodyVk = responseTw.getBody();
                    }
                } catch (Exception e) {
                    // Failures are only logged; the finally block still sends a result.
                    e.printStackTrace();
                } finally {
                    //always return the result, even if a request failed
                    Intent filledIntent = new Intent();
                    // A null body becomes "" in convertUnicodeToUtf8, so callers must detect
                    // failure from an empty GET_BODY, not from the result code.
                    filledIntent.putExtra(GET_BODY, convertUnicodeToUtf8(getBodyVk));
                    setResult(RESULT_OK, filledIntent);
                    finish();
                }
            }
        });
        threadTemp.setDaemon(true);
        threadTemp.start();
    }

    @SuppressWarnings("unused")
    private String getContentFromUrl(String myurl) {
        StringBuilder builder = new StringBuilder("");
        try {
            URL url = new URL(myurl);
            InputStream is = url.openStream();
            BufferedReader dis = new BufferedReader(new InputStreamReader(is));
            String line;
            while ((line = dis.readLine()) != null) {
                builder.append(line);
            }
            dis.close();
            is.close();
            return builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return builder.toString();
    }

    /**
     * check internet (all types networks)
     *
     * @return cond internet
     */
    private boolean checkInternet() {
        // getActiveNetworkInfo returns null when there is no default network, which counts as
        // offline.
        ConnectivityManager conMgr =
                (ConnectivityManager) (getBaseContext()
                        .getSystemService(Context.CONNECTIVITY_SERVICE));
        NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
        if (activeNetwork == null)
            return false;

        // A network that is still connecting counts as online.
        return activeNetwork.isConnectedOrConnecting();
    }

    /**
     * Encodes to UTF-8 and decodes with the same charset, so valid text comes back unchanged; null
     * input throws NullPointerException in the inner try and yields "".
     */
    private String convertUnicodeToUtf8(String unicodeString) {
        try {
            try {
                return new String(unicodeString.getBytes("UTF-8"), "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        } catch (Throwable e) {
        }
        return "";
    }
}
