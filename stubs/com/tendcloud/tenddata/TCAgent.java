// Stand-in for the TalkingData analytics SDK (not served here): it prints what it is sent.
package com.tendcloud.tenddata;

import android.content.Context;

import java.util.Map;

public class TCAgent {

    public static void init(Context context) {
        System.out.println("TalkingData init: " + context.getPackageName());
    }

    public static void onEvent(Context context, String eventId, String label, Map<String, Object> params) {
        System.out.println("TalkingData event: " + eventId + " label=" + label + " " + params);
    }
}
