// Stand-in for the Play Billing library (the store cannot be reached here): answers unpaid.
package com.android.billingclient.api;

public final class QueryPurchasesParams {
    private final String productType;

    private QueryPurchasesParams(String productType) {
        this.productType = productType;
    }

    String getProductType() {
        return productType;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String productType;

        public Builder setProductType(String productType) {
            this.productType = productType;
            return this;
        }

        /**
         * Unlike Play Billing, this accepts a missing product type instead of rejecting it.
         */
        public QueryPurchasesParams build() {
            return new QueryPurchasesParams(productType);
        }
    }
}
