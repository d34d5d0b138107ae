/*
 * Runs the loan calculation when its view is clicked. It hides the keyboard, clears focus from the
 * three fields and closes the popup. It then reads amount, rate, period and reward from
 * NormalActivity's views. Repayment type 3 with a period that is not a multiple of 3 shows a
 * dialog; any other input shows normalLayout, calls NormalActivity.calculate and scrolls down.
 */
package com.dranevex.activity.net;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import com.dranevex.R;
import com.dranevex.dialog.SizedDialog;
import com.dranevex.util.NumberFormatUtil;
import com.tendcloud.tenddata.TCAgent;

final class CalculateClickListener
    implements android.view.View.OnClickListener
{

    CalculateClickListener(NormalActivity activity)
    {
        normalActivity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        ((InputMethodManager)normalActivity.getSystemService("input_method")).hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        // Clearing focus runs the fields' focus listeners at once, so their formatted text is what
        // gets read below.
        normalActivity.amountEdit.clearFocus();
        normalActivity.rateEdit.clearFocus();
        normalActivity.seniorRewardEdit.clearFocus();
        if (normalActivity.popupWindow.isShowing())
        {
            normalActivity.popupWindow.dismiss();
        }
        Double amount = Double.valueOf(0.0D);
        String amountText = normalActivity.amountEdit.getText().toString();
        // An empty field counts as 0; otherwise separators are removed before parsing.
        if (amountText != null && !amountText.equals(""))
        {
            amount = Double.valueOf(Double.parseDouble(NumberFormatUtil.removeSeparators(amountText)));
        }
        Double rate = Double.valueOf(0.0D);
        String rateText = normalActivity.rateEdit.getText().toString();
        if (rateText != null && !rateText.equals(""))
        {
            rate = Double.valueOf(Double.parseDouble(NumberFormatUtil.removeSeparators(rateText)));
        }
        // periodText must hold an integer, or Integer.parseInt throws.
        Integer months = Integer.parseInt(normalActivity.periodText.getText().toString());
        String type = normalActivity.repaymentType;
        // rewardInput keeps the raw reward text, and SeniorRewardTextWatcher compares later edits
        // against it.
        normalActivity.rewardInput = normalActivity.seniorRewardEdit.getText().toString();
        double rewardRate = 0.0D;
        if (normalActivity.rewardInput != null)
        {
            if (!normalActivity.rewardInput.equals(""))
            {
                rewardRate = Double.parseDouble(normalActivity.rewardInput);
            }
        }
        // With type 3, 12 months passes because 12 % 3 is 0. With 10 months the dialog opens and
        // no calculation runs.
        if (type.equals("3") && (double)months.intValue() % 3D != 0.0D)
        {
            // The dialog's OK button only dismisses it, through CalculateDialogClickListener.
            SizedDialog dialog = new SizedDialog(normalActivity, 280, 150, R.layout.dialog_builder_02, R.style.new_dialog);
            TextView titleText = (TextView)dialog.findViewById(R.id.dialog_builder_title_2);
            ((Button)dialog.findViewById(R.id.dialog_btn_ok)).setOnClickListener(new CalculateDialogClickListener(this, dialog));
            dialog.show();
            titleText.setText("\u671f\u9650\u5fc5\u987b\u4e3a3\u7684\u6574\u6570\u500d");
            return;
        } else
        {
            normalActivity.normalLayout.setVisibility(View.VISIBLE);
            // The rate is passed as a fraction, so 12 in the field becomes 0.12.
            NormalActivity.calculate(normalActivity, months, amount, Double.valueOf(rate.doubleValue() / 100D), type, rewardRate);
            // Scrolls down after calculate so the new result is in view.
            NormalActivity.postScroll(normalActivity);
            // A TCAgent analytics event is logged after each calculation.
            TCAgent.onEvent(normalActivity, "\u7f51\u7edc\u8d37\u6b3e\u8ba1\u7b97-\u666e\u901a\u6295\u6807-\u5f00\u59cb\u8ba1\u7b97");
            return;
        }
    }

    final NormalActivity normalActivity;
}
