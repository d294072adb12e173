/*
 * Wraps a WebView from the inflated fleet_web_view layout with a loading view that is shown while
 * a page loads and hidden when it finishes. Each constructor inflates and binds the layout, then
 * calls configWebView to attach the default client and turn on JavaScript, DOM storage and
 * wide-viewport settings. The public properties keep their value and pass every assignment
 * straight to the inner WebView. The loadUrl overloads record the requested address in url before
 * loading it.
 */
package com.sysarel.customcomponents.webview

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.webkit.DownloadListener
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysarel.customcomponents.R
import com.sysarel.customcomponents.databinding.FleetWebViewBinding

class FleetWebView: ConstraintLayout {
    /**
     * Set in both constructors before configWebView runs. Every use goes through ?., so a call
     * made while it is null does nothing.
     */
    private var binding: FleetWebViewBinding? = null

    constructor(context: Context) : super(context) {
        inflate(context, R.layout.fleet_web_view, this)
        binding = FleetWebViewBinding.bind(this)

        configWebView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(context, R.layout.fleet_web_view, this)
        binding = FleetWebViewBinding.bind(this)

        configWebView()
    }

    /**
     * Changes only through the loadUrl overloads, so it holds the last address requested from
     * outside, not pages reached by links or redirects inside the WebView.
     */
    var url: String? = null
        private set

    /**
     * The initializer writes the backing field without running the setter, so this default reaches
     * the WebView only through configWebView. A client assigned later replaces it, and this code
     * then no longer shows or hides the loading view.
     */
    var webViewClient: WebViewClient = object : WebViewClient() {
        override fun onPageStarted(
            view: WebView?,
            url: String?,
            favicon: Bitmap?,
        ) {
            super.onPageStarted(view, url, favicon)
            binding?.loadingView?.showProgress()
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            binding?.loadingView?.hideProgress()
        }
    }
        set(value) {
            field = value
            binding?.webViewWidget?.webViewClient = value
        }
    var downloadListener: DownloadListener? = null
        set(value) {
            field = value
            binding?.webViewWidget?.setDownloadListener(value)
        }
    var userAgentString: String? = null
        set(value) {
            field = value
            binding?.webViewWidget?.settings?.userAgentString = value
        }
    var webChromeClient: WebChromeClient? = null
        set(value) {
            field = value
            binding?.webViewWidget?.webChromeClient = value
        }

    fun loadUrl(url: String) {
        this.url = url
        binding?.webViewWidget?.loadUrl(url)
    }

    /**
     * An empty map falls back to the plain overload, so both paths set url the same way.
     */
    fun loadUrl(url: String, headers: Map<String, String>) {
        if (headers.isNotEmpty()) {
            this.url = url
            binding?.webViewWidget?.loadUrl(url, headers)
        } else {
            loadUrl(url)
        }
    }

    fun stopLoading() {
        binding?.webViewWidget?.stopLoading()
    }

    fun addJavascriptInterface(javascriptInterface: Any, name: String) {
        binding?.webViewWidget?.addJavascriptInterface(javascriptInterface, name)
    }

    private fun configWebView() {
        binding?.run {
            webViewWidget.webViewClient = webViewClient
            webViewWidget.setInitialScale(INITIAL_SCALE)
            webViewWidget.settings.javaScriptEnabled = true
            webViewWidget.settings.javaScriptCanOpenWindowsAutomatically = true
            webViewWidget.settings.loadWithOverviewMode = true
            webViewWidget.settings.useWideViewPort = true
            webViewWidget.settings.domStorageEnabled = true
        }
    }

    companion object {
        private const val INITIAL_SCALE = 1
    }
}
