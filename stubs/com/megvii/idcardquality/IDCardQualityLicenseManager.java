/*
 * Stand-in for IDCardQualityLicenseManager of the Megvii (Face++) ID-card SDK, which no registry
 * here serves. The licence check stays in force: there is never a cached licence, so
 * checkCachedLicense() always returns 0 (refused).
 */
package com.megvii.idcardquality;

import android.content.Context;

import com.megvii.licensemanager.ILicenseManager;

public class IDCardQualityLicenseManager implements ILicenseManager {

    public IDCardQualityLicenseManager(Context context) {
    }

    @Override
    public long checkCachedLicense() {
        return 0;
    }
}
