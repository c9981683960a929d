/*
 * Handles responses from a Volley string request and from Play Billing product-detail queries for
 * a BillingActivity. The Volley callbacks do not change any state. For product details, the action
 * code picks what happens to each product in an OK result. Code 2 writes the one-time price into a
 * card. Code 3 hands each product to a monthly-price coroutine on the main thread. Any other code
 * launches a purchase flow for each product. A non-OK response code leads to no action at all.
 */
package app.callbacks;

import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.daltedex.reminderflex.activity.BillingActivity;

import androidx.lifecycle.LifecycleOwnerKt;
import app.ui.binding.CardBindingBase;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.Iterator;
import java.util.List;

public final class ProductDetailsListener implements Response.Listener<String>, Response.ErrorListener, ProductDetailsResponseListener {

    public final int action;
    public final BillingActivity activity;

    public ProductDetailsListener(BillingActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        String tag = this.activity.tag;
        String message = error.getMessage();
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult result) {
        int act = this.action;
        BillingActivity activity = this.activity;
        switch (act) {
            case 2:
                // These checks throw a NullPointerException naming the parameter if Play Billing
                // passes null.
                Intrinsics.checkNotNullParameter(billingResult, "billingResult2");
                Intrinsics.checkNotNullParameter(result, "productDetailsResult");
                // Response code 0 is the Play Billing OK code. Any failure code skips the loop
                // silently.
                if (billingResult.getResponseCode() == 0) {
                    List<ProductDetails> detailsList = result.getProductDetailsList();
                    Intrinsics.checkNotNullExpressionValue(detailsList, "getProductDetailsList(...)");
                    Iterator<ProductDetails> iterator = detailsList.iterator();

                    while (iterator.hasNext()) {
                        ProductDetails details = iterator.next();
                        // priceTier is checked again for each product. When it is not 0, nothing
                        // is written for any product.
                        if (activity.priceTier == 0) {
                            CardBindingBase binding = activity.binding;
                            if (binding == null) {
                                // If binding is not initialised when a price arrives, this throws
                                // instead of updating the view.
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            TextView priceView = binding.textCardFive;
                            ProductDetails.OneTimePurchaseOfferDetails offer = details.getOneTimePurchaseOfferDetails();
                            // A product without one-time offer details sets null, which a TextView
                            // shows as empty text. With two products, the second product's price
                            // overwrites the first.
                            priceView.setText(offer != null ? offer.getFormattedPrice() : null);
                            ProductDetails.OneTimePurchaseOfferDetails offer2 = details.getOneTimePurchaseOfferDetails();
                            if (offer2 != null) {
                                offer2.getFormattedPrice();
                            }
                        }
                    }
                }
                return;

            case 3:
                Intrinsics.checkNotNullParameter(billingResult, "billingResult2");
                Intrinsics.checkNotNullParameter(result, "productDetailsResultC");
                if (billingResult.getResponseCode() == 0) {
                    List<ProductDetails> list2 = result.getProductDetailsList();
                    Intrinsics.checkNotNullExpressionValue(list2, "getProductDetailsList(...)");
                    Iterator<ProductDetails> iterator = list2.iterator();

                    while (iterator.hasNext()) {
                        ProductDetails details = iterator.next();
                        // The coroutine is tied to the activity's lifecycle scope, so it is
                        // cancelled when the activity is destroyed. One coroutine is started for
                        // each returned product.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, cont) -> new BillingActivity.MonthlyPriceCoroutine(details, activity).run(cont));
                    }
                }
                return;

            default:
                Intrinsics.checkNotNullParameter(billingResult, "billingResult2");
                Intrinsics.checkNotNullParameter(result, "productDetailsResultC");
                if (billingResult.getResponseCode() == 0) {
                    List<ProductDetails> response = result.getProductDetailsList();
                    Intrinsics.checkNotNullExpressionValue(response, "getProductDetailsList(...)");
                    Iterator<ProductDetails> iterator = response.iterator();

                    while (iterator.hasNext()) {
                        ProductDetails details = iterator.next();
                        // Each flow is built for exactly one product, so a result with two
                        // products calls launchBillingFlow twice.
                        List lista3 = CollectionsKt.listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).build());
                        BillingFlowParams params = BillingFlowParams.newBuilder().setProductDetailsParamsList(lista3).build();
                        Intrinsics.checkNotNullExpressionValue(params, "build(...)");
                        BillingClient client = activity.billingClient;
                        // If the client was cleared before the response arrived, no purchase flow
                        // starts.
                        if (client != null) {
                            client.launchBillingFlow(activity, params);
                        }
                    }
                }
                return;
        }

    }

    @Override
    public void onResponse(String response) {
        String body = response;
        String tag = this.activity.tag;
    }
}
