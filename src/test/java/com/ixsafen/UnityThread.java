package com.ixsafen;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowLog;

/**
 * Plays Unity's part: calls the plug-in from a thread of its own while the main looper runs, and
 * reads what the plug-in sent back.
 */
final class UnityThread {

    static void run(Runnable calls) throws InterruptedException {
        Thread unity = new Thread(calls);
        unity.start();
        while (unity.isAlive()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The messages sent so far, each as "gameObject, method, message". */
    static List<String> sent() {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Prime31"))
            if (item.type == Log.INFO && item.msg.startsWith("UnitySendMessage: "))
                messages.add(item.msg.substring("UnitySendMessage: ".length()));
        return messages;
    }
}
