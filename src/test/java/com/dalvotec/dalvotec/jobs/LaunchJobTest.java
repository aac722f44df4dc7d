package com.dalvotec.dalvotec.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dalvotec.dalvotec.Jobs;
import com.dalvotec.dalvotec.activity.MainActivity;
import com.dalvotec.dalvotec.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchJobTest {

    @Test
    public void splashOpensMainAfterItsDelayWhenLoggedOut() {
        SplashActivity splash = Jobs.start(SplashActivity.class);
        Jobs.wait(3);
        Activity main = Jobs.next(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class, main.getClass());
    }

    @Test
    public void loginStoresTheUserTheBackendKnows() {
        String userId = Jobs.login();
        assertTrue(userId, !userId.isEmpty());
    }
}
