/*
 * Robolectric tests that look up one resource of each kind (string, layout, color, dimension,
 * drawable, animation, style and XML) through its generated id, then use reflection to check that
 * every constant in the generated R class resolves to a resource whose type and entry name match
 * its nested class and field. The two static helpers are also used by the game package's resource
 * test.
 */
package com.bradaria.sdkplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.ColorDrawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class SdkResourcesTest {

    /**
     * Both tests read resources from the Robolectric application context.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void sdkCodeReachesEachKindOfResourceByItsId() throws Exception {
        assertEquals("Login", context.getString(R.string.bradaria_title_login));
        // The format argument fills the string's placeholder, so passing "today" gives the full
        // sentence.
        assertEquals("Last login: today", context.getString(R.string.bradaria_last_login_time, "today"));

        View layout = LayoutInflater.from(context).inflate(R.layout.bradaria_login_act, null);
        assertTrue(layout instanceof FrameLayout);

        // Colors are compared as ARGB ints, so the leading 0xFF means fully opaque.
        assertEquals(0xFF008000, context.getColor(R.color.bradaria_green_btn));
        assertEquals(0x00000000, context.getColor(R.color.trans));

        float density = context.getResources().getDisplayMetrics().density;
        // getDimension returns pixels, so 44dp is scaled by density; at density 2.0 the expected
        // value is 88.0, and the 0.01 tolerance absorbs float rounding.
        assertEquals(44 * density, context.getResources().getDimension(R.dimen.bradaria_main_btn_height), 0.01f);

        // The cast throws if this drawable is not a plain color.
        ColorDrawable placeholder = (ColorDrawable) context.getDrawable(R.drawable.bradaria_close_btn);
        assertEquals(0x00000000, placeholder.getColor());

        Animation enter = AnimationUtils.loadAnimation(context, R.anim.dialog_center_enlarge_enter);
        assertTrue(enter instanceof ScaleAnimation);

        ContextThemeWrapper themed = new ContextThemeWrapper(context, R.style.AppTheme);
        assertNotNull(themed.getTheme());

        XmlResourceParser paths = context.getResources().getXml(R.xml.file_paths);
        // The first start tag is the document root and the next is its first child element.
        assertEquals("paths", nextStartTag(paths));
        assertEquals("files-path", nextStartTag(paths));
    }

    @Test
    public void everySdkConstantNamesItsOwnResource() throws Exception {
        // 329 is the total number of fields across all nested R classes, so adding or removing any
        // resource changes it.
        assertEveryConstantNamesItsOwnResource(R.class, 329);
    }

    /**
     * Skips text and end events until the next start tag and returns its name; the assertion stops
     * the loop with a failure if the document ends first.
     */
    public static String nextStartTag(XmlPullParser parser) throws Exception {
        while (parser.next() != XmlPullParser.START_TAG) {
            assertTrue(parser.getEventType() != XmlPullParser.END_DOCUMENT);
        }
        return parser.getName();
    }

    /** Each constant of the given R class names a resource of its nested class's type and its field's name. */
    public static void assertEveryConstantNamesItsOwnResource(Class<?> rClass, int expected) throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        int count = 0;
        for (Class<?> type : rClass.getDeclaredClasses()) {
            for (Field field : type.getFields()) {
                // The field is read with a null receiver because R constants are static.
                int id = field.getInt(null);
                // Used as the assertion message so a failure names the offending constant.
                String where = type.getSimpleName() + "." + field.getName();
                assertEquals(where, type.getSimpleName(), resources.getResourceTypeName(id));
                assertEquals(where, field.getName(), resources.getResourceEntryName(id));
                count++;
            }
        }
        // The count catches constants that go missing, which the per-field checks alone would not
        // notice.
        assertEquals(expected, count);
    }
}
