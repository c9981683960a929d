package com.daltedex.reminderflex.model

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

/**
 * The client ReminderHelper.setupWebView gives the help and news pages: the loading bar goes once
 * the page has loaded, and a link to another web address opens outside the app, as the main
 * screen's banner does (UrlOpeningWebViewClient).
 */
class ShareWebViewClient(
    private val url: String,
    private val context: Context,
    private val helper: ReminderHelper,
    private val progressBar: ProgressBar,
) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        progressBar.visibility = View.GONE
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val link = request.url.toString()
        if (link != url && (link.startsWith("https://") || link.startsWith("http://"))) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            return true
        }
        return false
    }
}
