package com.android.billingclient.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Play Billing stand-in answers unpaid, and a purchase flow ends with nothing bought. */
@RunWith(RobolectricTestRunner.class)
public class BillingStandInTest {
    @Test
    public void answersUnpaidAndAPurchaseFlowEndsUnpaid() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        List<Object> seen = new ArrayList<>();
        BillingClient client = BillingClient.newBuilder(activity)
                .setListener((result, purchases) -> { seen.add(result.getResponseCode()); seen.add(purchases); })
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build();

        int[] setup = {-99};
        client.startConnection(new BillingClientStateListener() {
            @Override public void onBillingSetupFinished(BillingResult result) { setup[0] = result.getResponseCode(); }
            @Override public void onBillingServiceDisconnected() { }
        });
        List<List<Purchase>> owned = new ArrayList<>();
        client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
                (result, purchases) -> owned.add(purchases));
        List<ProductDetails> details = new ArrayList<>();
        client.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(Collections.singletonList(
                        QueryProductDetailsParams.Product.newBuilder().setProductId("onetimepay_1980en")
                                .setProductType(BillingClient.ProductType.INAPP).build())).build(),
                (result, detailsResult) -> details.addAll(detailsResult.getProductDetailsList()));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(BillingClient.BillingResponseCode.OK, setup[0]);
        assertTrue(owned.get(0).isEmpty());
        assertEquals("", details.get(0).getOneTimePurchaseOfferDetails().getFormattedPrice());

        BillingFlowParams flow = BillingFlowParams.newBuilder().setProductDetailsParamsList(Collections.singletonList(
                BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details.get(0)).build())).build();
        assertEquals(BillingClient.BillingResponseCode.OK, client.launchBillingFlow(activity, flow).getResponseCode());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BillingClient.BillingResponseCode.USER_CANCELED, seen.get(0));
        assertNull(seen.get(1));

        AcknowledgePurchaseParams ack = AcknowledgePurchaseParams.newBuilder().setPurchaseToken("any-token").build();
        BillingResult acked = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> BillingClientKotlinKt.acknowledgePurchase(client, ack, continuation));
        assertNotEquals(BillingClient.BillingResponseCode.OK, acked.getResponseCode());
    }
}
