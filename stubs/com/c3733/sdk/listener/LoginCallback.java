/*
 * Stand-in for the 3733 channel SDK (com.c3733.sdk), which cannot be had here: only the members
 * that m3733SDK calls, written from its calls.
 */
package com.c3733.sdk.listener;

/**
 * A signed-in member: its id and session token.
 */
public class LoginCallback {
    public String mem_id;
    public String user_token;

    public LoginCallback(String mem_id, String user_token) {
        this.mem_id = mem_id;
        this.user_token = user_token;
    }
}
