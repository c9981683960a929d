/*
 * Receives two kinds of Play Billing callbacks for the billing screen: purchase updates and
 * product-detail query results. Purchase updates hand each purchase to its own coroutine on the
 * activity's lifecycle scope. Product-detail results are routed by the mode fixed at construction.
 * Mode 0, and any value other than 1 or 2, starts a subscription purchase flow. Mode 1 writes
 * one-time prices into the card texts and then starts a layout coroutine, and mode 2 hands each
 * product to a yearly-price coroutine. The branches read billingClient, priceTier and binding from
 * the activity, so those must be set before the matching query answers.
 */
package app.callbacks;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.daltedex.reminderflex.activity.BillingActivity;
import app.ui.binding.CardBindingBase;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;

import java.util.Iterator;
import java.util.List;

public final class BillingResultListener implements PurchasesUpdatedListener, ProductDetailsResponseListener {
    /**
     * Selects the branch taken in onProductDetailsResponse; onPurchasesUpdated does not consult
     * it.
     */
    public final int mode;
    public final BillingActivity activity;

    public BillingResultListener(BillingActivity billingActivity, int i) {
        this.mode = i;
        this.activity = billingActivity;
    }

    @Override // com.android.billingclient.api.PurchasesUpdatedListener
    public final void onPurchasesUpdated(BillingResult billingResult, List list) {
        int initialCount = BillingActivity.INITIAL_COUNT;
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Response code 0 is BillingResponseCode.OK. Any other code, or a null list, makes this
        // callback do nothing.
        if (billingResult.getResponseCode() == 0 && list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                purchase.getOriginalJson();
                purchase.getPurchaseState();
                BillingActivity billingActivity = this.activity;
                // One coroutine is launched per purchase on the activity's lifecycle scope and
                // inherits that scope's dispatcher. A list of two purchases starts two independent
                // coroutines, and they are cancelled with the activity.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(billingActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new BillingActivity.PurchaseUpdateCoroutine(billingActivity, purchase).run(cont));
            }
        }
    }

    @Override // com.android.billingclient.api.ProductDetailsResponseListener
    public final void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult productDetailsResult) {
        int i = this.mode;
        BillingActivity billingActivity = this.activity;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(billingResult, "billingResult2");
                Intrinsics.checkNotNullParameter(productDetailsResult, "productDetailsResultC");
                // Only an OK result (0) proceeds; a failed query is dropped without any feedback.
                if (billingResult.getResponseCode() == 0) {
                    List<ProductDetails> productDetailsList = productDetailsResult.getProductDetailsList();
                    Intrinsics.checkNotNullExpressionValue(productDetailsList, "getProductDetailsList(...)");
                    // Each product in the result starts its own billing flow, so a query returning
                    // two products launches two flows in turn.
                    for (ProductDetails productDetails : productDetailsList) {
                        List<ProductDetails.SubscriptionOfferDetails> offerDetailsList = productDetails.getSubscriptionOfferDetails();
                        ProductDetails.SubscriptionOfferDetails offerDetails = null;
                        if (offerDetailsList != null) {
                            // Only the first subscription offer is used. A null offer list leaves
                            // offerDetails null, and checkNotNull then throws
                            // NullPointerException. An empty list makes get(0) throw
                            // IndexOutOfBoundsException.
                            offerDetails = offerDetailsList.get(0);
                        }
                        Intrinsics.checkNotNull(offerDetails);
                        String offerToken = offerDetails.getOfferToken();
                        Intrinsics.checkNotNullExpressionValue(offerToken, "getOfferToken(...)");
                        List productDetailsParams = CollectionsKt.listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).setOfferToken(offerToken).build());
                        BillingFlowParams build = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParams).build();
                        Intrinsics.checkNotNullExpressionValue(build, "build(...)");
                        BillingClient billingClient = billingActivity.billingClient;
                        // When the activity's billing client is null, the flow is skipped
                        // silently.
                        if (billingClient != null) {
                            billingClient.launchBillingFlow(billingActivity, build);
                        }
                    }
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(billingResult, "billingResult2");
                Intrinsics.checkNotNullParameter(productDetailsResult, "productDetailsResult");
                if (billingResult.getResponseCode() == 0) {
                    List<ProductDetails> productDetailsList = productDetailsResult.getProductDetailsList();
                    Intrinsics.checkNotNullExpressionValue(productDetailsList, "getProductDetailsList(...)");
                    for (ProductDetails productDetails : productDetailsList) {
                        // priceTier is read again for every product: tier 0 writes to textCardSix
                        // and any other tier to textCardFive. With several products each one
                        // overwrites the same view, so the last product's price is the one that
                        // stays.
                        if (billingActivity.priceTier == 0) {
                            ProductDetails.OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails = productDetails.getOneTimePurchaseOfferDetails();
                            // A product without a one-time offer yields null, which leaves the
                            // text view empty.
                            String formattedPrice = oneTimePurchaseOfferDetails != null ? oneTimePurchaseOfferDetails.getFormattedPrice() : null;
                            CardBindingBase binding = billingActivity.binding;
                            if (binding == null) {
                                // An unset binding throws UninitializedPropertyAccessException,
                                // which ends the loop early.
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding.textCardSix.setText(formattedPrice);
                        } else {
                            ProductDetails.OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails = productDetails.getOneTimePurchaseOfferDetails();
                            String formattedPrice = oneTimePurchaseOfferDetails != null ? oneTimePurchaseOfferDetails.getFormattedPrice() : null;
                            CardBindingBase binding = billingActivity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding.textCardFive.setText(formattedPrice);
                        }
                    }
                    // This coroutine is launched once, after the loop, so it starts only when
                    // every price has been written.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(billingActivity), Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, cont) -> new BillingActivity.WrapWidthCoroutine(billingActivity).run(cont));
                    return;
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(billingResult, "billingResult2");
                Intrinsics.checkNotNullParameter(productDetailsResult, "productDetailsResultD");
                if (billingResult.getResponseCode() == 0) {
                    List<ProductDetails> productDetailsList = productDetailsResult.getProductDetailsList();
                    Intrinsics.checkNotNullExpressionValue(productDetailsList, "getProductDetailsList(...)");
                    for (ProductDetails productDetails : productDetailsList) {
                        // One main-dispatcher coroutine is launched per product, and each receives
                        // its product directly.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(billingActivity), Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, cont) -> new BillingActivity.YearlyPriceCoroutine(productDetails, billingActivity).run(cont));
                    }
                    return;
                }
                return;
            // Behaves exactly like case 0 for every mode value other than 0, 1 or 2.
            default:
                Intrinsics.checkNotNullParameter(billingResult, "billingResult2");
                Intrinsics.checkNotNullParameter(productDetailsResult, "productDetailsResultC");
                if (billingResult.getResponseCode() == 0) {
                    List<ProductDetails> productDetailsList = productDetailsResult.getProductDetailsList();
                    Intrinsics.checkNotNullExpressionValue(productDetailsList, "getProductDetailsList(...)");
                    for (ProductDetails productDetails : productDetailsList) {
                        List<ProductDetails.SubscriptionOfferDetails> offerDetailsList = productDetails.getSubscriptionOfferDetails();
                        ProductDetails.SubscriptionOfferDetails offerDetails = null;
                        if (offerDetailsList != null) {
                            offerDetails = offerDetailsList.get(0);
                        }
                        // Same rule as in case 0: a null offer list throws here, and an empty list
                        // has already thrown at get(0).
                        Intrinsics.checkNotNull(offerDetails);
                        String offerToken = offerDetails.getOfferToken();
                        Intrinsics.checkNotNullExpressionValue(offerToken, "getOfferToken(...)");
                        List productDetailsParams = CollectionsKt.listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).setOfferToken(offerToken).build());
                        BillingFlowParams build = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParams).build();
                        Intrinsics.checkNotNullExpressionValue(build, "build(...)");
                        BillingClient billingClient = billingActivity.billingClient;
                        if (billingClient != null) {
                            billingClient.launchBillingFlow(billingActivity, build);
                        }
                    }
                    return;
                }
                return;
        }
    }
}
