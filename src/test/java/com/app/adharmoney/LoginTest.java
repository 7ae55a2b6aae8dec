package com.app.adharmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.app.adharmoney.Activity.Dashboard;
import com.app.adharmoney.Activity.Login;
import com.app.adharmoney.Classes.Constants;

import org.junit.Test;

public class LoginTest extends AppTestBase {
    @Test
    public void passwordLoginStoresTheSessionAndOpensDashboard() {
        Dashboard d = login("RT1001", "retail@123");
        assertEquals("true", prefs().getString("false", null));
        assertEquals(server.store.user("RT1001").authoKey, prefs().getString("authoKey", null));
        assertEquals("2000.00", prefs().getString(Constants.aepsBalance, null));
        assertNotNull(d);
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndEmptyIdIsRefused() {
        Login l = typeLogin("RT1001", "nope");
        assertNull(nextStarted(l));
        assertEquals("Invalid user id or password", snackbar(l));
        l = typeLogin("", "retail@123");
        assertEquals("Enter User Id", snackbar(l));
    }
}
