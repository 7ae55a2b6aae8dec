package com.app.adharmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.app.adharmoney.Activity.Lockscreen;
import com.app.adharmoney.Activity.Login;
import com.app.adharmoney.Classes.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class StartTest extends AppTestBase {
    @Test
    public void launcherLoadsGeneralDataAndOpensLogin() {
        ActivityController<Lockscreen> c = Robolectric.buildActivity(Lockscreen.class).setup();
        settle();
        assertEquals("9000000001", prefs().getString("mob1", null));
        assertTrue(prefs().getString(Constants.obj_statecity, "").contains("New Delhi"));
        Intent next = nextStarted(c.get());
        assertEquals(Login.class.getName(), next.getComponent().getClassName());
    }
}
