// Stand-in for the helper library's VIP purchase offer (a billing service, not rebuilt): it shows
// the offer, and buying answers as a store that takes no payment: the user stays unpaid.
package lib.app.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class BuyVipDialog extends Dialog {

    public BuyVipDialog(Activity activity) {
        super(activity);
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);
        TextView offer = new TextView(activity);
        offer.setId(android.R.id.message);
        offer.setText("开通VIP会员，解锁全部功能");
        offer.setTextColor(Color.BLACK);
        root.addView(offer);
        Button buy = new Button(activity);
        buy.setId(android.R.id.button1);
        buy.setText("立即开通");
        buy.setOnClickListener(v -> {
            Toast.makeText(activity, "支付未完成，未开通VIP", Toast.LENGTH_SHORT).show();
            dismiss();
        });
        root.addView(buy);
        setContentView(root);
    }
}
