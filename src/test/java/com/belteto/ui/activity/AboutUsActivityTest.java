/*
 * Builds the about screen under Robolectric and checks the title and version texts it shows.
 */
package com.belteto.ui.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.belteto.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** About (/activity/about). */
@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    @Test
    public void showsTheVersionName() {
        // setup() runs the activity through create, start and resume, so its views exist before
        // findViewById.
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();

        assertEquals("关于我们", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("1.0", ((TextView) activity.findViewById(R.id.tv_version)).getText().toString());
    }
}
