package cn.draritro.commonsdk;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The customer-service page (nothing in the tree starts it yet): it opens the gm_url it is given; back closes it. */
@RunWith(RobolectricTestRunner.class)
public class GmPageActivityTest {

    @Test
    public void opensTheGivenPageAndBackCloses() {
        Intent intent = new Intent().putExtra("gm_url", "http://127.0.0.1:1/gm/index.html");
        GmPageActivity page = Robolectric.buildActivity(GmPageActivity.class, intent).setup().get();
        WebView webView = page.findViewById(page.getResources().getIdentifier("webview", "id", page.getPackageName()));
        assertEquals("http://127.0.0.1:1/gm/index.html", shadowOf(webView).getLastLoadedUrl());
        page.findViewById(page.getResources().getIdentifier("kkk_webview_back", "id", page.getPackageName())).performClick();
        assertTrue(page.isFinishing());
    }
}
