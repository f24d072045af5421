/*
 * Stand-in for LivenessLicenseManager of the Megvii (Face++) liveness SDK, which no registry here
 * serves. The licence check stays in force: there is never a cached licence, so
 * checkCachedLicense() always returns 0 (refused).
 */
package com.megvii.livenessdetection;

import android.content.Context;

import com.megvii.licensemanager.ILicenseManager;

public class LivenessLicenseManager implements ILicenseManager {

    public LivenessLicenseManager(Context context) {
    }

    @Override
    public long checkCachedLicense() {
        return 0;
    }
}
