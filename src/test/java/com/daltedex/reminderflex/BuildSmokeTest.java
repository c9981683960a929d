package com.daltedex.reminderflex;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BuildSmokeTest {
    @Test
    public void appResourcesLoad() {
        Context ctx = RuntimeEnvironment.getApplication();
        assertEquals("com.daltedex.reminderflex", ctx.getPackageName());
        assertEquals(ctx.getString(R.string.app_name), ctx.getApplicationInfo().loadLabel(ctx.getPackageManager()).toString());
    }
}
