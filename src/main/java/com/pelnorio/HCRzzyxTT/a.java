package com.pelnorio.HCRzzyxTT;

import android.util.Log;

// Class and native method names are bound by the JNI symbols of the native library.
public class a {

    private static final String LIBRARY_NAME = "wqmfw";

    public static final boolean loadNativeLibrary() {

        try {
            // The load is tried on every getBackCode call. A second load of a library that is
            // already loaded does nothing.
            System.loadLibrary(LIBRARY_NAME);
            return true;
        } catch (Exception | UnsatisfiedLinkError e) {
            e.printStackTrace();
            return false;
        }
    }

    public native static int a(String str);

    public native static int b();

    /**
     * Returns 0 when the library cannot be loaded.
     */
    public static int getBackCode(String str) {
        if(loadNativeLibrary()){
            Log.e("BackCode","--->"+a(str));
            Log.e("BackCode","----->:"+b());
            // b() runs twice. The returned value comes from the second call.
            return b();
        }

        return 0;
    }
}
