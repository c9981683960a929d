package com.daltedex.reminderflex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.daltedex.reminderflex.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A6: the main screen asks for ads consent at start; where none is required no form is shown. */
@RunWith(RobolectricTestRunner.class)
public class ConsentTest {
    @Test
    public void consentIsCheckedAtStart() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, main.consentInformation.getConsentStatus());
        assertNull(main.consentForm);
    }
}
