package com.belvenor;

/**
 * The game's listener: each result arrives as one of XinyouCallBackNumber's codes and its data.
 */
public interface XinyouListener {
    void onSuccess(int type, Object data);
}
