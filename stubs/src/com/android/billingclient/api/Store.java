// Stand-in for the Play Billing library (the store cannot be reached here): answers unpaid.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;

/** The stand-in store's state: its catalogue, the purchases tests delivered, the connected clients. */
final class Store {
    private static Map<String, ProductDetails> catalogue;
    private static final Map<String, Purchase> owned = new LinkedHashMap<>();
    private static final List<BillingClient> clients = new ArrayList<>();

    private Store() {
    }

    /**
     * Products come from the bundled Catalogue JSON, read once on first use, not from the Play
     * Console; an unknown ID gives null.
     */
    static synchronized ProductDetails product(String productId) {
        if (catalogue == null) {
            Map<String, ProductDetails> products = new LinkedHashMap<>();
            try {
                JSONArray array = new JSONArray(Catalogue.JSON);
                for (int i = 0; i < array.length(); i++) {
                    ProductDetails details = new ProductDetails(array.getJSONObject(i));
                    products.put(details.getProductId(), details);
                }
            } catch (JSONException e) {
                throw new IllegalStateException("Bad billing catalogue", e);
            }
            catalogue = products;
        }
        return catalogue.get(productId);
    }

    static synchronized void connect(BillingClient client) {
        clients.add(client);
    }

    static synchronized List<Purchase> owned(String productType) {
        List<Purchase> result = new ArrayList<>();
        for (Purchase purchase : owned.values()) {
            ProductDetails details = product(purchase.getProducts().get(0));
            if (details != null && details.getProductType().equals(productType)) {
                result.add(purchase);
            }
        }
        return result;
    }

    static synchronized BillingResult consume(String token) {
        Purchase purchase = owned.get(token);
        if (purchase == null || purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            return BillingClient.result(BillingClient.BillingResponseCode.ITEM_NOT_OWNED, "No purchase with token " + token);
        }
        owned.remove(token);
        return BillingClient.result(BillingClient.BillingResponseCode.OK, "");
    }

    static synchronized BillingResult acknowledge(String token) {
        Purchase purchase = owned.get(token);
        if (purchase == null || purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            return BillingClient.result(BillingClient.BillingResponseCode.ITEM_NOT_OWNED, "No purchase with token " + token);
        }
        try {
            String json = new org.json.JSONObject(purchase.getOriginalJson()).put("acknowledged", true).toString();
            owned.put(token, new Purchase(json, purchase.getSignature()));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return BillingClient.result(BillingClient.BillingResponseCode.OK, "");
    }

    static synchronized void deliver(Purchase purchase) {
        owned.put(purchase.getPurchaseToken(), purchase);
        List<Purchase> update = new ArrayList<>();
        update.add(purchase);
        for (BillingClient client : clients) {
            client.deliver(update);
        }
    }

    static synchronized void reset() {
        owned.clear();
        clients.clear();
    }
}
