package ralleren.driver.common;

import android.media.SoundPool;

import ralleren.driver.classes.ExtrasItem;
import ralleren.driver.models.HandShakeResponse;
import ralleren.driver.models.TripOffer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * State shared across the app. The handlers and sounds are set when the application starts.
 */
public class StaticDeclarations {

    public static SoftMeterDataBaseHandler softMeterDataBaseHandler;

    public static DatabaseHandler dbHandler;

    public static ArrayList<TripOffer> tripOfferArrayList = new ArrayList<>();

    public static SoundPool soundPool;

    public static int tripSound;

    public static int tripSoundMyTaxi;

    /**
     * Null until the first handshake.
     */
    public static HandShakeResponse handShakeResponse = null;

    public static ArrayList<ExtrasItem> extrasItems = new ArrayList<>();

    /**
     * "" means no local setting, so the handshake's setting is used.
     */
    public static String SoftmeterAutoStartup = "";

    /**
     * Schedule times such as "143000 12252026", 14:30:00 on 25 Dec 2026.
     */
    public static SimpleDateFormat mrmsDateTimeFormat = new SimpleDateFormat("HHmmss MMddyyyy", Locale.US);
}
