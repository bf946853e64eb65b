package com.example.xykjsdk;

/**
 * Receives the SDK's status codes (XinyouCallBackNumber); sign-in and account switch carry the
 * user's id and name.
 */
public interface XinyouListener {
	void statusCode(int status);

	void statusCode(int status, String userid, String username);
}
