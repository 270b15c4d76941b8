/*
 * Runs a one-second fare meter for one service: each tick reloads the stored meter state for the
 * service ID, takes the rates of the tier that covers the trip distance, adds time and the
 * distance reported through setDeltaDistance, bills whole distance or time units, reports the fare
 * to the callback and writes the given meter back to storage. Ticks do work only while
 * isSoftMeterMON is true. startFareCalculation must come before any ticking, and finish stops it
 * for good.
 */
package ralleren.driver;

import android.util.Log;

import ralleren.driver.classes.ClassOfService;
import ralleren.driver.common.AppSharedPreferences;
import ralleren.driver.common.StaticDeclarations;
import ralleren.driver.common.StaticFunctions;

import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class Softmeter {

    /**
     * Partial distance and time not yet billed as a whole unit; these and the totals below are
     * overwritten from storage on each tick that finds stored data.
     */
    public double accumDeltaD = 0;
    public double accumDeltaT = 0;
    public int tickCount = 0;
    public double tripTotalDistance = 0;
    public double tripTotalTime = 0;

    /**
     * Gates all fare work on a tick; when false a tick only persists the meter.
     */
    public boolean isSoftMeterMON = false;
    /**
     * When true, time neither accumulates nor bills, so only distance raises the fare.
     */
    public boolean isSoftMeterTimedOFF = false;

    public FareUpdateCallback fare_callback;

    /**
     * Called on the scheduler thread once per tick while the meter is on, not on the caller's
     * thread.
     */
    public interface FareUpdateCallback {
        void onFareChanged(int service_id, double fare, double distance, double time);
    }

    public double fare = 0;

    private double ambPickupFee = 0;
    private double puMiles = 0;
    private double puTime = 0;
    private double additionalPassengerFee = 1;

    private double additionalDistanceUnit = 0.2;
    private double additionalDistanceUnitCost = 0.4;

    private double additionalTimeUnit = 1.07;
    private double additionalTimeUnitCost = 0.50;

    /**
     * Added per one-second tick, so 60 ticks add 1.0 to the trip time.
     */
    private double deltaTime = 0.016666666666666666;

    private double distanceFare = 0;
    private double timeFare = 0;

    private float deltaDistance = 0;

    /**
     * A single thread, so ticks never overlap and the tick's fields need no locking among
     * themselves.
     */
    private ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    private Future<?> future;
    public double extrasJump = 0.25;
    public double initialExtra = 0;
    private TreeMap<Double, ClassOfService> TieredRates;
    private int serviceID;

    public Softmeter(int serviceID, TreeMap<Double, ClassOfService> tiered_rates) {
        this.serviceID = serviceID;
        this.TieredRates = tiered_rates;
    }

    public void setFareUpdateCallback(FareUpdateCallback callback) {
        fare_callback = callback;
    }

    public void startFareCalculation(final Softmeter sm) {
        // Schedules only once; calling again while the task is running does nothing.
        if (future == null || future.isDone()) {
            future = scheduler.scheduleWithFixedDelay(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (AppSharedPreferences.cabDispatchSharedPreferences != null) {

                            if (isSoftMeterMON) {
                                Map<String, Double> softMeterData = StaticDeclarations.softMeterDataBaseHandler.getSoftMeterData(serviceID);
                                if (softMeterData.size() > 0) {
                                    tickCount = softMeterData.get("K").intValue();
                                    tripTotalTime = softMeterData.get("TRIP_TOTAL_TIME");
                                    tripTotalDistance = softMeterData.get("TRIP_TOTAL_DISTANCE");
                                    accumDeltaT = softMeterData.get("ACCUMULATE_DELTA_TIME");
                                    accumDeltaD = softMeterData.get("ACCUMULATE_DELTA_DISTANCE");
                                    fare = softMeterData.get("SOFT_METER_VALUE");
                                }
                                // Rates of the tier that covers the current trip distance
                                ClassOfService cof = TieredRates.ceilingEntry(tripTotalDistance).getValue();
                                puMiles = cof._PUM;
                                puTime = cof._PUT;
                                additionalDistanceUnit = cof._ADU;
                                additionalDistanceUnitCost = cof._ADC;
                                additionalTimeUnit = cof._ATU;
                                additionalTimeUnitCost = cof._ATC;
                                // A zero count means a new trip: the fare restarts at the pickup
                                // fee, discarding any loaded fare and any pending distance.
                                if (tickCount == 0) {
                                    fare = ambPickupFee = cof._APF;
                                    deltaDistance = 0;
                                } else {
                                    // Taking the delta and clearing it at once keeps one reported
                                    // distance from being counted twice, and keeps a distance
                                    // reported meanwhile for the next tick.
                                    float delta;
                                    synchronized (Softmeter.this) {
                                        delta = deltaDistance;
                                        deltaDistance = 0;
                                    }
                                    tripTotalTime += deltaTime;
                                    tripTotalDistance += delta;
                                    // Nothing accumulates until time passes the pickup time or
                                    // distance passes the pickup miles, so that allotment is
                                    // covered by the pickup fee.
                                    if (tripTotalTime > puTime || tripTotalDistance > puMiles) {
                                        if (additionalTimeUnit > 0) {
                                            if (!isSoftMeterTimedOFF) {
                                                accumDeltaT += deltaTime;
                                                // Rounding both sides to three places lets a sum
                                                // such as 1.06999 still reach a unit of 1.07.
                                                if (StaticFunctions.round(accumDeltaT, 3) >= StaticFunctions.round(additionalTimeUnit, 3)) {
                                                    // Example: with a unit of 1.07, 64 ticks give 1.067
                                                    // and bill nothing; the 65th gives 1.083, so one
                                                    // unit (0.50) is billed and about 0.013 carries
                                                    // over.
                                                    timeFare = ((int) (StaticFunctions.round(accumDeltaT, 3) / StaticFunctions.round(additionalTimeUnit, 3))) * additionalTimeUnitCost;
                                                    accumDeltaT = (StaticFunctions.round(accumDeltaT, 3) % StaticFunctions.round(additionalTimeUnit, 3));
                                                }
                                            }
                                        }
                                        if (additionalDistanceUnit > 0) {
                                            accumDeltaD += delta;
                                            if (StaticFunctions.round(accumDeltaD, 3) >= StaticFunctions.round(additionalDistanceUnit, 3)) {
                                                // Example: with a unit of 0.2 at 0.4 each, an
                                                // accumulated 0.45 gives int(2.25) = 2 units, so 0.8
                                                // is billed and about 0.05 carries over.
                                                distanceFare = ((int) (StaticFunctions.round(accumDeltaD, 3) / StaticFunctions.round(additionalDistanceUnit, 3))) * additionalDistanceUnitCost;
                                                accumDeltaD = (StaticFunctions.round(accumDeltaD, 3) % StaticFunctions.round(additionalDistanceUnit, 3));
                                                // Billing a distance unit drops the time accumulated
                                                // so far, so time starts over from zero.
                                                accumDeltaT = 0;
                                            }
                                        }
                                        if (isSoftMeterTimedOFF) {
                                            fare = fare + distanceFare;
                                        } else {
                                            // Only the larger of the two charges is added, not
                                            // both: 0.8 for distance against 0.5 for time adds
                                            // 0.8.
                                            fare = fare + (Double.compare(distanceFare, timeFare) > 0 ? distanceFare : timeFare);
                                        }

                                        // Cleared so a charge is added only on the tick that
                                        // earned it.
                                        timeFare = 0;
                                        distanceFare = 0;
                                    }
                                }
                                if (fare_callback != null) {
                                    fare_callback.onFareChanged(serviceID, fare, tripTotalDistance, tripTotalTime);
                                }
                                Log.d("Softmeter", "Fare Update: " + serviceID + " | " + String.format(Locale.US, "%.2f", fare) + " | " + String.format(Locale.US, "%.2f", tripTotalDistance) + " | " + String.format(Locale.US, "%.2f", tripTotalTime));
                                // After the first tick the count is nonzero, so the pickup fee is applied
                                // once unless a stored count of 0 is loaded.
                                tickCount++;
                            }
                        // Persists the given meter every tick, including while the meter is off.
                        if (sm != null) {
                            StaticDeclarations.softMeterDataBaseHandler.updateSoftmeterData(sm, serviceID);
                        }
                        }
                    } catch (Exception e) {
                        // Caught so a failing tick does not end the repeating task, which would
                        // stop running after an uncaught exception.
                        e.printStackTrace();
                    }
                }
            }, 0, 1, TimeUnit.SECONDS);
        }
    }

    /**
     * After shutdown this instance cannot be started again; a new Softmeter is needed.
     */
    public void finish() {
        try {
            if (future != null) {
                // Interrupts a tick in progress; the state is reset only if a task was ever
                // scheduled.
                future.cancel(true);
                tickCount = 0;
                isSoftMeterMON = false;
                isSoftMeterTimedOFF = false;
            }
            scheduler.shutdown();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces rather than adds, so a second call before the next tick discards the first delta.
     */
    public synchronized void setDeltaDistance(float delta) {
        this.deltaDistance = delta;
    }

}
