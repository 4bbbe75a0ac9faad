// Stand-in for the Play Billing library (the store cannot be reached here): answers unpaid.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Connects at once and serves product details from the stand-in catalogue. A billing flow starts and ends
 * with USER_CANCELED and no purchase; queryPurchasesAsync lists only purchases a test delivered through
 * StoreHook. Every answer comes on the main looper, as the library's do.
 */
public final class BillingClient {
    private static final String TAG = "BillingStandIn";

    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Always succeeds with OK on the main looper and never calls onBillingServiceDisconnected,
     * while the library reports a failure such as BILLING_UNAVAILABLE when the Play Store service
     * can't be bound.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        Log.i(TAG, "startConnection");
        main.post(() -> {
            ready = true;
            Store.connect(this);
            stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
        });
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.getProductList()) {
            ProductDetails details = Store.product(product.getProductId());
            if (details != null && details.getProductType().equals(product.getProductType())) {
                found.add(details);
            }
        }
        Log.i(TAG, "queryProductDetailsAsync " + found.size() + " of " + params.getProductList().size() + " products");
        answer(() -> responseListener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), found),
                () -> responseListener.onProductDetailsResponse(disconnected(), Collections.emptyList()));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        List<Purchase> owned = Store.owned(params.getProductType());
        Log.i(TAG, "queryPurchasesAsync " + params.getProductType() + ": " + owned.size() + " purchases");
        answer(() -> responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), owned),
                () -> responseListener.onQueryPurchasesResponse(disconnected(), Collections.emptyList()));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return disconnected();
        }
        BillingFlowParams.ProductDetailsParams item = params.getProductDetailsParamsList().get(0);
        ProductDetails details = item.getProductDetails();
        Log.i(TAG, "launchBillingFlow " + details.getProductId() + " offer " + item.getOfferToken());
        if (Store.product(details.getProductId()) == null) {
            return result(BillingResponseCode.ITEM_UNAVAILABLE, "Unknown product " + details.getProductId());
        }
        if (ProductType.SUBS.equals(details.getProductType()) && item.getOfferToken() == null) {
            return result(BillingResponseCode.DEVELOPER_ERROR, "A subscription needs an offer token");
        }
        // the flow starts, but the store can't be reached here: it ends unpaid
        main.post(() -> listener.onPurchasesUpdated(
                result(BillingResponseCode.USER_CANCELED, "The store cannot be reached here; nothing was bought"), null));
        return result(BillingResponseCode.OK, "");
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        String token = params.getPurchaseToken();
        answer(() -> responseListener.onConsumeResponse(Store.consume(token), token),
                () -> responseListener.onConsumeResponse(disconnected(), token));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        String token = params.getPurchaseToken();
        answer(() -> responseListener.onAcknowledgePurchaseResponse(Store.acknowledge(token)),
                () -> responseListener.onAcknowledgePurchaseResponse(disconnected()));
    }

    void deliver(List<Purchase> purchases) {
        main.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), purchases));
    }

    private void answer(Runnable whenReady, Runnable whenNotReady) {
        boolean connected = ready;
        main.post(connected ? whenReady : whenNotReady);
    }

    static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    private static BillingResult disconnected() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected; call startConnection first");
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(listener);
        }
    }

    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }
}
