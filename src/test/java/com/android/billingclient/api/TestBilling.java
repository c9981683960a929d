package com.android.billingclient.api;

/** The test side of the Play Billing stand-in: only tests make it answer paid. */
public final class TestBilling {
    private TestBilling() {
    }

    /** From now on the stand-in owns this purchase (null: unpaid again). */
    public static void setPaid(Purchase purchase) {
        BillingClient.paidPurchase = purchase;
    }
}
