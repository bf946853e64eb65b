/*
 * Stand-in for the 3733 channel SDK (com.c3733.sdk), which cannot be had here: only the members
 * that m3733SDK calls, written from its calls.
 */
package com.c3733.sdk.params;

public class PayParams {
    public final String roleId;
    public final int price;
    public final String serverId;
    public final String productName;
    public final String productDesc;
    public final String extension;

    public PayParams(String roleId, int price, String serverId, String productName, String productDesc, String extension) {
        this.roleId = roleId;
        this.price = price;
        this.serverId = serverId;
        this.productName = productName;
        this.productDesc = productDesc;
        this.extension = extension;
    }
}
