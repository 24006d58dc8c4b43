/*
 * Robolectric tests that apply the same checks to this package's own R class, reusing the SDK
 * test's tag and constant helpers. They cover integer, raw, XML, layout and string resources, plus
 * the label and icon that the application info reports.
 */
package org.cocos2dx.Zhenxiaohuan;

import static com.bradaria.sdkplay.SdkResourcesTest.assertEveryConstantNamesItsOwnResource;
import static com.bradaria.sdkplay.SdkResourcesTest.nextStartTag;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameResourcesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void gameCodeReachesTheResourcesItAddsByTheirIds() throws Exception {
        Resources resources = context.getResources();
        assertEquals(3, resources.getInteger(R.integer.m4399_rec_main_frag_gridview_column_num));

        try (InputStream paytype = resources.openRawResource(R.raw.m4399_rec_paytype)) {
            // A first read of -1 means the raw resource is empty.
            assertEquals(-1, paytype.read());
        }

        assertEquals("paths", nextStartTag(resources.getXml(R.xml.provider_paths)));
        assertEquals("config", nextStartTag(resources.getXml(R.xml.yj_singlepay_conf)));

        assertTrue(LayoutInflater.from(context).inflate(R.layout.m4399_rec_page_main, null) instanceof FrameLayout);
        assertEquals("Order: 42", context.getString(R.string.m4399_rec_eorder_formatter, "42"));

        // The label and icon come from the application info, so they reflect the manifest's
        // application entry.
        assertEquals("Zhenxiaohuan", context.getApplicationInfo().loadLabel(context.getPackageManager()).toString());
        assertEquals(R.drawable.ic_launcher, context.getApplicationInfo().icon);
    }

    @Test
    public void everyGameConstantNamesItsOwnResource() throws Exception {
        // 995 is the total number of constants expected across this package's nested R classes.
        assertEveryConstantNamesItsOwnResource(R.class, 995);
    }
}
