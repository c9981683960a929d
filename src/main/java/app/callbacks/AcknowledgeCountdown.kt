package app.callbacks

import android.os.CountDownTimer
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.acknowledgePurchase
import com.daltedex.reminderflex.activity.BillingActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Retries a purchase acknowledgement that failed for a passing reason (service disconnected, timed
 * out, unavailable or cancelled): once on every tick, for 30 seconds. An OK answer makes the user
 * PRO; when the time runs out, the last failure goes to failedAck.
 */
class AcknowledgeCountdown(
    private val activity: BillingActivity,
    private val purchase: Purchase,
    private val purchaseTime: Long,
    private var lastResult: BillingResult,
    private val params: AcknowledgePurchaseParams
) : CountDownTimer(30_000L, 10_000L) {

    private var done = false

    override fun onTick(millisUntilFinished: Long) {
        activity.lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) { activity.billingClient?.acknowledgePurchase(params) } ?: return@launch
            lastResult = result
            if (result.responseCode == 0 && !done) {
                done = true
                cancel()
                activity.activatePro(purchaseTime)
            }
        }
    }

    override fun onFinish() {
        if (!done) activity.failedAck(lastResult, purchase)
    }
}
