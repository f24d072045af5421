/*
 * Stand-in for Manager of the Megvii (Face++) licence manager, which no registry here serves.
 * The licence is a licence check and stays in force: no licence server is reachable and no
 * licence is made here, so takeLicenseFromNetwork obtains nothing and every registered
 * manager keeps refusing.
 */
package com.megvii.licensemanager;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class Manager {

    private static final String TAG = "LicenseManager";

    private final Context context;
    private final List<ILicenseManager> licenseManagers = new ArrayList<ILicenseManager>();

    public Manager(Context context) {
        this.context = context;
    }

    public synchronized void registerLicenseManager(ILicenseManager licenseManager) {
        if (!licenseManagers.contains(licenseManager)) {
            licenseManagers.add(licenseManager);
        }
    }

    /**
     * Would fetch and cache a licence for every registered manager. None can be obtained here,
     * so nothing is cached; returns whether every registered manager now holds a valid licence.
     */
    public synchronized boolean takeLicenseFromNetwork(String uuid) {
        Log.w(TAG, "no licence service is available; no licence taken for " + getContext(uuid));
        for (ILicenseManager licenseManager : licenseManagers) {
            if (licenseManager.checkCachedLicense() <= 0) {
                return false;
            }
        }
        return !licenseManagers.isEmpty();
    }

    /** The licence request context: the device uuid, the app and the SDKs asking for a licence. */
    public synchronized String getContext(String uuid) {
        StringBuilder sdks = new StringBuilder();
        for (ILicenseManager licenseManager : licenseManagers) {
            if (sdks.length() > 0) {
                sdks.append(',');
            }
            sdks.append(licenseManager.getClass().getSimpleName());
        }
        return "uuid=" + uuid + ";package=" + context.getPackageName() + ";sdks=" + sdks;
    }
}
