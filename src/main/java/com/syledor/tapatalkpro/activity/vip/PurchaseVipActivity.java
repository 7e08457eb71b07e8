/*
 * Builds a simple VIP screen in code, shows whether the VIP product is owned, and starts the store
 * purchase from its button. Ownership is never kept in a field; it is always read back from
 * PlayBilling, so the status text and the button follow the store after each purchase attempt.
 */
package com.syledor.tapatalkpro.activity.vip;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.billing.PlayBilling;
import com.syledor.tools.base.BaseActivity;

/**
 * The VIP offer: Buy runs the store purchase; the VIP state is on only when the store says the
 * product is bought. The result is RESULT_OK after a purchase, RESULT_CANCELED otherwise.
 */
public class PurchaseVipActivity extends BaseActivity {

    public static final String SKU_VIP = "vip_subscription";

    TextView statusView;
    Button buyButton;

    /**
     * The context is not consulted; the answer comes from PlayBilling's record for SKU_VIP alone.
     */
    public static boolean isVip(Context context) {
        return PlayBilling.isPurchased(SKU_VIP);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("VIP");
        statusView = new TextView(this);
        buyButton = new Button(this);
        buyButton.setText("Buy VIP");
        layout.addView(title);
        layout.addView(statusView);
        layout.addView(buyButton);
        setContentView(layout);
        // This is set before anything else, so leaving without a successful purchase reports
        // RESULT_CANCELED.
        setResult(RESULT_CANCELED);
        showState();
        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlayBilling.purchase(SKU_VIP, new PlayBilling.PurchaseListener() {
                    @Override
                    public void onPurchaseFinished(int result, String sku) {
                        if (result == PlayBilling.RESULT_OK) {
                            // The activity does not finish here; the caller sees RESULT_OK once
                            // the user leaves.
                            setResult(RESULT_OK);
                        } else {
                            statusView.setText("The purchase was not completed.");
                        }
                        buyButton.setEnabled(!isVip(PurchaseVipActivity.this));
                        // showState runs only when the user is a VIP, so after a failed purchase
                        // the failure message stays instead of being replaced by the not-VIP text.
                        if (isVip(PurchaseVipActivity.this)) showState();
                    }
                });
            }
        });
    }

    private void showState() {
        boolean vip = isVip(this);
        statusView.setText(vip ? "You are a VIP." : "You are not a VIP.");
        buyButton.setEnabled(!vip);
    }
}
