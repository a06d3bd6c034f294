/*
 * Checks that the first UWDOld launch sends Unity exactly one init message and that a second
 * launch in the same process sends none.
 */
package com.dalvilix.wd;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Collections;

public class StartTest extends WdTestBase {
    @Test
    public void startInitialisesTheSdkOnceAndASecondActivitySkipsIt() {
        start();
        assertEquals(Collections.singletonList("onInit {\"code\":101,\"msg\":\"初始化成功\"}"), unity());
        start();
        assertEquals(Collections.emptyList(), unity());
    }
}
