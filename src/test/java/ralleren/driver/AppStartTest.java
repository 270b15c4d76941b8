package ralleren.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import ralleren.driver.common.AppSharedPreferences;
import ralleren.driver.common.StaticDeclarations;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartsFromItsManifestAndSetsUpWhatTheJobsRead() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof CabDispatch);
        assertNotNull(CabDispatch.getContext());
        assertNotNull(AppSharedPreferences.cabDispatchSharedPreferences);
        assertEquals(0, StaticDeclarations.dbHandler.getPUData(1).size());
        assertEquals(0, StaticDeclarations.softMeterDataBaseHandler.getSoftMeterData(1).size());
        assertNotNull(StaticDeclarations.soundPool);
        assertNotEquals(0, StaticDeclarations.tripSound);
        assertNotEquals(0, StaticDeclarations.tripSoundMyTaxi);
    }
}
