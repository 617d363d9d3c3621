/*
 * Checks that a fresh install reports first install, that marking it done is seen through a new
 * AppConstants lookup, and that the flag lands in the default MMKV store as true under
 * is_conversation_come_from_server.
 */
package app.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The first-install flag that the message list reads lives in MMKV and outlives the store object. */
@RunWith(RobolectricTestRunner.class)
public class AppConstantsTest {

    @Test
    public void firstInstallFlagIsKeptAcrossStoreInstances() {
        assertTrue(AppConstants.getInstance().isFirstInstall());
        AppConstants.getInstance().markFirstInstallDone();
        // every read opens the store anew
        assertFalse(AppConstants.getInstance().isFirstInstall());
        assertTrue(MMKV.defaultMMKV().decodeBool("is_conversation_come_from_server", false));
    }
}
