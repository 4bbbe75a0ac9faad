// Stand-in for the Play Billing library (the store cannot be reached here): answers unpaid.
package com.android.billingclient.api;

/**
 * For tests only: the store's side of a completed purchase. deliver hands a Purchase that the test built to
 * every connected client's PurchasesUpdatedListener (and later queryPurchasesAsync), as the store does when
 * a buyer pays. Whether it is paid is what the test's purchase JSON says; nothing here marks anything paid.
 */
public final class StoreHook {
    private StoreHook() {
    }

    public static void deliver(Purchase purchase) {
        Store.deliver(purchase);
    }

    /** Forgets delivered purchases and connected clients (between tests). */
    public static void reset() {
        Store.reset();
    }
}
