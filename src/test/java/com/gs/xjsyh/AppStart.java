package com.gs.xjsyh;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import standin.lender.LenderServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the app the way its host does. Robolectric creates BaseApplication and the
 * launcher activity from the manifest, with the lender stand-in started on 127.0.0.1 and the
 * setting (system property lender.server) pointing the app at it. It lets the splash run and
 * follows what each screen starts (first run: the guide pages, then their start button to the
 * login screen), printing each screen's visible text and saving a screenshot under
 * target/screens/. It asserts nothing: it is the start, not a test.
 *
 * Run: mvn test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /**
     * Numbers the screenshots in the order they are taken, so the file names sort the same way.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        LenderServer server = LenderServer.start(0);
        // Set before the first screen is built, so the app's first requests already go to this
        // server.
        System.setProperty("lender.server", server.baseUrl());
        try {
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            Activity screen = open(launch);
            // At most 10 screens are followed, so screens that keep starting each other cannot run
            // forever; null ends the walk when nothing more was started.
            for (int step = 0; screen != null && step < 10; step++) {
                // 1.5 s of app clock lets the splash's delayed start run.
                run(1500);
                show(screen);
                ViewPager pager = find(screen.getWindow().getDecorView(), ViewPager.class);
                if (pager != null && pager.getAdapter() != null) {
                    // The guide: each page in turn, then the button on the last one.
                    int pages = pager.getAdapter().getCount();
                    // Page 0 is already shown and saved by the show call above, so the loop starts
                    // at page 1.
                    for (int i = 1; i < pages; i++) {
                        // false skips the scroll animation, so the page is current at once.
                        pager.setCurrentItem(i, false);
                        run(300);
                        show(screen);
                    }
                    View button = clickableText(pager);
                    if (button != null) {
                        System.out.println("tap: " + ((TextView) button).getText());
                        button.performClick();
                    }
                }
                // Takes whatever the screen or the button tap started.
                screen = next(screen);
            }
        } finally {
            // Cleared and stopped in finally, so a failure midway leaves neither the property nor
            // the server to later tests in the same JVM.
            System.clearProperty("lender.server");
            server.stop();
        }
    }

    /** The next screen of this app that the given one started, or null. */
    private Activity next(Activity from) throws Exception {
        Intent intent;
        // Intents for other packages are printed and skipped; the queue is drained until one
        // belongs to this app.
        while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null
                    && intent.getComponent().getPackageName().equals(from.getPackageName())) {
                return open(intent);
            }
            System.out.println("(started outside the app: " + intent + ")");
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private Activity open(Intent intent) throws Exception {
        // The intent needs an explicit component; a null component would throw here.
        Class<? extends Activity> type =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        System.out.println("== " + type.getSimpleName());
        // setup() takes the activity through create, start, resume and visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private void run(long millis) throws InterruptedException {
        // Volley answers on its own threads and posts to the main looper: give both time.
        for (long t = 0; t < millis; t += 100) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        }
    }

    private void show(Activity screen) throws Exception {
        View root = screen.getWindow().getDecorView();
        StringBuilder text = new StringBuilder();
        collectText(root, text);
        System.out.println(screen.getClass().getSimpleName() + ": " + text);
        // The decor view must already be laid out; a width or height of 0 makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // "%02d" gives names such as "03-<ClassName>.png".
        File file = new File(dir, String.format("%02d-%s.png", ++shot, screen.getClass().getSimpleName()));
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("screenshot: " + file);
    }

    private static void collectText(View view, StringBuilder text) {
        // A hidden view's whole subtree is skipped, so text on hidden pages is not printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append('[').append(((TextView) view).getText()).append("] ");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectText(group.getChildAt(i), text);
            }
        }
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // A matching view counts only when visible; the children of a hidden match are still
        // searched.
        if (type.isInstance(view) && view.getVisibility() == View.VISIBLE) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A visible clickable text (a button) inside the pager's current pages. */
    private static View clickableText(View view) {
        // Depth first: the first visible clickable TextView found wins.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && view.isClickable()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = clickableText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
