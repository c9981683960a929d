/*
 * Handles Play Billing purchase query results for the pro recovery fragment, and also serves as a
 * Volley error listener. For each returned purchase in the PURCHASED state, every product id that
 * matches one of five paid ids passes the purchase time, state, token and acknowledged flag to the
 * fragment's dbConnect. Purchases in any other state make the fragment show its not-purchased
 * dialog on the main thread, and so does an empty result.
 */
package app.settings;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.List;

final public class PurchaseQueryListener implements Response.ErrorListener, PurchasesResponseListener {

    public final SettingRecoverProFragment viewModel;

    public PurchaseQueryListener(SettingRecoverProFragment viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        String tag = viewModel.logTag;
        error.getMessage();
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchasesList) {
        if (!purchasesList.isEmpty()) {
            for (Purchase p: purchasesList) {
                String reProToken = p.getPurchaseToken();
                int purchaseState = p.getPurchaseState();
                boolean acknowledged = p.isAcknowledged();
                List<String> forAlerts = p.getProducts();
                long purchaseTime = p.getPurchaseTime();

                //order is confirmed
                if (purchaseState == Purchase.PurchaseState.PURCHASED) {
                    //Check if their product is paid product or not.
                    for (String str : forAlerts) {
                        // Null product ids are skipped, because a switch on a null String throws
                        // NullPointerException.
                        if (str != null) {
                            switch(str) {
                                // A purchase that lists two matching ids calls dbConnect twice. A
                                // purchased item with no matching id does nothing and shows no
                                // dialog.
                                case "pro_onetimepay01", "onetimepay_929en",
                                "onetimepay_1399en", "onetimepay_1980en", "onetimepay_2980en":

                            viewModel.dbConnect(purchaseTime,
                                    purchaseState,
                                    reProToken,
                                    acknowledged);

                            }
                        }
                    }

                } else {
                    // The dialog is launched once for each non-purchased entry, so two pending
                    // purchases launch it twice. The fragment's lifecycle scope cancels the
                    // coroutine if that lifecycle ends first.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewModel), Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> viewModel.showNotPurchasedDialog(continuation));
                }
            }
        } else {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewModel), Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> viewModel.showNotPurchasedDialog(continuation));
        }
    }
}
