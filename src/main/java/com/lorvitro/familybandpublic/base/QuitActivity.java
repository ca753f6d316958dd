package com.lorvitro.familybandpublic.base;

import android.app.Activity;

/**
 * A screen that QuitReceiver can close.
 */
public class QuitActivity extends Activity {
}
