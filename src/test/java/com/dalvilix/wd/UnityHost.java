/*
 * Runs UWDOld from a script and prints what happens rather than asserting anything. run launches
 * the activity and settles it. It then takes each non-blank line not starting with # and finds a
 * public method by name and value count. It builds the arguments, invokes the method, prints the
 * result and settles again. settle acts as the device, and downloadsCompleted and toastsShown
 * record how much it has already reported, so each download is completed once and each toast
 * printed once.
 */
package com.dalvilix.wd;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.dalvilix.wd.platform.UWDOld;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

/**
 * The start: does Unity's part. It launches UWDOld as Unity's player would, then calls its public
 * methods by reflection, one line of the file that -Dcalls names at a time ("method arg ..."; an
 * Activity parameter gets the running activity). As the device, it has the storage permissions
 * granted, completes the downloads that were enqueued, and prints the toasts and the screens started.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHost {
    private Activity activity;
    /**
     * Next download id to complete; settle treats request ids as 0, 1, 2 in the order they were
     * enqueued.
     */
    private long downloadsCompleted;
    private int toastsShown;

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        activity = Robolectric.buildActivity(UWDOld.class).setup().get();
        settle();
        String calls = System.getProperty("calls");
        // Without -Dcalls the loop runs zero times, so only the launch is exercised.
        for (String line : calls == null ? new String[0] : Files.readAllLines(Paths.get(calls)).toArray(new String[0])) {
            if (line.trim().isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] words = line.trim().split("\\s+");
            // words.length - 1 is the number of values after the method name.
            Method method = find(words[0], words.length - 1);
            Object result = method.invoke(activity, arguments(method, words));
            System.out.println("call " + line.trim() + " -> " + (method.getReturnType() == void.class ? "void" : result));
            settle();
        }
    }

    private Method find(String name, int words) {
        for (Method method : UWDOld.class.getMethods()) {
            // Activity parameters are filled in automatically and so are not counted; a method
            // taking (Activity, String, int) matches a line with two values. The first match among
            // overloads wins.
            long activities = Arrays.stream(method.getParameterTypes()).filter(t -> t == Activity.class).count();
            if (method.getName().equals(name) && method.getParameterCount() - activities == words) {
                return method;
            }
        }
        throw new IllegalArgumentException("UWDOld has no public method " + name + " taking " + words + " values");
    }

    private Object[] arguments(Method method, String[] words) {
        Class<?>[] types = method.getParameterTypes();
        Object[] arguments = new Object[types.length];
        // i walks the parameters and word walks the line's values after the name; an Activity
        // parameter uses no word, and any type other than int or boolean gets the raw string.
        for (int i = 0, word = 1; i < types.length; i++) {
            if (types[i] == Activity.class) {
                arguments[i] = activity;
            } else if (types[i] == int.class) {
                arguments[i] = Integer.parseInt(words[word++]);
            } else if (types[i] == boolean.class) {
                arguments[i] = Boolean.parseBoolean(words[word++]);
            } else {
                arguments[i] = words[word++];
            }
        }
        return arguments;
    }

    /** Runs the main looper until the work that background threads post there is done, then acts as the device. */
    private void settle() throws InterruptedException {
        // Ten rounds of idling and a 20 ms sleep, about 200 ms, give background threads time to
        // post to the main looper.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        ShadowDownloadManager downloads = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        // Completes each request enqueued since the last settle; with two new requests, ids 0 and
        // 1 are broadcast in turn.
        while (downloadsCompleted < downloads.getRequestCount()) {
            long id = downloadsCompleted++;
            System.out.println("device: download " + id + " of " + shadowOf(downloads.getRequest(id)).getUri() + " completed");
            activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (; toastsShown < ShadowToast.shownToastCount(); toastsShown++) {
            // Only the latest toast's text is available, so when several were shown since the last
            // settle, that text is printed once for each.
            System.out.println("device: toast " + ShadowToast.getTextOfLatestToast());
        }
        // Taking each started intent removes it from the queue, so each is printed only once.
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            System.out.println("device: started " + started.toUri(0));
        }
    }
}
