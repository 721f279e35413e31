/*
 * Checks that BaseSDK forwards each call to the IUnity class named by the manifest's
 * SOURCE_PKG_NAME, loads that class once and keeps it across init calls. When that class cannot be
 * loaded, every call that takes a callback fails. BaseSDK is a singleton whose delegate field the
 * tests read and reset directly, so its state carries between tests.
 */
package com.lorranix.alone.pri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.lorranix.alone.IUnity;
import com.lorranix.alone.UnityCallBack;
import com.nordaren.huochaiZZcq.matchmanhero.Host;
import com.nordaren.huochaiZZcq.matchmanhero.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseSDKTest {
    private final List<String> replies = new ArrayList<>();
    /**
     * Replies are recorded as text, so onSuccess("") becomes "onSuccess()".
     */
    private final UnityCallBack callBack = Host.recorder(replies);

    @Test
    public void callsGoToTheChannelNamedInTheManifest() {
        // Setting up MainActivity first gives exitApp an activity to finish.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BaseSDK sdk = BaseSDK.getInstance();
        sdk.init(callBack);
        IUnity delegate = sdk.delegate;
        sdk.login(callBack);
        // ChannelSDK.paid is false unless a test sets it, so this payment replies onFail().
        sdk.callPay("{\"price\":600}", callBack);
        sdk.logout(callBack);
        sdk.init(callBack);
        assertSame(delegate, sdk.delegate);
        assertEquals(Arrays.asList("onSuccess()", "onSuccess()", "onFail()", "onSuccess()", "onSuccess()"), replies);
        sdk.exitApp();
        assertTrue(main.isFinishing());
    }

    @Test
    public void channelThatCannotBeLoadedFailsEachCall() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main.getPackageManager()).getInternalMutablePackageInfo(main.getPackageName())
                .applicationInfo.metaData.putString("SOURCE_PKG_NAME", "com.channel.Missing");
        BaseSDK sdk = BaseSDK.getInstance();
        // Cleared so that the next init loads again from the changed meta-data instead of reusing
        // the singleton's earlier delegate.
        sdk.delegate = null;
        sdk.init(callBack);
        sdk.login(callBack);
        sdk.callPay("{\"price\":600}", callBack);
        sdk.logout(callBack);
        sdk.exitApp();
        // exitApp takes no callback, so five calls give four failures.
        assertEquals(Arrays.asList("onFail()", "onFail()", "onFail()", "onFail()"), replies);
    }
}
