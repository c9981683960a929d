// Plain stand-in for Google Play Billing (BillingClient), which can't be had here.
// It always answers unpaid: the connection succeeds, no purchase is owned, products come without a
// price, a purchase flow ends with the user not paying and an acknowledgement finds no purchase.
// Callbacks arrive later on the main thread, as with Play.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {

    /** Test-only: set from src/test (same package) to make the stand-in answer paid. Null in the app. */
    static Purchase paidPurchase;

    private final PurchasesUpdatedListener listener;

    BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_NOT_OWNED = 8;
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public void startConnection(BillingClientStateListener stateListener) {
        post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK)));
    }

    public void endConnection() {
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener detailsListener) {
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            details.add(new ProductDetails(product.productType));
        }
        post(() -> detailsListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK), new QueryProductDetailsResult(details)));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener purchasesListener) {
        List<Purchase> owned = paidPurchase == null ? new ArrayList<>() : new ArrayList<>(Collections.singletonList(paidPurchase));
        post(() -> purchasesListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), owned));
    }

    /** The flow opens (OK); then the user leaves it without paying (USER_CANCELED, no purchases). */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        Purchase paid = paidPurchase;
        if (listener != null) {
            post(() -> {
                if (paid == null) {
                    listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null);
                } else {
                    listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK), Collections.singletonList(paid));
                }
            });
        }
        return new BillingResult(BillingResponseCode.OK);
    }

    /** Backs the acknowledgePurchase extension: only an owned purchase can be acknowledged. */
    BillingResult acknowledge(AcknowledgePurchaseParams params) {
        Purchase paid = paidPurchase;
        boolean owned = paid != null && paid.getPurchaseToken().equals(params.purchaseToken);
        return new BillingResult(owned ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED);
    }

    private static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
