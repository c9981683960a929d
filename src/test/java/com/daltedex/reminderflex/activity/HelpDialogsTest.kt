/*
 * Starts the app from the launcher under Robolectric and checks the help, video and info dialogs,
 * the review prompt and store link, pushed-message dialogs and the web banner. Each test seeds
 * preferences before open(), because the main screen reads them when it starts. It then clicks
 * views and pumps the main looper with idle() before reading dialogs, started intents or loaded
 * URLs through Robolectric shadows. Pushed messages go through MyFirebaseMessagingService before
 * open(), so whatever the service writes is already there when MainActivity starts. The store is
 * opened before each test and closed after it.
 */
package com.daltedex.reminderflex.activity

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.reminder.ui.TutorialAdapter
import com.daltedex.reminderflex.R
import com.daltedex.reminderflex.SettingsMainFragment
import com.daltedex.reminderflex.activity.MainScreenSupport.find
import com.daltedex.reminderflex.activity.MainScreenSupport.idle
import com.daltedex.reminderflex.receiver.AlarmTestSupport
import com.daltedex.reminderflex.receiver.MyFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.WebViewYouTubePlayer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowToast

/** B16 help, video and info dialogs, B17 review/store, B22 pushed dialogs and the web banner, from the launcher. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HelpDialogsTest {
    /**
     * A getter, so AlarmTestSupport.context is read again on every access instead of being
     * captured when the test instance is built.
     */
    private val ctx get() = AlarmTestSupport.context
    /**
     * Assigned only by open(); reading it in a test that has not called open() throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var main: MainActivity

    @Before fun setUp() = MainScreenSupport.setUp()

    @After fun tearDown() = AlarmTestSupport.closeStore()

    private fun prefs() = ctx.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)
    /**
     * The second preference file, where the pushed-message tests check what is left after the
     * dialog is shown.
     */
    private fun g9() = ctx.getSharedPreferences("G9fe5b6tizrx", Context.MODE_PRIVATE)

    private fun open() { main = MainScreenSupport.open() }

    /**
     * Takes the last AlertDialog that is still showing and whose message view has exactly this
     * text; last{} throws NoSuchElementException when none matches, which fails the test.
     */
    private fun shown(message: String): AlertDialog = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
        .last { it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text.toString() == message }

    /**
     * Copies each pair into the Bundle as a string beside "from", wraps it in a RemoteMessage and
     * hands it to a service built by setupService, as a delivered push would arrive; a repeated
     * key keeps its last value.
     */
    private fun push(vararg data: Pair<String, String>) = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        .onMessageReceived(RemoteMessage(Bundle().apply { putString("from", "YOUR_FCM_SENDER_ID"); data.forEach { putString(it.first, it.second) } }))

    @Test fun howToLineOpensTheExplainerVideoWhichStartsWhenThePlayerIsReady() {
        // With news at 11 the empty-list line shows the how-to text, while news at 5 in the next
        // test sends the same click to settings.
        prefs().edit().putInt("news", 11).commit()
        open()
        assertEquals(ctx.getString(R.string.howtouse), main.binding.emptyText.text.toString())
        main.binding.emptyText.performClick()
        idle()
        assertEquals(View.GONE, main.binding.emptyText.visibility)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(ctx.getString(R.string.howtouse), dialog.findViewById<TextView>(R.id.headText).text.toString())
        // the player starts when the network is up; its page calls the bridge once the video player is ready (no network here)
        val cm = ctx.getSystemService(ConnectivityManager::class.java)
        // Calls onAvailable on every registered network callback so the dialog's wait for the
        // network ends; the Network passed in has id 1.
        shadowOf(cm).networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        idle()
        val player = find(dialog.findViewById(R.id.youtube_view), WebViewYouTubePlayer::class.java)!!
        (shadowOf(player).getJavascriptInterface("YouTubePlayerBridge") as YouTubePlayerBridge).sendReady()
        idle()
        assertEquals(View.GONE, dialog.findViewById<ProgressBar>(R.id.progressBarForYT).visibility)
        // The video is loaded with a start offset of 0.0 seconds.
        assertEquals("javascript:loadVideo('ADDrn6v_lvM',0.0)", shadowOf(player).lastLoadedUrl)
    }

    @Test fun newsLineOpensTheNewsPageInSettingsOnce() {
        prefs().edit().putInt("news", 5).commit()
        open()
        main.binding.emptyText.performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(SettingsActivity::class.java.name, next.component!!.className)
        // The settings screen is asked for its page through the goHowto extra, 15 here.
        assertEquals(15, next.getIntExtra("goHowto", 0))
        // news is reset to 0, so a second click no longer leads to settings.
        assertEquals(0, prefs().getInt("news", -1))
    }

    @Test fun helpLinkInTheListFooterShowsItsHelpPage() {
        prefs().edit().putInt("showStep1", 1).commit()
        open()
        val list = MainScreenSupport.list(main)
        // Maps each laid-out child to its view holder; single() fails unless exactly one of them
        // is the tutorial footer.
        val footer = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
            .filterIsInstance<TutorialAdapter.TutorialViewHolder>().single()
        footer.binding.textOne.performClick()
        idle()
        val page = ShadowDialog.getLatestDialog().findViewById<WebView>(R.id.cancelWebview)
        assertEquals("https://help.example/how-to-use-this-app/", shadowOf(page).lastLoadedUrl)
    }

    @Test fun searchPastTheFreeTrialShowsThePremiumDialog() {
        // Seeded before open so the next submitted search is past the free trial.
        prefs().edit().putInt("trialSearch", 2).commit()
        open()
        main.binding.filterButton.performClick()
        main.binding.searchField.setText("milk")
        // Submitting with IME_ACTION_DONE is what runs the search, and here it raises the premium
        // dialog.
        main.binding.searchField.onEditorAction(EditorInfo.IME_ACTION_DONE)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(ctx.getString(R.string.paid_only3), dialog.findViewById<TextView>(R.id.premiumDialogDisc).text.toString())
        dialog.findViewById<View>(R.id.findoutBtn).performClick()
        assertFalse(dialog.isShowing)
        // After the dialog's button, no search mode is left pending.
        assertEquals(0, MainActivity.pendingSearchMode)
    }

    @Test fun paywallFeatureHelpShowsTheWidgetInfoWithItsDemoPage() {
        open()
        main.binding.editButton.performClick()
        // Built from the intent that main started, so the settings screen gets the same extras.
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idle()
        (settings.supportFragmentManager.findFragmentById(R.id.settingsFrame) as SettingsMainFragment).binding!!.noteText1.performClick()
        // The same step for the paywall, from the intent the settings screen started.
        val paywall = Robolectric.buildActivity(BillingActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        idle()
        paywall.binding.eighthFeatureHelp.performClick()
        val demo = ShadowDialog.getLatestDialog().findViewById<WebView>(R.id.scutGifWebView)
        assertEquals("file:///android_asset/shortcut_demo_en.html", shadowOf(demo).lastLoadedUrl)
    }

    /** The 16th reminder marked done (here through "mark all done") asks for a review. */
    private fun reviewDialog(): AlertDialog {
        // Seeded at 15 so that marking all done reaches the count the helper's comment names.
        prefs().edit().putInt("setTimes", 15).commit()
        open()
        main.binding.menuButton.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        return shown(ctx.getString(R.string.review_ask))
    }

    @Test fun reviewRequestOpensTheStorePage() {
        val dialog = reviewDialog()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertFalse(dialog.isShowing)
        val store = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The store page is opened through a market: URI for this package.
        assertEquals(Uri.parse("market://details?id=com.daltedex.reminderflex"), store.data)
    }

    @Test fun alreadyReviewedIsRememberedAndThanked() {
        reviewDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        // The neutral button records reviewAlready as 1 and shows the thank-you toast.
        assertEquals(1, prefs().getInt("reviewAlready", 0))
        assertEquals(ctx.getString(R.string.thankyou), ShadowToast.getTextOfLatestToast())
    }

    @Test fun pushedDirectMessageIsShownOnce() {
        push("type" to "D_mg1", "title" to "Maintenance", "message" to "Sync pauses tonight.")
        open()
        val dialog = shown("Sync pauses tonight.")
        assertEquals("Maintenance", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        // After the dialog is shown the key is gone from g9, which is what keeps the message from
        // showing twice.
        assertFalse(g9().contains("dialogDirectMessageFromFireBaseMessage"))
    }

    @Test fun pushedInviteAsksForAReview() {
        push("type" to "R_gT")
        open()
        assertTrue(shown(ctx.getString(R.string.review_ask)).isShowing)
        // The invite leaves inviteTomatoDialog at 0 once the review prompt is up.
        assertEquals(0, g9().getInt("inviteTomatoDialog", -1))
    }

    @Test fun bannerStandInOpensThePromotedAppAndThePageFallsBackAndOpensLinksOutside() {
        open()
        main.binding.helpImage.performClick()   // the stand-in picture shown while the page loads
        // Clicking the image opens the Play Store page of the promoted app.
        assertEquals("https://play.google.com/store/apps/details?id=com.daltedex.photobp", shadowOf(main).nextStartedActivity.dataString)
        val banner = main.binding.webView
        assertEquals(View.VISIBLE, banner.visibility)
        assertEquals("https://banners.example/banner/banner_en.html", shadowOf(banner).lastLoadedUrl)
        val client = shadowOf(banner).webViewClient
        // A 404 for the remote banner page makes the client load the bundled asset page instead.
        client.onReceivedHttpError(banner, request("https://banners.example/banner/banner_en.html"),
            WebResourceResponse("text/html", "utf-8", 404, "Not Found", emptyMap(), null))
        assertEquals("file:///android_asset/bp_banner_en.html", shadowOf(banner).lastLoadedUrl)
        // Returning true means the WebView does not follow the link itself, and the link is opened
        // in an outside activity.
        assertTrue(client.shouldOverrideUrlLoading(banner, request("https://example.org/pro")))
        assertEquals(Uri.parse("https://example.org/pro"), shadowOf(main).nextStartedActivity.data)
    }

    @Test fun proUsersGetNoBanner() {
        AlarmTestSupport.setPro()
        open()
        // With pro set, the banner WebView stays hidden.
        assertEquals(View.GONE, main.binding.webView.visibility)
    }

    /**
     * Builds a minimal main-frame GET request with a gesture and no headers, enough for the client
     * callbacks above.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }
}
