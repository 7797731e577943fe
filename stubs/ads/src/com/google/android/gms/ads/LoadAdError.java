// Stand-in for Google Mobile Ads' LoadAdError: the error every ad load of the stand-in ends with.
package com.google.android.gms.ads;

public class LoadAdError {

    /** The real SDK's code for a request that got no ad (ERROR_CODE_NO_FILL). */
    public static final int ERROR_CODE_NO_FILL = 3;

    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "LoadAdError(" + code + ", " + message + ")";
    }
}
