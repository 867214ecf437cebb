package pro.norvelia.markeltemplerun;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's lack of Google Play services: Robolectric creates this in place of YandexTempleRun, and it
 * refuses AppMetrica's bind to the advertising-id service, as a phone without Play services does.
 */
public class TestYandexTempleRun extends YandexTempleRun {

    @Override
    public void onCreate() {
        // Declared before super.onCreate(), so the refusal is in place when AppMetrica starts
        // there.
        shadowOf(this).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        super.onCreate();
    }
}
