/*
 * Shows one page layout and starts the ad SDK with manual caching, then shows an ad when the user
 * presses Back.
 */
package pro.norvelia.markeltemplerun;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.appodeal.ads.Appodeal;

public class PageTempleRun5 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page5);

        // Ad types are passed as Appodeal flag values
        Appodeal.disableLocationPermissionCheck();
        Appodeal.initialize(this, Constants.APPODEAL_KEY, 131);
        Appodeal.setAutoCache(131, false);
        Appodeal.cache(this, 131);
    }

    @Override
    public void onBackPressed() {
        // Default Back handling runs first and finishes the activity; then the flag-128 ad is
        // shown if loaded, else flag 3.
        super.onBackPressed();
        if (Appodeal.isLoaded(128)) {
            Appodeal.show(this, 128);
        } else Appodeal.show(this, 3);
    }
}
