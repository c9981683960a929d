package com.daltedex.reminderflex.receiver

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import androidx.core.content.edit
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.background.ActionTask
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.daltedex.reminderflex.R
import com.daltedex.reminderflex.activity.SetReminderActivity
import com.daltedex.reminderflex.model.ObjectBox
import com.google.android.datatransport.runtime.scheduling.jobscheduling.a_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Worker that acknowledges Play purchases. doWork returns before any billing callback runs, so the
 * result only means the connection was started, not that anything was acknowledged.
 */
class AcknowledgeWork(appContext: Context, workerParams: WorkerParameters): Worker(appContext, workerParams){
    private val tag = "flextag AcknowledgeWork"
    lateinit var billingClient: BillingClient

    override fun doWork(): Result {
        val applicationContext = applicationContext
        val sharedPreferences =
            applicationContext.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)
        val alreadyAcknowledged =
            sharedPreferences.getInt("alreadyAcknowledged", 0)
        // Once a purchase has been acknowledged, later runs skip billing. If ackWorkIsMoving is 1,
        // all work tagged "ackWork" is cancelled and the flag cleared, so the cancel happens once.
        if(alreadyAcknowledged == 1){
            val ackWorkIsMovingSP = sharedPreferences.getInt("ackWorkIsMoving", 0)
            if(ackWorkIsMovingSP == 1) {
                WorkManager.getInstance(applicationContext).cancelAllWorkByTag("ackWork")
                sharedPreferences.edit {
                    putInt(
                        "ackWorkIsMoving",
                        0
                    )
                }
            }
            return Result.success()
        }
        // Selects the product type: 0 queries INAPP, 1 queries SUBS. Any other value, including
        // the -1 used when the key is absent, starts no connection and just reports success.
        val abcd = inputData.getInt("oneOrSub", -1)
        val purchasesUpdatedListener =
            PurchasesUpdatedListener { billingResult, _ ->
                //nothing needs to be done here
                Log.d(tag, "purchasesUpdatedListener $billingResult")
            }
        // The listener only logs, because this worker reads existing purchases instead of starting
        // new ones.
        billingClient = BillingClient.newBuilder(applicationContext)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases(
                PendingPurchasesParams.newBuilder()
                    .enableOneTimeProducts()
                    .build()
            )
            .build()
        if(abcd == 0) {
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        val queryPurchasesParams = QueryPurchasesParams.newBuilder()
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build()
                        billingClient.queryPurchasesAsync(queryPurchasesParams) { _, purchases ->
                            for (purchase in purchases) {
                                // Only completed purchases are acknowledged. PENDING and
                                // UNSPECIFIED ones are skipped until a later run sees them as
                                // PURCHASED.
                                if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) continue
                                val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                                    .setPurchaseToken(purchase.purchaseToken)
                                    .build()
                                // Copied before launch so each coroutine records the time of its
                                // own purchase.
                                val purchaseTime = purchase.purchaseTime
                                CoroutineScope(Dispatchers.IO).launch {
                                    // This coroutine scope is not tied to the worker, so it can
                                    // still be running after doWork has returned.
                                    val responseCode = billingClient.acknowledgePurchase(acknowledgePurchaseParams).responseCode
                                    // 0 is BillingResponseCode.OK. The handler runs once per
                                    // acknowledged purchase, so several purchases call it several
                                    // times.
                                    if(responseCode == 0) acknowledgeAndNotify(this@AcknowledgeWork, purchaseTime, this@AcknowledgeWork.applicationContext)
                                }
                            }
                        }
                    }
                }

                // A disconnect is ignored and no reconnect is tried. The acknowledgement is simply
                // not made in this run.
                override fun onBillingServiceDisconnected() {
                }
            })
        }
        if(abcd == 1) {
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        val queryPurchasesParams = QueryPurchasesParams.newBuilder()
                            .setProductType(BillingClient.ProductType.SUBS)
                            .build()
                        billingClient.queryPurchasesAsync(queryPurchasesParams) { _, purchases ->
                            for (purchase in purchases) {
                                if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) continue
                                val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                                    .setPurchaseToken(purchase.purchaseToken)
                                    .build()
                                val purchaseTime = purchase.purchaseTime
                                CoroutineScope(Dispatchers.IO).launch {
                                    val responseCode = billingClient.acknowledgePurchase(acknowledgePurchaseParams).responseCode
                                    if(responseCode == 0) acknowledgeAndNotify(this@AcknowledgeWork, purchaseTime, this@AcknowledgeWork.applicationContext)
                                }
                            }
                        }
                    }
                }

                override fun onBillingServiceDisconnected() {
                }
            })
        }
        return Result.success()
    }

    companion object {
        /**
         * Records the purchase, sets the alreadyAcknowledged flag that makes later runs of doWork
         * return early, and raises a notification one second later. The first parameter is the
         * worker itself.
         */
        private fun acknowledgeAndNotify(success: AcknowledgeWork, purchaseTime: Long, context: Context) {
            val sharedPreferences = context.getSharedPreferences("G9fe5b6tizrx", Context.MODE_PRIVATE)
            // Each edit block is applied on its own, so the three values are not written as one
            // unit.
            sharedPreferences.edit { putBoolean("bxepx53sder", true) }
            sharedPreferences.edit { putLong("date", purchaseTime) }
            sharedPreferences.edit { putInt("pendingSoSendToRecoverPRO", 0) }

            val applicationContext = success.applicationContext
            val sharedPreferences_preference =
                applicationContext.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE)
            // doWork checks this flag before touching billing.
            sharedPreferences_preference.edit { putInt("alreadyAcknowledged", 1) }
            // Runs on the main thread 2000 ms after this call, not on the IO thread that called
            // it.
            Handler(Looper.getMainLooper()).postDelayed(ActionTask(success,19)
                , 2000)

            ObjectBox.reloadHistory(context)

            val alarmManager0 =  context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val intent0 = Intent(context,  AlarmReceiver::class.java).putExtra("ntitle", "You are PRO now!")
                .putExtra("memo", context.getString(R.string.restart)).putExtra("alarmId",1000).putExtra("ttsNot", 1)
            // The request code is 0 and FLAG_UPDATE_CURRENT is set, so an existing matching
            // broadcast to AlarmReceiver has its extras replaced instead of a second one being
            // created.
            val pIntent0 = PendingIntent.getBroadcast(context, 0, intent0, PendingIntent.FLAG_UPDATE_CURRENT
                    or PendingIntent.FLAG_IMMUTABLE
            )
            // Elapsed-realtime time ignores wall-clock changes, and WAKEUP fires even in sleep.
            // The alarm is set for now + 1000 ms, but set() is inexact and may deliver later.
            val timeInMillis0 = SystemClock.elapsedRealtime()
            val newTime0 = timeInMillis0 + (1 * 1000)
            alarmManager0.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, newTime0, pIntent0)

            // When isActive is 0 the task is posted to the main thread now. Otherwise only
            // showRestartDialog is stored, for later use.
            if(SetReminderActivity.isActive == 0) {
                Handler(Looper.getMainLooper()).post(a_2(1))
            } else sharedPreferences_preference.edit { putInt("showRestartDialog", 1) }
        }
    }
}
