/*
 * Base for the SDK tests. Before each test it resets the process-wide SDK object and redirects
 * standard output, where UnityPlayer prints every message sent to the game. start launches UWDOld,
 * and unity() returns the SDKManager messages printed since the previous call.
 */
package com.dalvilix.wd;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalvilix.wd.platform.UWDOld;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Starts UWDOld as Unity does and reads what Unity receives. The SDK is one object per process,
 * so each test begins with it as a new process would have it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class WdTestBase {
    private static final String UNITY = "UnitySendMessage SDKManager ";
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private PrintStream stdout;

    @Before
    public void newProcess() throws Exception {
        Object sdk = WdSDKProxy.$();
        // Only instance fields are reset, and static ones are kept. Maps and collections are
        // emptied in place, booleans set to false and all other fields set to null.
        for (Field field : BaseWdSDKWrapper.class.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            field.setAccessible(true);
            if (field.get(sdk) instanceof Map) {
                ((Map<?, ?>) field.get(sdk)).clear();
            } else if (field.get(sdk) instanceof Collection) {
                ((Collection<?>) field.get(sdk)).clear();
            } else {
                field.set(sdk, field.getType() == boolean.class ? false : null);
            }
        }
        stdout = System.out;
        // Autoflush makes each println reach the buffer at once.
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
    }

    @After
    public void restoreOut() {
        System.setOut(stdout);
    }

    protected UWDOld start() {
        return Robolectric.buildActivity(UWDOld.class).setup().get();
    }

    /** The messages Unity received since the last look, each as "method json". */
    protected List<String> unity() {
        // Idling first lets messages posted to the main thread be printed before the buffer is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> messages = new ArrayList<>();
        for (String line : printed.toString(StandardCharsets.UTF_8).split("\n")) {
            if (line.startsWith(UNITY)) {
                // trim drops a trailing carriage return along with spaces.
                messages.add(line.substring(UNITY.length()).trim());
            }
        }
        // Clearing the buffer makes the next call return only newer messages, which StartTest's
        // second launch relies on.
        printed.reset();
        return messages;
    }
}
