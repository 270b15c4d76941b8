package ralleren.driver.models;

import ralleren.driver.interfaces.ExceptionListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * General settings sent with the handshake.
 */
public class SdGeneralSettings {

    boolean SoftmeterAutoStartup = false;

    public SdGeneralSettings(JSONObject object, ExceptionListener exceptionListener) {
        try {
            SoftmeterAutoStartup = object.getBoolean("SoftmeterAutoStartup");
        } catch (JSONException e) {
            String exception = "[Exception in SdGeneralSettings] \n[" + e.getLocalizedMessage() + "]";
            exceptionListener.callBackExceptionListener(exception, false);
            e.printStackTrace();
        }
    }

    public boolean isSoftmeterAutoStartup() {
        return SoftmeterAutoStartup;
    }

    @Override
    public String toString() {
        return "SdGeneralSettings{SoftmeterAutoStartup=" + SoftmeterAutoStartup + '}';
    }
}
