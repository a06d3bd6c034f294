// Stand-in for Unity's player activity: the game engine is the host and is not rebuilt here.
package com.unity3d.player;

import android.app.Activity;

/**
 * Empty, unlike Unity's, which creates the player.
 */
public class UnityPlayerActivity extends Activity {
}
