package app.callbacks

import android.os.CountDownTimer
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.acknowledgePurchase
import com.daltedex.reminderflex.activity.BillingActivity
import kotlinx.coroutines.launch

/**
 * Retries the acknowledgement that Play could not take (disconnected, timeout, unavailable) for a
 * short while: each tick tries again and a success activates PRO; when the time runs out the
 * failure is reported as BillingActivity.failedAck does for any other failure.
 */
class AcknowledgeCountdown(
    private val activity: BillingActivity,
    private val purchase: Purchase,
    private val purchaseTime: Long,
    private val ackPurchaseResult: BillingResult,
    private val acknowledgePurchaseParams: AcknowledgePurchaseParams
) : CountDownTimer(30000, 5000) {
    private var acknowledged = false

    override fun onTick(millisUntilFinished: Long) {
        activity.lifecycleScope.launch {
            val result = activity.billingClient?.acknowledgePurchase(acknowledgePurchaseParams)
            if (result?.responseCode == BillingClient.BillingResponseCode.OK && !acknowledged) {
                acknowledged = true
                cancel()
                activity.activatePro(purchaseTime)
            }
        }
    }

    override fun onFinish() {
        if (!acknowledged) activity.failedAck(ackPurchaseResult, purchase)
    }
}
