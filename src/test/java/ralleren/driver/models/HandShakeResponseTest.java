package ralleren.driver.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import ralleren.driver.common.StaticDeclarations;
import ralleren.driver.interfaces.ExceptionListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HandShakeResponseTest {

    private static final String LINE = "11^22^Co^33^V-1^true^false^itc^true^false^true^false^true^44^false^true^false^true^55^66^NTEP 1^api^";

    private final List<String> told = new ArrayList<>();
    private final ExceptionListener listener = (exception, flag) -> told.add(exception);

    private static HandShakeResponse expected(String versionMessage, String link, String version, SdGeneralSettings settings) {
        return new HandShakeResponse(11, 22, "Co", 33, "V-1", true, false, "itc", true, false, true, false, true, 44, false, true, false, true,
                55, 66, "NTEP 1", "api", versionMessage, link, version, settings, false);
    }

    private static JSONObject json() throws JSONException {
        return new JSONObject("{SDAPPLINK:'link',GPSATLEAST:11,GPSAT:22,COMPANYNAME:'Co',AllowableStandDistance:33,MountedVehicleNo:'V-1',"
                + "IS_COMPANY_PROPERTY:true,ShowDropZone:false,ITC_WEB_SERVICE:'itc',ForceDeviceOnCradle:true,AtLocationButton:false,"
                + "TaxiMileagePrompt:true,SHOWWALLTRIPS:false,isPostAuthDependent:true,MaxCCAmount:44,ShowAddressOnTripOffer:false,"
                + "ShowWallEstimates:true,bAllowBookinDRZ:false,isCCEnables:true,GPSATLEASTFORPING:55,RapidActionDelayTime:66,"
                + "NTEP_Number:'NTEP 1',SDHSApiURL:'api',ApplicationVersionMessage:'Msg',SDAPPVersion:'2.0'}");
    }

    @Before
    public void noHandshakeYet() {
        StaticDeclarations.handShakeResponse = null;
    }

    @Test
    public void caretLineFillsEveryPositionAlsoWithEmptyTrailingFields() throws Exception {
        assertEquals(expected("Msg", "link", "2.0", null).toString(), new HandShakeResponse(LINE + "Msg^link^2.0").toString());
        assertEquals(expected("", "", "", null).toString(), new HandShakeResponse(LINE + "^^").toString());
    }

    @Test
    public void caretLineWithANonNumericNumberThrows() {
        assertThrows(NumberFormatException.class, () -> new HandShakeResponse(LINE.replace("^44^", "^many^") + "^^"));
    }

    @Test
    public void jsonFillsTheSharedSettingsAndLaterCallsUpdateThem() throws JSONException {
        HandShakeResponse.fromJSon(json().put("SDGeneralSettings", new JSONObject().put("SoftmeterAutoStartup", true)), listener);
        HandShakeResponse shared = StaticDeclarations.handShakeResponse;
        SdGeneralSettings settings = shared.getSDGeneralSettings();
        assertEquals(expected("Msg", "link", "2.0", settings).toString(), shared.toString());
        assertTrue(settings.isSoftmeterAutoStartup());

        HandShakeResponse.fromJSon(json().put("COMPANYNAME", "Other"), listener);
        assertSame(shared, StaticDeclarations.handShakeResponse);
        assertEquals("Other", shared.getCOMPANYNAME());
        assertSame(settings, shared.getSDGeneralSettings());
        assertTrue(told.isEmpty());
    }

    @Test
    public void jsonErrorsAreReportedAndKeepWhatWasRead() throws JSONException {
        HandShakeResponse.fromJSon(json(), listener);
        JSONObject missingMaxCCAmount = json().put("COMPANYNAME", "New").put("GPSATLEASTFORPING", 99);
        missingMaxCCAmount.remove("MaxCCAmount");
        HandShakeResponse.fromJSon(missingMaxCCAmount, listener);
        HandShakeResponse shared = StaticDeclarations.handShakeResponse;
        assertTrue(told.get(0).startsWith("[Exception in HandShakeResponse:fromJson]"));
        assertEquals("New", shared.getCOMPANYNAME());
        assertEquals(55, shared.getGPSATLEASTFORPING());

        HandShakeResponse.fromJSon(json().put("SDGeneralSettings", new JSONObject()), listener);
        assertTrue(told.get(1).startsWith("[Exception in SdGeneralSettings]"));
        assertFalse(shared.getSDGeneralSettings().isSoftmeterAutoStartup());
    }
}
