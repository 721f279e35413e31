/*
 * Every call but exitApp answers through its callback; the tests pass callPay its order as a JSON
 * string.
 */
package com.lorranix.alone;

/**
 * The channel's sign-in and pay calls that Unity's scripts make.
 */
public interface IUnity {
    void init(UnityCallBack cb);

    void login(UnityCallBack cb);

    void callPay(String payInfo, UnityCallBack cb);

    void logout(UnityCallBack cb);

    void exitApp();
}
