package com.belvenor;

import android.app.Activity;

/**
 * belvenor's base.
 */
public class BaseActivity extends Activity {
}
