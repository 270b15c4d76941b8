package ralleren.driver;

import ralleren.driver.common.StaticDeclarations;
import ralleren.driver.interfaces.ExceptionListener;
import ralleren.driver.models.HandShakeResponse;
import ralleren.driver.models.Trip;
import ralleren.driver.models.TripOffer;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's example, not a test: mvn -B test -Dtest=AppExample -Dmessage=FILE[,FILE...]
 * [-Dticks=N -Dmiles=D]. The app starts from its manifest, each file goes to the app's own call
 * for what it holds, and what the app then holds is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class AppExample {

    private final ExceptionListener listener = (exception, flag) -> System.out.println("Told: " + exception);

    @Test
    public void run() throws Exception {
        String message = System.getProperty("message");
        if (message == null) {
            throw new IllegalArgumentException("Give the files with -Dmessage=FILE[,FILE...]");
        }
        ArrayList<Trip> trips = new ArrayList<>();
        for (String file : message.split(",")) {
            String text = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8).trim();
            if (!text.startsWith("{")) {
                StaticDeclarations.handShakeResponse = new HandShakeResponse(text);
            } else {
                JSONObject json = new JSONObject(text);
                if (json.has("GPSATLEAST")) {
                    HandShakeResponse.fromJSon(json, listener);
                } else if (json.has("TripList") || json.has("ManifestDetailsList")) {
                    Trip.tripArrayFromJSon(json, listener, trips);
                } else if (json.has("CustomData")) {
                    TripOffer.tripFromJson(CabDispatch.getContext(), json, json.getJSONObject("CustomData").has("BidOfferID"));
                }
            }
            System.out.println("== After " + file);
            System.out.println("Handshake: " + StaticDeclarations.handShakeResponse);
            for (Trip trip : trips) {
                System.out.println("Trip " + trip.getServiceID() + " " + trip.getNodeType().replace('\n', '/') + " " + trip.getTripRequestStatus()
                        + ": " + trip.getPULocation() + " -> " + trip.getDOLocation() + " at " + trip.getNodeTime());
            }
            for (TripOffer offer : StaticDeclarations.tripOfferArrayList) {
                System.out.println("Offer: " + offer);
            }
        }
        int ticks = Integer.getInteger("ticks", 0);
        if (ticks > 0) {
            runSoftmeter(ticks, Float.parseFloat(System.getProperty("miles", "0")));
        }
    }

    private void runSoftmeter(int ticks, float miles) throws InterruptedException {
        Softmeter meter = Trip.softmeter;
        if (meter == null) {
            System.out.println("No soft meter: auto startup is off, or no trip carried FareJson");
            return;
        }
        CountDownLatch left = new CountDownLatch(ticks);
        meter.setFareUpdateCallback((serviceId, fare, distance, time) -> {
            if (left.getCount() > 0) {
                System.out.println(String.format(Locale.US, "Fare of %d: %.2f for %.2f miles, %.2f minutes", serviceId, fare, distance, time));
                meter.setDeltaDistance(miles);
                left.countDown();
            }
        });
        meter.isSoftMeterMON = true;
        meter.startFareCalculation(meter);
        left.await(ticks + 5, TimeUnit.SECONDS);
        meter.finish();
    }
}
