// Stand-in for the Play Store billing service, which cannot be had here: every purchase answers
// "not paid". Only a test's own call (setPurchasedForTest) may mark a product as bought.
package com.example.billing;

import java.util.HashSet;
import java.util.Set;

public final class PlayBilling {

    public static final int RESULT_OK = 0;
    public static final int RESULT_NOT_PAID = 1;

    public interface PurchaseListener {
        void onPurchaseFinished(int result, String sku);
    }

    private static final Set<String> purchased = new HashSet<String>();

    private PlayBilling() {
    }

    public static synchronized boolean isPurchased(String sku) {
        return purchased.contains(sku);
    }

    /** The purchase flow: answers RESULT_NOT_PAID unless a test marked the product bought. */
    public static void purchase(String sku, PurchaseListener listener) {
        int result = isPurchased(sku) ? RESULT_OK : RESULT_NOT_PAID;
        if (listener != null) listener.onPurchaseFinished(result, sku);
    }

    /** For tests only. */
    public static synchronized void setPurchasedForTest(String sku, boolean bought) {
        if (bought) {
            purchased.add(sku);
        } else {
            purchased.remove(sku);
        }
    }
}
