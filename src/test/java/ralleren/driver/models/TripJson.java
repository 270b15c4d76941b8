package ralleren.driver.models;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Trip JSON with a default for every key that Trip.fromJson reads, for the tests.
 */
public class TripJson {

    /**
     * Each key that fromJson reads into a field, as type:key, or type:key:field where the field has
     * another name; S is text, N a number, B a flag.
     */
    static final String[] KEYS = ("S:PUPerson S:PUPOI:PickupPOIName S:DOPOI:DropPOIName S:PUAddr:PULocation S:DOAddr:DOLocation "
            + "N:PULat:ReqPickupLatitude N:PULong:ReqPickupLongitude N:DOLat:ReqDropLatitude N:DOLong:ReqDropLongitude S:PZONE S:DZONE "
            + "S:SharedKey S:OtherDtl:OtherDetail N:Copay S:TripStatus:TripRequestStatus S:ConfNo:ConfirmationNo S:CallBackPh:CallBackPhone "
            + "S:EstDist:EstimatedDistance S:MFST S:TransID:TransactionID S:AuthCode S:JobID S:DevID:DeviceID S:ReqID:RequestID "
            + "N:EstCost:EstimatedCost S:FS:FundingSource S:PayMethod:PaymentMethod S:CardType S:PaymentAmt:preAuthAmount "
            + "S:GatewayRefNo:GatewayReferenceNo S:PURemarks:PickRemarks S:DORemarks:DropRemarks S:PUApartmentNo:PickupApartmentNo "
            + "S:DOApartmentNo:DropoffApartmentNo S:CallType B:bIsShuttle:IsShuttleMode B:IsTipApply B:IsMaxTipInPercent:IsMaxTipInPercentage "
            + "N:MaxTip N:Tip1:TipAmount1 N:Tip2:TipAmount2 N:Tip3:TipAmount3 N:Tip4:TipAmount4 N:ActualDist:ActualDistance N:ActualFare "
            + "N:ActualExtras N:ActualTip N:ActualTotal N:MJMBalance N:ActualPayment S:CCNumber:CreditCardNumber N:AffID:RequestAffiliateID "
            + "S:GateID B:bHoldAmount:IsHoldAmount N:PayStatus:TripPayStatus N:bSyncTripList:TripListSynchronizationRequired "
            + "N:PromoAmount:PromotionAmount S:PromoCode:PromotionCode N:TipPercent:TipPercentage B:IsWillCallRequest S:MARSRefID S:CCGateway "
            + "S:Phone:customerPhoneForD2C B:bCopayAllowed:EnableOnlyCopayOnSD N:COSID:ClassOfServiceID S:AptTime:AppointmentDateTime "
            + "S:PUTime:PickupDateTime N:Amb:NoOfPassengers N:WC:NoOfWheelChairs N:MaxAmb:MaxAmbulatorySeats N:MaxWheel:MaxWheelChairSeats "
            + "N:CCAffID:CCAffiliateID N:PUStopNumber N:DOStopNumber N:AirportFee:airportFee N:DispatchFee:dispatchFee "
            + "N:SnowEmergencyFee:snowEmergency N:TollFee:tollAmount S:JobNumber N:AppPromo N:BookingFee N:Validity N:PUOdometer N:DOOdometer").split(" ");

    /**
     * An ACCEPTED trip with empty schedule times, then the given keys and values.
     */
    public static JSONObject trip(int serviceId, Object... keysAndValues) throws JSONException {
        JSONObject trip = new JSONObject().put("ServiceID", serviceId).put("SchPUTime", "").put("SchDOTime", "");
        for (String entry : KEYS) {
            String[] parts = entry.split(":");
            trip.put(parts[1], parts[0].equals("S") ? "" : parts[0].equals("N") ? (Object) 0 : false);
        }
        trip.put("TripStatus", "ACCEPTED");
        for (int i = 0; i < keysAndValues.length; i += 2) {
            trip.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return trip;
    }

    /**
     * A trip list under the given key, TripList or ManifestDetailsList.
     */
    public static JSONObject list(String key, JSONObject... tripJsons) throws JSONException {
        return new JSONObject().put(key, new JSONArray(Arrays.asList(tripJsons)));
    }
}
