/*
 * Runs the screen that sells the pro upgrade: it connects a Play Billing client, asks for the
 * details of two one-time products and two subscriptions, and runs a limited-offer countdown whose
 * end switches which one-time product is bought. A purchase moves through PurchaseUpdateCoroutine,
 * which posts it to a server, waits for the reply and hands that reply to acknowledgePurchase,
 * which then calls activatePro, starts a retry countdown or calls failedAck. purchaseInProgress
 * and billingClient are shared state: the back button leaves only while purchaseInProgress is 0,
 * and activatePro, failedAck, the back handler and onDestroy each end the connection and null the
 * client. The offer deadline is saved once, on first open, and reused after that; two background
 * jobs are scheduled against it at that moment.
 */
package com.daltedex.reminderflex.activity

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.volley.Request
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.daltedex.reminderflex.R
import com.daltedex.reminderflex.model.ObjectBox
import com.daltedex.reminderflex.model.ReminderHelper
import com.daltedex.reminderflex.receiver.AcknowledgeWork
import com.daltedex.reminderflex.receiver.LimitedOfferWork
import com.daltedex.reminderflex.widget.CheckList1Widget
import com.daltedex.reminderflex.widget.Ways2Widget
import app.settings.DismissClickListener
import app.settings.DismissDialogCallback
import app.settings.ActionClickListener6
import app.callbacks.AcknowledgeCountdown
import app.callbacks.BillingButtonClickListener
import app.callbacks.BillingOptionClickListener
import app.callbacks.BillingResultListener
import app.callbacks.ContinuationResponseListener
import app.callbacks.DialogClickListener
import app.callbacks.FinishOfferAction
import app.callbacks.DisconnectedToast
import app.callbacks.PurchaseDataRequest
import app.callbacks.ProductDetailsListener
import app.callbacks.RecoverProClickListener
import app.callbacks.ResponseErrorListener
import app.ui.binding.CardBindingBase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.suspendCoroutine
import java.time.Duration
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.json.JSONException
import org.json.JSONObject
import androidx.preference.PreferenceManager

class BillingActivity : AppCompatActivity()
{
    /**
     * Log tag string, exposed as a plain Java field.
     */
    @JvmField val tag = "flextag BillingActivity"

    /**
     * Preferences file that holds the pro flag, the purchase date, the purchase token and order
     * id, and the values sent to the server; set in onCreate, so members that read it must not run
     * before onCreate.
     */
    lateinit var g9Pref: SharedPreferences
    /**
     * View binding inflated in onCreate; the nested coroutine classes reach the views through it.
     */
    lateinit var binding: CardBindingBase

    /**
     * Holds either the offer countdown or the acknowledge retry countdown, whichever was assigned
     * last; onDestroy cancels it only if it was ever assigned.
     */
    lateinit var countDownTimer: CountDownTimer
    /**
     * Nullable because several paths end the connection and drop the client; every later use goes
     * through ?. and does nothing once it is null.
     */
    @JvmField var billingClient: BillingClient? = null

    /**
     * Set to 0 by startBillingConnection and passed as input data to the periodic AcknowledgeWork
     * that failedAck schedules.
     */
    @JvmField var oneOrSub = INITIAL_COUNT //0
    /**
     * 0 while the offer runs and 1 once it has ended; startBillingConnection uses it to pick
     * onetimepay_1980en for 0 and onetimepay_2980en for 1.
     */
    @JvmField var priceTier = INITIAL_COUNT //0
    /**
     * Becomes 1 when a purchased item is being acknowledged and goes back to 0 in activatePro and
     * failedAck; while it is 1 the back button does nothing.
     */
    @JvmField var purchaseInProgress = INITIAL_COUNT //0

    /**
     * Every context this activity uses passes through AppLocale.wrap first, so strings resolve in
     * the language chosen inside the app.
     */
    override fun attachBaseContext(newBase: Context) = super.attachBaseContext(AppLocale.wrap(newBase))

    /**
     * The language and country picked in the app's own list ("lang", "country") applied to a new
     * context below Android 13, where the system has no per-app language; the main screen uses it too.
     */
    object AppLocale {
    // On Android 13 and above newBase comes back unchanged. Below it, missing "lang" or "country"
    // values fall back to the current default locale's parts, and the chosen locale also becomes
    // the process default through Locale.setDefault. Example: lang "fr" with country "CA" gives
    // Locale("fr", "CA") and a layout direction taken from it.
    @JvmStatic fun wrap(newBase: Context): Context
    {
        val context: Context =
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                val p = PreferenceManager.getDefaultSharedPreferences(newBase)
                val lang1 = Locale.getDefault().language
                val country1 = Locale.getDefault().country
                val language = p.getString("lang", lang1).toString()
                val country = p.getString("country", country1)
                val locale: Locale =
                    if (country != null) {
                        Locale(language, country)
                    } else {
                        Locale(language)
                    }
                Locale.setDefault(locale)
                val config = newBase.resources.configuration
                config.setLocale(locale)
                config.setLayoutDirection(locale)
                ContextWrapper(newBase.createConfigurationContext(config))
            } else {
                newBase
            }

        return context
    }
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        // The superclass call comes first so the activity is set up before the view is inflated
        // and attached.
        super.onCreate(savedInstanceState)

        binding = CardBindingBase.inflate(layoutInflater)
        setContentView(binding.root)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)

        // Opened in private mode (0); every later read and write of this file in the class goes
        // through g9Pref.
        g9Pref = getSharedPreferences("G9fe5b6tizrx", 0)
        // The progress overlay starts hidden and is shown only while a purchased item is being
        // acknowledged.
        binding.progressLayout.visibility = View.GONE

        // When another screen has left this flag at 1, a dialog opens first with two choices; both
        // buttons use DialogClickListener and differ only by the index 0 or 1.
        if (g9Pref.getInt("pendingSoSendToRecoverPRO", 0) == 1) {
            AlertDialog.Builder(this)
                .setTitle(R.string.how_recover_pro)
                .setMessage(R.string.how_recover_pro2)
                .setPositiveButton(R.string.how_recover_pro3, DialogClickListener(this, 0))
                .setNegativeButton(R.string.how_recover_pro4, DialogClickListener(this, 1))
                .setCancelable(true)
                .show()
        }

        // Adds the strike-through flag to the existing paint flags instead of replacing them, so
        // other text styling is kept.
        binding.textCardSix.paintFlags = binding.textCardSix.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        binding.headerAction.setOnClickListener(BillingButtonClickListener(this, 0))

        // One ReminderHelper is shared by all the help buttons below; buttons that use the same
        // listener class differ only by the index passed in.
        val h = ReminderHelper()
        binding.firstFeatureHelp.setOnClickListener(ActionClickListener6(12, h, this))
        binding.secondFeatureHelp.setOnClickListener { h.showCancelExplainDialog(40, this, this) }
        binding.thirdFeatureHelp.setOnClickListener(BillingOptionClickListener(h, this, 0))
        binding.fourthFeatureHelp.setOnClickListener(BillingButtonClickListener(h, this, 1))
        binding.fifthFeatureHelp.setOnClickListener(BillingOptionClickListener(h, this, 1))
        binding.sixthFeatureHelp.setOnClickListener(BillingButtonClickListener(h, this, 2))
        binding.seventhFeatureHelp.setOnClickListener(BillingOptionClickListener(h, this, 2))
        binding.eighthFeatureHelp.setOnClickListener(BillingButtonClickListener(h, this, 3))
        binding.ninthFeatureHelp.setOnClickListener(BillingButtonClickListener(h, this, 4))
        binding.tenthFeatureHelp.setOnClickListener(BillingOptionClickListener(h, this, 3))

        // Purchase updates from the store arrive at this listener; pending purchases are turned on
        // for one-time products only, so a purchase can come back in the PENDING state that
        // PurchaseUpdateCoroutine handles.
        val purchasesUpdatedListener = BillingResultListener(this,0)
        billingClient = BillingClient.newBuilder(this)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()

        // Connecting is asynchronous. Only after an OK setup are four separate product detail
        // queries sent, two INAPP and two SUBS, each with its own listener and index so the
        // answers can be told apart. Any other setup result sends no query.
        billingClient?.startConnection(
            object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        val queryProductDetailsParams =
                            QueryProductDetailsParams.newBuilder().setProductList(
                                listOf(
                                    QueryProductDetailsParams.Product.newBuilder()
                                        .setProductId("onetimepay_1980en")
                                        .setProductType(BillingClient.ProductType.INAPP)
                                        .build()
                                )
                            )
                        billingClient?.queryProductDetailsAsync(
                            queryProductDetailsParams.build(),
                            ProductDetailsListener(this@BillingActivity, 2))

                        val queryProductDetailsParams2 =
                            QueryProductDetailsParams.newBuilder().setProductList(
                                listOf(
                                    QueryProductDetailsParams.Product.newBuilder()
                                        .setProductId("onetimepay_2980en")
                                        .setProductType(BillingClient.ProductType.INAPP)
                                        .build()
                                )
                            )
                        billingClient?.queryProductDetailsAsync(
                            queryProductDetailsParams2.build(),
                            BillingResultListener(this@BillingActivity, 1))

                        val queryProductDetailsParams3 =
                            QueryProductDetailsParams.newBuilder().setProductList(
                                listOf(
                                    QueryProductDetailsParams.Product.newBuilder()
                                        .setProductId("sub_monthly98en")
                                        .setProductType(BillingClient.ProductType.SUBS)
                                        .build()
                                )
                            )
                        billingClient?.queryProductDetailsAsync(
                            queryProductDetailsParams3.build(),
                            ProductDetailsListener(this@BillingActivity, 3))

                        val queryProductDetailsParams4 =
                            QueryProductDetailsParams.newBuilder().setProductList(
                                listOf(
                                    QueryProductDetailsParams.Product.newBuilder()
                                        .setProductId("sub_yearly980en")
                                        .setProductType(BillingClient.ProductType.SUBS)
                                        .build()
                                )
                            )
                        billingClient?.queryProductDetailsAsync(
                            queryProductDetailsParams4.build(),
                            BillingResultListener(this@BillingActivity, 2))
                    }
                }

                // The disconnect callback can come on a thread other than the main one, so the
                // toast runnable is posted to the main looper; an exception thrown while posting
                // is ignored.
                override fun onBillingServiceDisconnected() {
                    try {
                        Handler(Looper.getMainLooper()).post(DisconnectedToast(this@BillingActivity, 0))
                    }catch(e: Exception) { }
                }
            })

        // The offer deadline is kept as a date string in the shared "PREFERENCE" file; a missing
        // or blank value means this is the first time the screen has been opened.
        val pref = getSharedPreferences("PREFERENCE", 0)
        val savedDate = pref.getString("d14afterOpenBuyProPage", "")
        val now = LocalDateTime.now()
        var offerDeadline: LocalDateTime? = null

        if (savedDate == null || savedDate.isBlank()) {
            // On first open the deadline is now plus 9 days with the current time of day. The
            // string saved keeps only the date, so later opens parse it as that date at
            // 23:59:59.123.
            val deadline = now.plusDays(9)
            val str = deadline.format(DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.US))
            val edit = pref.edit()
            edit.putString("d14afterOpenBuyProPage", str)
            edit.apply()

            // The parts are cut from fixed positions in the "yyyy-MM-dd" string, which the
            // Locale.US pattern above guarantees: 0-4 is the year, 5-7 the month and 8-10 the day.
            val year = str.substring(0, 4).toInt()
            val month = str.substring(5, 7).toInt()
            val dayOfMonth = str.substring(8, 10).toInt()

            // Calendar months start at 0, so month-1 is needed; the time is set to 17:59:00.123 on
            // the deadline date, which gives y in epoch milliseconds.
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = System.currentTimeMillis()
            calendar[Calendar.YEAR] = year
            calendar[Calendar.MONTH] = month-1
            calendar[Calendar.DAY_OF_MONTH] = dayOfMonth
            calendar[Calendar.HOUR_OF_DAY] = 17
            calendar[Calendar.MINUTE] = 59
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 123

            val y = calendar.timeInMillis
            // z is three days before y. Both jobs are queued by name with REPLACE, so opening the
            // screen again with a blank date swaps out any earlier jobs instead of adding more.
            val z =  y - TimeUnit.DAYS.toMillis(3)
            // the work requests take a delay from now, not a point in time
            val currentMillis = System.currentTimeMillis()

            val workManager = WorkManager.getInstance(this)
            val request1 =
                OneTimeWorkRequestBuilder<LimitedOfferWork>()
                    .setInputData(
                        workDataOf(
                            "ltoLeftD" to 3
                        )
                    )
                    .setInitialDelay(z - currentMillis, TimeUnit.MILLISECONDS)
                    .build()

            workManager
                .enqueueUniqueWork("lto3", ExistingWorkPolicy.REPLACE, request1)

            val request =
                OneTimeWorkRequestBuilder<LimitedOfferWork>()
                    .setInputData(
                        workDataOf(
                            "ltoLeftD" to 1
                        )
                    )
                    .setInitialDelay(y - currentMillis, TimeUnit.MILLISECONDS)
                    .build()

            workManager
                .enqueueUniqueWork("lto1", ExistingWorkPolicy.REPLACE, request)

            offerDeadline = deadline
        }
        else {
            // Saved dates are read as ISO local date-times, so the text must stay in the
            // "yyyy-MM-dd" form written above.
            offerDeadline = LocalDateTime.parse(savedDate+"T23:59:59.123")
        }

        // toDays drops the partial day, so 2 days and 23 hours gives 2; onTick later overwrites
        // this value with its own day count.
        var duration = Duration.between(now, offerDeadline).toDays()

        if(duration>=0)
        {
            // Ticks once per second for the time left until the deadline.
            countDownTimer = object : CountDownTimer(Duration.between(now, offerDeadline).toMillis(), 1000) {
                override fun onTick(millisUntilFinished: Long)
                {
                    // Example: 200000 seconds left gives 20 seconds, 3333 % 60 = 33 minutes, 55 %
                    // 24 = 7 hours and 2 days, shown as "2 <daysleft> 7:33:20" in the warning
                    // colour because 2 is 5 or less.
                    var millisUntilFinished = millisUntilFinished
                    millisUntilFinished /= 1000

                    val seconds = millisUntilFinished % 60
                    val minutes = millisUntilFinished / 60 % 60
                    val hours = millisUntilFinished / 3600 % 24
                    duration = millisUntilFinished / 86400

                    val time = String.format(Locale.US,"%d:%02d:%02d", hours, minutes, seconds)
                    // On the last day only the hours, minutes and seconds are shown, always in the
                    // warning colour.
                    if (duration == INITIAL_COUNT.toLong())
                    {
                        binding.subtitleCard.text = time
                        binding.subtitleCard.setTextColor(ContextCompat.getColor(this@BillingActivity, R.color.warn_red))
                    }
                    else
                    {
                        val daysleft = duration.toString()+" "+ getString(R.string.daysleft)+" "+time
                        binding.subtitleCard.text = daysleft
                        if (duration <= 5) binding.subtitleCard.setTextColor(ContextCompat.getColor(this@BillingActivity, R.color.warn_red))
                        else binding.subtitleCard.setTextColor(ContextCompat.getColor(this@BillingActivity, R.color.text_prime))
                    }
                }

                // When the countdown ends, the end-of-offer action runs with mode 1 and priceTier
                // moves to 1, so a later startBillingConnection asks for the higher-priced
                // one-time product.
                override fun onFinish() {
                    lifecycleScope.launch(block = FinishOfferAction(1, this@BillingActivity, null) as suspend CoroutineScope.() -> Unit)
                    priceTier = 1
                }
            }.start()
        }
        else {
            // When the deadline has already passed on open, no countdown starts; the same action
            // runs with mode 0 and priceTier becomes 1 straight away.
            lifecycleScope.launch(block = FinishOfferAction(0, this@BillingActivity, null) as suspend CoroutineScope.() -> Unit)
            priceTier = 1
        }

        // The purchase buttons are wired last, after priceTier may already have been set by the
        // offer check above.
        binding.firstPurchaseAction.setOnClickListener(BillingOptionClickListener(this, 4))

        binding.secondPurchaseAction.setOnClickListener(BillingButtonClickListener(this, 5))
        binding.thirdPurchaseAction.setOnClickListener(BillingOptionClickListener(this, 5))
        binding.fourthPurchaseAction.setOnClickListener(BillingButtonClickListener(this, 6))

        // Back is ignored while purchaseInProgress is 1, so the user cannot leave
        // mid-acknowledgement; otherwise the billing connection is ended before the activity
        // finishes.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (purchaseInProgress == 0) {
                    billingClient?.endConnection()
                    billingClient = null
                    finish()
                }
            }
        })
    }

    /**
     * Called when the store refuses to acknowledge a purchase. It reports the order and response
     * code to the server, schedules a periodic AcknowledgeWork, ends billing, clears the progress
     * state and tells the user.
     */
    fun failedAck(ackPurchaseResult: BillingResult, purchase: Purchase) {
        val queue = Volley.newRequestQueue(this)

        val sendParams: MutableMap<String, String> = HashMap()
        val jsonDebugReportListener = ProductDetailsListener(this, 1) //error listener
        val jsonObjListener3 = ProductDetailsListener(this, 0)
        // A purchase can lack an order id, so "none" is sent in its place; both token fields fall
        // back to fixed text when they were never stored.
        val orderId: String = purchase.orderId ?: "none"
        val purchaseToken: String = purchase.purchaseToken
        val fireBTID: String = g9Pref.getString("fireBTokenAsID", "fireBTID is not exist")!!
        val fireBToken: String = g9Pref.getString("fireBToken", "fireBToken is not exist")!!

        sendParams["fireBTokenAsID"] = fireBTID
        sendParams["fireBToken"] = fireBToken
        sendParams["orderId"] = orderId
        sendParams["purchaseToken"] = purchaseToken
        sendParams["billingCode"] = ackPurchaseResult.responseCode.toString()

        val url = System.getProperty("reminderflex.server", "http://127.0.0.1:8080") + "/androiddata/acknowledgefail.php"
        // Volley sends getParams as a form-encoded POST body; the headers map is empty, so only
        // Volley's own headers go out.
        val request =
            object : StringRequest(Request.Method.POST, url, jsonObjListener3, jsonDebugReportListener) {
                override fun getParams(): Map<String, String> {
                    return sendParams
                }

                override fun getHeaders(): Map<String, String> {
                    return HashMap()
                }
            }
        queue.add(request)

        // The job repeats every 30 minutes, starting 15 minutes from now. CANCEL_AND_REENQUEUE
        // replaces any earlier "ackWork", so a second failure leaves one job, not two. The
        // "ackWorkIsMoving" flag records that the job has been scheduled.
        lifecycleScope.launch {
            val ackWork = PeriodicWorkRequestBuilder<AcknowledgeWork>(30, TimeUnit.MINUTES)
                .setInputData(
                    workDataOf(
                        "oneOrSub" to oneOrSub
                    )
                )
                .setInitialDelay(15, TimeUnit.MINUTES)
                .build()

            val workManager = WorkManager.getInstance(this@BillingActivity)
            workManager.enqueueUniquePeriodicWork("ackWork", ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE, ackWork)
            val pref = this@BillingActivity.getSharedPreferences("PREFERENCE", 0)
            val edit = pref.edit()
            edit.putInt("ackWorkIsMoving", 1)
            edit.apply()
        }

        // The connection is closed after the report and the job are set up; both of those use the
        // activity, not the billing client.
        billingClient?.endConnection()
        billingClient = null
        binding.progressLayout.visibility = View.GONE
        purchaseInProgress = INITIAL_COUNT

        AlertDialog.Builder(this)
            .setTitle(R.string.fail_acknowledge)
            .setMessage(R.string.fail_acknowledge2)
            .setPositiveButton(R.string.ok, DismissClickListener(8))
            .show()
    }

    /**
     * The token parameter is the server's reply from PurchaseUpdateCoroutine, not the purchase's
     * own token. If the reply equals the marker "already_purchase_token_exist", a dialog is shown
     * and nothing is acknowledged or activated.
     */
    suspend fun acknowledgePurchase(purchase: Purchase, purchaseToken: String)
    {
        if (purchaseToken == "already_purchase_token_exist")
        {
            AlertDialog.Builder(this)
                .setTitle(R.string.found_illigal1)
                .setMessage(R.string.found_illigal2)
                .setPositiveButton(R.string.ok, DismissClickListener(8))
                .show()

            return
        }

        val purchaseTime = purchase.purchaseTime

        // A purchase that is already acknowledged goes straight to activation without another
        // store call.
        if(purchase.isAcknowledged)
        {
            activatePro(purchaseTime)
            return
        }

        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()

        // The acknowledge call runs on the IO dispatcher. If billingClient is already null the
        // result is null, the when reaches else, and the let skips failedAck, so nothing more
        // happens.
        val ackPurchaseResult = withContext(Dispatchers.IO) {
            billingClient?.acknowledgePurchase(acknowledgePurchaseParams)
        }

        // Codes -1, -3, 2 and 1 hand the purchase to AcknowledgeCountdown, which replaces any
        // running countdown in countDownTimer; if building or starting it throws, failedAck runs
        // instead. Code 0 activates, and any other non-null code goes straight to failedAck.
        when (ackPurchaseResult?.responseCode)
        {
            0 -> {
                activatePro(purchaseTime)
            }
            -1, -3, 2, 1 -> {
                //service disconnected:-1, service timeout:-3, service unavailable:2, user canceled:1
                try {
                    countDownTimer = AcknowledgeCountdown(this@BillingActivity, purchase, purchaseTime, ackPurchaseResult, acknowledgePurchaseParams).start()
                } catch(e:Exception) {
                    failedAck(ackPurchaseResult!!, purchase)
                }
            }
            else -> {
                ackPurchaseResult?.let { failedAck(it, purchase) }
            }
        }
    }

    /**
     * Three separate editors each apply one value asynchronously: the pro flag, the purchase time
     * under "date" and hideHatenaIcons set to 1 in the shared "PREFERENCE" file.
     */
    fun activatePro(purchaseTime: Long) {
        val edit1 = g9Pref.edit()
        edit1.putBoolean("bxepx53sder", true)
        edit1.apply()

        val edit2 = g9Pref.edit()
        edit2.putLong("date", purchaseTime)
        edit2.apply()

        val pref = this@BillingActivity.getSharedPreferences("PREFERENCE", 0)

        val edit3 = pref.edit()
        edit3.putInt("hideHatenaIcons", 1)
        edit3.apply()

        // The toast uses the application context; any exception it throws is ignored so the rest
        // of activation still runs.
        try {
            val toast = Toast.makeText(applicationContext, R.string.pro_active, Toast.LENGTH_LONG)
            toast.show()
        } catch (e: Exception) { }

        // The busy state is cleared and billing ended before the screen leaves, so onDestroy then
        // finds billingClient already null.
        binding.progressLayout.visibility = View.GONE
        purchaseInProgress = INITIAL_COUNT
        billingClient?.endConnection()
        billingClient = null

        // History is reloaded and both widgets are sent an update broadcast so they reflect the
        // pro state.
        ObjectBox.reloadHistory(this@BillingActivity)

        CheckList1Widget.sendUpdateBroadcast(this@BillingActivity)
        Ways2Widget.sendUpdateBroadcast(this@BillingActivity)

        // NEW_TASK with CLEAR_TASK starts MainActivity as the only activity of a fresh task, and
        // this screen then finishes.
        val mainIntent = Intent(this, MainActivity::class.java)
        val flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        mainIntent.flags = flags
        startActivity(mainIntent)
        this@BillingActivity.finish()
    }

    /**
     * Shows the monthly subscription price from the first pricing phase of the first offer; if any
     * link in that chain is null an empty string is shown.
     */
    class MonthlyPriceCoroutine(private val details: ProductDetails, private val activity: BillingActivity)
    {
        suspend fun run()
        {
            var formattedPrice = details.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice ?: ""
            activity.binding.monthlyPrice.text = formattedPrice
        }
    }

    /**
     * Same lookup as MonthlyPriceCoroutine, written to the yearly price view.
     */
    class YearlyPriceCoroutine(private val details: ProductDetails, private val activity: BillingActivity)
    {
        suspend fun run()
        {
            var formattedPrice = details.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice ?: ""
            activity.binding.yearlyPrice.text = formattedPrice
        }
    }

    /**
     * Handles one purchase update. It stores the token and order id, posts every purchase field to
     * the server, suspends until the server reply arrives, then acknowledges if PURCHASED or waits
     * on a dialog if PENDING; any other state does nothing after the post.
     */
    class PurchaseUpdateCoroutine(private val activity: BillingActivity, private val purchase: Purchase) {
        suspend fun run() {
            val orderId = purchase.orderId
            val purchaseTime: Long = purchase.purchaseTime
            val purchaseState: Int = purchase.purchaseState
            val purchaseToken: String = purchase.purchaseToken
            val isAutoRenewing: Boolean = purchase.isAutoRenewing
            val signature: String = purchase.signature
            val originalJson: String = purchase.originalJson
            val fireBTID: String = activity.g9Pref.getString("fireBTokenAsID", "fireBTID is not exist")!!
            val fireBToken: String = activity.g9Pref.getString("fireBToken", "fireBToken is not exist")!!

            // productId is read out of the purchase's raw JSON; optString gives an empty string
            // when the key is absent and a parse failure also gives an empty string.
            val productId: String = try {
                JSONObject(originalJson).optString("productId")
            } catch (e: JSONException) {
                ""
            }

            activity.g9Pref.edit().putString("purchaseToken", purchaseToken).apply()
            activity.g9Pref.edit().putString("orderId", orderId).apply()

            val context: Context = activity.applicationContext
            val queue = Volley.newRequestQueue(context)
            val sendParams = HashMap<String, String>()
            val debugId: String = orderId ?: "none"

            sendParams["fireBTokenAsID"] = fireBTID
            sendParams["fireBToken"] = fireBToken
            sendParams["orderId"] = debugId
            sendParams["purchaseState"] = purchaseState.toString()
            sendParams["purchaseToken"] = purchaseToken
            sendParams["isAutoRenewing"] = isAutoRenewing.toString()
            sendParams["signature"] = signature
            sendParams["originalJson"] = originalJson
            sendParams["purchaseTime"] = purchaseTime.toString()
            sendParams["productId"] = productId

            val jsonDebugReportListener = ResponseErrorListener(activity)
            // The request is added inside suspendCoroutine, and ContinuationResponseListener holds
            // the continuation, so the code below runs only once that listener resumes it with a
            // string.
            val jsonObjListener2 = suspendCoroutine<String> { continuation ->
                queue.add(
                    PurchaseDataRequest(
                        sendParams,
                        ContinuationResponseListener(activity, continuation),
                        jsonDebugReportListener))
            }

            when (purchase.purchaseState) {
                Purchase.PurchaseState.PURCHASED -> {
                    // Marking the purchase as in progress before acknowledging blocks the back
                    // button until activatePro or failedAck resets it.
                    activity.purchaseInProgress = 1
                    activity.binding.progressLayout.visibility = View.VISIBLE
                    activity.acknowledgePurchase(purchase, jsonObjListener2)
                }
                // The coroutine stays suspended until the continuation given to
                // RecoverProClickListener is resumed. If the coroutine is cancelled first, the
                // dialog and index 1 are passed to DismissDialogCallback.
                Purchase.PurchaseState.PENDING -> suspendCancellableCoroutine<Unit> { continuation ->
                    val dialog = AlertDialog.Builder(activity)
                        .setTitle(R.string.pending1)
                        .setMessage(R.string.pending2)
                        .setPositiveButton(R.string.ok, RecoverProClickListener(activity, continuation))
                        .show()

                    continuation.invokeOnCancellation(DismissDialogCallback(dialog, 1))
                }
            }
        }
    }

    /**
     * Switches the struck-through text's width to wrap its content, and requestLayout makes the
     * new width take effect.
     */
    class WrapWidthCoroutine(private val activity: BillingActivity) {
        suspend fun run() {
            val layoutParams = activity.binding.textCardSix.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            activity.binding.textCardSix.requestLayout()
        }
    }

    /**
     * The timer is cancelled only if it was ever assigned, since reading an unassigned lateinit
     * property throws; the billing client is closed only when another path has not already done
     * so.
     */
    override fun onDestroy()
    {
        super.onDestroy()
        if (::countDownTimer.isInitialized) {
            countDownTimer.cancel()
        }

        if (billingClient != null) {
            billingClient?.endConnection()
            billingClient = null
        }
    }

    /**
     * Connection listener that asks only for the monthly subscription, sending its answer to
     * BillingResultListener with index 3; it uses the activity's current client and sends no query
     * if that client is null or setup is not OK.
     */
    class MonthlySubListener(private val activity: BillingActivity) : BillingClientStateListener {
        override fun onBillingSetupFinished(billingResult: BillingResult) {
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                val queryProductDetailsParams =
                    QueryProductDetailsParams.newBuilder().setProductList(
                        listOf(
                            QueryProductDetailsParams.Product.newBuilder()
                                .setProductId("sub_monthly98en")
                                .setProductType(BillingClient.ProductType.SUBS)
                                .build()
                        )
                    )
                activity.billingClient?.queryProductDetailsAsync(queryProductDetailsParams.build(), BillingResultListener(activity, 3))
            }
        }

        /**
         * The toast runnable is posted to the main looper, and any exception thrown while posting
         * is ignored.
         */
        override fun onBillingServiceDisconnected() {
            try {
                Handler(Looper.getMainLooper()).post(DisconnectedToast(activity, 0))
            } catch(e: Exception) { }
        }
    }

    /**
     * Same pattern as MonthlySubListener for the yearly subscription, with index 4 for the result
     * and index 1 for the disconnect toast.
     */
    class YearlySubListener(private val activity: BillingActivity) : BillingClientStateListener {
        override fun onBillingSetupFinished(billingResult: BillingResult) {
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                val queryProductDetailsParams =
                    QueryProductDetailsParams.newBuilder().setProductList(
                        listOf(
                            QueryProductDetailsParams.Product.newBuilder()
                                .setProductId("sub_yearly980en")
                                .setProductType(BillingClient.ProductType.SUBS)
                                .build()
                        )
                    )
                activity.billingClient?.queryProductDetailsAsync(queryProductDetailsParams.build(), BillingResultListener(activity, 4))
            }
        }

        override fun onBillingServiceDisconnected() {
            try {
                Handler(Looper.getMainLooper()).post(DisconnectedToast(activity, 1))
            } catch(e: Exception) { }
        }
    }

    /**
     * Marks the purchase as one-time and reconnects the existing client; if billingClient is null,
     * nothing is queried.
     */
    fun startBillingConnection() {
        oneOrSub = 0
        var productId = "onetimepay_1980en"
        // Example: before the offer ends priceTier is 0 and "onetimepay_1980en" is asked for;
        // after onFinish or an expired deadline it is 1 and "onetimepay_2980en" is asked for.
        if (priceTier == 1)
            productId = "onetimepay_2980en"

        billingClient?.startConnection(
            object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        val queryProductDetailsParams =
                            QueryProductDetailsParams.newBuilder().setProductList(
                                listOf(
                                    QueryProductDetailsParams.Product.newBuilder()
                                        .setProductId(productId)
                                        .setProductType(BillingClient.ProductType.INAPP)
                                        .build()
                                )
                            )
                        // The chosen product's details go to ProductDetailsListener with index 4,
                        // separate from the index 2 used for the first price query in onCreate.
                        billingClient?.queryProductDetailsAsync(queryProductDetailsParams.build(), ProductDetailsListener(this@BillingActivity, 4))
                    }
                }

                override fun onBillingServiceDisconnected() {
                    try {
                        Handler(Looper.getMainLooper()).post(DisconnectedToast(this@BillingActivity, 1))
                    } catch(e: Exception) { }
                }
            })
    }

    companion object {
        /**
         * Starting and reset value for oneOrSub, priceTier and purchaseInProgress, and the day
         * count at which the countdown switches to the hours-only view.
         */
        const val INITIAL_COUNT = 0
    }
}
