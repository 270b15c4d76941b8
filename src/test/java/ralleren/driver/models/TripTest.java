/*
 * Tests how Trip turns server JSON into the driver's trip list, under Robolectric so the sound
 * pool, the database and the files directory are available. Each test builds trip objects with
 * TripJson and parses them into the shared trips list, either as a "TripList" refresh or as a
 * "ManifestDetailsList" merge. Parse errors go to the listener, which records them in told. The
 * tests cover key-to-field mapping, placeholder values, how manifest trips become pickup and
 * drop-off nodes, replacing trips in place, sound playback, error reporting and stored pickup
 * records.
 */
package ralleren.driver.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ralleren.driver.models.TripJson.list;
import static ralleren.driver.models.TripJson.trip;

import ralleren.driver.CabDispatch;
import ralleren.driver.R;
import ralleren.driver.common.StaticDeclarations;
import ralleren.driver.interfaces.ExceptionListener;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TripTest {

    /**
     * Every parse call fills this list in place, so later refresh and merge calls in a test act on
     * what earlier calls left. JUnit makes a new instance for each test, so each test starts with
     * it empty.
     */
    private final ArrayList<Trip> trips = new ArrayList<>();
    private final List<String> told = new ArrayList<>();
    /**
     * Keeps only the exception text and ignores the flag. An empty told shows that parsing
     * reported nothing.
     */
    private final ExceptionListener listener = (exception, flag) -> told.add(exception);

    @Before
    public void softMeterOff() {
        // Runs before every test so that each parse sees this flag as "false".
        StaticDeclarations.SoftmeterAutoStartup = "false";
    }

    /**
     * The "TripList" key makes the parse replace the list's contents, as the first test shows.
     */
    private void refresh(JSONObject... tripJsons) throws JSONException {
        Trip.tripArrayFromJSon(list("TripList", tripJsons), listener, trips);
    }

    /**
     * The "ManifestDetailsList" key makes the parse merge into the existing entries instead of
     * replacing them.
     */
    private void merge(JSONObject... tripJsons) throws JSONException {
        Trip.tripArrayFromJSon(list("ManifestDetailsList", tripJsons), listener, trips);
    }

    private static Date at(int year, int month, int day, int hour, int minute, int second) {
        // Months are zero-based in GregorianCalendar, which is why the tests pass Calendar
        // constants. The time is in the default time zone.
        return new GregorianCalendar(year, month, day, hour, minute, second).getTime();
    }

    private boolean tripSoundPlayed() {
        // The shadow keeps its record of played sounds until clearPlayed is called.
        return shadowOf(StaticDeclarations.soundPool).wasResourcePlayed(R.raw.trip_sound);
    }

    @Test
    public void tripListRefreshReplacesTheList() throws JSONException {
        refresh(trip(1), trip(2));
        refresh(trip(3, "PUAddr", "12 Main St"));
        assertEquals(1, trips.size());
        assertEquals(Integer.valueOf(3), trips.get(0).getServiceID());
        // A plain trip is one node that holds both the pickup and the drop-off.
        assertEquals("PU\nDO", trips.get(0).getNodeType());
        assertEquals("12 Main St", trips.get(0).getPULocation());
        assertTrue(told.isEmpty());
    }

    @Test
    public void everyFieldIsReadFromItsKey() throws Exception {
        JSONObject json = trip(7);
        for (int i = 0; i < TripJson.KEYS.length; i++) {
            // Each KEYS entry is split on colons. The first part is a type code (S for string, N
            // for number, anything else for boolean), the second is the JSON key, and the last is
            // the Trip field name. Index 3 with type N gets the value 4.
            String[] parts = TripJson.KEYS[i].split(":");
            json.put(parts[1], parts[0].equals("S") ? "text" + i : parts[0].equals("N") ? (Object) (i + 1) : true);
        }
        Trip trip = Trip.fromJson(json, listener, null);
        assertTrue(told.isEmpty());
        for (int i = 0; i < TripJson.KEYS.length; i++) {
            String[] parts = TripJson.KEYS[i].split(":");
            Field field = Trip.class.getDeclaredField(parts[parts.length - 1]);
            field.setAccessible(true);
            Object value = field.get(trip);
            Object expected = parts[0].equals("S") ? "text" + i : parts[0].equals("N") ? (Object) (double) (i + 1) : true;
            // Numbers are compared as doubles, so the test passes whether a field is int, float or
            // double. The JSON key is used as the failure message.
            assertEquals(parts[1], expected, value instanceof Number ? (Object) ((Number) value).doubleValue() : value);
        }
    }

    @Test
    public void driverTextPlaceholderDateScheduleTimesAndExtras() throws JSONException {
        JSONObject extras = new JSONObject().put("item", "Wheelchair").put("rate", "2.5");
        // DOAddr "00000" becomes the driver text. SchDOTime "143000 12252026" is read as 14:30:00
        // on 25 December 2026. With no SchPUTime set, the pickup time is the 1900-01-01 00:00:01
        // placeholder.
        Trip trip = Trip.fromJson(trip(8, "DOAddr", "00000", "SchDOTime", "143000 12252026",
                "ExtrasList", new JSONArray().put(extras)), listener, null);
        assertEquals("Driver will tell Drop Off Location", trip.getDOLocation());
        assertEquals(at(1900, Calendar.JANUARY, 1, 0, 0, 1), trip.getPUDateTime());
        assertEquals(at(2026, Calendar.DECEMBER, 25, 14, 30, 0), trip.getDODateTime());
        // Extras go into the static StaticDeclarations.extrasItems list, and the rate string "2.5"
        // is read as a float.
        assertEquals(1, StaticDeclarations.extrasItems.size());
        assertEquals("Wheelchair", StaticDeclarations.extrasItems.get(0).item);
        assertEquals(2.5f, StaticDeclarations.extrasItems.get(0).rate, 0);
    }

    @Test
    public void manifestTripsBecomePickupAndDropOffNodesAlignedAcrossTheManifest() throws JSONException {
        refresh(trip(1));
        merge(trip(5, "MFST", "M1", "SharedKey", "X", "SchPUTime", "090000 12182026", "SchDOTime", "093000 12182026",
                        "PUStopNumber", 2, "DOStopNumber", 4),
                trip(6, "MFST", "M1", "SharedKey", "X", "SchPUTime", "083000 12182026", "SchDOTime", "100000 12182026",
                        "PUStopNumber", 1, "DOStopNumber", 3));
        // One plain trip plus two manifest trips, each split into a pickup node and a drop-off
        // node, gives 1 + 2 × 2 = 5 entries.
        assertEquals(5, trips.size());
        Trip pickup = trips.get(1);
        Trip dropOff = trips.get(2);
        assertEquals("PU", pickup.getNodeType());
        assertEquals("DO", dropOff.getNodeType());
        assertSame(dropOff, pickup.getDropNode());
        assertEquals(Integer.valueOf(5), dropOff.getServiceID());
        assertEquals(at(2026, Calendar.DECEMBER, 18, 9, 0, 0), pickup.getNodeTime());
        assertEquals(at(2026, Calendar.DECEMBER, 18, 9, 30, 0), dropOff.getNodeTime());
        assertEquals(Integer.valueOf(2), pickup.NodeStopNumber);
        assertEquals(Integer.valueOf(4), dropOff.NodeStopNumber);
        Date manifestStart = at(2026, Calendar.DECEMBER, 18, 8, 30, 0);
        // The manifest start is the earliest pickup in M1, which is trip 6 at 08:30 and not trip 5
        // at 09:00. Nodes of both trips carry it.
        assertEquals(manifestStart, pickup.getManifestStartTime());
        assertEquals(manifestStart, trips.get(3).getManifestStartTime());
        assertEquals(Integer.valueOf(6), trips.get(4).getServiceID());
    }

    @Test
    public void aSharedManifestTripIsOneNodeAndLaterTripsStillMerge() throws JSONException {
        // With SharedKey "B", the manifest trip stays a single combined node, and the plain trip
        // after it is still added.
        refresh(trip(5, "MFST", "M1", "SharedKey", "B"), trip(6));
        assertEquals(2, trips.size());
        assertEquals("PU\nDO", trips.get(0).getNodeType());
        assertEquals(Integer.valueOf(6), trips.get(1).getServiceID());
        assertTrue(told.isEmpty());
    }

    @Test
    public void aKnownTripIsReplacedInPlaceAndAKnownOrDispatchedOneIsNotAppendedButSounds() throws JSONException {
        refresh(trip(1), trip(2), trip(5, "MFST", "M1"));
        // The starting refresh gives 4 entries, because manifest trip 5 is split into two nodes,
        // and it plays no sound.
        assertFalse(tripSoundPlayed());

        merge(trip(1, "PUAddr", "New"));
        assertEquals(4, trips.size());
        assertEquals("New", trips.get(0).getPULocation());
        assertTrue(tripSoundPlayed());

        shadowOf(StaticDeclarations.soundPool).clearPlayed();
        merge(trip(5, "MFST", "M1", "PUAddr", "Moved"));
        assertEquals(4, trips.size());
        assertEquals("Moved", trips.get(2).getPULocation());
        // Replacing the pickup node relinks it to the drop-off node that follows it.
        assertSame(trips.get(2).getDropNode(), trips.get(3));
        assertTrue(tripSoundPlayed());

        shadowOf(StaticDeclarations.soundPool).clearPlayed();
        // A trip with status DISPATCHED that is not in the list is not appended, yet the sound
        // still plays.
        merge(trip(9, "TripStatus", "DISPATCHED"));
        assertEquals(4, trips.size());
        assertTrue(tripSoundPlayed());
    }

    @Test
    public void aTripWithAMissingKeyIsNotMergedAndIsReported() throws Exception {
        JSONObject missingValidity = trip(4);
        missingValidity.remove("Validity");
        // Removing "Validity" makes fromJson fail, so the trip is left out and the error is
        // reported with this prefix.
        merge(missingValidity);
        assertTrue(trips.isEmpty());
        assertTrue(told.get(0).startsWith("[Exception in Trip:fromJson]"));

        // With a null listener, the error is written to exceptions.log in the files directory, and
        // told keeps its single entry.
        Trip.tripArrayFromJSon(list("TripList", missingValidity), null, trips);
        assertTrue(trips.isEmpty());
        String log = new String(Files.readAllBytes(new File(CabDispatch.getContext().getFilesDir(), "exceptions.log").toPath()));
        assertTrue(log.contains("[Exception in Trip:fromJson]"));
        assertEquals(1, told.size());
    }

    @Test
    public void localPickupRecordsFillInOrAreDeleted() throws JSONException {
        for (int serviceId : new int[]{11, 12}) {
            // Each row holds the service id, latitude, longitude and odometer, in that order.
            StaticDeclarations.dbHandler.getWritableDatabase().execSQL("INSERT INTO PUData VALUES (?, ?, ?, ?)",
                    new Object[]{serviceId, 40.5, -73.9, 1200.0});
        }
        refresh(trip(11, "PULat", 1, "PULong", 2, "PUOdometer", 3), trip(12, "TripStatus", "cancelled"), trip(13, "PULat", 1));
        // Trip 11 takes its values from the stored record instead of from its JSON, the cancelled
        // trip 12 has its record deleted, and trip 13, which has no record, keeps its JSON
        // latitude.
        assertEquals(40.5, trips.get(0).getReqPickupLatitude(), 0);
        assertEquals(-73.9, trips.get(0).getReqPickupLongitude(), 0);
        assertEquals(1200.0, trips.get(0).getPUOdometer(), 0);
        assertTrue(StaticDeclarations.dbHandler.getPUData(12).isEmpty());
        assertEquals(1, trips.get(2).getReqPickupLatitude(), 0);
    }
}
