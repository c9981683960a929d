package com.daltedex.reminderflex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.BitmapDrawable;
import androidx.core.content.ContextCompat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

/** Resources whose form the code depends on. */
@RunWith(RobolectricTestRunner.class)
public class ValueResourcesTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void pubHoliWorkLiteralIconIdIsTheNotificationDrawable() {
        // PubHoliWork calls setSmallIcon(2131231011); res/values/public.xml pins that id.
        assertEquals("com.daltedex.reminderflex:drawable/my_flex_notification1",
                ctx.getResources().getResourceName(2131231011));
        assertEquals(2131231011, R.drawable.my_flex_notification1);
    }

    @Test
    public void drawablesCastToBitmapDrawableAreBitmaps() {
        for (int id : new int[] {R.drawable.logo256, R.drawable.alarmclockforlarge2}) {
            assertTrue(ContextCompat.getDrawable(ctx, id) instanceof BitmapDrawable);
        }
    }

    @Test
    public void localesListIsReadWithoutNamespace() throws Exception {
        // LanguageSettingsFragment reads each tag with getAttributeValue(null, "name").
        XmlResourceParser parser = ctx.getResources().getXml(R.xml.locales_list);
        List<String> tags = new ArrayList<>();
        while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
            if (parser.getEventType() == XmlPullParser.START_TAG && "locale".equals(parser.getName())) {
                tags.add(parser.getAttributeValue(null, "name"));
            }
            parser.next();
        }
        assertEquals(Arrays.asList("en", "ja", "zh-Hant-TW", "th"), tags);
    }
}
