package ralleren.driver.models;

import android.util.ArrayMap;

import ralleren.driver.CabDispatch;
import ralleren.driver.Softmeter;
import ralleren.driver.classes.ClassOfService;
import ralleren.driver.classes.ExtrasItem;
import ralleren.driver.common.LocalExceptions;
import ralleren.driver.common.StaticClasses;
import ralleren.driver.common.StaticDeclarations;
import ralleren.driver.interfaces.ExceptionListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * This Class contains all Trip related information
 */
public class Trip implements Serializable
{

    /**
     * Static, so one meter is shared by every trip. Each trip parsed with fare rates reassigns it.
     */
    public static Softmeter softmeter = null;

    /**
     * Holds one soft meter per trip, keyed by the ServiceID converted to String.
     */
    public static Map<String, Softmeter> softMeterTripList = new ArrayMap<>();


    public static double Distance = 0.00;


    public static String MeterFare = "0.00";

    public static String flatFare_softMeter = "5.00";

    public static double tripTotalTime = 0.00;

    /**
     * Shared by all trips and rebuilt on each parse. The keys are the _TieredRange of each rate
     * entry.
     */
    public static TreeMap<Double, ClassOfService> softMeterClassOfServiceRates;

    public boolean chargeFlatFare = false;

    /**
     * The fee fields are set only by fromJson, and only when their keys are present. The copy
     * constructor does not carry them to a drop node.
     */
    public double airportFee = 0;

    public double dispatchFee = 0;

    public double snowEmergency = 0;

    public double tollAmount = 0;

    /**
     * -1 means no stop number has been parsed yet.
     */
    public Integer NodeStopNumber = -1;

    public Integer PUStopNumber = -1;

    public Integer DOStopNumber = -1;


    Integer ServiceID;

    String PUPerson;

    String PickupPOIName;

    String DropPOIName;

    String PULocation;

    String DOLocation;

    double ActualPickupLatitude;

    double ActualPickupLongitude;

    double ReqPickupLatitude;

    double ReqPickupLongitude;

    double ReqDropLatitude;

    double ReqDropLongitude;

    String PZONE;

    String DZONE;


    String OtherDetail;

    double Copay;

    String TripRequestStatus;

    String ConfirmationNo;

    String CallBackPhone;

    String EstimatedDistance;

    String MFST;

    String TransactionID;

    String AuthCode;

    String JobID;

    String DeviceID;

    String RequestID;

    double EstimatedCost;

    String FundingSource;

    String PaymentMethod;

    String CardType;

    String preAuthAmount;

    String GatewayReferenceNo;

    String PickRemarks;

    String DropRemarks;

    String PickupApartmentNo;

    String DropoffApartmentNo;

    String CallType;

    boolean IsShuttleMode;

    boolean IsTipApply;

    boolean IsMaxTipInPercentage;

    double MaxTip;

    double TipAmount1;

    double TipAmount2;

    double TipAmount3;

    double TipAmount4;

    double ActualDistance;

    double ActualFare;

    double ActualExtras;

    double ActualTip;

    double ActualTotal;

    double MJMBalance;

    double ActualPayment;

    String CreditCardNumber;

    Integer RequestAffiliateID;

    String GateID;

    boolean IsHoldAmount;

    Integer TripPayStatus;

    Integer TripListSynchronizationRequired;

    double PromotionAmount;

    String PromotionCode;

    Integer TipPercentage;

    boolean IsWillCallRequest;

    String MARSRefID;

    String CCGateway;

    String customerPhoneForD2C;

    boolean EnableOnlyCopayOnSD;

    Integer ClassOfServiceID;

    String AppointmentDateTime;

    String PickupDateTime;

    Date PUDateTime;

    Date DODateTime;

    Integer NoOfPassengers;

    Integer NoOfWheelChairs;

    Integer MaxAmbulatorySeats;

    Integer MaxWheelChairSeats;

    Integer CCAffiliateID;

    Integer Validity;

    double AppPromo;

    double BookingFee;

    String JobNumber;

    String SharedKey;

    double PUOdometer = 0d;

    double DOOdometer = 0d;

    Date manifestStartTime;

    Date nodeTime;

    Trip dropNode;

    String nodeType;

    boolean AlreadyChecked;

    String creditCardTrackII;

    String CreditCardExpiry;

    String cardProcessor;

    boolean isInProcess;

    Integer dropPassengerCount;

    /**
     * This constructor creates a combined pickup/drop-off node ("PU\nDO"). ServiceID, MFST, zones,
     * dates and seat limits stay null until fromJson fills them.
     */
    public Trip()
    {
        nodeType = "PU\nDO";
        CallType = "";
        EstimatedDistance = "0";
        TripRequestStatus = "ACCEPTED";
        IsWillCallRequest = false;
        PUPerson = "";
        PickupPOIName = "";
        DropPOIName = "";
        PULocation = "";
        DOLocation = "";
        ActualPickupLatitude = 0;
        ActualPickupLongitude = 0;
        ReqPickupLatitude = 0;
        ReqPickupLongitude = 0;
        ReqDropLatitude = 0;
        ReqDropLongitude = 0;
        OtherDetail = "";
        Copay = 0;
        CallBackPhone = "";
        TransactionID = "";
        AuthCode = "";
        JobID = "";
        DeviceID = "";
        RequestID = "";
        EstimatedCost = 0;
        FundingSource = "";
        PaymentMethod = "";
        CardType = "";
        preAuthAmount = "";
        GatewayReferenceNo = "";
        PickRemarks = "";
        DropRemarks = "";
        PickupApartmentNo = "";
        DropoffApartmentNo = "";
        IsShuttleMode = false;
        IsTipApply = false;
        IsMaxTipInPercentage = false;
        MaxTip = 0;
        TipAmount1 = 0;
        TipAmount2 = 0;
        TipAmount3 = 0;
        TipAmount4 = 0;
        ActualDistance = 0;
        ActualFare = 0;
        ActualExtras = 0;
        ActualTip = 0;
        ActualTotal = 0;
        MJMBalance = 0;
        ActualPayment = 0;
        CreditCardNumber = "";
        RequestAffiliateID = 0;
        GateID = "";
        IsHoldAmount = false;
        TripPayStatus = 0;
        TripListSynchronizationRequired = 0;
        PromotionAmount = 0;
        PromotionCode = "";
        TipPercentage = 0;
        MARSRefID = "";
        CCGateway = "";
        customerPhoneForD2C = "";
        EnableOnlyCopayOnSD = false;
        ClassOfServiceID = 0;
        AppointmentDateTime = "";
        PickupDateTime = "";
        NoOfPassengers = 0;
        NoOfWheelChairs = 0;
        dropPassengerCount = 0;
        CCAffiliateID = 0;
        Validity = 0;
        // A SharedKey of "1" is the value that makes a manifest trip split into pickup and drop
        // nodes.
        SharedKey = "1";
        CreditCardExpiry = "";
        creditCardTrackII = "";
        cardProcessor = "";
        BookingFee = 0;
        AppPromo = 0;
        JobNumber = "0";
        isInProcess = false;
    }

    /**
     * This constructor builds the drop-off node of a split manifest trip. Node time and stop
     * number start from the pickup values, and callers overwrite them. The Date fields are shared
     * with the source, not copied. Actual pickup coordinates and fee fields are not copied, and
     * dropPassengerCount restarts at 0.
     */
    public Trip(Trip trip)
    {
        nodeType = "DO";

        this.ServiceID = trip.ServiceID;

        this.PUPerson = trip.PUPerson;

        this.PickupPOIName = trip.PickupPOIName;

        this.DropPOIName = trip.DropPOIName;

        this.PULocation = trip.PULocation;

        this.DOLocation = trip.DOLocation;

        this.ReqPickupLatitude = trip.ReqPickupLatitude;

        this.ReqPickupLongitude = trip.ReqPickupLongitude;

        this.ReqDropLatitude = trip.ReqDropLatitude;

        this.ReqDropLongitude = trip.ReqDropLongitude;

        this.PZONE = trip.PZONE;

        this.DZONE = trip.DZONE;

        this.OtherDetail = trip.OtherDetail;

        this.Copay = trip.Copay;

        this.TripRequestStatus = trip.TripRequestStatus;

        this.ConfirmationNo = trip.ConfirmationNo;

        this.CallBackPhone = trip.CallBackPhone;

        this.EstimatedDistance = trip.EstimatedDistance;

        this.MFST = trip.MFST;

        this.TransactionID = trip.TransactionID;

        this.AuthCode = trip.AuthCode;

        this.JobID = trip.JobID;

        this.DeviceID = trip.DeviceID;

        this.RequestID = trip.RequestID;

        this.EstimatedCost = trip.EstimatedCost;

        this.FundingSource = trip.FundingSource;

        this.PaymentMethod = trip.PaymentMethod;

        this.CardType = trip.CardType;

        this.preAuthAmount = trip.preAuthAmount;

        this.GatewayReferenceNo = trip.GatewayReferenceNo;

        this.PickRemarks = trip.PickRemarks;

        this.DropRemarks = trip.DropRemarks;

        this.PickupApartmentNo = trip.PickupApartmentNo;

        this.DropoffApartmentNo = trip.DropoffApartmentNo;

        this.CallType = trip.CallType;

        this.IsShuttleMode = trip.IsShuttleMode;

        this.IsTipApply = trip.IsTipApply;

        this.IsMaxTipInPercentage = trip.IsMaxTipInPercentage;

        this.MaxTip = trip.MaxTip;

        this.TipAmount1 = trip.TipAmount1;

        this.TipAmount2 = trip.TipAmount2;

        this.TipAmount3 = trip.TipAmount3;

        this.TipAmount4 = trip.TipAmount4;

        this.ActualDistance = trip.ActualDistance;

        this.ActualFare = trip.ActualFare;

        this.ActualExtras = trip.ActualExtras;

        this.ActualTip = trip.ActualTip;

        this.ActualTotal = trip.ActualTotal;

        this.MJMBalance = trip.MJMBalance;

        this.ActualPayment = trip.ActualPayment;

        this.CreditCardNumber = trip.CreditCardNumber;

        this.RequestAffiliateID = trip.RequestAffiliateID;

        this.GateID = trip.GateID;

        this.IsHoldAmount = trip.IsHoldAmount;

        this.TripPayStatus = trip.TripPayStatus;

        this.TripListSynchronizationRequired = trip.TripListSynchronizationRequired;

        this.PromotionAmount = trip.PromotionAmount;

        this.PromotionCode = trip.PromotionCode;

        this.TipPercentage = trip.TipPercentage;

        this.IsWillCallRequest = trip.IsWillCallRequest;

        this.MARSRefID = trip.MARSRefID;

        this.CCGateway = trip.CCGateway;

        this.customerPhoneForD2C = trip.customerPhoneForD2C;

        this.EnableOnlyCopayOnSD = trip.EnableOnlyCopayOnSD;

        this.ClassOfServiceID = trip.ClassOfServiceID;

        this.AppointmentDateTime = trip.AppointmentDateTime;

        this.PickupDateTime = trip.PickupDateTime;

        this.PUDateTime = trip.PUDateTime;

        this.DODateTime = trip.DODateTime;

        this.NoOfPassengers = trip.NoOfPassengers;

        this.NoOfWheelChairs = trip.NoOfWheelChairs;

        this.MaxAmbulatorySeats = trip.MaxAmbulatorySeats;

        this.MaxWheelChairSeats = trip.MaxWheelChairSeats;

        this.CCAffiliateID = trip.CCAffiliateID;

        this.Validity = trip.Validity;

        this.SharedKey = trip.SharedKey;

        this.PUOdometer = trip.PUOdometer;

        this.DOOdometer = trip.DOOdometer;

        this.manifestStartTime = trip.manifestStartTime;

        this.dropNode = trip.dropNode;

        // The pickup time is used as a starting value; the split in fromJson replaces it with the
        // drop-off time.
        this.nodeTime = trip.PUDateTime;

        this.PUStopNumber = trip.PUStopNumber;

        this.DOStopNumber = trip.DOStopNumber;

        this.NodeStopNumber = trip.PUStopNumber;

        this.AlreadyChecked = trip.AlreadyChecked;

        this.dropPassengerCount = 0;

        this.CreditCardExpiry = trip.CreditCardExpiry;

        this.creditCardTrackII = trip.creditCardTrackII;

        this.isInProcess = trip.isInProcess;

        this.cardProcessor = trip.cardProcessor;

        this.BookingFee = trip.BookingFee;

        this.AppPromo = trip.AppPromo;

        this.JobNumber = trip.JobNumber;
    }

    /**
     * Unlike the no-argument constructor, this one leaves nodeType empty. Its node time is taken
     * from the pickup time given.
     */
    public Trip(String confirmationNumber,
                Integer number,
                String mfst,
                Date puDateTime,
                Date doDateTime,
                String pzone,
                String dzone,
                Integer maxAmbulatorySeats,
                Integer maxWheelChairSeats)
    {
        this.ConfirmationNo = confirmationNumber;
        this.ServiceID = number;
        this.MFST = mfst;
        this.PUDateTime = puDateTime;
        nodeTime = puDateTime;
        this.DODateTime = doDateTime;
        this.PZONE = pzone;
        this.DZONE = dzone;
        CallType = "";
        EstimatedDistance = "0";
        nodeType = "";
        TripRequestStatus = "ACCEPTED";
        IsWillCallRequest = false;
        MaxAmbulatorySeats = maxAmbulatorySeats;
        MaxWheelChairSeats = maxWheelChairSeats;
        PUPerson = "";
        PickupPOIName = "";
        DropPOIName = "";
        PULocation = "";
        DOLocation = "";
        ActualPickupLatitude = 0;
        ActualPickupLongitude = 0;
        ReqPickupLatitude = 0;
        ReqPickupLongitude = 0;
        ReqDropLatitude = 0;
        ReqDropLongitude = 0;
        OtherDetail = "";
        Copay = 0;
        CallBackPhone = "";
        TransactionID = "";
        AuthCode = "";
        JobID = "";
        DeviceID = "";
        RequestID = "";
        EstimatedCost = 0;
        FundingSource = "";
        PaymentMethod = "";
        CardType = "";
        preAuthAmount = "";
        GatewayReferenceNo = "";
        PickRemarks = "";
        DropRemarks = "";
        PickupApartmentNo = "";
        DropoffApartmentNo = "";
        IsShuttleMode = false;
        IsTipApply = false;
        IsMaxTipInPercentage = false;
        MaxTip = 0;
        TipAmount1 = 0;
        TipAmount2 = 0;
        TipAmount3 = 0;
        TipAmount4 = 0;
        ActualDistance = 0;
        ActualFare = 0;
        ActualExtras = 0;
        ActualTip = 0;
        ActualTotal = 0;
        MJMBalance = 0;
        ActualPayment = 0;
        CreditCardNumber = "";
        RequestAffiliateID = 0;
        GateID = "";
        IsHoldAmount = false;
        TripPayStatus = 0;
        TripListSynchronizationRequired = 0;
        PromotionAmount = 0;
        PromotionCode = "";
        TipPercentage = 0;
        MARSRefID = "";
        CCGateway = "";
        customerPhoneForD2C = "";
        EnableOnlyCopayOnSD = false;
        ClassOfServiceID = 0;
        AppointmentDateTime = "";
        PickupDateTime = "";
        NoOfPassengers = 0;
        NoOfWheelChairs = 0;
        dropPassengerCount = 0;
        CCAffiliateID = 0;
        Validity = 0;
        SharedKey = "1";
        CreditCardExpiry = "";
        creditCardTrackII = "";
        cardProcessor = "";
        BookingFee = 0;
        AppPromo = 0;
        JobNumber = "0";
        isInProcess = false;
    }

    //region Fill Up the Trip List using JSON

    /**
     * This method parses a trip from JSON and merges it into the Trip List
     */
    public static Trip fromJson
    (
            JSONObject jsonTrip,
            ExceptionListener listener,
            ArrayList<Trip> tripArrayList
    )
    {
        // The method always returns this object and never null. If a required key is missing or
        // unparsable, the outer catch returns it partly filled and it is not merged into the list.
        Trip newTrip = new Trip();


        try
        {
            newTrip.nodeType = "PU\nDO";

            newTrip.ServiceID = jsonTrip.getInt("ServiceID");

            newTrip.PUPerson = jsonTrip.getString("PUPerson");

            newTrip.PickupPOIName = jsonTrip.getString("PUPOI");

            newTrip.DropPOIName = jsonTrip.getString("DOPOI");

            newTrip.PULocation = jsonTrip.getString("PUAddr");

            newTrip.DOLocation = jsonTrip.getString("DOAddr");

            // The "00000" drop-off address is replaced with display text for the driver.
            if (newTrip.DOLocation.equals("00000"))
                newTrip.DOLocation = "Driver will tell Drop Off Location";

            newTrip.ReqPickupLatitude = jsonTrip.getDouble("PULat");

            newTrip.ReqPickupLongitude = jsonTrip.getDouble("PULong");

            newTrip.ReqDropLatitude = jsonTrip.getDouble("DOLat");

            newTrip.ReqDropLongitude = jsonTrip.getDouble("DOLong");

            newTrip.PZONE = jsonTrip.getString("PZONE");

            newTrip.DZONE = jsonTrip.getString("DZONE");

            // Both schedule strings are read early but parsed only after the fee and soft meter
            // section. A malformed date therefore aborts after the soft meter state has already
            // changed.
            String SchedulePUDateTime = jsonTrip.getString("SchPUTime");

            String ScheduleDODateTime = jsonTrip.getString("SchDOTime");

            newTrip.SharedKey = jsonTrip.getString("SharedKey");

            newTrip.OtherDetail = jsonTrip.getString("OtherDtl");

            newTrip.Copay = jsonTrip.getDouble("Copay");

            newTrip.TripRequestStatus = jsonTrip.getString("TripStatus");

            newTrip.ConfirmationNo = jsonTrip.getString("ConfNo");

            newTrip.CallBackPhone = jsonTrip.getString("CallBackPh");

            newTrip.EstimatedDistance = jsonTrip.getString("EstDist");

            // MFST is kept only when it is longer than one character; otherwise it becomes "". The
            // manifest branch below uses the same length test.
            newTrip.MFST = jsonTrip.getString("MFST").length() > 1 ? jsonTrip.getString("MFST") : "";

            newTrip.TransactionID = jsonTrip.getString("TransID");

            newTrip.AuthCode = jsonTrip.getString("AuthCode");

            newTrip.JobID = jsonTrip.getString("JobID");

            newTrip.DeviceID = jsonTrip.getString("DevID");

            newTrip.RequestID = jsonTrip.getString("ReqID");

            newTrip.EstimatedCost = jsonTrip.getDouble("EstCost");

            newTrip.FundingSource = jsonTrip.getString("FS");

            newTrip.PaymentMethod = jsonTrip.getString("PayMethod");

            newTrip.CardType = jsonTrip.getString("CardType");

            newTrip.preAuthAmount = jsonTrip.getString("PaymentAmt");

            newTrip.GatewayReferenceNo = jsonTrip.getString("GatewayRefNo");

            newTrip.PickRemarks = jsonTrip.getString("PURemarks");

            newTrip.DropRemarks = jsonTrip.getString("DORemarks");

            newTrip.PickupApartmentNo = jsonTrip.getString("PUApartmentNo");

            newTrip.DropoffApartmentNo = jsonTrip.getString("DOApartmentNo");

            newTrip.CallType = jsonTrip.getString("CallType");

            newTrip.IsShuttleMode = jsonTrip.getBoolean("bIsShuttle");

            newTrip.IsTipApply = jsonTrip.getBoolean("IsTipApply");

            newTrip.IsMaxTipInPercentage = jsonTrip.getBoolean("IsMaxTipInPercent");

            newTrip.MaxTip = jsonTrip.getDouble("MaxTip");

            newTrip.TipAmount1 = jsonTrip.getDouble("Tip1");

            newTrip.TipAmount2 = jsonTrip.getDouble("Tip2");

            newTrip.TipAmount3 = jsonTrip.getDouble("Tip3");

            newTrip.TipAmount4 = jsonTrip.getDouble("Tip4");

            newTrip.ActualDistance = jsonTrip.getDouble("ActualDist");

            newTrip.ActualFare = jsonTrip.getDouble("ActualFare");

            newTrip.ActualExtras = jsonTrip.getDouble("ActualExtras");

            newTrip.ActualTip = jsonTrip.getDouble("ActualTip");

            newTrip.ActualTotal = jsonTrip.getDouble("ActualTotal");

            newTrip.MJMBalance = jsonTrip.getDouble("MJMBalance");

            newTrip.ActualPayment = jsonTrip.getDouble("ActualPayment");

            newTrip.CreditCardNumber = jsonTrip.getString("CCNumber");

            newTrip.RequestAffiliateID = jsonTrip.getInt("AffID");

            newTrip.GateID = jsonTrip.getString("GateID");

            newTrip.IsHoldAmount = jsonTrip.getBoolean("bHoldAmount");

            newTrip.TripPayStatus = jsonTrip.getInt("PayStatus");

            newTrip.TripListSynchronizationRequired = jsonTrip.getInt("bSyncTripList");

            newTrip.PromotionAmount = jsonTrip.getDouble("PromoAmount");

            newTrip.PromotionCode = jsonTrip.getString("PromoCode");

            newTrip.TipPercentage = jsonTrip.getInt("TipPercent");

            newTrip.IsWillCallRequest = jsonTrip.getBoolean("IsWillCallRequest");

            newTrip.MARSRefID = jsonTrip.getString("MARSRefID");

            newTrip.CCGateway = jsonTrip.getString("CCGateway");

            newTrip.customerPhoneForD2C = jsonTrip.getString("Phone");

            newTrip.EnableOnlyCopayOnSD = jsonTrip.getBoolean("bCopayAllowed");

            newTrip.ClassOfServiceID = jsonTrip.getInt("COSID");

            newTrip.AppointmentDateTime = jsonTrip.getString("AptTime");

            newTrip.PickupDateTime = jsonTrip.getString("PUTime");

            newTrip.NoOfPassengers = jsonTrip.getInt("Amb");

            newTrip.NoOfWheelChairs = jsonTrip.getInt("WC");

            newTrip.MaxAmbulatorySeats = jsonTrip.getInt("MaxAmb");

            newTrip.MaxWheelChairSeats = jsonTrip.getInt("MaxWheel");

            newTrip.CCAffiliateID = jsonTrip.getInt("CCAffID");

            newTrip.PUStopNumber = jsonTrip.getInt("PUStopNumber");

            newTrip.DOStopNumber = jsonTrip.getInt("DOStopNumber");

            /*
             * Reads extras and fees. When soft meter auto startup is enabled, the soft meter
             * is set up from the fare rates unless the trip is NOSHOW, DROPPED or CANCELLED;
             * for those statuses its SoftMeter Data gets deleted from the Sqlite DataBase.
             */
            try {

                if (jsonTrip.has("ExtrasList"))
                {
                    // The extras list is global. Each trip that carries ExtrasList replaces the
                    // items left by the previous one, so the last such trip parsed wins.
                    StaticDeclarations.extrasItems.clear();

                    JSONArray extras = jsonTrip.getJSONArray("ExtrasList");
                    for (int i = 0; i < extras.length(); i ++)
                    {
                        JSONObject extra_item = extras.getJSONObject(i);
                        ExtrasItem extra = new ExtrasItem(extra_item.getString("item"), Float.parseFloat(extra_item.getString("rate")));
                        StaticDeclarations.extrasItems.add(extra);
                    }
                }

                if (jsonTrip.has("AirportFee"))
                {
                    newTrip.airportFee = jsonTrip.getDouble("AirportFee");
                }

                if (jsonTrip.has("DispatchFee"))
                {
                    newTrip.dispatchFee = jsonTrip.getDouble("DispatchFee");
                }

                if (jsonTrip.has("SnowEmergencyFee"))
                {
                    newTrip.snowEmergency = jsonTrip.getDouble("SnowEmergencyFee");
                }

                // TollFee has its own try so that a bad toll value does not skip the soft meter
                // setup below it.
                if (jsonTrip.has("TollFee")) {
                    try
                    {
                        newTrip.tollAmount = jsonTrip.getDouble("TollFee");
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }

                boolean isSemOnDeviceAutoEnabled = false;

                // A non-empty local SoftmeterAutoStartup setting overrides the handshake setting.
                // Any value other than "true" (in any case) turns auto startup off. If the
                // handshake response is unavailable, the exception lands in the inner catch.
                if(!StaticDeclarations.SoftmeterAutoStartup.isEmpty())
                {
                    isSemOnDeviceAutoEnabled = StaticDeclarations.SoftmeterAutoStartup.equalsIgnoreCase("true");
                }
                else
                {
                    isSemOnDeviceAutoEnabled = StaticDeclarations.handShakeResponse.getSDGeneralSettings().isSoftmeterAutoStartup();
                }

                if(isSemOnDeviceAutoEnabled)
                {
                    // The shared rate table is replaced for every trip parsed while auto startup
                    // is on. This happens before the status check, so a NOSHOW, CANCELLED or
                    // DROPPED trip, or one without FareJson, leaves it empty.
                    softMeterClassOfServiceRates = new TreeMap<Double, ClassOfService>();

                    // Status is compared case-sensitively here with equals. The pre-check in
                    // tripArrayFromJSon uses equalsIgnoreCase.
                    if (newTrip.getTripRequestStatus().equals(StaticClasses.TripStatus.NOSHOW.toString()) ||
                            newTrip.getTripRequestStatus().equals(StaticClasses.TripStatus.CANCELLED.toString()) ||
                            newTrip.getTripRequestStatus().equals(StaticClasses.TripStatus.DROPPED.toString())) {

                        // Both the stored soft meter row and the in-memory meter are removed only
                        // when the map already holds this ServiceID. The key is the ServiceID's
                        // String form.
                        if (softMeterTripList.containsKey(String.valueOf(newTrip.getServiceID()))) {
                            synchronized (softMeterTripList) {
                                StaticDeclarations.softMeterDataBaseHandler.deleteSoftmeterData(newTrip.getServiceID());
                                softMeterTripList.remove(String.valueOf(newTrip.getServiceID()));
                            }
                        }
                    } else if (jsonTrip.has("FareJson")) {
                        // FareJson holds a JSON array encoded inside a string, so it is parsed a
                        // second time rather than read with getJSONArray.
                        JSONArray jsonArray = new JSONArray(jsonTrip.getString("FareJson"));
                        for (int i = 0; i < jsonArray.length(); i++) {
                            ClassOfService classOfService = new ClassOfService();
                            classOfService._APF = jsonArray.getJSONObject(i).getDouble("APF");
                            classOfService._PUM = jsonArray.getJSONObject(i).getDouble("PUM");
                            classOfService._PUT = jsonArray.getJSONObject(i).getDouble("PUT");
                            classOfService._ADU = jsonArray.getJSONObject(i).getDouble("ADU");
                            classOfService._ADC = jsonArray.getJSONObject(i).getDouble("ADC");
                            classOfService._ATU = jsonArray.getJSONObject(i).getDouble("ATU");
                            classOfService._ATC = jsonArray.getJSONObject(i).getDouble("ATC");
                            classOfService._AST = jsonArray.getJSONObject(i).getDouble("AST");
                            classOfService._APC = jsonArray.getJSONObject(i).getDouble("APC");
                            classOfService._CPC = jsonArray.getJSONObject(i).getDouble("CPC");
                            classOfService._InitialExtra = jsonArray.getJSONObject(i).getDouble("InitialExtra");
                            classOfService._ExtrasJump = jsonArray.getJSONObject(i).getDouble("ExtrasJump");
                            classOfService._TieredRange = jsonArray.getJSONObject(i).getDouble("TieredRange");
                            // Rates are keyed and sorted by _TieredRange. A later entry with the
                            // same range replaces the earlier one.
                            softMeterClassOfServiceRates.put(classOfService._TieredRange, classOfService);
                        }

                        // An existing meter for this ServiceID is reused as it is, with its
                        // accumulated state. The rates just read therefore reach only a meter
                        // created in the else branch.
                        if (softMeterTripList.containsKey(newTrip.getServiceID().toString())) {
                            softmeter = softMeterTripList.get(String.valueOf(newTrip.getServiceID()));
                        } else {

                            softmeter = new Softmeter(newTrip.getServiceID(), softMeterClassOfServiceRates);
                            softMeterTripList.put(newTrip.getServiceID().toString(), softmeter);
                            // A database row is added only when no value in the stored soft meter
                            // data equals the ServiceID as a double. This keeps a second row from
                            // being written for a trip whose data is already stored.
                            Map<String, Double> softMeterMap = StaticDeclarations.softMeterDataBaseHandler.getSoftMeterData(newTrip.getServiceID());
                            if (!softMeterMap.containsValue(newTrip.getServiceID().doubleValue())) {
                                StaticDeclarations.softMeterDataBaseHandler.addSoftMeterData(newTrip.getServiceID(),
                                        softmeter.tickCount,
                                        softmeter.tripTotalTime,
                                        softmeter.tripTotalDistance,
                                        softmeter.accumDeltaT,
                                        softmeter.accumDeltaD,
                                        softmeter.fare);
                            }
                        }
                    }
                }
            }
            catch (Exception e){
                e.printStackTrace();
            }

            // When a gate is set and the card affiliate is -1, the card affiliate falls back to
            // the request affiliate.
            if (newTrip.GateID.length() > 1 && newTrip.CCAffiliateID == -1)
                newTrip.CCAffiliateID = newTrip.RequestAffiliateID;
            // A missing JobNumber becomes "" here, unlike the "0" the constructors set.
            if (jsonTrip.has("JobNumber"))
                newTrip.JobNumber = jsonTrip.getString("JobNumber");
            else
                newTrip.JobNumber = "";

            if (jsonTrip.has("AppPromo"))
                newTrip.AppPromo = jsonTrip.getDouble("AppPromo");
            else
                newTrip.AppPromo = 0;

            if (jsonTrip.has("BookingFee"))
                newTrip.BookingFee = jsonTrip.getDouble("BookingFee");
            else
                newTrip.BookingFee = 0;

            // Validity and both odometers are required. A missing key throws and the trip is not
            // merged.
            newTrip.Validity = jsonTrip.getInt("Validity");

            newTrip.PUOdometer = jsonTrip.getDouble("PUOdometer");

            newTrip.DOOdometer = jsonTrip.getDouble("DOOdometer");

            // An empty schedule time is replaced with a fixed placeholder date. This keeps
            // PUDateTime and DODateTime non-null for the before() comparisons and node times that
            // follow.
            if (!SchedulePUDateTime.equalsIgnoreCase(""))
                newTrip.PUDateTime = StaticDeclarations.mrmsDateTimeFormat.parse(SchedulePUDateTime);
            else
                newTrip.PUDateTime = StaticDeclarations.mrmsDateTimeFormat.parse("000001 01011900");

            if (!ScheduleDODateTime.equalsIgnoreCase(""))
                newTrip.DODateTime = StaticDeclarations.mrmsDateTimeFormat.parse(ScheduleDODateTime);
            else
                newTrip.DODateTime = StaticDeclarations.mrmsDateTimeFormat.parse("000001 01011900");

            // The manifest start time begins as the trip's own pickup time and may be moved by the
            // manifest alignment below.
            newTrip.manifestStartTime = newTrip.PUDateTime;
            newTrip.nodeTime = newTrip.PUDateTime;

            // With a null list the trip is only parsed, never merged.
            if (tripArrayList != null) {
                if (newTrip.MFST.length() > 1) {
                    // Align the manifest start time with trips of the same manifest
                    for (Trip t : tripArrayList) {
                        if (t.MFST.equalsIgnoreCase(newTrip.MFST)) {
                            if (newTrip.manifestStartTime.before(t.manifestStartTime)) {
                                t.manifestStartTime = newTrip.manifestStartTime;
                            } else {
                                newTrip.manifestStartTime = t.manifestStartTime;
                                break;
                            }
                        }
                    }

                    // The shared key is normalised here. "B" is kept and any other value becomes
                    // "1". Only "1" splits the trip into nodes below; with "B" the trip stays one
                    // combined "PU\nDO" node and dropNode stays null.
                    newTrip.SharedKey = (newTrip.SharedKey.equals("B") ? "B" : "1");

                    // Manifest trips are split into a pickup node and a drop off node
                    if (newTrip.SharedKey.equalsIgnoreCase("1"))
                    {
                        newTrip.nodeType = "PU";
                        newTrip.nodeTime = newTrip.PUDateTime;
                        newTrip.NodeStopNumber = newTrip.PUStopNumber;

                        // The copy constructor gives the drop node the pickup time and pickup stop
                        // number. The next two lines must overwrite them with the drop-off values.
                        // At this point newTrip.dropNode is still null, so the drop node's own
                        // dropNode is null.
                        newTrip.dropNode = new Trip(newTrip);
                        newTrip.dropNode.nodeTime = newTrip.DODateTime;
                        newTrip.dropNode.NodeStopNumber = newTrip.DOStopNumber;
                    }

                    boolean isFound = false;
                    // Entries with the same ServiceID are replaced in place, so their list
                    // positions are kept. A "PU" entry gets the new pickup node and a "DO" entry
                    // gets the new drop node. isFound is set only when a "DO" entry matched, so a
                    // match on a pickup entry alone still leads to the append below.
                    for (int i = 0; i < tripArrayList.size(); i++)
                    {
                        Trip trip = tripArrayList.get(i);
                        if (newTrip.getServiceID().equals(trip.getServiceID()))
                        {
                            if (trip.nodeType.equals("PU"))
                            {
                                tripArrayList.set(i, newTrip);
                            }
                            else if (trip.nodeType.equals("DO"))
                            {
                                tripArrayList.set(i, newTrip.dropNode);
                                isFound = true;
                            }
                        }
                    }

                    // New trips are appended only when they were not found and are not DISPATCHED.
                    // The pickup node is added before its drop node, so the pickup comes first in
                    // the list. A "B" trip has no drop node and is added as its one node. When the
                    // trip was found, or is DISPATCHED, nothing is appended and the trip sound
                    // plays instead.
                    if (!isFound && !newTrip.TripRequestStatus.equalsIgnoreCase(StaticClasses.TripStatus.DISPATCHED.toString()))
                    {
                        tripArrayList.add(newTrip);
                        if (newTrip.dropNode != null)
                            tripArrayList.add(newTrip.dropNode);
                    }
                    else
                    {
                        StaticDeclarations.soundPool.play(StaticDeclarations.tripSound, 1F, 1F, 0, 0, 1F);
                    }
                } else {
                    // Without a manifest every entry with the same ServiceID is replaced by this
                    // same instance. The append and sound rules match those of the manifest
                    // branch.
                    boolean isFound = false;
                    for (int i = 0; i < tripArrayList.size(); i++) {
                        Trip trip = tripArrayList.get(i);
                        if (newTrip.getServiceID().equals(trip.getServiceID())) {
                            tripArrayList.set(i, newTrip);
                            isFound = true;
                        }
                    }

                    if (!isFound && !newTrip.TripRequestStatus.equalsIgnoreCase(StaticClasses.TripStatus.DISPATCHED.toString())) {
                        tripArrayList.add(newTrip);
                    } else {
                        StaticDeclarations.soundPool.play(StaticDeclarations.tripSound, 1F, 1F, 0, 0, 1F);
                    }

                }
            }
        }
        catch (Exception e)
        {
            // The message names fromJson for every failure here. It goes to the listener when one
            // is given and to the local exception log otherwise.
            String exception = "[Exception in Trip:fromJson] \n[" + e.getLocalizedMessage() + "]";

            if (listener == null)
            {
                LocalExceptions exceptions = new LocalExceptions();
                exceptions.LogException(CabDispatch.getContext(), exception, false);
            }
            else
            {
                listener.callBackExceptionListener(exception, false);
            }

            e.printStackTrace();
        }

        return newTrip;
    }

    /**
     * This method fills up the trip array
     */
    public static void tripArrayFromJSon
    (
            JSONObject jsonData,
            ExceptionListener listener,
            ArrayList<Trip> tripList
    )
    {
        try
        {
            JSONArray tripObjectArray = null;
            // A TripList is a full refresh and clears the list first. ManifestDetailsList entries
            // are merged into the existing list without clearing it. If neither key is present,
            // nothing changes. After a clear, a DISPATCHED trip is not re-added unless an earlier
            // entry in the same batch matched it.
            if (jsonData.has("TripList"))
            {
                tripObjectArray = jsonData.getJSONArray("TripList");
                tripList.clear();
            }
            else if (jsonData.has("ManifestDetailsList"))
            {
                tripObjectArray = jsonData.getJSONArray("ManifestDetailsList");
            }

            if (tripObjectArray != null)
            {
                for (int i = 0; i < tripObjectArray.length(); i++)
                {
                    JSONObject jsonTrip = tripObjectArray.getJSONObject(i);

                    // Local pickup records are consulted only for trips that carry PUOdometer.
                    // Trips that ended as CANCELLED, DROPPED or NOSHOW have their stored record
                    // deleted. Any other trip with a stored PU_LAT gets its pickup coordinates and
                    // odometer overwritten with the locally stored values before parsing.
                    if (jsonTrip.has("PUOdometer"))
                    {
                        // A missing TripStatus throws here and goes to the outer catch, which
                        // stops all remaining trips. Errors inside fromJson do not stop the loop,
                        // because fromJson catches its own exceptions.
                        if (jsonTrip.getString("TripStatus").equalsIgnoreCase(StaticClasses.TripStatus.CANCELLED.toString()) ||
                                jsonTrip.getString("TripStatus").equalsIgnoreCase(StaticClasses.TripStatus.DROPPED.toString()) ||
                                jsonTrip.getString("TripStatus").equalsIgnoreCase(StaticClasses.TripStatus.NOSHOW.toString()))
                        {
                            StaticDeclarations.dbHandler.deletePUData(jsonTrip.getInt("ServiceID"));
                        }
                        else
                        {
                            Map<String, Double> pudata = StaticDeclarations.dbHandler.getPUData(jsonTrip.getInt("ServiceID"));

                            if (pudata.containsKey("PU_LAT"))
                            {
                                jsonTrip.put("PULat", pudata.get("PU_LAT"));
                                jsonTrip.put("PULong", pudata.get("PU_LONG"));
                                jsonTrip.put("PUOdometer", pudata.get("PU_ODO_METER"));
                            }
                        }
                    }

                    // The returned Trip is discarded. Only the merge into tripList counts.
                    Trip.fromJson(jsonTrip, listener, tripList);
                }
            }
        }
        catch (Exception e)
        {
            // This catch reports failures of the list pre-processing under the same fromJson
            // label.
            String exception = "[Exception in Trip:fromJson] \n[" + e.getLocalizedMessage() + "]";

            if (listener == null)
            {
                LocalExceptions exceptions = new LocalExceptions();
                exceptions.LogException(CabDispatch.getContext(), exception, false);
            }
            else
            {
                listener.callBackExceptionListener(exception, false);
            }

            e.printStackTrace();
        }
    }

    //endregion

    //region Getter Setter Methods

    /**
     * This method gets the service ID
     *
     * @return service ID
     */
    public Integer getServiceID()
    {
        return ServiceID;
    }

    /**
     * This method sets the service ID
     */
    public void setServiceID(Integer serviceID)
    {
        ServiceID = serviceID;
    }

    /**
     * This method gets the name of the pick up person
     *
     * @return the name of the pick up person
     */
    public String getPUPerson()
    {
        return PUPerson;
    }

    /**
     * This method sets the name of the pick up person
     */
    public void setPUPerson(String PUPerson)
    {
        this.PUPerson = PUPerson;
    }

    /**
     * This method gets the name of Pick up POI
     *
     * @return Name of Pick Up POI
     */
    public String getPickupPOIName()
    {
        return PickupPOIName;
    }

    /**
     * This method sets the Pick up POI Name
     */
    public void setPickupPOIName(String pickupPOIName)
    {
        PickupPOIName = pickupPOIName;
    }

    /**
     * This method gets the name of the Drop POI
     *
     * @return Name of Drop Off POI
     */
    public String getDropPOIName()
    {
        return DropPOIName;
    }

    /**
     * This method sets the Drop POI Name
     */
    public void setDropPOIName(String dropPOIName)
    {
        DropPOIName = dropPOIName;
    }


    /**
     * This method gets the Pick Up Location
     *
     * @return Pick Up Location
     */
    public String getPULocation()
    {
        return PULocation;
    }

    /**
     * This method sets the Pick Up Location
     */
    public void setPULocation(String PULocation)
    {
        this.PULocation = PULocation;
    }

    /**
     * This method gets the Drop Off Location
     *
     * @return Drop Off Location
     */
    public String getDOLocation()
    {
        return DOLocation;
    }

    /**
     * This method sets the Drop Off Location
     */
    public void setDOLocation(String DOLocation)
    {
        this.DOLocation = DOLocation;
    }

    /**
     * This method gets the requested Pick up Latitude
     *
     * @return Pick Up Latitude
     */
    public double getReqPickupLatitude()
    {
        return ReqPickupLatitude;
    }

    /**
     * This method sets the requested Pick up latitude
     */
    public void setReqPickupLatitude(Double reqPickupLatitude)
    {
        ReqPickupLatitude = reqPickupLatitude;
    }

    /**
     * This method gets the requested Pick up Longitude
     *
     * @return Pick Up Longitude
     */
    public double getReqPickupLongitude()
    {
        return ReqPickupLongitude;
    }

    /**
     * This method sets the requested Pick up longitude
     */
    public void setReqPickupLongitude(Double reqPickupLongitude)
    {
        ReqPickupLongitude = reqPickupLongitude;
    }

    /**
     * This method gets the requested Drop Off Latitude
     *
     * @return Drop Off Latitude
     */
    public double getReqDropLatitude()
    {
        return ReqDropLatitude;
    }

    /**
     * This method sets the requested Drop Off Latitude
     */
    public void setReqDropLatitude(Double reqDropLatitude)
    {
        ReqDropLatitude = reqDropLatitude;
    }

    /**
     * This method gets the requested Drop Off Longitude
     *
     * @return Drop Off Longitude
     */
    public double getReqDropLongitude()
    {
        return ReqDropLongitude;
    }

    /**
     * This method sets the requested Drop Off Longitude
     */
    public void setReqDropLongitude(Double reqDropLongitude)
    {
        ReqDropLongitude = reqDropLongitude;
    }

    /**
     * This method gets the Pick Up ZONE
     *
     * @return Pick Up ZONE
     */
    public String getPZONE()
    {
        return PZONE;
    }

    /**
     * This method sets the Pick Up ZONE
     */
    public void setPZONE(String PZONE)
    {
        this.PZONE = PZONE;
    }

    /**
     * This method gets the DZONE
     *
     * @return DZONE
     */
    public String getDZONE()
    {
        return DZONE;
    }

    /**
     * This method sets the DZONE of the trip
     */
    public void setDZONE(String DZONE)
    {
        this.DZONE = DZONE;
    }

    /**
     * This method gets Other Details of the Trip
     *
     * @return Other Details
     */
    public String getOtherDetail()
    {
        return OtherDetail;
    }

    /**
     * This methods sets Other Details of the Trip
     */
    public void setOtherDetail(String otherDetail)
    {
        OtherDetail = otherDetail;
    }

    /**
     * This method gets the co-pay of the trip
     *
     * @return Co-Pay
     */
    public double getCopay()
    {
        return Copay;
    }

    /**
     * This method sets the co-Pay of the trip
     */
    public void setCopay(double copay)
    {
        Copay = copay;
    }

    /**
     * This method gets the Trip Request Status
     *
     * @return Trip Request Status
     */
    public String getTripRequestStatus()
    {
        return TripRequestStatus;
    }

    /**
     * This method sets the trip request status
     */
    public void setTripRequestStatus(String tripRequestStatus)
    {
        TripRequestStatus = tripRequestStatus;
    }

    /**
     * This method gets the confirmation number
     *
     * @return Confirmation Number
     */
    public String getConfirmationNo()
    {
        return ConfirmationNo;
    }

    /**
     * This method sets the confirmation number
     */
    public void setConfirmationNo(String confirmationNo)
    {
        ConfirmationNo = confirmationNo;
    }

    /**
     * This method gets the CallBack Phone
     *
     * @return Call back phone
     */
    public String getCallBackPhone()
    {
        return CallBackPhone;
    }

    /**
     * This method sets the CallBack Phone
     */
    public void setCallBackPhone(String callBackPhone)
    {
        CallBackPhone = callBackPhone;
    }

    /**
     * This methods gets the estimated distance
     *
     * @return the estimated distance
     */
    public String getEstimatedDistance()
    {
        return EstimatedDistance;
    }

    /**
     * This method sets the estimated distance
     */
    public void setEstimatedDistance(String estimatedDistance)
    {
        EstimatedDistance = estimatedDistance;
    }

    /**
     * This method gets the MFST
     *
     * @return the MFST
     */
    public String getMFST()
    {
        return MFST;
    }

    /**
     * This method sets the MFST
     */
    public void setMFST(String MFST)
    {
        this.MFST = MFST;
    }

    /**
     * This method gets the transaction ID
     *
     * @return Transaction ID
     */
    public String getTransactionID()
    {
        return TransactionID;
    }

    /**
     * This method sets the transaction ID
     */
    public void setTransactionID(String transactionID)
    {
        TransactionID = transactionID;
    }

    /**
     * This method gets the authorization code
     *
     * @return Authorization code
     */
    public String getAuthCode()
    {
        return AuthCode;
    }

    /**
     * This method sets the authorization code
     */
    public void setAuthCode(String authCode)
    {
        AuthCode = authCode;
    }

    /**
     * This method gets the job ID
     *
     * @return Job ID
     */
    public String getJobID()
    {
        return JobID;
    }

    /**
     * This method sets the Job ID
     */
    public void setJobID(String jobID)
    {
        JobID = jobID;
    }

    /**
     * This method gets the device ID
     *
     * @return Device ID
     */
    public String getDeviceID()
    {
        return DeviceID;
    }

    /**
     * This method sets the Device ID
     */
    public void setDeviceID(String deviceID)
    {
        DeviceID = deviceID;
    }

    /**
     * This method gets the Request ID
     *
     * @return Request ID
     */
    public String getRequestID()
    {
        return RequestID;
    }

    /**
     * This method sets the request ID
     */
    public void setRequestID(String requestID)
    {
        RequestID = requestID;
    }

    /**
     * This method gets the estimated cost of the trip
     *
     * @return estimated cost
     */
    public double getEstimatedCost()
    {
        return EstimatedCost;
    }

    /**
     * This method sets the estimated cost of the trip
     */
    public void setEstimatedCost(Double estimatedCost)
    {
        EstimatedCost = estimatedCost;
    }

    /**
     * This method gets the Funding Source
     *
     * @return Funding Source
     */
    public String getFundingSource()
    {
        return FundingSource;
    }

    /**
     * This method sets the Funding Source
     */
    public void setFundingSource(String fundingSource)
    {
        FundingSource = fundingSource;
    }

    /**
     * This method gets the payment method
     *
     * @return payment method
     */
    public String getPaymentMethod()
    {
        return PaymentMethod;
    }

    /**
     * This method sets the payment method
     */
    public void setPaymentMethod(String paymentMethod)
    {
        PaymentMethod = paymentMethod;
    }

    /**
     * This method gets the card type of the payment
     *
     * @return Card Type
     */
    public String getCardType()
    {
        return CardType;
    }

    /**
     * This method sets the card type of the payment
     */
    public void setCardType(String cardType)
    {
        CardType = cardType;
    }

    /**
     * This method gets the preAuth Amount
     *
     * @return preAuth Amount
     */
    public String getPreAuthAmount()
    {
        return preAuthAmount;
    }

    /**
     * This method sets the preauth amount
     */
    public void setPreAuthAmount(String preAuthAmount)
    {
        this.preAuthAmount = preAuthAmount;
    }

    /**
     * This method gets the Gateway reference number
     *
     * @return Gateway reference number
     */
    public String getGatewayReferenceNo()
    {
        return GatewayReferenceNo;
    }

    /**
     * This method sets the Gateway reference number
     */
    public void setGatewayReferenceNo(String gatewayReferenceNo)
    {
        GatewayReferenceNo = gatewayReferenceNo;
    }

    /**
     * This method gets the Pickup Remarks
     *
     * @return Pickup Remarks
     */
    public String getPickRemarks()
    {
        return PickRemarks;
    }

    /**
     * This method sets the Pickup remarks
     */
    public void setPickRemarks(String pickRemarks)
    {
        PickRemarks = pickRemarks;
    }

    /**
     * This method gets the drop remarks
     *
     * @return drop remarks
     */
    public String getDropRemarks()
    {
        return DropRemarks;
    }

    /**
     * This method sets the drop remarks
     */
    public void setDropRemarks(String dropRemarks)
    {
        DropRemarks = dropRemarks;
    }

    /**
     * This method gets the Pickup Apartment Number
     *
     * @return Pickup Apartment Number
     */
    public String getPickupApartmentNo()
    {
        return PickupApartmentNo;
    }

    /**
     * This method sets the Pickup Apartment Number
     */
    public void setPickupApartmentNo(String pickupApartmentNo)
    {
        PickupApartmentNo = pickupApartmentNo;
    }

    /**
     * This method gets the drop Apartment Number
     *
     * @return drop apartment number
     */
    public String getDropoffApartmentNo()
    {
        return DropoffApartmentNo;
    }

    /**
     * This method sets the drop off apartment number
     */
    public void setDropoffApartmentNo(String dropoffApartmentNo)
    {
        DropoffApartmentNo = dropoffApartmentNo;
    }

    /**
     * This method gets the call type
     *
     * @return Call type
     */
    public String getCallType()
    {
        return CallType;
    }

    /**
     * This method sets the Call Type
     */
    public void setCallType(String callType)
    {
        CallType = callType;
    }

    /**
     * This method gets the shuttle mode
     *
     * @return shuttle mode
     */
    public boolean isShuttleMode()
    {
        return IsShuttleMode;
    }

    /**
     * This method sets the shuttle mode
     */
    public void setShuttleMode(Boolean shuttleMode)
    {
        IsShuttleMode = shuttleMode;
    }

    /**
     * This method gets to know whether tip is applied to the trip
     *
     * @return whether tip is applied or not
     */
    public boolean isTipApply()
    {
        return IsTipApply;
    }

    /**
     * This method sets true or false to tip apply
     */
    public void setTipApply(Boolean tipApply)
    {
        IsTipApply = tipApply;
    }

    /**
     * This method gets to know whether Max Tip is specified in percentage or not
     *
     * @return whether tip is specified in percentage or not
     */
    public boolean isMaxTipInPercentage()
    {
        return IsMaxTipInPercentage;
    }

    /**
     * Set the max tip as percentage
     */
    public void setMaxTipInPercentage(Boolean maxTipInPercentage)
    {
        IsMaxTipInPercentage = maxTipInPercentage;
    }

    /**
     * This method gets the Maximum applicable tip
     *
     * @return the maximum applicable tip
     */
    public double getMaxTip()
    {
        return MaxTip;
    }

    /**
     * This method sets the Maximum applicable tip
     */
    public void setMaxTip(Double maxTip)
    {
        MaxTip = maxTip;
    }

    /**
     * This method gets the 1st tip amount
     *
     * @return 1st tip amount
     */
    public double getTipAmount1()
    {
        return TipAmount1;
    }

    /**
     * This method sets the 1st tip amount
     */
    public void setTipAmount1(Double tipAmount1)
    {
        TipAmount1 = tipAmount1;
    }

    /**
     * This method gets the 2nd tip amount
     *
     * @return 2nd tip amount
     */
    public double getTipAmount2()
    {
        return TipAmount2;
    }

    /**
     * This method sets the 2nd tip amount
     */
    public void setTipAmount2(Double tipAmount2)
    {
        TipAmount2 = tipAmount2;
    }

    /**
     * This method gets the 3rd tip amount
     *
     * @return 3rd tip amount
     */
    public double getTipAmount3()
    {
        return TipAmount3;
    }

    /**
     * This method sets the 3rd tip amount
     */
    public void setTipAmount3(Double tipAmount3)
    {
        TipAmount3 = tipAmount3;
    }

    /**
     * This method gets the 4th tip amount
     *
     * @return 4th tip amount
     */
    public double getTipAmount4()
    {
        return TipAmount4;
    }

    /**
     * This method sets the 4th tip amount
     */
    public void setTipAmount4(Double tipAmount4)
    {
        TipAmount4 = tipAmount4;
    }

    /**
     * This method gets the actual distance of the trip
     *
     * @return the actual distance of the trip
     */
    public double getActualDistance()
    {
        return ActualDistance;
    }

    /**
     * This method sets the actual distance of the trip
     */
    public void setActualDistance(Double actualDistance)
    {
        ActualDistance = actualDistance;
    }

    /**
     * This method gets the actual fare of the trip
     *
     * @return actual fare
     */
    public double getActualFare()
    {
        return ActualFare;
    }

    /**
     * This method sets the actual fare of the trip
     */
    public void setActualFare(Double actualFare)
    {
        ActualFare = actualFare;
    }

    /**
     * This method gets the actual extras of the trip
     *
     * @return actual extras
     */
    public double getActualExtras()
    {
        return ActualExtras;
    }

    /**
     * This method sets the actual extras of the trip
     */
    public void setActualExtras(Double actualExtras)
    {
        ActualExtras = actualExtras;
    }

    /**
     * This method gets the actual tip of the trip
     *
     * @return actual tip
     */
    public double getActualTip()
    {
        return ActualTip;
    }

    /**
     * This method sets the actual tip of the trip
     */
    public void setActualTip(Double actualTip)
    {
        ActualTip = actualTip;
    }

    /**
     * This method gets the trip total
     *
     * @return trip total
     */
    public double getActualTotal()
    {
        return ActualTotal;
    }

    /**
     * This method sets the trip total
     */
    public void setActualTotal(Double actualTotal)
    {
        ActualTotal = actualTotal;
    }

    /**
     * This method gets the MJM balance
     *
     * @return MJM balance
     */
    public double getMJMBalance()
    {
        return MJMBalance;
    }

    /**
     * This method sets the MJM balance
     */
    public void setMJMBalance(Double MJMBalance)
    {
        this.MJMBalance = MJMBalance;
    }

    /**
     * This method gets the actual payment
     *
     * @return actual payment
     */
    public double getActualPayment()
    {
        return ActualPayment;
    }

    /**
     * This method sets the actual payment
     */
    public void setActualPayment(Double actualPayment)
    {
        ActualPayment = actualPayment;
    }

    /**
     * This method gets the credit card number used for payment
     *
     * @return credit card number used for payment
     */
    public String getCreditCardNumber()
    {
        return CreditCardNumber;
    }

    /**
     * This method sets the credit card number used for payment
     */
    public void setCreditCardNumber(String creditCardNumber)
    {
        CreditCardNumber = creditCardNumber;
    }

    /**
     * This method gets the request affiliate ID
     *
     * @return request affiliate ID
     */
    public Integer getRequestAffiliateID()
    {
        return RequestAffiliateID;
    }

    /**
     * This method sets the request affiliate ID
     */
    public void setRequestAffiliateID(Integer requestAffiliateID)
    {
        RequestAffiliateID = requestAffiliateID;
    }

    /**
     * This method gets the gate ID
     *
     * @return gate ID
     */
    public String getGateID()
    {
        return GateID;
    }

    /**
     * This method sets the gate ID
     */
    public void setGateID(String gateID)
    {
        GateID = gateID;
    }

    /**
     * This method gets to know whether the amount is hold or not
     *
     * @return the status of hold amount
     */
    public boolean isHoldAmount()
    {
        return IsHoldAmount;
    }

    /**
     * It Sets the status of hold amount
     */
    public void setHoldAmount(Boolean holdAmount)
    {
        IsHoldAmount = holdAmount;
    }

    /**
     * This method gets the status of trip payment
     *
     * @return trip payment status
     */
    public Integer getTripPayStatus()
    {
        return TripPayStatus;
    }

    /**
     * This method sets the status of trip payment
     */
    public void setTripPayStatus(Integer tripPayStatus)
    {
        TripPayStatus = tripPayStatus;
    }

    /**
     * This method gets to know whether the trip list synchronization is required or not
     *
     * @return trip list synchronization flag
     */
    public Integer getTripListSynchronizationRequired()
    {
        return TripListSynchronizationRequired;
    }

    /**
     * This method sets the Trip Synchronization List Required
     */
    public void setTripListSynchronizationRequired(Integer tripListSynchronizationRequired)
    {
        TripListSynchronizationRequired = tripListSynchronizationRequired;
    }

    /**
     * This method gets the promotion amount
     *
     * @return Promotion amount
     */
    public double getPromotionAmount()
    {
        return PromotionAmount;
    }

    /**
     * This method sets the promotion amount
     */
    public void setPromotionAmount(Double promotionAmount)
    {
        PromotionAmount = promotionAmount;
    }

    /**
     * This method gets the Promo Code
     *
     * @return Promo Code
     */
    public String getPromotionCode()
    {
        return PromotionCode;
    }

    /**
     * This method sets the Promo Code
     */
    public void setPromotionCode(String promotionCode)
    {
        PromotionCode = promotionCode;
    }

    /**
     * This method gets the Tip Percentage
     *
     * @return Tip Percentage
     */
    public Integer getTipPercentage()
    {
        return TipPercentage;
    }

    /**
     * This method sets the Tip Percentage
     */
    public void setTipPercentage(Integer tipPercentage)
    {
        TipPercentage = tipPercentage;
    }

    /**
     * This method gets to know whether the call is a will call request or not
     *
     * @return whether the call is a will call request
     */
    public boolean isWillCallRequest()
    {
        return IsWillCallRequest;
    }

    /**
     * This method sets whether the call is a will call request
     */
    public void setWillCallRequest(Boolean willCallRequest)
    {
        IsWillCallRequest = willCallRequest;
    }

    /**
     * This method gets the MARS Reference Id
     *
     * @return MARS Reference Id
     */
    public String getMARSRefID()
    {
        return MARSRefID;
    }

    /**
     * This method sets the MARS Reference Id
     */
    public void setMARSRefID(String MARSRefID)
    {
        this.MARSRefID = MARSRefID;
    }

    /**
     * This method gets the CC gateway
     *
     * @return CC Gateway
     */
    public String getCCGateway()
    {
        return CCGateway;
    }

    /**
     * This method sets the CC gateway
     */
    public void setCCGateway(String CCGateway)
    {
        this.CCGateway = CCGateway;
    }

    /**
     * This method gets the Customer Phone For D2C Trips
     *
     * @return customer Phone for D2C
     */
    public String getCustomerPhoneForD2C()
    {
        return customerPhoneForD2C;
    }

    /**
     * This method sets the Customer Phone For D2C Trips
     */
    public void setCustomerPhoneForD2C(String customerPhoneForD2C)
    {
        this.customerPhoneForD2C = customerPhoneForD2C;
    }

    /**
     * This method gets whether co-pay is allowed or not
     *
     * @return co pay allowed or not
     */
    public boolean bCopayAllowed()
    {
        return EnableOnlyCopayOnSD;
    }

    /**
     * This method sets whether co-pay is allowed or not
     */
    public void setCopayAllowed(Boolean enableOnlyCopayOnSD)
    {
        EnableOnlyCopayOnSD = enableOnlyCopayOnSD;
    }

    /**
     * This method gets the Class Of Service ID
     *
     * @return ClassOfService ID
     */
    public Integer getClassOfServiceID()
    {
        return ClassOfServiceID;
    }

    /**
     * This method sets the class of service ID
     */
    public void setClassOfServiceID(Integer classOfServiceID)
    {
        ClassOfServiceID = classOfServiceID;
    }

    /**
     * This method gets the Appointment time
     *
     * @return Appointment time
     */
    public String getAppointmentDateTime()
    {
        return AppointmentDateTime;
    }

    /**
     * This method set the Appointment time
     */
    public void setAppointmentDateTime(String appointmentDateTime)
    {
        AppointmentDateTime = appointmentDateTime;
    }

    /**
     * This method gets the pick up time of the trip
     *
     * @return pick up time of the trip
     */
    public String getPickupDateTime()
    {
        return PickupDateTime;
    }

    /**
     * This method sets the pick up time of the trip
     */
    public void setPickupDateTime(String pickupDateTime)
    {
        PickupDateTime = pickupDateTime;
    }

    /**
     * This method gets the scheduled pick up time of the trip as date
     *
     * @return Scheduled Pickup time of the trip
     */
    public Date getPUDateTime()
    {
        return PUDateTime;
    }

    /**
     * This method sets the scheduled pick up time of the trip
     */
    public void setPUDateTime(Date PUDateTime)
    {
        this.PUDateTime = PUDateTime;
    }

    /**
     * This method gets the scheduled drop time of the trip
     *
     * @return scheduled drop time of the trip
     */
    public Date getDODateTime()
    {
        return DODateTime;
    }

    /**
     * This method sets the scheduled drop time of the trip
     */
    public void setDODateTime(Date DODateTime)
    {
        this.DODateTime = DODateTime;
    }

    /**
     * This method gets the no of passengers in the trip
     *
     * @return no. of passengers
     */
    public Integer getNoOfPassengers()
    {
        return NoOfPassengers;
    }

    /**
     * This method sets the no. of passengers in the trip
     */
    public void setNoOfPassengers(Integer noOfPassengers)
    {
        NoOfPassengers = noOfPassengers;
    }

    /**
     * This method gets the no. of wheel chairs in the trip
     *
     * @return no of wheel chairs
     */
    public Integer getNoOfWheelChairs()
    {
        return NoOfWheelChairs;
    }

    /**
     * This method sets the no. of wheel chairs in the trip
     */
    public void setNoOfWheelChairs(Integer noOfWheelChairs)
    {
        NoOfWheelChairs = noOfWheelChairs;
    }

    /**
     * This method gets the maximum no. of ambulatory seats
     *
     * @return maximum no. of ambulatory seats
     */
    public Integer getMaxAmbulatorySeats()
    {
        return MaxAmbulatorySeats;
    }

    /**
     * This method sets the maximum no. of Ambulatory seats
     */
    public void setMaxAmbulatorySeats(Integer maxAmbulatorySeats)
    {
        MaxAmbulatorySeats = maxAmbulatorySeats;
    }

    /**
     * This method gets the maximum no. of wheel chair seats
     *
     * @return maximum no. of wheel chair seats
     */
    public Integer getMaxWheelChairSeats()
    {
        return MaxWheelChairSeats;
    }

    /**
     * This method sets the maximum no. of wheel chair seats
     */
    public void setMaxWheelChairSeats(Integer maxWheelChairSeats)
    {
        MaxWheelChairSeats = maxWheelChairSeats;
    }

    /**
     * This method gets the CC affiliate ID
     *
     * @return CC affiliate ID
     */
    public Integer getCCAffiliateID()
    {
        return CCAffiliateID;
    }

    /**
     * This method sets the CC affiliate ID
     */
    public void setCCAffiliateID(Integer CCAffiliateID)
    {
        this.CCAffiliateID = CCAffiliateID;
    }

    /**
     * This method gets the validity of the trip
     *
     * @return validity
     */
    public Integer getValidity()
    {
        return Validity;
    }

    /**
     * This method sets the validity
     */
    public void setValidity(Integer validity)
    {
        Validity = validity;
    }

    /**
     * This method gets the application promotion
     *
     * @return application promotion
     */
    public double getAppPromo()
    {
        return AppPromo;
    }

    /**
     * This method sets the application promotion
     */
    public void setAppPromo(Double appPromo)
    {
        AppPromo = appPromo;
    }

    /**
     * This method gets the  booking fee
     *
     * @return booking fee
     */
    public double getBookingFee()
    {
        return BookingFee;
    }

    /**
     * This method sets the booking fee
     */
    public void setBookingFee(Double bookingFee)
    {
        BookingFee = bookingFee;
    }

    /**
     * This method gets the booking job number
     *
     * @return booking job number
     */
    public String getJobNumber()
    {
        return JobNumber;
    }

    /**
     * This method sets the Booking Job Number
     */
    public void setJobNumber(String jobNumber)
    {
        JobNumber = jobNumber;
    }

    /**
     * This method gets the shared key
     *
     * @return shared key
     */
    public String getSharedKey()
    {
        return SharedKey;
    }

    /**
     * This method sets the shared key
     */
    public void setSharedKey(String sharedKey)
    {
        SharedKey = sharedKey;
    }

    /**
     * This method gets the pick up odometer
     *
     * @return pick up odometer
     */
    public double getPUOdometer()
    {
        return PUOdometer;
    }

    /**
     * This method sets the pick up odometer
     */
    public void setPUOdometer(Double PUOdometer)
    {
        this.PUOdometer = PUOdometer;
    }

    /**
     * This method gets the drop off odometer
     *
     * @return drop off odometer
     */
    public double getDOOdometer()
    {
        return DOOdometer;
    }

    /**
     * This method sets the drop off odometer
     */
    public void setDOOdometer(Double DOOdometer)
    {
        this.DOOdometer = DOOdometer;
    }

    /**
     * This method gets the drop passenger count
     *
     * @return drop passenger count
     */
    public Integer getDropPassengerCount()
    {
        return dropPassengerCount;
    }

    /**
     * This method sets the drop passenger count
     */
    public void setDropPassengerCount(Integer dropPassengerCount)
    {
        this.dropPassengerCount = dropPassengerCount;
    }

    /**
     * This method gets the manifest start time
     *
     * @return manifest start time
     */
    public Date getManifestStartTime()
    {
        return manifestStartTime;
    }

    /**
     * This method sets the manifest start time
     */
    public void setManifestStartTime(Date manifestStartTime)
    {
        this.manifestStartTime = manifestStartTime;
    }

    /**
     * This method gets the drop node
     *
     * @return Trip drop node
     */
    public Trip getDropNode()
    {
        return dropNode;
    }

    /**
     * This method sets the drop trip node
     */
    public void setDropNode(Trip dropNode)
    {
        this.dropNode = dropNode;
    }

    /**
     * This method gets node type (pickup node or drop off node)
     *
     * @return PU or DO node type
     */
    public String getNodeType()
    {
        return nodeType;
    }

    /**
     * This method sets the node type (pickup node or drop off node)
     */
    public void setNodeType(String nodeType)
    {
        this.nodeType = nodeType;
    }

    /**
     * Use to get trip node time
     *
     * @return node time
     */
    public Date getNodeTime()
    {
        return nodeTime;
    }

    /**
     * Use to set trip node time
     */
    public void setNodeTime(Date nodeTime)
    {
        this.nodeTime = nodeTime;
    }

    /**
     * This method gets the status of Already checked
     *
     * @return already checked
     */
    public boolean isAlreadyChecked()
    {
        return AlreadyChecked;
    }

    /**
     * This method sets the status of already checked
     */
    public void setAlreadyChecked(Boolean alreadyChecked)
    {
        AlreadyChecked = alreadyChecked;
    }


    /**
     * This method gets the credit card expiry
     *
     * @return credit card expiry
     */
    public String getCreditCardExpiry()
    {
        return CreditCardExpiry;
    }

    /**
     * This method sets the credit card expiry
     */
    public void setCreditCardExpiry(String creditCardExpiry)
    {
        CreditCardExpiry = creditCardExpiry;
    }

    /**
     * This method gets the credit card track II
     *
     * @return credit card track II
     */
    public String getCreditCardTrackII()
    {
        return creditCardTrackII;
    }

    /**
     * This method sets the credit card track II
     */
    public void setCreditCardTrackII(String creditCardTrackII)
    {
        this.creditCardTrackII = creditCardTrackII;
    }

    /**
     * This method gets the credit card processor
     *
     * @return credit card processor
     */
    public String getCardProcessor()
    {
        return cardProcessor;
    }

    /**
     * This method sets the credit card processor
     */
    public void setCardProcessor(String cardProcessor)
    {
        this.cardProcessor = cardProcessor;
    }

    /**
     * This method gets whether the call is in process or not
     *
     * @return call in process or not
     */
    public boolean isInProcess()
    {
        return isInProcess;
    }

    /**
     * This method sets whether the call is in process or not
     */
    public void setInProcess(Boolean inProcess)
    {
        isInProcess = inProcess;
    }

    /**
     * This method gets the actual pickup Latitude
     *
     * @return actual pickup Latitude
     */
    public double getActualPickupLatitude()
    {
        return ActualPickupLatitude;
    }

    /**
     * This method sets the actual pickup Latitude
     */
    public void setActualPickupLatitude(Double actualPickupLatitude)
    {
        ActualPickupLatitude = actualPickupLatitude;
    }

    /**
     * This method gets the actual pickup Longitude
     *
     * @return actual pickup Longitude
     */
    public double getActualPickupLongitude()
    {
        return ActualPickupLongitude;
    }

    /**
     * This method sets the actual pickup Longitude
     */
    public void setActualPickupLongitude(Double actualPickupLongitude)
    {
        ActualPickupLongitude = actualPickupLongitude;
    }

    //endregion
}
