/*
 * Shows a splash layout, starts the ad SDK with manual caching, and after a fixed delay shows an
 * ad and swaps in a home layout of five buttons. One shared click listener maps each button's id
 * to one of five page activities and starts it. The handler field is the only state shared between
 * onCreate and onDestroy.
 */
package pro.norvelia.markeltemplerun;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.appodeal.ads.Appodeal;

public class HomeTempleRun extends AppCompatActivity {

    /**
     * Created while the activity is built on the main thread, so posted tasks run there and may
     * call setContentView and findViewById.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);

        // Ad types are passed as Appodeal flag values
        Appodeal.disableLocationPermissionCheck();
        Appodeal.initialize(this, Constants.APPODEAL_KEY, 131);
        // With auto caching off, ads load only through explicit cache calls such as the one that
        // follows.
        Appodeal.setAutoCache(131, false);
        Appodeal.cache(this, 131);

        // The splash layout stays for 5000 ms; the ad and the home layout come only after that
        // delay, unless the activity is destroyed first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // This method will be executed once the timer is over
                if (Appodeal.isLoaded(128)) {
                    Appodeal.show(HomeTempleRun.this, 128);
                } else Appodeal.show(HomeTempleRun.this, 3);

                // The button lookups below search the layout set here, so they must follow this
                // call.
                setContentView(R.layout.activity_home);

                Button btn1 = findViewById(R.id.button1);
                Button btn2 = findViewById(R.id.button2);
                Button btn3 = findViewById(R.id.button3);
                Button btn4 = findViewById(R.id.button4);
                Button btn5 = findViewById(R.id.button5);

                View.OnClickListener oclBtn = new View.OnClickListener() {
                    // Kept in the listener, so an id that matches no case would start the intent
                    // from the previous click.
                    Intent intent;

                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.button1:
                                intent = new Intent(HomeTempleRun.this, PageTempleRun1.class);
                                break;
                            case R.id.button2:
                                intent = new Intent(HomeTempleRun.this, PageTempleRun2.class);
                                break;
                            case R.id.button3:
                                intent = new Intent(HomeTempleRun.this, PageTempleRun3.class);
                                break;
                            case R.id.button4:
                                intent = new Intent(HomeTempleRun.this, PageTempleRun4.class);
                                break;
                            case R.id.button5:
                                intent = new Intent(HomeTempleRun.this, PageTempleRun5.class);
                                break;
                        }
                        startActivity(intent);
                    }
                };

                btn1.setOnClickListener(oclBtn);
                btn2.setOnClickListener(oclBtn);
                btn3.setOnClickListener(oclBtn);
                btn4.setOnClickListener(oclBtn);
                btn5.setOnClickListener(oclBtn);
            }
        }, 5000);
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending task of this handler, so the splash task is dropped
        // if it has not yet run.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
