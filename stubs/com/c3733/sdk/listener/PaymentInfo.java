/*
 * Stand-in for the 3733 channel SDK (com.c3733.sdk), which cannot be had here: only the members
 * that m3733SDK calls, written from its calls.
 */
package com.c3733.sdk.listener;

/**
 * A payment made: its amount and message.
 */
public class PaymentInfo {
    public double amount;
    public String msg;

    public PaymentInfo(double amount, String msg) {
        this.amount = amount;
        this.msg = msg;
    }
}
