package ralleren.driver.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ralleren.driver.CabDispatch;
import ralleren.driver.R;
import ralleren.driver.common.StaticDeclarations;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TripOfferTest {

    private static JSONObject offer(String... customKeysAndValues) throws JSONException {
        JSONObject custom = new JSONObject().put("Message", "Valid 45 s").put("PickUpZone", "Z1").put("TCGWait_ForAgile", 45);
        for (int i = 0; i < customKeysAndValues.length; i += 2) {
            custom.put(customKeysAndValues[i], customKeysAndValues[i + 1]);
        }
        return new JSONObject().put("Message", "New trip").put("CustomData", custom);
    }

    private static TripOffer received(JSONObject offer, boolean isBidOffer) {
        TripOffer.tripFromJson(CabDispatch.getContext(), offer, isBidOffer);
        assertEquals(1, StaticDeclarations.tripOfferArrayList.size());
        assertTrue(shadowOf(StaticDeclarations.soundPool).wasResourcePlayed(R.raw.trip_sound));
        TripOffer received = StaticDeclarations.tripOfferArrayList.get(0);
        assertEquals("New trip", received.getMessage());
        assertEquals("Valid 45 s", received.getTripOfferValidityMessage());
        assertEquals("Z1", received.getPickUpZone());
        assertEquals(Long.valueOf(45000), received.getExpireTime());
        assertEquals(isBidOffer, received.isBidOffer());
        return received;
    }

    @Before
    public void noOffersYet() {
        StaticDeclarations.tripOfferArrayList.clear();
    }

    @Test
    public void aRegularOfferIsAddedAndSounds() throws JSONException {
        TripOffer offer = received(offer("ServiceID", "555", "DropOffZone", "Z9", "FundingSource", "Cash", "PickUpLocation", "1 Station Sq"), false);
        assertEquals("555", offer.getServiceID());
        assertEquals("Z9", offer.getDropOffZone());
        assertEquals("Cash", offer.getFundingSource());
        assertEquals("1 Station Sq", offer.getPickUpLocation());
        assertEquals("", offer.getOARARegionId());
    }

    @Test
    public void aBidOfferKeepsItsBidIdAndRegion() throws JSONException {
        TripOffer offer = received(offer("BidOfferID", "B-9", "OARARegionId", "R4"), true);
        assertEquals("B-9", offer.getServiceID());
        assertEquals("R4", offer.getOARARegionId());
        assertEquals("", offer.getDropOffZone());
    }

    @Test
    public void anOfferWithAMissingKeyAddsNothingAndIsLogged() throws Exception {
        TripOffer.tripFromJson(CabDispatch.getContext(), offer("ServiceID", "555"), false);
        assertTrue(StaticDeclarations.tripOfferArrayList.isEmpty());
        assertFalse(shadowOf(StaticDeclarations.soundPool).wasResourcePlayed(R.raw.trip_sound));
        String log = new String(Files.readAllBytes(new File(CabDispatch.getContext().getFilesDir(), "exceptions.log").toPath()));
        assertTrue(log.contains("[Exception in TripOffer:tripFromJson]"));
    }
}
