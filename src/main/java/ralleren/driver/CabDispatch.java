package ralleren.driver;

import android.app.Application;
import android.content.Context;
import android.media.SoundPool;

import ralleren.driver.common.AppSharedPreferences;
import ralleren.driver.common.DatabaseHandler;
import ralleren.driver.common.SoftMeterDataBaseHandler;
import ralleren.driver.common.StaticDeclarations;

/**
 * The application: keeps its context and sets up the preferences, databases and trip sounds that
 * the trip list, the offers and the soft meter read.
 */
public class CabDispatch extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        AppSharedPreferences.cabDispatchSharedPreferences = getSharedPreferences("CabDispatch", MODE_PRIVATE);
        StaticDeclarations.dbHandler = new DatabaseHandler(context);
        StaticDeclarations.softMeterDataBaseHandler = new SoftMeterDataBaseHandler(context);
        StaticDeclarations.soundPool = new SoundPool.Builder().setMaxStreams(2).build();
        StaticDeclarations.tripSound = StaticDeclarations.soundPool.load(context, R.raw.trip_sound, 1);
        StaticDeclarations.tripSoundMyTaxi = StaticDeclarations.soundPool.load(context, R.raw.trip_sound_mytaxi, 1);
    }

    public static Context getContext() {
        return context;
    }
}
