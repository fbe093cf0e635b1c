/*
 * Stand-in for the Cocos2d-x engine's activity (not rebuilt here): a plain Activity.
 */
package org.cocos2dx.lib;

import android.app.Activity;

/**
 * Empty here, unlike the engine's activity, which sets up its GL view.
 */
public class Cocos2dxActivity extends Activity {
}
