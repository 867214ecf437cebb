/*
 * Holds the two static keys the activities and the application class read.
 */
package pro.norvelia.markeltemplerun;

public class Constants {
    public static final String APPODEAL_KEY = "YOUR_APPODEAL_APP_KEY";
    public static final String YANDEX_KEY = "00000000-0000-0000-0000-000000000000";
}
