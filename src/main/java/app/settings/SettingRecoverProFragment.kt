/*
 * Lets the user restore Pro status from an earlier Play purchase. A confirm tap connects the
 * BillingClient, which queries in-app purchases, takes the first one and sends its token and
 * state, with a stored messaging token pair, to a server as a Volley form POST. A "purchased"
 * reply leads to acknowledging the purchase with Play and then writing the Pro flags to shared
 * preferences, while errors and empty results end in a dialog or toast. billingClient is assigned
 * in onViewCreated, so every billing and acknowledgement path depends on the view having been
 * created first.
 */
package app.settings

import android.content.Context
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.compat.viewBinding
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.daltedex.reminderflex.R
import app.ui.binding.RecoverProBinding
import com.google.firebase.messaging.FirebaseMessaging
import java.util.HashMap
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * The nested listener classes keep a reference to this fragment and call back into its methods and
 * lifecycleScope, and several of those calls use requireActivity, which throws
 * IllegalStateException once the fragment is detached.
 */
class SettingRecoverProFragment : Fragment() {

    private val binding by viewBinding<RecoverProBinding>()

    /**
     * Set only on API 33 and above in onViewCreated, and onDestroy unregisters this same instance,
     * so it must not be replaced in between.
     */
    private var backCallback: OnBackInvokedCallback? = null

    /**
     * Shared as the Log tag by the nested listener classes, which reach it through their fragment
     * reference.
     */
    @JvmField
    val logTag = "flextag SettingRecoverProFragment"

    /**
     * Reading this before onViewCreated assigns it throws UninitializedPropertyAccessException,
     * and a new view replaces it with a new client.
     */
    lateinit var billingClient: BillingClient

    /**
     * Suspends until the user taps OK, which resumes with Unit. If the launching coroutine is
     * cancelled first, for example when lifecycleScope ends with the fragment,
     * invokeOnCancellation dismisses the dialog so it does not outlive the coroutine. Callers
     * launch on Dispatchers.Main because the dialog is built and shown on the UI thread.
     */
    suspend fun showNotPurchasedDialog() {
        suspendCancellableCoroutine<Unit> { cont ->
            val dialog = AlertDialog.Builder(requireActivity())
                .setTitle(R.string.not_purchase)
                .setMessage(R.string.not_purchase2)
                .setPositiveButton(R.string.ok) { _, _ ->
                    cont.resume(Unit)
                }
                .show()
            cont.invokeOnCancellation {
                dialog.dismiss()
            }
        }
    }

    /**
     * Both callers pass purchase.purchaseTime as firebTID and purchase.purchaseState as
     * billingResponseCode. The time is carried through to savePurchaseState and stored as the
     * date, and the state is sent to the server as purchaseState.
     */
    fun dbConnect(firebTID: Long, billingResponseCode: Int, purchaseToken: String, retry: Boolean) {

        Log.d(logTag, "MakeItProFromFirebase verifyPurchase: {$billingResponseCode}")

        // This preference file is the same one that savePurchaseState writes the Pro flags into.
        val prefRecoverProRequest = requireActivity().getSharedPreferences("G9fe5b6tizrx", Context.MODE_PRIVATE)
        val fireBTokenAsID = prefRecoverProRequest?.getString("fireBTokenAsID", "fireBTID is not exist")
        val fireBToken = prefRecoverProRequest?.getString("fireBToken", "fireBToken is not exist")


        // The default strings act as markers: a missing key returns its marker, so either
        // comparison matching means the pair is not stored yet. In that case a messaging token is
        // fetched asynchronously and everything is handed to SaveTokenListener instead of posting
        // now.
        if (fireBTokenAsID == "fireBTID is not exist" || fireBToken == "fireBToken is not exist") {
            // If firebT is not on Shared Preference, retrieve it

            FirebaseMessaging.getInstance().token.addOnCompleteListener(
                SaveTokenListener(
                    this,
                    fireBTokenAsID,
                    fireBToken,
                    purchaseToken,
                    billingResponseCode,
                    firebTID,
                    retry
                )
            )

        } else {

            // Send recover pro request
            postRecoverRequest(fireBTokenAsID!!, fireBToken!!, purchaseToken, billingResponseCode, firebTID, retry)
        }

    }

    fun closeFragment() {
        // Go back to the previous fragment, or close the activity if there is none
        val backStackEntryCount = activity?.supportFragmentManager?.backStackEntryCount
        // The count is null when the fragment has no activity, and then finish is a no-op too. For
        // example, with 2 entries one pop leaves 1, and with 0 entries the activity is closed.
        if (backStackEntryCount != null && backStackEntryCount != 0) {
            activity?.supportFragmentManager?.popBackStack()
        } else {
            activity?.finish()
        }
    }

    /**
     * Builds four form fields, all strings. purchaseState is the integer's decimal text, so a
     * Purchase in the PURCHASED state (1) is sent as "1".
     */
    fun postRecoverRequest(
        fireBTokenAsID: String,
        fireBToken: String,
        purchaseToken: String,
        purchaseState: Int,
        firebTID: Long,
        retry: Boolean
    ) {
        // A new queue is created and started on each call. Volley runs the request off the main
        // thread and delivers the listener callbacks on the main thread.
        val queue: RequestQueue = Volley.newRequestQueue(activity)

        val params = HashMap<String, String>()
        params["fireBTokenAsID"] = fireBTokenAsID
        params["fireBToken"] = fireBToken
        params["purchaseToken"] = purchaseToken
        params["purchaseState"] = purchaseState.toString()

        // firebTID rides along so a "purchased" reply can pass it to savePurchaseState.
        val listener = PurchaseVerifyListener(this, retry, purchaseToken, firebTID)
        val errorListener = RecoverErrorListener(this)
        queue.add(RecoverRequest(params, listener, errorListener))
    }

    class PurchaseVerifyListener(
        private val fragment: SettingRecoverProFragment,
        private val retry: Boolean,
        private val purchaseToken: String,
        private val fireBTID: Long
    ) : Response.Listener<String> {
        /**
         * The body is compared exactly against the two literals, so any other text, including
         * extra whitespace, is only logged and nothing else happens.
         */
        override fun onResponse(response: String) {
            Log.d(fragment.logTag, "MakeItProFromFirebase: {$response}")

            when (response) {
                "purchased" -> {
                    Log.d(fragment.logTag, "MakeItProFromFirebase purchased")

                    // With an empty token there is nothing to acknowledge, so nothing is saved
                    // either.
                    if (purchaseToken != "") {
                        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchaseToken)
                            .build()

                        // Acknowledgement is a suspending billing call. savePurchaseState runs in
                        // this IO coroutine only when Play answers OK, and any other response code
                        // leaves the stored state unchanged.
                        fragment.lifecycleScope.launch(Dispatchers.IO) {
                            val result = withContext(Dispatchers.IO) {
                                fragment.billingClient.acknowledgePurchase(acknowledgePurchaseParams)
                            }
                            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                                fragment.savePurchaseState(fireBTID)
                            }
                        }
                    }
                }
                "notpurchased" -> {
                    Log.d(fragment.logTag, "MakeItProFromFirebase notpurchased")

                    // Toast.makeText fails when fragment.activity is null, for example after
                    // detaching, so the exception is caught and logged rather than crashing the
                    // main thread.
                    fragment.lifecycleScope.launch(Dispatchers.Main) {
                        try {
                            Toast.makeText(fragment.activity, R.string.not_purchase, Toast.LENGTH_LONG).show()
                        } catch (e: Exception) {
                            Log.d(fragment.logTag, "MakeToastCoroutine show exception {$e}")
                        }
                    }
                }
            }
        }

    }

    /**
     * For app.settings.PurchaseVerifyListener: acknowledges the purchase and saves the Pro state
     * only when the acknowledgement succeeds.
     */
    class PurchaseResultCoroutine(
        private val fragment: SettingRecoverProFragment,
        private val purchaseTime: Long,
        private val params: AcknowledgePurchaseParams
    ) {
        /**
         * Acknowledges on IO, then passes purchaseTime to savePurchaseState, which stores it under
         * "date".
         */
        suspend fun run() {
            val result = withContext(Dispatchers.IO) { fragment.billingClient.acknowledgePurchase(params) }
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                fragment.savePurchaseState(purchaseTime)
            }
        }
    }

    /**
     * For app.settings.PurchaseVerifyListener: tells the user that no purchase was found.
     */
    class ShowToastCoroutine(private val fragment: SettingRecoverProFragment) {
        /**
         * Runs on Main because Toast must be shown from the UI thread.
         */
        suspend fun run() = withContext(Dispatchers.Main) {
            Toast.makeText(fragment.activity, R.string.not_purchase, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Network and server errors are only logged, so the user gets no message for them.
     */
    class RecoverErrorListener(private val fragment: SettingRecoverProFragment) : Response.ErrorListener {
        override fun onErrorResponse(error: VolleyError?) {
            Log.d(fragment.logTag, "MakeItProFromFirebase error: {$error}")
        }
    }


    /**
     * Receives the in-app query started by BillingSetupListener.
     */
    class PurchaseQueryListener(private val fragment: SettingRecoverProFragment) : PurchasesResponseListener {
        override fun onQueryPurchasesResponse(billingResult: BillingResult, purchaseList: MutableList<Purchase>) {

            Log.d(fragment.logTag, "SettingRecoverProFragment purchase count: ${purchaseList.size}")
            // A failed query shows the same dialog as finding no purchase.
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    fragment.showNotPurchasedDialog()
                }
                return
            }

            // Verify the first purchase found on the server
            val purchase = purchaseList.firstOrNull()
            // Only the first purchase is checked, with retry set to true. For example, if the list
            // holds two items, the second is never sent to the server.
            if (purchase != null) {
                fragment.dbConnect(purchase.purchaseTime, purchase.purchaseState, purchase.purchaseToken, true)
            } else {
                // you didn't find a fared purchase
                Log.d(fragment.logTag, "SettingRecoverProFragment purchase null")
                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    fragment.showNotPurchasedDialog()
                }
            }
        }
    }

    /**
     * Each edit is applied separately, and apply updates the in-memory preferences at once while
     * writing to disk in the background. It calls requireActivity, so it throws if the fragment is
     * detached when the acknowledgement coroutine reaches it.
     */
    fun savePurchaseState(oldPurchasedTimeResponse: Long) {
        val activity = requireActivity()

        // For recover

        val prefCheckPurchase = activity.getSharedPreferences("G9fe5b6tizrx", Context.MODE_PRIVATE)
        // This boolean in the shared recover file is set to true, and the pending request counter
        // below is reset to 0.
        prefCheckPurchase.edit().putBoolean("bxepx53sder", true).apply()


        // save Pro purchase date
        prefCheckPurchase.edit().putLong("date", oldPurchasedTimeResponse).apply()


        // Clear the pending recover Pro request
        prefCheckPurchase.edit().putInt("pendingSoSendToRecoverPRO", 0).apply()


        // To delete hatena icon
        val prefHatena =
            activity.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)
        // Sets "hideHatenaIcons" to 1 in a separate file, and the Pro screen change is then
        // launched on Main within this fragment's lifecycleScope.
        prefHatena?.edit()?.putInt("hideHatenaIcons", 1)?.apply()


        // Change screen for Pros
        lifecycleScope.launch(Dispatchers.Main, block = MakeItProCoroutine(
                activity,
                this@SettingRecoverProFragment,
                null
            ) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Handles the connection started by the confirm button. On OK it queries one-time (INAPP)
     * purchases, and any other code is only logged.
     */
    class BillingSetupListener(private val fragment: SettingRecoverProFragment) : BillingClientStateListener {

        override fun onBillingSetupFinished(billingResult: BillingResult) {
            val billingResposeCode = billingResult.responseCode

            Log.d(fragment.logTag, "SettingProFragment onBillingSetupFinished: $billingResposeCode")

            // Get purchase list and deal with non-acknowledged purchases
            if (billingResposeCode == BillingClient.BillingResponseCode.OK) {
                // The BillingClient is ready.

                fragment.lifecycleScope.launch(Dispatchers.IO) {
                    // The query is started from an IO coroutine, and its result arrives in
                    // PurchaseQueryListener.
                    val queryPurchaseParams =
                        QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()

                    fragment.billingClient.queryPurchasesAsync(
                        queryPurchaseParams,
                        PurchaseQueryListener(fragment)
                    )
                }

            }
        }


        /**
         * The toast needs a context, so it is shown only while the fragment is attached.
         */
        override fun onBillingServiceDisconnected() {
            if (fragment.activity != null)
                Toast.makeText(fragment.activity, "Disconnected. Please check Internet connection.", Toast.LENGTH_LONG)
                    .show()
        }
    }

    /**
     * Follows the same connect-then-query flow for subscriptions (SUBS), but unlike
     * BillingSetupListener it shows the not-purchased dialog when setup fails.
     */
    class BillingReconnectListener(private val fragment: SettingRecoverProFragment) : BillingClientStateListener {
        override fun onBillingSetupFinished(billingResult: BillingResult) {
            val billingResposeCode = billingResult.responseCode

            Log.d(fragment.logTag, "SettingRecoverProFragment onBillingSetupFinished: $billingResposeCode")

            // Get purchase list and deal with non-acknowledged purchases
            if (billingResposeCode == BillingClient.BillingResponseCode.OK) {
                // The BillingClient is ready.
                fragment.lifecycleScope.launch(Dispatchers.IO) {
                    val queryPurchaseParams =
                        QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()

                    fragment.billingClient.queryPurchasesAsync(
                        queryPurchaseParams,
                        PurchaseReconnectQueryListener(fragment)
                    )
                }
            } else {
                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    fragment.showNotPurchasedDialog()
                }
            }
        }

        /**
         * Checks for attachment, then posts the toast to Main.
         */
        override fun onBillingServiceDisconnected() {
            if (fragment.activity != null) {
                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    Toast.makeText(
                        fragment.activity,
                        "Disconnected. Please check Internet connection.",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    /**
     * Shows the not-purchased dialog when the subscription query fails or returns an empty list.
     */
    class PurchaseReconnectQueryListener(private val fragment: SettingRecoverProFragment) : PurchasesResponseListener {
        override fun onQueryPurchasesResponse(billingResult: BillingResult, purchaseList: MutableList<Purchase>) {
            Log.d(fragment.logTag, "SettingRecoverProFragment purchase count: ${purchaseList.size}")
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {

                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    fragment.showNotPurchasedDialog()
                }

            } else if (purchaseList.isEmpty()) {

                // No subscription was found
                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    fragment.showNotPurchasedDialog()
                }

            }
        }
    }

    /**
     * A form POST whose base address comes from a system property with a local fallback, with the
     * recover path appended.
     */
    class RecoverRequest(
        private val map: HashMap<String, String>,
        listener: Response.Listener<String>,
        errorListener: Response.ErrorListener
    ) :
        StringRequest(
            Request.Method.POST,
            System.getProperty("reminderflex.server", "http://127.0.0.1:8080") + "/androiddata/recover_pro.php",
            listener,
            errorListener
        ) {

        /**
         * Returns an empty map, so no extra headers are added to the request.
         */
        override fun getHeaders(): MutableMap<String, String> {
            return HashMap()
        }

        /**
         * StringRequest encodes this map as the URL-encoded POST body, using the fields built in
         * postRecoverRequest.
         */
        override fun getParams(): MutableMap<String, String> {
            return map
        }
    }

    /**
     * Enabled from construction, so it intercepts every back press while registered.
     */
    class BackPressedCallbackListener(private val fragment: SettingRecoverProFragment) : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            fragment.closeFragment()
        }
    }

    /**
     * The view is inflated directly from the layout, and the binding property is used from
     * onViewCreated on.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_setting_recover_pro, container, false)
    }

    /**
     * On API 33 and above the callback is registered on the activity's dispatcher, so it is
     * removed here to stop a destroyed fragment from handling back. Older versions need no step
     * here because that callback is tied to the fragment's lifecycle.
     */
    override fun onDestroy() {
        super.onDestroy()

        if (SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            backCallback?.let {
                requireActivity().onBackInvokedDispatcher.unregisterOnBackInvokedCallback(it)
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // binding
        binding.lifecycleOwner = viewLifecycleOwner

        // Close the screen
        binding.closeIcon.setOnClickListener(BillingClickListener2(this, 0))

        // Exit the fragment when you tap the back button
        // get exit to the screen you opened this fragment from
        if (SDK_INT >= Build.VERSION_CODES.TIRAMISU && isAdded) {
            // Registered at default priority, and it calls closeFragment, which pops the back
            // stack or finishes the activity.
            backCallback = OnBackInvokedCallback { closeFragment() }
            requireActivity().onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT, backCallback!!
            )
        } else {
            // Passing this fragment as the LifecycleOwner removes the callback automatically when
            // the fragment is destroyed.
            requireActivity().onBackPressedDispatcher.addCallback(this, BackPressedCallbackListener(this))
        }


        // Purchase updates are only logged. Recovery reads purchases through queryPurchasesAsync
        // rather than this listener.
        val purchaseUpdateListener =
            PurchasesUpdatedListener { billingResult: BillingResult, list: List<Purchase>? ->
                Log.d(logTag, "SettingRecoverProFragment result: $billingResult")
                Log.d(logTag, "SettingRecoverProFragment purchase count: ${list?.size}")
            }

        // Pending one-time purchases are enabled when the client is built. Each confirm tap calls
        // startConnection again with a new BillingSetupListener, so repeated taps can repeat the
        // whole query and server round trip.
        billingClient = BillingClient.newBuilder(requireActivity())
            .setListener(purchaseUpdateListener)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()


        // Recover a one-time purchase
        binding.confirmButton.setOnClickListener { billingClient.startConnection(BillingSetupListener(this)) }

        // Check the subscription
        binding.cancelButton.setOnClickListener(BillingClickListener2(this, 1))

    }
}
