package ralleren.driver.common;

import android.content.SharedPreferences;

/**
 * The app's shared preferences, set when the application starts.
 */
public class AppSharedPreferences {

    public static SharedPreferences cabDispatchSharedPreferences;
}
