package com._65.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * The game activity's lifecycle, as _65SDK hands it to the channel; each callback does nothing
 * unless the channel overrides it.
 */
public abstract class ActivityCallbackAdapter {
    public void onCreate(Bundle savedInstanceState, Activity context) {
    }

    public void onStart(Activity context) {
    }

    public void onRestart(Activity context) {
    }

    public void onResume(Activity context) {
    }

    public void onPause(Activity context) {
    }

    public void onStop(Activity context) {
    }

    public void onDestroy(Activity context) {
    }

    public void onNewIntent(Intent intent, Activity context) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data, Activity context) {
    }

    public void onBackPressed(Activity context) {
    }

    public void onConfigurationChanged(Configuration newConfig, Activity context) {
    }
}
