package com.solrefen.android.theme.tmekingkeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.solrefen.android.theme.tmekingkeyboard.util.Global;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer(server);
    }

    @Test
    public void startShowsWelcomePageBuiltFromServerSettings() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        final MainActivity activity = controller.get();
        AppTestSupport.waitFor(() -> activity.getServerResponse() != null && !activity.loadingScreenDialog.isShowing());
        assertTrue(server.log().toString(), server.log().get(0).contains("/api/theme/settings") && server.log().get(0).contains("t=5043"));
        TextView dynamic = activity.findViewById(R.id.btn_rate);
        assertEquals("Stub Dynamic Theme", dynamic.getText().toString());
        assertFalse(activity.loadingScreenDialog.isShowing());
    }
}
