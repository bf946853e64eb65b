/*
 * Payment adapter that claims support for any method name and forwards each payment, with the
 * activity captured at construction, to the ShangjingSDK singleton.
 */
package com._65.sdk;

import android.app.Activity;

public class ShangjingPay implements IPay {
    private Activity context;

    public ShangjingPay(Activity context) {
        this.context = context;
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        return true;
    }

    @Override
    public void pay(PayParams data) {
        ShangjingSDK.getInstance().pay(context, data);
    }
}
