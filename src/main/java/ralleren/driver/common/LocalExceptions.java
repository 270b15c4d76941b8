package ralleren.driver.common;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Records exceptions locally: in the Android log and as one dated line appended to a file in the
 * app's files folder.
 */
public class LocalExceptions {

    public void LogException(Context context, String exception, boolean flag) {
        Log.e("LocalExceptions", exception);
        try (FileWriter writer = new FileWriter(new File(context.getFilesDir(), "exceptions.log"), true)) {
            writer.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()) + " " + exception.replace('\n', ' ') + "\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
