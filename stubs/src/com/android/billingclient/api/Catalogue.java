// Stand-in for the Play Billing library (the store cannot be reached here): the store's product catalogue, as data.
package com.android.billingclient.api;

/**
 * The products the stand-in store knows, in the JSON form ProductDetails reads. Kept as a constant because the
 * build packages no resources from stubs/ (a products.json on the classpath would be read the same way).
 */
final class Catalogue {
    private Catalogue() {
    }

    /**
     * Offer tokens here are readable strings built as productId:basePlanId or
     * productId:basePlanId:offerId, unlike Play Billing, whose offer tokens are opaque strings
     * that callers only pass back unchanged; prices are fixed USD amounts, with priceAmountMicros
     * at a million per unit, so $0.99 is 990000.
     */
    static final String JSON = """
        [
          {"productId": "coins_1", "type": "inapp", "name": "100 Coins", "description": "100 coins to start games",
           "oneTimePurchaseOfferDetails": {"formattedPrice": "$0.99", "priceAmountMicros": 990000, "priceCurrencyCode": "USD"}},
          {"productId": "coins_2", "type": "inapp", "name": "600 Coins", "description": "600 coins to start games",
           "oneTimePurchaseOfferDetails": {"formattedPrice": "$4.99", "priceAmountMicros": 4990000, "priceCurrencyCode": "USD"}},
          {"productId": "coins_3", "type": "inapp", "name": "1300 Coins", "description": "1300 coins to start games",
           "oneTimePurchaseOfferDetails": {"formattedPrice": "$9.99", "priceAmountMicros": 9990000, "priceCurrencyCode": "USD"}},
          {"productId": "coins_4", "type": "inapp", "name": "2800 Coins", "description": "2800 coins to start games",
           "oneTimePurchaseOfferDetails": {"formattedPrice": "$19.99", "priceAmountMicros": 19990000, "priceCurrencyCode": "USD"}},
          {"productId": "coins_5", "type": "inapp", "name": "7500 Coins", "description": "7500 coins to start games",
           "oneTimePurchaseOfferDetails": {"formattedPrice": "$49.99", "priceAmountMicros": 49990000, "priceCurrencyCode": "USD"}},
          {"productId": "remove_ad", "type": "inapp", "name": "Remove Ads", "description": "No more ads, for good",
           "oneTimePurchaseOfferDetails": {"formattedPrice": "$2.99", "priceAmountMicros": 2990000, "priceCurrencyCode": "USD"}},
          {"productId": "lifetime_premium", "type": "inapp", "name": "Lifetime VIP", "description": "VIP for life: no ads and all premium games",
           "oneTimePurchaseOfferDetails": {"formattedPrice": "$29.99", "priceAmountMicros": 29990000, "priceCurrencyCode": "USD"}},
          {"productId": "premium_subscription", "type": "subs", "name": "VIP", "description": "No ads and all premium games",
           "subscriptionOfferDetails": [
             {"basePlanId": "p1m", "offerId": null, "offerToken": "premium_subscription:p1m", "offerTags": [],
              "pricingPhases": [{"formattedPrice": "$2.99", "priceAmountMicros": 2990000, "priceCurrencyCode": "USD", "billingPeriod": "P1M"}]},
             {"basePlanId": "p1m", "offerId": "free7day", "offerToken": "premium_subscription:p1m:free7day", "offerTags": ["free7day"],
              "pricingPhases": [{"formattedPrice": "Free", "priceAmountMicros": 0, "priceCurrencyCode": "USD", "billingPeriod": "P1W"},
                                {"formattedPrice": "$2.99", "priceAmountMicros": 2990000, "priceCurrencyCode": "USD", "billingPeriod": "P1M"}]},
             {"basePlanId": "p1y", "offerId": null, "offerToken": "premium_subscription:p1y", "offerTags": [],
              "pricingPhases": [{"formattedPrice": "$19.99", "priceAmountMicros": 19990000, "priceCurrencyCode": "USD", "billingPeriod": "P1Y"}]},
             {"basePlanId": "p1y", "offerId": "free30day", "offerToken": "premium_subscription:p1y:free30day", "offerTags": ["free30day"],
              "pricingPhases": [{"formattedPrice": "Free", "priceAmountMicros": 0, "priceCurrencyCode": "USD", "billingPeriod": "P1M"},
                                {"formattedPrice": "$19.99", "priceAmountMicros": 19990000, "priceCurrencyCode": "USD", "billingPeriod": "P1Y"}]}
           ]}
        ]
        """;
}
