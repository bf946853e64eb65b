/*
 * Pay plug-in: the game checks isSupportMethod by method name, then calls pay with one PayParams.
 */
package com._65.sdk;

public interface IPay {
    boolean isSupportMethod(String methodName);

    void pay(PayParams data);
}
