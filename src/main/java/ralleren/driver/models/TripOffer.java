/*
 * Holds a single trip or bid offer pushed to the driver. tripFromJson reads the top-level
 * "Message" plus a nested "CustomData" object, choosing which keys to read by the isBidOffer flag.
 * It appends the result to the shared StaticDeclarations.tripOfferArrayList and then plays an
 * alert through the shared sound pool. The wait value is stored in seconds, and the expire-time
 * accessors convert it to and from milliseconds.
 */
package ralleren.driver.models;

import android.content.Context;

import ralleren.driver.common.LocalExceptions;
import ralleren.driver.common.StaticDeclarations;

import org.json.JSONException;
import org.json.JSONObject;

public class TripOffer {
    String Message;
    String PickUpZone;
    String DropOffZone;
    String FundingSource;
    String PickUpLocation;
    /**
     * Held in seconds, since getExpireTime multiplies it by 1000.
     */
    long TCGWait_ForAgile;
    String tripOfferValidityMessage;
    String ServiceID;
    String OARARegionId;
    boolean isBidOffer;

    public TripOffer(String message, String pickUpZone, String dropOffZone, String fundingSource, String pickUpLocation, int TCGWait_ForAgile, String tripOfferValidityMessage, String serviceID, boolean isBidOffer) {
        Message = message;
        PickUpZone = pickUpZone;
        DropOffZone = dropOffZone;
        FundingSource = fundingSource;
        PickUpLocation = pickUpLocation;
        this.TCGWait_ForAgile = TCGWait_ForAgile;
        this.tripOfferValidityMessage = tripOfferValidityMessage;
        ServiceID = serviceID;
        this.isBidOffer=isBidOffer;
    }

    /**
     * Empty strings rather than nulls, so that fields the chosen offer type doesn't read come back
     * as "".
     */
    public TripOffer() {
        this.Message = "";
        this.PickUpZone = "";
        this.DropOffZone = "";
        this.FundingSource = "";
        this.PickUpLocation = "";
        this.TCGWait_ForAgile = 0;
        this.tripOfferValidityMessage = "";
        this.ServiceID = "";
        this.OARARegionId = "";
        this.isBidOffer = false;
    }

    /**
     * Parsing errors are logged through LocalExceptions with the given context and not rethrown,
     * so the caller can't tell whether an offer was added.
     */
    public static void tripFromJson(Context context, JSONObject tripOffer, boolean isBidOffer) {

        try {
            TripOffer tripOfferTemp = new TripOffer();
            tripOfferTemp.Message = tripOffer.getString("Message");
            JSONObject jTripOffer = tripOffer.getJSONObject("CustomData");
            tripOfferTemp.PickUpZone = jTripOffer.getString("PickUpZone");
            tripOfferTemp.TCGWait_ForAgile = jTripOffer.getLong("TCGWait_ForAgile");
            // This is CustomData's own "Message", kept apart from the top-level "Message" read
            // above.
            tripOfferTemp.tripOfferValidityMessage = jTripOffer.getString("Message");
            if (isBidOffer) {
                // For bid offers, ServiceID holds the "BidOfferID" value, and DropOffZone,
                // FundingSource and PickUpLocation stay "".
                tripOfferTemp.ServiceID = jTripOffer.getString("BidOfferID");
                tripOfferTemp.OARARegionId = jTripOffer.getString("OARARegionId");
            } else {
                tripOfferTemp.ServiceID = jTripOffer.getString("ServiceID");
                tripOfferTemp.DropOffZone = jTripOffer.getString("DropOffZone");
                tripOfferTemp.FundingSource = jTripOffer.getString("FundingSource");
                tripOfferTemp.PickUpLocation = jTripOffer.getString("PickUpLocation");
            }
            tripOfferTemp.isBidOffer = isBidOffer;
            // Reached only after every required key was read, so a missing key throws before the
            // offer is added or any sound plays.
            StaticDeclarations.tripOfferArrayList.add(tripOfferTemp);
            if ("ralleren.driver.armon".contains("infonetmytaxi")) {
                StaticDeclarations.soundPool.play(StaticDeclarations.tripSoundMyTaxi, 1, 1, 0, 0, 1);
            } else {
                StaticDeclarations.soundPool.play(StaticDeclarations.tripSound, 1, 1, 0, 0, 1);
            }
        } catch (JSONException e) {
            String exception = "[Exception in TripOffer:tripFromJson] \n[" + e.getLocalizedMessage() + "]";
            LocalExceptions exceptions = new LocalExceptions();
            exceptions.LogException(context, exception, false);
            e.printStackTrace();
        }

    }

    /**
     * Filled only for bid offers. It is "" for other parsed offers and null for instances built by
     * the argument constructor.
     */
    public String getOARARegionId() {
        return OARARegionId;
    }

    @Override
    public String toString() {
        return "TripOffer{" +
                "Message='" + Message + '\'' +
                ", PickUpZone='" + PickUpZone + '\'' +
                ", DropOffZone='" + DropOffZone + '\'' +
                ", FundingSource='" + FundingSource + '\'' +
                ", PickUpLocation='" + PickUpLocation + '\'' +
                ", TCGWait_ForAgile=" + TCGWait_ForAgile +
                ", tripOfferValidityMessage='" + tripOfferValidityMessage + '\'' +
                ", ServiceID='" + ServiceID + '\'' +
                ", isBidOffer=" + isBidOffer +
                '}';
    }

    public String getMessage() {
        return Message;
    }

    public String getPickUpZone() {
        return PickUpZone;
    }

    public String getDropOffZone() {
        return DropOffZone;
    }

    public String getFundingSource() {
        return FundingSource;
    }

    public String getPickUpLocation() {
        return PickUpLocation;
    }

    public long getTCGWait_ForAgile() {
        return TCGWait_ForAgile;
    }

    /*
        The returned Long is in milliseconds
     */
    public Long getExpireTime() {
        // The multiply runs in long arithmetic before boxing. For example, 30 seconds gives 30000.
        return TCGWait_ForAgile * 1000;

    }

    /*
        Sets the expire time, the TCGWait_ForAgile value, using the value provided in milliseconds
     */
    public void setExpireTime(long value) {
        // Integer division drops the remainder, so 1999 ms is stored as 1 and getExpireTime then
        // returns 1000.
        this.TCGWait_ForAgile = value / 1000;
    }

    public String getTripOfferValidityMessage() {
        return tripOfferValidityMessage;
    }

    public String getServiceID() {
        return ServiceID;
    }

    public boolean isBidOffer() {
        return isBidOffer;
    }
}
