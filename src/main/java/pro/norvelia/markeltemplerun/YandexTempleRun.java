package pro.norvelia.markeltemplerun;

import android.app.Application;

import com.yandex.metrica.YandexMetrica;

/**
 * Application subclass, so AppMetrica is activated before any activity is created.
 */
public class YandexTempleRun extends Application {

    @Override
    public void onCreate() {
        // AppMetrica must be activated before activity auto-tracking is enabled.
        super.onCreate();
        /* Initializing the AppMetrica SDK. */
        YandexMetrica.activate(getApplicationContext(), Constants.YANDEX_KEY);
        // Automatic tracking of user activity.
        YandexMetrica.enableActivityAutoTracking(this);
    }
}
