/*
 * Forwards the game's IUnity calls to one implementation that init loads by reflection, using a
 * class name read from the manifest meta-data through Utils. A lazily created singleton holds that
 * delegate. Init must succeed before login, callPay or logout. Until then those three report
 * onFail with an empty message and exitApp does nothing.
 */
package com.lorranix.alone.pri;

import com.lorranix.alone.IUnity;
import com.lorranix.alone.UnityCallBack;
import com.unity3d.player.UnityPlayer;

public final class BaseSDK implements IUnity {
    IUnity delegate = null;
    private static volatile BaseSDK baseSDK;

    private BaseSDK() {
    }

    /**
     * Double-checked locking: the volatile field makes sure a thread that sees a non-null instance
     * also sees it fully constructed.
     */
    public static BaseSDK getInstance() {
        if (baseSDK == null) {
            synchronized (BaseSDK.class) {
                if (baseSDK == null) {
                    baseSDK = new BaseSDK();
                }
            }
        }
        return baseSDK;
    }

    @Override
    public void init(UnityCallBack cb) {
        if (delegate != null) {
            delegate.init(cb);
            return;
        }
        // The delegate class name comes from the manifest meta-data SOURCE_PKG_NAME. If it cannot
        // be loaded, init fails, and so does every later call until an init loads it.
        String name = Utils.getMetaDataString(UnityPlayer.currentActivity, "SOURCE_PKG_NAME");
        try {
            // newInstance needs a public no-argument constructor. A null name, a missing class or
            // a class that is not an IUnity all throw, and the catch reports it. If delegate.init
            // throws, the delegate stays set but onFail still runs.
            delegate = (IUnity) Class.forName(name).newInstance();
            delegate.init(cb);
        } catch (Exception e) {
            e.printStackTrace();
            cb.onFail("");
        }
    }

    @Override
    public void login(UnityCallBack cb) {
        if (delegate == null) {
            cb.onFail("");
            return;
        }
        delegate.login(cb);
    }

    @Override
    public void callPay(String payInfo, UnityCallBack cb) {
        if (delegate == null) {
            cb.onFail("");
            return;
        }
        delegate.callPay(payInfo, cb);
    }

    @Override
    public void logout(UnityCallBack cb) {
        if (delegate == null) {
            cb.onFail("");
            return;
        }
        delegate.logout(cb);
    }

    @Override
    public void exitApp() {
        if (delegate != null) {
            delegate.exitApp();
        }
    }
}
