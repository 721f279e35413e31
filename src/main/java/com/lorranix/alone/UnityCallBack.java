/*
 * Each reply carries a string, which the tests show may be empty or null.
 */
package com.lorranix.alone;

/**
 * The callback that Unity's scripts hand in with each call.
 */
public interface UnityCallBack {
    void onSuccess(String result);

    void onFail(String result);
}
