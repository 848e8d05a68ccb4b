package com.belteto.testsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.belteto.TestApplication;

import org.robolectric.RuntimeEnvironment;

/**
 * The screen a navigation started (ARouter starts it from the Application's context).
 */
public class Routes {

    /** Lets the navigation finish, asserts the next started screen is that class and returns its intent. */
    public static Intent started(Class<?> screen) {
        TestApplication.settle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen started, expected " + screen.getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
