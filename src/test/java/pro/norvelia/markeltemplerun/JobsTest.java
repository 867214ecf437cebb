/*
 * Drives the app under Robolectric and checks it through its view tree and through the log lines
 * that AppMetrica and the Appodeal class write, read back with ShadowLog. Activities are built and
 * set up directly, and the main looper is moved on with idleFor, so delayed work runs at chosen
 * times without real waiting. ShadowLog.clear() is called between steps so that a later check sees
 * only the lines logged after it.
 */
package pro.norvelia.markeltemplerun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.AppCompatButton;
import android.view.ViewGroup;

import com.appodeal.ads.Appodeal;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** One test a job of shared/jobs.md, on the app's classes as its manifest joins them. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    /**
     * BUTTONS[n - 1] and PAGES[n - 1] form pairs: the nth home button must start the nth page, so
     * both arrays must keep the same order and length.
     */
    private static final int[] BUTTONS = {R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5};
    private static final Class<?>[] PAGES = {PageTempleRun1.class, PageTempleRun2.class, PageTempleRun3.class,
            PageTempleRun4.class, PageTempleRun5.class};

    /**
     * Matches by prefix, so a check need not spell out the whole line; for example 'initialized
     * types 131' matches 'initialized types 131 with key ...'.
     */
    private static boolean logged(String tag, String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.startsWith(message)) return true;
        }
        return false;
    }

    @Test
    public void startActivatesAppMetrica() {
        // instanceof rather than a class comparison, so a subclass of YandexTempleRun also passes.
        assertTrue(RuntimeEnvironment.getApplication() instanceof YandexTempleRun);
        assertTrue(logged("AppMetrica", "Initializing of Metrica"));
    }

    @Test
    public void splashThenAdAndHomeMenu() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("pro.norvelia.markeltemplerun");
        // The launch intent comes from the merged manifest's launcher entry, so this checks which
        // activity the icon opens.
        assertEquals(HomeTempleRun.class.getName(), launch.getComponent().getClassName());
        HomeTempleRun home = Robolectric.buildActivity(HomeTempleRun.class, launch).setup().get();
        // Stops 100 ms short of the 5000 ms mark, so the splash must still be up and no home
        // button may exist yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertNull(home.findViewById(R.id.button1));
        assertTrue(logged("Appodeal", "initialized types 131"));

        // The extra 100 ms reaches 4900 + 100 = 5000 ms, when all five buttons and the ad show
        // must have appeared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        for (int id : BUTTONS) {
            assertTrue(home.findViewById(id) instanceof AppCompatButton);
        }
        assertTrue(logged("Appodeal", "showing type 128 on HomeTempleRun"));

        // Left or rotated before the 5000 ms: the destroyed splash shows no ad.
        ShadowLog.clear();
        Robolectric.buildActivity(HomeTempleRun.class).setup().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertFalse(logged("Appodeal", "showing"));
    }

    @Test
    public void eachButtonOpensItsPage() {
        HomeTempleRun home = Robolectric.buildActivity(HomeTempleRun.class).setup().get();
        // Runs the full 5000 ms splash delay so the buttons exist before they are clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        for (int n = 1; n <= 5; n++) {
            home.findViewById(BUTTONS[n - 1]).performClick();
            // The click only records the intent on the shadow and launches nothing, so the page is
            // then built by hand from that intent.
            Intent started = shadowOf(home).getNextStartedActivity();
            Class<? extends Activity> page = PAGES[n - 1].asSubclass(Activity.class);
            assertEquals(page.getName(), started.getComponent().getClassName());

            // Cleared for each page so that the initialize check proves this page logged it, and
            // not the home screen or an earlier page.
            ShadowLog.clear();
            Activity opened = Robolectric.buildActivity(page, started).setup().get();
            assertEquals("Page " + n, opened.getTitle().toString());
            // A single child of the content frame means the page set one root view.
            assertEquals(1, ((ViewGroup) opened.findViewById(android.R.id.content)).getChildCount());
            assertTrue(logged("Appodeal", "initialized types 131"));
        }
    }

    @Test
    public void backOnPageFinishesItAndShowsAd() {
        PageTempleRun4 page = Robolectric.buildActivity(PageTempleRun4.class).setup().get();
        page.onBackPressed();
        assertTrue(page.isFinishing());
        assertTrue(logged("Appodeal", "showing type 128 on PageTempleRun4"));

        // The other branch: type 128 is shown already, so back shows type 3.
        PageTempleRun2 other = Robolectric.buildActivity(PageTempleRun2.class).setup().get();
        // This succeeds only if type 128 was cached for this page; afterwards 128 stays loaded
        // only if auto-cache is on for it.
        Appodeal.show(other, 128);
        other.onBackPressed();
        assertTrue(logged("Appodeal", "showing type 3 on PageTempleRun2"));
    }
}
