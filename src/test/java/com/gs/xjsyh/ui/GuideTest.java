/*
 * Tests the launcher GuideActivity. Running the clock 1100 ms lets the splash pass. A first run
 * then shows the four-page guide, whose start button opens login and clears isFirstStart. A run
 * with that flag already false hides the pager and goes straight to login. Leaving during the
 * splash starts nothing and leaves the flag unwritten.
 */
package com.gs.xjsyh.ui;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.gs.xjsyh.AppTestCase;
import com.gs.xjsyh.R;
import com.gs.xjsyh.manager.BaseApplication;
import com.gs.xjsyh.ui.activity.guide.GuideActivity;
import com.gs.xjsyh.ui.activity.login.LoginActivity;
import com.nonobank.common.utils.PreferencesUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher: splash, the guide pages on a first run, and the way on to the login screen. */
public class GuideTest extends AppTestCase {

    @Test
    public void firstRunShowsGuidePagesAndStartLeadsToLogin() {
        GuideActivity guide = launch(GuideActivity.class, null);
        runFor(1100);
        ViewPager pager = (ViewPager) guide.findViewById(R.id.guide_viewpager);
        assertEquals(View.VISIBLE, pager.getVisibility());
        int pages = pager.getAdapter().getCount();
        assertEquals(4, pages);
        // Jumps to the last page without animation, where the start button is.
        pager.setCurrentItem(pages - 1, false);
        guide.findViewById(R.id.view_guide_tv_start).performClick();
        LoginActivity login = follow(guide, LoginActivity.class);
        assertTrue(guide.isFinishing());
        // Login reached from the guide does not show its finish icon.
        assertFalse(login.findViewById(R.id.iv_finish).isShown());
        // The stored flag is now false, so the next launch takes the laterRun path.
        assertFalse(PreferencesUtils.getBoolean(app, "isFirstStart", true));
    }

    @Test
    public void backDuringTheSplashEndsTheStart() {
        GuideActivity guide = launch(GuideActivity.class, null);
        assertSame(Looper.getMainLooper().getThread(), BaseApplication.getMainThread());
        // The screen is left before the splash delay has run out.
        leave(guide);
        runFor(1100);
        assertNull(shadowOf(guide).getNextStartedActivity());
        // The default true comes back because the flag was never written.
        assertTrue(PreferencesUtils.getBoolean(app, "isFirstStart", true));
    }

    @Test
    public void laterRunGoesStraightToLogin() {
        PreferencesUtils.putBoolean(app, "isFirstStart", false);
        GuideActivity guide = launch(GuideActivity.class, null);
        runFor(1100);
        assertEquals(View.GONE, guide.findViewById(R.id.guide_viewpager).getVisibility());
        follow(guide, LoginActivity.class);
        assertTrue(guide.isFinishing());
    }
}
