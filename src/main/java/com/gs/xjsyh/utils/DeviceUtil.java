/*
 * Reads the phone's device identifier from the telephony system service, using the context passed
 * to the constructor.
 */
package com.gs.xjsyh.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

public class DeviceUtil {
	
	private Context context;
	
	public DeviceUtil(Context context) {  
		  this.context = context;  
	} 
	
	public String getDeviceId(){
		
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getDeviceId();
	}
}
