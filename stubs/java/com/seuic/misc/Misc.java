package com.seuic.misc;

import android.os.Build;

/**
 * Stand-in for the scanner maker's device SDK (com.seuic.misc), which no registry serves. Only the
 * member the app calls: getSN, the device's serial number, read here from the system build.
 */
public class Misc {
    @SuppressWarnings("deprecation")
    public String getSN() {
        return Build.SERIAL;
    }
}
