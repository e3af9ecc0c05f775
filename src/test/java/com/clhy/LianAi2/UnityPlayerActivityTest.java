/*
 * Checks that starting the activity puts the Unity player first in the content view, and that the
 * player records this activity as current.
 */
package com.clhy.LianAi2;

import static org.junit.Assert.assertSame;

import android.view.ViewGroup;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {

    @Test
    public void startShowsTheUnityPlayer() {
        UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertSame(content.getChildAt(0), activity.getmUnityPlayer());
        // currentActivity is static, so this holds only for the most recently created player.
        assertSame(activity, UnityPlayer.currentActivity);
    }
}
