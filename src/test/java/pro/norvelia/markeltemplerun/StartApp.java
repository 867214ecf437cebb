/*
 * Walks through the app's start by hand and prints what each screen shows instead of asserting
 * anything. start builds the launch activity and prints it before and after 5000 ms of looper
 * time. If the page property is set, it then clicks that button, builds and prints the started
 * activity, presses back and prints whether that activity is finishing. print and printTexts walk
 * the content view tree depth-first and print each TextView's text.
 */
package pro.norvelia.markeltemplerun;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start: what a phone does when the app's icon is tapped, with Robolectric as the host.
 * mvn -q test -Dtest=StartApp -Drobolectric.logging=stdout [-Dpage=N]
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws ClassNotFoundException {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity home = build(launch);
        print(home);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        print(home);
        String page = System.getProperty("page");
        if (page == null) return;
        // The id is found by name, so -Dpage=3 clicks button3; a name with no such id gives 0.
        int id = home.getResources().getIdentifier("button" + page, "id", home.getPackageName());
        home.findViewById(id).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        Activity opened = build(started);
        print(opened);
        opened.onBackPressed();
        System.out.println(opened.getClass().getSimpleName() + " finishing: " + opened.isFinishing());
    }

    /** Builds and sets up the activity that the intent names, as Android does for a started intent. */
    private static Activity build(Intent intent) throws ClassNotFoundException {
        // Throws ClassNotFoundException if the component names a class that cannot be loaded.
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + activity.getTitle());
        printTexts(activity.findViewById(android.R.id.content));
    }

    private static void printTexts(View view) {
        // A Button is a TextView, so button labels are printed too.
        if (view instanceof TextView) System.out.println("  " + ((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
