package ralleren.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static ralleren.driver.models.TripJson.list;
import static ralleren.driver.models.TripJson.trip;

import ralleren.driver.common.StaticDeclarations;
import ralleren.driver.models.HandShakeResponse;
import ralleren.driver.models.SdGeneralSettings;
import ralleren.driver.models.Trip;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SoftmeterTest {

    private static final double ONE_TICK = 1 / 60.0;

    private final List<Softmeter> started = new ArrayList<>();

    @Before
    public void autoStartupOn() {
        StaticDeclarations.SoftmeterAutoStartup = "true";
        StaticDeclarations.handShakeResponse = null;
        Trip.softMeterTripList.clear();
    }

    @After
    public void finishMeters() {
        for (Softmeter meter : started) {
            meter.finish();
        }
    }

    /**
     * One tier of rates with a distance unit of 0.2 miles.
     */
    private static JSONObject tier(double range, double apf, double pum, double put, double adc, double atu, double atc) throws JSONException {
        return new JSONObject("{PUM:" + pum + ",PUT:" + put + ",ADU:0.2,ADC:" + adc + ",ATU:" + atu + ",ATC:" + atc
                + ",AST:0,APC:0,CPC:0,InitialExtra:0,ExtrasJump:0.25}").put("APF", apf).put("TieredRange", range);
    }

    private static Softmeter parse(int serviceId, JSONObject... tiers) throws JSONException {
        Trip.tripArrayFromJSon(list("ManifestDetailsList", trip(serviceId, "FareJson", new JSONArray(tiers).toString())), null, new ArrayList<>());
        return Trip.softMeterTripList.get(String.valueOf(serviceId));
    }

    /**
     * Turns the meter on and starts it; after each tick the callback feeds the next of the given
     * distances. Each tick's fare lands in the returned queue.
     */
    private BlockingQueue<Double> start(Softmeter meter, float... distances) {
        BlockingQueue<Double> fares = new LinkedBlockingQueue<>();
        Queue<Float> next = new ArrayDeque<>();
        for (float distance : distances) {
            next.add(distance);
        }
        meter.setFareUpdateCallback((serviceId, fare, distance, time) -> {
            Float delta = next.poll();
            if (delta != null) {
                meter.setDeltaDistance(delta);
            }
            fares.add(fare);
        });
        meter.isSoftMeterMON = true;
        meter.startFareCalculation(meter);
        started.add(meter);
        return fares;
    }

    private static double tick(BlockingQueue<Double> fares) throws InterruptedException {
        Double fare = fares.poll(3, TimeUnit.SECONDS);
        assertNotNull("no tick", fare);
        return fare;
    }

    @Test
    public void aMeterFromAParsedTripRuns() throws Exception {
        Softmeter meter = parse(21, tier(1000, 3.5, 0, 0, 0.4, 0, 0));
        assertSame(Trip.softmeter, meter);
        assertEquals(21.0, StaticDeclarations.softMeterDataBaseHandler.getSoftMeterData(21).get("SERVICE_ID"), 0);

        BlockingQueue<Double> fares = start(meter, 0.45f);
        assertEquals(3.5, tick(fares), 1e-9);
        assertEquals(4.3, tick(fares), 1e-9);
        meter.finish();
        assertFalse(meter.isSoftMeterMON);
    }

    @Test
    public void pickupFeeThenTheLargerOfDistanceAndTimeWithRemaindersCarried() throws Exception {
        JSONObject rates = tier(1000, 2.5, 0, 0, 0.4, ONE_TICK, 0.3);
        BlockingQueue<Double> billed = start(parse(22, rates), 0, 0.45f, 0.15f);
        Softmeter timedOff = parse(23, rates);
        timedOff.isSoftMeterTimedOFF = true;
        BlockingQueue<Double> distanceOnly = start(timedOff, 0, 0.45f, 0.15f);
        BlockingQueue<Double> afterPickup = start(parse(24, tier(1000, 2.5, 1, 1, 0.4, ONE_TICK, 0.3)), 0.45f, 0.45f, 0.45f);
        BlockingQueue<Double> withinPickup = start(parse(25, tier(1000, 2.5, 1, 1, 0.4, ONE_TICK, 0.3)), 0.45f);

        double[] expectedBilled = {2.5, 2.8, 3.6, 4.0};
        double[] expectedDistanceOnly = {2.5, 2.5, 3.3, 3.7};
        double[] expectedAfterPickup = {2.5, 2.5, 2.5, 3.3};
        for (int i = 0; i < 4; i++) {
            assertEquals("billed, tick " + i, expectedBilled[i], tick(billed), 1e-9);
            assertEquals("timed off, tick " + i, expectedDistanceOnly[i], tick(distanceOnly), 1e-9);
            assertEquals("pickup miles, tick " + i, expectedAfterPickup[i], tick(afterPickup), 1e-9);
            assertEquals("one distance within pickup miles, tick " + i, 2.5, tick(withinPickup), 1e-9);
        }
    }

    @Test
    public void aStoredMeterGoesOnAtTheTierCoveringItsDistance() throws Exception {
        Softmeter meter = parse(31, tier(1, 2, 0, 0, 0.4, 0, 0), tier(100, 3, 0, 0, 1.0, 0, 0));
        StaticDeclarations.softMeterDataBaseHandler.getWritableDatabase().execSQL(
                "UPDATE SoftMeter SET K = 1, TRIP_TOTAL_DISTANCE = 5, SOFT_METER_VALUE = 10 WHERE SERVICE_ID = ?", new Object[]{31});
        meter.setDeltaDistance(0.45f);

        BlockingQueue<Double> fares = start(meter);
        assertEquals(12.0, tick(fares), 1e-9);
        tick(fares);
        Map<String, Double> stored = StaticDeclarations.softMeterDataBaseHandler.getSoftMeterData(31);
        assertEquals(12.0, stored.get("SOFT_METER_VALUE"), 1e-9);
        assertEquals(5.45, stored.get("TRIP_TOTAL_DISTANCE"), 1e-6);
    }

    @Test
    public void aMeterKeepsItsOwnRatesAfterOtherTripsAreParsed() throws Exception {
        Softmeter meter = parse(41, tier(1000, 2.5, 0, 0, 0.4, 0, 0));
        parse(42, tier(1000, 9, 0, 0, 5, 0, 0));
        BlockingQueue<Double> fares = start(meter, 0.2f, 0.2f);
        assertEquals(2.5, tick(fares), 1e-9);

        Trip.tripArrayFromJSon(list("TripList", trip(43, "TripStatus", "CANCELLED")), null, new ArrayList<>());
        assertEquals(2.9, tick(fares), 1e-9);
    }

    @Test
    public void finishingOneMeterLeavesAnotherRunning() throws Exception {
        Softmeter first = parse(51, tier(1000, 2.5, 0, 0, 0.4, 0, 0));
        Softmeter second = parse(52, tier(1000, 2.5, 0, 0, 0.4, 0, 0));
        start(first);
        BlockingQueue<Double> fares = start(second);
        tick(fares);
        first.finish();
        assertFalse(first.isSoftMeterMON);
        assertTrue(second.isSoftMeterMON);
        tick(fares);
    }

    @Test
    public void aTerminalStatusRemovesTheMeterAndItsRow() throws Exception {
        parse(61, tier(1000, 2.5, 0, 0, 0.4, 0, 0));
        Trip.fromJson(trip(61, "TripStatus", "NOSHOW"), null, null);
        assertFalse(Trip.softMeterTripList.containsKey("61"));
        assertTrue(StaticDeclarations.softMeterDataBaseHandler.getSoftMeterData(61).isEmpty());
    }

    @Test
    public void autoStartupIsTheLocalSettingElseTheHandshakes() throws Exception {
        StaticDeclarations.handShakeResponse = new HandShakeResponse();
        StaticDeclarations.handShakeResponse.setSDGeneralSettings(new SdGeneralSettings(new JSONObject().put("SoftmeterAutoStartup", true), null));
        StaticDeclarations.SoftmeterAutoStartup = "";
        assertNotNull(parse(71, tier(1000, 2.5, 0, 0, 0.4, 0, 0)));
        StaticDeclarations.SoftmeterAutoStartup = "false";
        assertNull(parse(72, tier(1000, 2.5, 0, 0, 0.4, 0, 0)));
    }
}
