/*
 * Web client for the activity's WebView. It hides the help image once a page finishes, and swaps
 * in a bundled asset page when a main-frame load fails at the network or HTTP level. It hands http
 * and https links to an external app instead of loading them in place.
 */
package com.daltedex.reminderflex.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import com.daltedex.reminderflex.R

class UrlOpeningWebViewClient(private val activity: MainActivity, private val webView: WebView) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // Any Exception from reaching the binding is ignored, so hiding the image does not
        // propagate an error out of page completion.
        try { activity.binding.helpImage.visibility = View.GONE } catch (e: Exception) { }
    }
    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        // A main-frame load error swaps in the bundled banner page.
        if (request?.isForMainFrame == true) webView.loadUrl("file:///android_asset/bp_banner_en.html")
        super.onReceivedError(view, request, error)
    }
    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        // HTTP error statuses on the main frame fall back to the same bundled banner page.
        if (request?.isForMainFrame == true) webView.loadUrl("file:///android_asset/bp_banner_en.html")
        super.onReceivedHttpError(view, request, errorResponse)
    }
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        // Web links open in an external app; if that fails, the link is copied to the clipboard
        try {
            // Returning true stops the WebView from loading the link. Other schemes, and web links
            // whose launch threw, fall through to false so the WebView loads them itself.
            if (url.startsWith("https://") || url.startsWith("http://")) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                // When no app can handle the link, this throws ActivityNotFoundException, which
                // the catch below turns into a toast and a clipboard copy.
                view.context.startActivity(intent)
                return true
            }
        } catch (e: Exception) {
            Toast.makeText(activity, activity.getString(R.string.couldnt_open), Toast.LENGTH_LONG).show()
            val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            val clip = ClipData.newPlainText("url", url)
            // A missing clipboard service just skips the copy.
            clipboard ?.setPrimaryClip(clip)
        }
        return false
    }
}
