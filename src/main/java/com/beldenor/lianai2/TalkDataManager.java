/*
 * Holds the application context that init sets and passes it to the TalkingData agent with each
 * event; before init, onEvent passes a null context.
 */
package com.beldenor.lianai2;

import android.app.Activity;
import android.content.Context;

import com.tendcloud.tenddata.TCAgent;

import java.util.Collections;

/**
 * The game's wrapper of the TalkingData analytics SDK.
 */
public class TalkDataManager {

    private static Context context;

    public static void init(Activity activity) {
        // The application context is kept, so the static field never holds the activity itself.
        context = activity.getApplicationContext();
        TCAgent.init(context);
    }

    /**
     * Sends the event with its label; the value goes with it as the "value" parameter.
     */
    public static void onEvent(String eventId, String label, String value) {
        TCAgent.onEvent(context, eventId, label, Collections.<String, Object>singletonMap("value", value));
    }
}
