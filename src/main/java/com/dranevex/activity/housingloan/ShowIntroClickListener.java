/*
 * Shows the intro dialog of HousingLoanActivity when tapped. It first closes all four picker
 * popups and the keyboard, so nothing stays over the dialog. The title and body are fixed strings
 * written into questionTitle and questionText.
 */
package com.dranevex.activity.housingloan;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class ShowIntroClickListener
    implements android.view.View.OnClickListener
{

    final HousingLoanActivity activity;

    ShowIntroClickListener(HousingLoanActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
    	activity.termPopup.dismiss();
        activity.ratePopup.dismiss();
        activity.fundRatePopup.dismiss();
        activity.commercialRatePopup.dismiss();
        ((InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.amountInput.getWindowToken(), 0);
        // show runs before the text is set. The body written below contains one line break, so it
        // shows as two paragraphs.
        activity.questionDialog.show();
        activity.questionTitle.setText("\u623F\u8D37\u8BA1\u7B97\u5668");
        activity.questionText.setText("        \u623F\u8D37\u8BA1\u7B97\u5668\u662F\u63D0\u4F9B\u623F\u5C4B\u5546\u4E1A\u8D37\u6B3E\u3001 \u516C\u79EF\u91D1\u8D37\u6B3E\u4EE5\u53CA\u7EC4\u5408\u8D37\u6B3E\u4E09\u79CD\u8BA1\u7B97\u65B9\u5F0F\u7684\u8BA1\u7B97\u5DE5\u5177\u3002\n        \u8BA1\u7B97\u5668\u652F\u6301\u6309\u8D37\u6B3E\u989D\u5EA6\u548C\u9762\u79EF\u5355\u4EF7\u4E24\u79CD\u6A21\u5F0F\u8BA1\u7B97\uFF0C\u5E76\u7ED9\u51FA\u76F8\u5E94\u7684\u7B49\u989D\u672C\u606F\u3001\u7B49\u989D\u672C\u91D1\u8BA1\u7B97\u7ED3\u679C\u3002");
    }
}
