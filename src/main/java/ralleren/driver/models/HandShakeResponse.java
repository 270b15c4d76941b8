/*
 * Holds the configuration values sent back by a server handshake: GPS intervals, company and
 * vehicle details, feature switches, card limits, service addresses and app version data. An
 * instance is filled in one of three ways: the all-values constructor, a caret-separated string
 * parsed by position, or fromJSon, which reads keyed JSON. fromJSon does not return a new object.
 * It writes into the shared StaticDeclarations.handShakeResponse and creates it first if it is
 * absent. Reads and writes on that shared instance go through plain getters and setters with no
 * checks.
 */
package ralleren.driver.models;

import ralleren.driver.common.StaticDeclarations;
import ralleren.driver.interfaces.ExceptionListener;

import org.json.JSONException;
import org.json.JSONObject;

public class HandShakeResponse {

    /**
     * Stays null after the no-arg and string constructors. It is set only by the all-values
     * constructor, the setter, or fromJSon when the JSON holds a "SDGeneralSettings" object.
     */
    SdGeneralSettings SDGeneralSettings=null;
    /**
     * These initial values are what a no-arg instance reports. In fromJSon they also survive for
     * every key after the first missing or mistyped one, because reading stops at that point.
     */
    int GPSATLEAST=30000;
    int GPSAT=500;
    String COMPANYNAME="";
    int AllowableStandDistance=200;
    String MountedVehicleNo="";
    boolean IS_COMPANY_PROPERTY=false;
    boolean ShowDropZone=true;
    String ITC_WEB_SERVICE="";
    boolean ForceDeviceOnCradle=false;
    boolean AtLocationButton=true;
    boolean TaxiMileagePrompt=false;
    boolean SHOWWALLTRIPS=false;
    boolean isPostAuthDependent=true;
    int MaxCCAmount=150;
    boolean ShowAddressOnTripOffer=false;
    boolean ShowWallEstimates=false;
    boolean bAllowBookinDRZ=true;
    boolean isCCEnabled=true;
    int GPSATLEASTFORPING=10000;
    int RapidActionDelayTime=10;
    String NTEP_Number="NTEP CC 12-XXXP";
    String SDHSApiURL="Call& R-V";
    String ApplicationVersionMessage="";
    String SDAPPLINK="";
    String SDAPPVersion="";

    public HandShakeResponse(){}

    /**
     * Arguments come in the same order as the 25 positions of the caret string, followed by
     * SDGeneralSettings. Each one is copied straight into its field without checks.
     */
    public HandShakeResponse(int GPSATLEAST, int GPSAT, String COMPANYNAME, int allowableStandDistance, String mountedVehicleNo, boolean IS_COMPANY_PROPERTY, boolean showDropZone, String ITC_WEB_SERVICE, boolean forceDeviceOnCradle, boolean atLocationButton, boolean taxiMileagePrompt, boolean SHOWWALLTRIPS, boolean isPostAuthDependent, int maxCCAmount, boolean showAddressOnTripOffer, boolean showWallEstimates, boolean bAllowBookinDRZ, boolean isCCEnables, int GPSATLEASTFORPING, int rapidActionDelayTime, String NTEP_Number, String SDHSApiURL, String applicationVersionMessage, String SDAPPLINK, String SDAPPVersion, SdGeneralSettings SDGeneralSettings, boolean isPrimaryLogin) {
        this.GPSATLEAST = GPSATLEAST;
        this.GPSAT = GPSAT;
        this.COMPANYNAME = COMPANYNAME;
        AllowableStandDistance = allowableStandDistance;
        MountedVehicleNo = mountedVehicleNo;
        this.IS_COMPANY_PROPERTY = IS_COMPANY_PROPERTY;
        ShowDropZone = showDropZone;
        this.ITC_WEB_SERVICE = ITC_WEB_SERVICE;
        ForceDeviceOnCradle = forceDeviceOnCradle;
        AtLocationButton = atLocationButton;
        TaxiMileagePrompt = taxiMileagePrompt;
        this.SHOWWALLTRIPS = SHOWWALLTRIPS;
        this.isPostAuthDependent = isPostAuthDependent;
        MaxCCAmount = maxCCAmount;
        ShowAddressOnTripOffer = showAddressOnTripOffer;
        ShowWallEstimates = showWallEstimates;
        this.bAllowBookinDRZ = bAllowBookinDRZ;
        this.isCCEnabled = isCCEnables;
        this.GPSATLEASTFORPING = GPSATLEASTFORPING;
        RapidActionDelayTime = rapidActionDelayTime;
        this.NTEP_Number = NTEP_Number;
        this.SDHSApiURL = SDHSApiURL;
        ApplicationVersionMessage = applicationVersionMessage;
        this.SDAPPLINK = SDAPPLINK;
        this.SDAPPVersion = SDAPPVersion;
        this.SDGeneralSettings = SDGeneralSettings;
    }

    /**
     * Expects exactly the positional layout below, at least 25 pieces after the split. If there
     * are fewer, indexing past the end throws ArrayIndexOutOfBoundsException. Pieces beyond index
     * 24 are ignored. SDGeneralSettings is not carried in this format and stays null.
     */
    public HandShakeResponse(String handShakeResp) throws Exception {
        // The caret is escaped because split takes a regex, where a bare ^ is an anchor. The limit
        // of -1 keeps trailing empty fields, so empty last fields still fill their positions.
        String[] tempHandshake = handShakeResp.split("\\^", -1);
        // Integer.parseInt throws NumberFormatException for any non-numeric piece, including an
        // empty one. This holds for positions 0, 1, 3, 13, 18 and 19, so an empty numeric field
        // aborts construction. For example "30000" gives 30000, but "" throws.
        this.GPSATLEAST =Integer.parseInt(tempHandshake[0]);
        this.GPSAT=Integer.parseInt(tempHandshake[1]) ;
        this.COMPANYNAME=tempHandshake[2];
        this.AllowableStandDistance=Integer.parseInt(tempHandshake[3]);
        this.MountedVehicleNo=tempHandshake[4];
        // Boolean.valueOf never throws. It yields true only for "true" in any letter case, so
        // "TRUE" gives true while "1", "yes" or an empty piece all give false.
        this.IS_COMPANY_PROPERTY=Boolean.valueOf(tempHandshake[5]);
        this.ShowDropZone=Boolean.valueOf(tempHandshake[6]);
        this.ITC_WEB_SERVICE=tempHandshake[7];
        this.ForceDeviceOnCradle=Boolean.valueOf(tempHandshake[8]);
        this.AtLocationButton=Boolean.valueOf(tempHandshake[9]);
        this.TaxiMileagePrompt=Boolean.valueOf(tempHandshake[10]);
        this.SHOWWALLTRIPS=Boolean.valueOf(tempHandshake[11]);
        this.isPostAuthDependent=Boolean.valueOf(tempHandshake[12]);
        this.MaxCCAmount=Integer.parseInt(tempHandshake[13]);
        this.ShowAddressOnTripOffer=Boolean.valueOf(tempHandshake[14]);
        this.ShowWallEstimates=Boolean.valueOf(tempHandshake[15]);
        this.bAllowBookinDRZ=Boolean.valueOf(tempHandshake[16]);
        this.isCCEnabled=Boolean.valueOf(tempHandshake[17]);
        this.GPSATLEASTFORPING=Integer.parseInt(tempHandshake[18]);
        this.RapidActionDelayTime=Integer.parseInt(tempHandshake[19]);
        this.NTEP_Number=tempHandshake[20];
        this.SDHSApiURL=tempHandshake[21];
        this.ApplicationVersionMessage=tempHandshake[22];
        this.SDAPPLINK=tempHandshake[23];
        // Index 24 is the last position read, which is why the split result must hold at least 25
        // entries.
        this.SDAPPVersion=tempHandshake[24];
    }

    /**
     * Fills the shared StaticDeclarations.handShakeResponse from JSON and reports failures through
     * the listener instead of throwing. Keys are read in the order below and each is assigned as
     * soon as it is read. If one is missing or has the wrong type, the fields before it hold the
     * new values and the rest keep their earlier ones. For example, with "GPSAT" absent, SDAPPLINK
     * and GPSATLEAST are updated and all later fields stay as they were.
     */
    public static void fromJSon(JSONObject myObject, ExceptionListener exceptionListener) {
        if(StaticDeclarations.handShakeResponse==null)
        {
            // Created on first use so that the assignments below always have an instance to write
            // into. Later calls reuse and overwrite the same object.
            StaticDeclarations.handShakeResponse=new HandShakeResponse();
        }
        try {
            // getString and getInt throw JSONException when the key is absent or the value can't
            // be coerced. getInt also accepts a numeric string such as "500".
            StaticDeclarations.handShakeResponse.SDAPPLINK=myObject.getString("SDAPPLINK");
            StaticDeclarations.handShakeResponse.GPSATLEAST=myObject.getInt("GPSATLEAST");
            StaticDeclarations.handShakeResponse.GPSAT=myObject.getInt("GPSAT");
            StaticDeclarations.handShakeResponse.COMPANYNAME=myObject.getString("COMPANYNAME");
            StaticDeclarations.handShakeResponse.AllowableStandDistance=myObject.getInt("AllowableStandDistance");
            StaticDeclarations.handShakeResponse.MountedVehicleNo=myObject.getString("MountedVehicleNo");
            // getBoolean accepts a JSON boolean or the strings "true"/"false" in any letter case.
            // Any other value throws JSONException and ends the update here.
            StaticDeclarations.handShakeResponse.IS_COMPANY_PROPERTY=myObject.getBoolean("IS_COMPANY_PROPERTY");
            StaticDeclarations.handShakeResponse.ShowDropZone=myObject.getBoolean("ShowDropZone");
            StaticDeclarations.handShakeResponse.ITC_WEB_SERVICE=myObject.getString("ITC_WEB_SERVICE");
            StaticDeclarations.handShakeResponse.ForceDeviceOnCradle=myObject.getBoolean("ForceDeviceOnCradle");
            StaticDeclarations.handShakeResponse.AtLocationButton=myObject.getBoolean("AtLocationButton");
            StaticDeclarations.handShakeResponse.TaxiMileagePrompt=myObject.getBoolean("TaxiMileagePrompt");
            StaticDeclarations.handShakeResponse.SHOWWALLTRIPS=myObject.getBoolean("SHOWWALLTRIPS");
            StaticDeclarations.handShakeResponse.isPostAuthDependent=myObject.getBoolean("isPostAuthDependent");
            StaticDeclarations.handShakeResponse.MaxCCAmount=myObject.getInt("MaxCCAmount");
            StaticDeclarations.handShakeResponse.ShowAddressOnTripOffer=myObject.getBoolean("ShowAddressOnTripOffer");
            StaticDeclarations.handShakeResponse.ShowWallEstimates=myObject.getBoolean("ShowWallEstimates");
            StaticDeclarations.handShakeResponse.bAllowBookinDRZ=myObject.getBoolean("bAllowBookinDRZ");
            // The JSON key is spelled "isCCEnables", unlike the field, and the all-values
            // constructor's parameter uses the same spelling. A payload keyed "isCCEnabled" would
            // fail at this line.
            StaticDeclarations.handShakeResponse.isCCEnabled=myObject.getBoolean("isCCEnables");
            StaticDeclarations.handShakeResponse.GPSATLEASTFORPING=myObject.getInt("GPSATLEASTFORPING");
            StaticDeclarations.handShakeResponse.RapidActionDelayTime=myObject.getInt("RapidActionDelayTime");
            StaticDeclarations.handShakeResponse.NTEP_Number=myObject.getString("NTEP_Number");
            StaticDeclarations.handShakeResponse.SDHSApiURL=myObject.getString("SDHSApiURL");
            StaticDeclarations.handShakeResponse.ApplicationVersionMessage=myObject.getString("ApplicationVersionMessage");
            StaticDeclarations.handShakeResponse.SDAPPVersion=myObject.getString("SDAPPVersion");
            // This is the only optional key. When it is absent, any SDGeneralSettings already on
            // the shared instance is kept rather than cleared.
            if(myObject.has("SDGeneralSettings")) {
                JSONObject object = myObject.getJSONObject("SDGeneralSettings");
                // The same listener is passed on, so errors inside the nested settings reach the
                // same callback.
                StaticDeclarations.handShakeResponse.SDGeneralSettings= new SdGeneralSettings(object, exceptionListener);
            }


        } catch (JSONException e) {
            // Only JSONException is caught here. The message names this method and wraps the
            // parser's text in brackets, and it is handed to the listener with false as the second
            // argument.
            String exception="[Exception in HandShakeResponse:fromJson] \n["+e.getLocalizedMessage()+"]";
            exceptionListener.callBackExceptionListener(exception,false);
            e.printStackTrace();
        }
    }


    @Override
    public String toString() {
        // GPSATLEAST and GPSAT are printed in quotes even though they are ints. The nested
        // settings use their own toString, or print "null" when unset.
        return "HandShakeResponse{" +
                "GPSATLEAST='" + GPSATLEAST + '\'' +
                ", GPSAT='" + GPSAT + '\'' +
                ", COMPANYNAME='" + COMPANYNAME + '\'' +
                ", AllowableStandDistance=" + AllowableStandDistance +
                ", MountedVehicleNo='" + MountedVehicleNo + '\'' +
                ", IS_COMPANY_PROPERTY=" + IS_COMPANY_PROPERTY +
                ", ShowDropZone=" + ShowDropZone +
                ", ITC_WEB_SERVICE='" + ITC_WEB_SERVICE + '\'' +
                ", ForceDeviceOnCradle=" + ForceDeviceOnCradle +
                ", AtLocationButton=" + AtLocationButton +
                ", TaxiMileagePrompt=" + TaxiMileagePrompt +
                ", SHOWWALLTRIPS=" + SHOWWALLTRIPS +
                ", isPostAuthDependent=" + isPostAuthDependent +
                ", MaxCCAmount=" + MaxCCAmount +
                ", ShowAddressOnTripOffer=" + ShowAddressOnTripOffer +
                ", ShowWallEstimates=" + ShowWallEstimates +
                ", bAllowBookinDRZ=" + bAllowBookinDRZ +
                ", isCCEnabled=" + isCCEnabled +
                ", GPSATLEASTFORPING=" + GPSATLEASTFORPING +
                ", RapidActionDelayTime=" + RapidActionDelayTime +
                ", NTEP_Number='" + NTEP_Number + '\'' +
                ", SDHSApiURL='" + SDHSApiURL + '\'' +
                ", ApplicationVersionMessage='" + ApplicationVersionMessage + '\'' +
                ", SDAPPLINK='" + SDAPPLINK + '\'' +
                ", SDAPPVersion='" + SDAPPVersion + '\'' +
                ", SDGeneralSettings=" + SDGeneralSettings +
                '}';
    }

    /**
     * Returns null unless one of the paths named at the field has set it, so callers need to check
     * before use.
     */
    public SdGeneralSettings getSDGeneralSettings() {
        return SDGeneralSettings;
    }

    public void setSDGeneralSettings(SdGeneralSettings SDGeneralSettings) {
        this.SDGeneralSettings = SDGeneralSettings;
    }

    /**
     * The setters below assign without range or null checks. On the shared StaticDeclarations
     * instance, a change is seen by every later reader.
     */
    public int getGPSATLEAST() {
        return GPSATLEAST;
    }

    public void setGPSATLEAST(int GPSATLEAST) {
        this.GPSATLEAST = GPSATLEAST;
    }

    public int getGPSAT() {
        return GPSAT;
    }

    public void setGPSAT(int GPSAT) {
        this.GPSAT = GPSAT;
    }

    public String getCOMPANYNAME() {
        return COMPANYNAME;
    }

    public void setCOMPANYNAME(String COMPANYNAME) {
        this.COMPANYNAME = COMPANYNAME;
    }

    public int getAllowableStandDistance() {
        return AllowableStandDistance;
    }

    public void setAllowableStandDistance(int allowableStandDistance) {
        AllowableStandDistance = allowableStandDistance;
    }

    public String getMountedVehicleNo() {
        return MountedVehicleNo;
    }

    public void setMountedVehicleNo(String mountedVehicleNo) {
        MountedVehicleNo = mountedVehicleNo;
    }

    public boolean getIS_COMPANY_PROPERTY() {
        return IS_COMPANY_PROPERTY;
    }

    public void setIS_COMPANY_PROPERTY(boolean IS_COMPANY_PROPERTY) {
        this.IS_COMPANY_PROPERTY = IS_COMPANY_PROPERTY;
    }

    public boolean getShowDropZone() {
        return ShowDropZone;
    }

    public void setShowDropZone(boolean showDropZone) {
        ShowDropZone = showDropZone;
    }

    public String getITC_WEB_SERVICE() {
        return ITC_WEB_SERVICE;
    }

    public void setITC_WEB_SERVICE(String ITC_WEB_SERVICE) {
        this.ITC_WEB_SERVICE = ITC_WEB_SERVICE;
    }

    public boolean getForceDeviceOnCradle() {
        return ForceDeviceOnCradle;
    }

    public void setForceDeviceOnCradle(boolean forceDeviceOnCradle) {
        ForceDeviceOnCradle = forceDeviceOnCradle;
    }

    public boolean getAtLocationButton() {
        return AtLocationButton;
    }

    public void setAtLocationButton(boolean atLocationButton) {
        AtLocationButton = atLocationButton;
    }

    public boolean getTaxiMileagePrompt() {
        return TaxiMileagePrompt;
    }

    public void setTaxiMileagePrompt(boolean taxiMileagePrompt) {
        TaxiMileagePrompt = taxiMileagePrompt;
    }

    public boolean getSHOWWALLTRIPS() {
        return SHOWWALLTRIPS;
    }

    public void setSHOWWALLTRIPS(boolean SHOWWALLTRIPS) {
        this.SHOWWALLTRIPS = SHOWWALLTRIPS;
    }

    public boolean getIsPostAuthDependent() {
        return isPostAuthDependent;
    }

    public void setIsPostAuthDependent(boolean isPostAuthDependent) {
        this.isPostAuthDependent = isPostAuthDependent;
    }

    public int getMaxCCAmount() {
        return MaxCCAmount;
    }

    public void setMaxCCAmount(int maxCCAmount) {
        MaxCCAmount = maxCCAmount;
    }

    public boolean getShowAddressOnTripOffer() {
        return ShowAddressOnTripOffer;
    }

    public void setShowAddressOnTripOffer(boolean showAddressOnTripOffer) {
        ShowAddressOnTripOffer = showAddressOnTripOffer;
    }

    public boolean getShowWallEstimates() {
        return ShowWallEstimates;
    }

    public void setShowWallEstimates(boolean showWallEstimates) {
        ShowWallEstimates = showWallEstimates;
    }

    public boolean getbAllowBookinDRZ() {
        return bAllowBookinDRZ;
    }

    public void setbAllowBookinDRZ(boolean bAllowBookinDRZ) {
        this.bAllowBookinDRZ = bAllowBookinDRZ;
    }

    /**
     * Backed by the JSON key "isCCEnables" when the value came from fromJSon.
     */
    public boolean getIsCCEnabled() {
        return isCCEnabled;
    }

    public void setIsCCEnabled(boolean isCCEnabled) {
        this.isCCEnabled = isCCEnabled;
    }

    public int getGPSATLEASTFORPING() {
        return GPSATLEASTFORPING;
    }

    public void setGPSATLEASTFORPING(int GPSATLEASTFORPING) {
        this.GPSATLEASTFORPING = GPSATLEASTFORPING;
    }

    public int getRapidActionDelayTime() {
        return RapidActionDelayTime;
    }

    public void setRapidActionDelayTime(int rapidActionDelayTime) {
        RapidActionDelayTime = rapidActionDelayTime;
    }

    public String getNTEP_Number() {
        return NTEP_Number;
    }

    public void setNTEP_Number(String NTEP_Number) {
        this.NTEP_Number = NTEP_Number;
    }

    public String getSDHSApiURL() {
        return SDHSApiURL;
    }

    public void setSDHSApiURL(String SDHSApiURL) {
        this.SDHSApiURL = SDHSApiURL;
    }

    public String getApplicationVersionMessage() {
        return ApplicationVersionMessage;
    }

    public void setApplicationVersionMessage(String applicationVersionMessage) {
        ApplicationVersionMessage = applicationVersionMessage;
    }

    public String getSDAPPLINK() {
        return SDAPPLINK;
    }

    public void setSDAPPLINK(String SDAPPLINK) {
        this.SDAPPLINK = SDAPPLINK;
    }

    public String getSDAPPVersion() {
        return SDAPPVersion;
    }

    /**
     * This is the last entry of the caret layout (position 24). The setter only changes the
     * in-memory value.
     */
    public void setSDAPPVersion(String SDAPPVersion) {
        this.SDAPPVersion = SDAPPVersion;
    }


}
