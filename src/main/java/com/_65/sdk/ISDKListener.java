package com._65.sdk;

/**
 * The game's one listener: every result of the platform and its channel plug-ins arrives here with
 * the code the plug-in gives; a platform login success arrives as _65SDK.CODE_LOGIN_SUCCESS with
 * the platform's answer.
 */
public interface ISDKListener {
    void onResult(int code, String msg);
}
