/*
 * Stand-in for the 3733 channel SDK (com.c3733.sdk), which cannot be had here: only the members
 * that m3733SDK calls, written from its calls.
 */
package com.c3733.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import com.c3733.sdk.listener.LoginCallback;
import com.c3733.sdk.listener.OnExitListener;
import com.c3733.sdk.listener.OnInitListener;
import com.c3733.sdk.listener.OnLoginListener;
import com.c3733.sdk.listener.OnLogoutNotifyListener;
import com.c3733.sdk.listener.OnPaymentListener;
import com.c3733.sdk.listener.PaymentInfo;
import com.c3733.sdk.params.PayParams;
import com.c3733.sdk.params.RoleInfo;

import java.util.UUID;

/**
 * Init succeeds; sign-in asks for an account name; payments answer unpaid unless a test's own call
 * has marked payment as made (setPaid); logout tells the registered listener; the last order and
 * role are kept.
 */
public class GameSDK {
    private static GameSDK instance;
    private static boolean paid;
    private OnLogoutNotifyListener logoutListener;
    private PayParams lastPayParams;
    private RoleInfo roleInfo;

    public static GameSDK defaultSDK() {
        if (instance == null) {
            instance = new GameSDK();
        }
        return instance;
    }

    /** For tests only: whether the next payments are made. */
    public static void setPaid(boolean made) {
        paid = made;
    }

    public void init(Context context, OnInitListener listener) {
        listener.initSuccess();
    }

    public void registerOnLogoutNotifyListener(OnLogoutNotifyListener listener) {
        logoutListener = listener;
    }

    /** A name gives a member id made from it and a fresh token; an empty name is an error. */
    public void login(Activity activity, final OnLoginListener listener) {
        final EditText name = new EditText(activity);
        name.setHint("3733 account");
        new AlertDialog.Builder(activity).setTitle("3733 login").setView(name).setCancelable(false)
                .setPositiveButton("Login", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String account = name.getText().toString().trim();
                        if (account.isEmpty()) {
                            listener.loginError("empty account name");
                        } else {
                            listener.loginSuccess(new LoginCallback("3733_" + account, UUID.randomUUID().toString()));
                        }
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.loginCancel();
                    }
                }).show();
    }

    public void pay(Activity activity, PayParams params, OnPaymentListener listener) {
        lastPayParams = params;
        if (paid) {
            listener.paySuccess(new PaymentInfo(params.price, "paid"));
        } else {
            listener.payError("unpaid");
        }
    }

    public PayParams getLastPayParams() {
        return lastPayParams;
    }

    public void logout() {
        if (logoutListener != null) {
            logoutListener.onLogout();
        }
    }

    public void submitRoleInfo(RoleInfo info) {
        roleInfo = info;
    }

    public RoleInfo getRoleInfo() {
        return roleInfo;
    }

    /** Asks whether to leave: confirm gives onExit, cancel gives onBackGame. */
    public void exit(Activity activity, final OnExitListener listener) {
        new AlertDialog.Builder(activity).setTitle("3733").setMessage("Exit the game?").setCancelable(false)
                .setPositiveButton("Exit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onExit();
                    }
                })
                .setNegativeButton("Back to game", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onBackGame();
                    }
                }).show();
    }
}
