// Plain stand-in for Google Play Billing (ProductDetails), which can't be had here.
// Play's catalogue can't be reached, so an entry carries no price (an empty formatted price).
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

/**
 * Every subscription comes with exactly one offer holding one pricing phase, whatever the product
 * is in the Play catalogue.
 */
public final class ProductDetails {
    private final OneTimePurchaseOfferDetails oneTimeOffer;
    private final List<SubscriptionOfferDetails> subscriptionOffers;

    ProductDetails(String productType) {
        boolean subs = BillingClient.ProductType.SUBS.equals(productType);
        this.oneTimeOffer = subs ? null : new OneTimePurchaseOfferDetails();
        this.subscriptionOffers = subs ? Collections.singletonList(new SubscriptionOfferDetails()) : null;
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return oneTimeOffer;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return subscriptionOffers;
    }

    public static final class OneTimePurchaseOfferDetails {
        public String getFormattedPrice() {
            return "";
        }
    }

    public static final class SubscriptionOfferDetails {
        public String getOfferToken() {
            // The offer token is an empty string here, unlike Play Billing, which gives each
            // subscription offer its own token.
            return "";
        }

        public PricingPhases getPricingPhases() {
            return new PricingPhases();
        }
    }

    public static final class PricingPhases {
        public List<PricingPhase> getPricingPhaseList() {
            return Collections.singletonList(new PricingPhase());
        }
    }

    public static final class PricingPhase {
        public String getFormattedPrice() {
            return "";
        }
    }
}
