/*
 * Payment adapter that claims support for any method name and forwards each payment, with the
 * activity captured at construction, to the m3733SDK singleton.
 */
package com._65.sdk;

import android.app.Activity;

public class m3733Pay implements IPay {
    private Activity context;

    public m3733Pay(Activity context) {
        this.context = context;
    }

    @Override
    public void pay(PayParams data) {
        m3733SDK.getInstance().pay(context, data);
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        return true;
    }
}
