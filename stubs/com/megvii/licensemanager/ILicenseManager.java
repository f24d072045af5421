/*
 * Stand-in for ILicenseManager of the Megvii (Face++) licence manager, which no registry here
 * serves: the common type of the per-SDK licence managers that Manager takes.
 */
package com.megvii.licensemanager;

public interface ILicenseManager {

    /** The expiry of the cached licence when one is valid, 0 or less when there is none. */
    long checkCachedLicense();
}
