// Stand-in for Play Billing's purchase; tests build one with new Purchase(skus, token, state).
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class Purchase {
    public static final class PurchaseState {
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;
    }

    private final List<String> skus;
    private final String purchaseToken;
    private final int purchaseState;
    private final long purchaseTime = System.currentTimeMillis();
    boolean acknowledged;

    public Purchase(List<String> skus, String purchaseToken, int purchaseState) {
        this.skus = new ArrayList<>(skus);
        this.purchaseToken = purchaseToken;
        this.purchaseState = purchaseState;
    }

    public List<String> getSkus() { return skus; }
    public String getPurchaseToken() { return purchaseToken; }
    public long getPurchaseTime() { return purchaseTime; }
    public String getOrderId() { return "order-" + purchaseToken; }
    public int getPurchaseState() { return purchaseState; }
    public boolean isAcknowledged() { return acknowledged; }

    @Override
    public String toString() {
        return "Purchase" + skus + " token=" + purchaseToken + " state=" + purchaseState + " acknowledged=" + acknowledged;
    }
}
