package com.teldanor.global_chauffeur;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.teldanor.TestServer;
import com.teldanor.Utility.GlobalPassengerPreference;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest {

    @Rule
    public TestServer server = new TestServer();

    @Test
    public void passengerLogsIn() throws Exception {
        LoginScreen screen = Robolectric.buildActivity(LoginScreen.class).setup().get();
        System.out.println("next: " + shadowOf(screen).getNextStartedActivity());
        GlobalPassengerPreference.getInstance(screen).setFireBaseToken("tok");
        ((EditText) screen.findViewById(com.limoalliance.mydriver.R.id.txt_username)).setText("pax");
        ((EditText) screen.findViewById(com.limoalliance.mydriver.R.id.txt_password)).setText("pw");
        server.reply("{\"status\":\"success\",\"record\":{\"id\":\"7\",\"user_type\":\"pax\",\"session\":\"s1\"}}");
        screen.findViewById(com.limoalliance.mydriver.R.id.btn_login).performClick();
        JSONObject body = server.request("login");
        System.out.println(body);
        TestServer.await(() -> screen.isFinishing());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Login successful.", ShadowToast.getTextOfLatestToast());
        assertEquals("s1", GlobalPassengerPreference.getInstance(screen).getSESSION());
    }
}
