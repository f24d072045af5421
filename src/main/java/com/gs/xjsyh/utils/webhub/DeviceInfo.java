/*
 * Gathers device, network, location and app facts from Android system services and joins them into
 * one JSON-style string for device fingerprinting. The Context constructor must be used, because
 * it stores the context and fetches the telephony, location and Wi-Fi managers that most getters
 * read. Most getters turn null or failed lookups into an empty string or -1. getDeviceInfo calls
 * every getter once in a fixed order and splices each result between quotes. getSize and
 * getResolution cast the context to Activity, so on API 17 and above the context must be an
 * Activity.
 */
package com.gs.xjsyh.utils.webhub;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.util.DisplayMetrics;
import android.util.Log;

import com.gs.xjsyh.utils.VersionUtil;

import java.io.File;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

/**
 * 白骑士 设备指纹
 */

public class DeviceInfo {

    private final String TAG = getClass().getSimpleName();

    /**
     * Leaves the context and every manager null, so getters that use them without a catch throw
     * NullPointerException.
     */
    public DeviceInfo() {

    }

    /**
     * 获取 手机的  上下文
     */
    private Context context;

    /**
     * 电话管理器
     */
    private TelephonyManager telephonyManager;

    /**
     * 位置信息管理
     */
    private LocationManager locationManager;

    /**
     * Wifi 管理
     */
    private WifiManager wifiManager;

    /**
     * 随机数
     */
    private String romdom;

    /**
     * The three managers are fetched once here and reused by every later getter on this instance.
     */
    public DeviceInfo(Context context) {
        this.context = context;
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * 得到app的随机数
     */
    public String getAppRandom() {
        // Each call produces a fresh value, so the appRandom field differs on every getDeviceInfo
        // call. The hyphens are stripped to leave 32 hex digits.
        UUID uuid = UUID.randomUUID();
        return uuid.toString().replace("-", "") == null ? "" : uuid.toString().replace("-", "");
    }

    /**
     * 得到imsi,唯一id
     */
    @SuppressLint("MissingPermission")
    public String getImsi() {
        String imsi = "";
        try {
            // A SecurityException (no phone-state permission) or a NullPointerException (no
            // telephony manager) is swallowed here, and the caller then gets an empty string.
            imsi = telephonyManager.getSubscriberId();
        } catch (Exception e) {

        }
        if (imsi == null) {
            imsi = "";
        }
        return imsi;
    }

    /**
     * 得到MAC地址
     */
    public String getMac() {
        String strMac = "";
        try {
            // "eth1" is tried before "wlan0". When neither interface exists, or it hides its
            // address (null), the same fixed address is returned as when a SocketException is
            // thrown.
            NetworkInterface networkInterface = NetworkInterface.getByName("eth1");
            if (networkInterface == null) {
                networkInterface = NetworkInterface.getByName("wlan0");
            }
            if (networkInterface == null) {
                return  "02:00:00:00:00:02";
            }
            byte[] addr = networkInterface.getHardwareAddress();
            if (addr == null) {
                return  "02:00:00:00:00:02";
            }
            StringBuffer buf = new StringBuffer();
            // %02X prints each byte as two uppercase hex digits, with negative bytes shown
            // unsigned. For example, bytes 0x0A and 0xFF give "0A:FF:", and the trailing colon is
            // then removed to give "0A:FF".
            for (byte b : addr) {
                buf.append(String.format("%02X:", b));
            }
            // An empty hardware address leaves buf empty. This guard keeps deleteCharAt from using
            // index -1, so the result is an empty string.
            if (buf.length() > 0) {
                buf.deleteCharAt(buf.length() - 1);
            }
            strMac = buf.toString();

            if (strMac == null) {
                strMac = "";
            }

        } catch (SocketException e) {
            e.printStackTrace();
            strMac =  "02:00:00:00:00:02";
        }
        return strMac;
    }


    /**
     * 得到国际AMEI
     */
    @SuppressLint("MissingPermission")
    public String getImei() {
        String imei = "";
        try {
            // Fails the same way as getImsi and returns an empty string when no permission or
            // manager is available.
            imei = telephonyManager.getDeviceId();
        } catch (Exception e) {

        }
        if (imei == null) {
            imei = "";
        }
        return imei;
    }

    /**
     * 得到国家
     */
    public String getCountry() {
        String country = "";
        // The SIM ISO code, for example "cn", is uppercased to "CN" so it matches the second field
        // of the resource entries. An absent SIM usually gives "", which matches no entry.
        String countryID = telephonyManager.getSimCountryIso().toUpperCase();
        // getIdentifier returns 0 when there is no string-array named CountryCodes, and
        // getStringArray(0) then throws Resources.NotFoundException out of this method.
        int countryCodesId = context.getResources().getIdentifier("CountryCodes", "array", context.getPackageName());
        String[] countryCodes = context.getResources().getStringArray(countryCodesId);
        for (int i = 0; i < countryCodes.length; i++) {
            // Each entry must read "name,CODE"; an entry with no comma throws
            // ArrayIndexOutOfBoundsException at fields[1]. The first match wins: an entry "X,CN"
            // with SIM ISO "cn" yields "X".
            String[] fields = countryCodes[i].split(",");
            if (fields[1].trim().equals(countryID.trim())) {
                country = fields[0];
                break;
            }
        }
        if (country == null) {
            country = "";
        }
        return country;
    }

    /**
     * 获取当前的语言
     */
    public String getLanguage() {
        String strLanguage = "";
        // Gives the ISO 639 code of the default locale, such as "en".
        strLanguage = Locale.getDefault().getLanguage();
        if (strLanguage == null) {
            strLanguage = "";
        }
        return strLanguage;
    }

    /**
     * 获取当前的时区
     */
    public String getTimeZone() {
        String strTimeZone = "";
        TimeZone timeZone = TimeZone.getDefault();
        // Style 0 is TimeZone.SHORT, and false ignores daylight time. A zone shown as "GMT+08:00"
        // becomes "GMT08:00" once plus signs are removed; negative offsets keep their minus sign.
        strTimeZone = timeZone.getDisplayName(false, 0).replaceAll("\\+", "");
        if (strTimeZone == null) {
            strTimeZone = "";
        }
        return strTimeZone;
    }

    /**
     * 得到当前客户端所在经纬度,"1"为纬度,其他为经度
     */
    public String getLocation(String coordinate) {
        String Provider = "";
        String strLocation = "";
        //返回当前启用的位置提供者列表
        List<String> providers = locationManager.getProviders(true);
        //网络定位
        if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            Provider = LocationManager.NETWORK_PROVIDER;
        } else if (providers.contains(LocationManager.GPS_PROVIDER)) {//使用GPS定位
            Provider = LocationManager.GPS_PROVIDER;
        } else {
            return "";
        }
        // Either fine or coarse location permission is enough. Only the cached last fix is read
        // and no location request is made, so a provider with no earlier fix yields an empty
        // string.
        if (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // 当前没有定位权限
            strLocation = "";
        } else {
            Location location = locationManager.getLastKnownLocation(Provider);//获取该定位者最后已知的位置
            if (location != null) {
                // Only "1" selects latitude. Any other value, including null and the "2" used by
                // getDeviceInfo, selects longitude. An exact 0.0 is treated as unknown and gives
                // an empty string.
                if ("1".equals(coordinate)) {
                    if (location.getLatitude() == 0.0) {
                        strLocation = "";
                    } else {
                        strLocation = location.getLatitude() + "";
                    }
                } else {
                    if (location.getLongitude() == 0.0) {
                        strLocation = "";
                    } else {
                        strLocation = location.getLongitude() + "";
                    }
                }
            }
        }
        return strLocation;
    }

    /**
     * 得到当前客户端所在经纬度地址类型
     */
    public String getLocationType() {
        return "NET";
    }

    /**
     * 操作系统名称(Build.ID)
     */
    public String getOsName() {
        // Build fields are static, so getOsName, getOsVersion, getBrand and getPhoneModel return
        // the same value for the whole process.
        if (Build.ID == null) {
            return "";
        };
        return Build.ID;
    }

    /**
     * 操作系统版本
     */
    public String getOsVersion() {
        if (Build.VERSION.RELEASE == null) {
            return "";
        };
        return Build.VERSION.RELEASE;
    }

    /**
     * 是否ROOT
     */
    public boolean isRoot() {
        // Short-circuits: the PATH scan runs only when none of the fixed directories holds an
        // executable su.
        return isRootSystem1() || isRootSystem2();
    }

    /**
     * 通过检查常见的su路径来判断设备是否root
     */
    private  boolean isRootSystem1() {
        final String kSuSearchPaths[] = {
                "/system/bin/",
                "/system/xbin/",
                "/system/sbin/",
                "/sbin/",
                "/vendor/bin/",
        };
        try {
            for (int i = 0; i < kSuSearchPaths.length; i++) {
                // A candidate counts only if it both exists and is executable by this process.
                File f = new File(kSuSearchPaths[i] + "su");
                if (f != null && f.exists() && f.canExecute()) {
                    return true;
                }
            }
        } catch (Exception e) {
            // Any exception during the checks, such as a SecurityException, reports the device as
            // not rooted instead of propagating.
            return false;
        }
        return false;
    }

    /**
     * 通过获取环境变量path中的路径来判断设备是否root
     */
    private  boolean isRootSystem2() {
        // getPath runs outside the try, so an exception while reading or splitting PATH propagates
        // to isRoot's caller.
        List<String> pros = getPath();
        try {
            for (int i = 0; i < pros.size(); i++) {
                File f = new File(pros.get(i), "su");
                // Writes every path it checks to standard output.
                System.out.println("f.getAbsolutePath():" + f.getAbsolutePath());
                if (f != null && f.exists() && f.canExecute()) {
                    return true;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * 获取系统变量path中的路径
     */
    private List<String> getPath() {
        // Splits on colons: "/sbin:/system/bin" gives ["/sbin", "/system/bin"] in a fixed-size
        // list. An empty segment from "::" gives "", and new File("", "su") resolves to "/su".
        return Arrays.asList(System.getenv("PATH").split(":"));
    }

    /**
     * 得到当前时间:
     */
    public String getGmtTime() {
        String strTime = null;
        // No time zone is set on the formatter, so it prints local time in the default zone as
        // year年month月day日 followed by 24-hour time.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        strTime = formatter.format(curDate);
        if (strTime == null) {
            strTime = "";
        }
        return strTime;

    }

    /**
     * 设备屏幕尺寸(对角线英寸数)
     */
    public String getSize() {
        String strSize = "";
        Point point = new Point();
        // getRealSize exists only from API 17, so earlier devices report no size. The real size
        // includes the area of on-screen navigation keys.
        if (Build.VERSION.SDK_INT >= 17) {  //API 17以上拿的是物理分辨率,因为有虚拟键导航
            ((Activity) context).getWindowManager().getDefaultDisplay().getRealSize(point);
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            // The int pixel count divided by the float density gives inches. For example,
            // 1080x1920 at 480 dpi gives 2.25 and 4.0, and sqrt(5.0625 + 16) is about 4.59,
            // returned unrounded.
            double x = Math.pow(point.x / dm.xdpi, 2);  //拿到屏幕物理尺寸
            double y = Math.pow(point.y / dm.ydpi, 2);
            // A zero diagonal, such as from a zero-sized display, is reported as an empty string.
            if (Math.sqrt(x + y) == 0) {
                strSize = "";
            } else {
                strSize = Math.sqrt(x + y) + "";
            }
        } else {
            strSize = "";
        }
        return strSize;
    }

    /**
     * 设备屏幕分辨率
     */
    public String getResolution() {
        String strResolution = "";
        Point point = new Point();
        if (Build.VERSION.SDK_INT >= 17) {  //API 17以上拿的是物理分辨率,因为有虚拟键导航
            ((Activity) context).getWindowManager().getDefaultDisplay().getRealSize(point);
            // Point.toString yields text such as "Point(1080, 1920)", and that text is returned as
            // is.
            if (point.toString() == null) {
                strResolution = "";
            } else {
                strResolution = point.toString();
            }
        } else {
            strResolution = "";
        }
        return strResolution;
    }

    /**
     * 设备厂商品牌:
     * GOOGLE / Xiaomi / Huawei / OPPO / NULL(unknown)
     */
    public String getBrand() {
        if (Build.BRAND == null) {
            return "";
        };
        return Build.BRAND;
    }

    /**
     * 设备型号:
     * Android SDK built for x86
     * / Android SDK built for
     * x86_64 / Pixel 2 / NULL(unknown)
     */
    public String getPhoneModel() {
        if (Build.MODEL == null) {
            return "";
        }
        return Build.MODEL;
    }

    /**
     * 设备连接Wifi名称
     */
    public String getWifi() {
        String strWifi = "";
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // The SSID comes wrapped in double quotes when it decodes as UTF-8, so "\"home\"" becomes
        // home. A null WifiInfo or SSID throws here, because this method has no catch.
        strWifi = wifiInfo.getSSID().replaceAll("\"", "");
        if (strWifi == null) {
            strWifi = "";
        }
        return strWifi;
    }

    /**
     * 设备连接Wifi设备MAC地址
     */
    public String getWifiMac() {
        // Delegates to getMac, so the mac and wifiMac fields of getDeviceInfo always hold the same
        // text.
        return getMac();
    }


    /**
     * 基站信息: MCC / MNC / LAC / CID, 未知时为 -1
     */
    public String getBaseStnInfo() {
        int MCC = -1;
        int MNC = -1;
        int LAC = -1;
        int CID = -1;
        try {
            String operator = telephonyManager.getNetworkOperator();
            // The operator string is MCC digits followed by MNC digits. "12305" gives MCC 123 and
            // MNC 5, because parseInt drops the leading zero. An empty operator makes substring
            // throw.
            MCC = Integer.parseInt(operator.substring(0, 3));
            MNC = Integer.parseInt(operator.substring(3));
            // A non-GSM cell location fails this cast, and a null location fails on getLac. The
            // catch then returns whatever was parsed so far, so MCC and MNC can be set while LAC
            // and CID stay -1.
            GsmCellLocation location = (GsmCellLocation) telephonyManager.getCellLocation();
            LAC = location.getLac();
            CID = location.getCid();
        } catch (Exception e) {
            // Same text as the success path, including the leading space, so callers cannot tell
            // the two cases apart from the format.
            return " MCC = " + MCC + " MNC = " + MNC + " LAC = " + LAC + " CID = " + CID;
        }
        return " MCC = " + MCC + " MNC = " + MNC + " LAC = " + LAC + " CID = " + CID;
    }

    /**
     * 基站经纬度信息：
     */
    public String getBaseStnLocation() {
        String strBaseStnLocation = "";
        return strBaseStnLocation;
    }

    /**
     * 获取序列号(ANDROID_ID)
     */
    @SuppressLint("HardwareIds")
    public String getSerialNumber() {
        String strSerialNumber = "";
        // ANDROID_ID is a hex string kept in secure settings.
        strSerialNumber = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (strSerialNumber == null) {
            strSerialNumber = "";
        }
        return strSerialNumber;
    }

    /**
     * 获取设备编号
     */
    public String getDeviceNum() {
        // The platform reports an unavailable serial as Build.UNKNOWN rather than null, so that
        // value passes this check and is returned.
        if (Build.SERIAL == null) {
            return "";
        };
        return Build.SERIAL;
    }

    /**
     * 设备是否支持触屏:
     * FALSE / TRUE
     */
    public boolean isSupportTouchscreen() {
        return true;
    }

    /**
     * mcc 归属地代码
     *
     * @info 手机卡注册运营商信息
     */
    public String getMobileCountryCode() {
        int MCC = -1;
        try {
            String operator = telephonyManager.getNetworkOperator();
            // Returns "-1" when the operator is shorter than three characters or its first three
            // characters are not digits.
            MCC = Integer.parseInt(operator.substring(0, 3));
        } catch (Exception e) {
            return MCC + "";
        }
        return MCC + "";
    }


    /**
     * mnc 运营商网络代码
     *
     * @info 手机卡注册运营商信息
     */
    public String getMobileNetworkCode() {
        int MNC = -1;
        try {
            String operator = telephonyManager.getNetworkOperator();
            // Everything after the first three characters is the MNC. A three-character operator
            // leaves "", parseInt throws, and "-1" is returned.
            MNC = Integer.parseInt(operator.substring(3));
        } catch (Exception e) {
            return MNC + "";
        }
        return MNC + "";
    }

    /**
     * 电池电量:
     * 10% / 20% / 100% / NULL(unknown)
     */
    public String getBatteryLevel() {
        //通过广播接收者来得到电量
        Intent batteryInfoIntent = context.getApplicationContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // Passing a null receiver returns the last sticky battery broadcast without keeping a
        // registration. EXTRA_SCALE is not read, so the level is shown with a percent sign as is.
        // A level of 0 and a missing extra both give an empty string.
        int level = batteryInfoIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        if (level == 0) {
            return "";
        }
        return level + "%";
    }

    /**
     * APP版本号:
     * 0.01.02 / 2.3.3 /1.1.2
     * / 4.55
     */
    public String getAppVersion() {
        // VersionUtil is called twice, and the returned value comes from the second call.
        if (VersionUtil.getVersionName(context) == null) {
            return "";
        }
        return VersionUtil.getVersionName(context);
    }

    /**
     * APP 包名(固定返回空)
     */
    public String getBundleId() {
        return "";
    }

    /**
     * 色深(固定返回空)
     */
    public String getColorBits() {
        String strColor = "";
        return strColor;
    }

    /**
     * 应用程序个数
     */
    public String getApplicationsNumber() {
        StringBuilder result = new StringBuilder();
        //获取到手机安装的应用程序个数
        List<ApplicationInfo> applicationInfos = context.getPackageManager().getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);
        if (applicationInfos == null) {
            return "";
        }
        return result.append(applicationInfos.size()).toString();
    }

    /**
     * 照片数量
     */
    public String getPhotosNumber() {
        int size = 0;
        String photosNumber = "";
        Cursor c = null;
        try {
            ContentResolver cr = context.getContentResolver();
            // Counts rows by stepping the cursor through every image in external storage. Any
            // failure, including a null cursor, leaves the result as an empty string rather than
            // "0".
            c = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
            while (c.moveToNext()) {
                size++;
            }
            photosNumber = size + "";
        } catch (Exception ex) {

        } finally {
            // Closes the cursor whether counting succeeded or threw.
            if (c != null) {
                c.close();
            }
        }
        return photosNumber;
    }

    /**
     * 获取随机数
     */
    public String getRomdom() {
        return romdom;
    }

    /**
     * 获取手机设备信息
     */
    public String getDeviceInfo() {
        // Each getter runs once in this order, and getLocation runs twice, once per coordinate.
        // Booleans are quoted too, so a non-rooted device gives "isRoot":"false". Only the last
        // field has no trailing comma. An exception from a getter without its own catch, such as
        // getCountry, getWifi or getSize, aborts the whole string.
        StringBuffer strDeviceInfo = new StringBuffer();
        strDeviceInfo.append("{");
        strDeviceInfo.append("\"appRandom\":\"" + getAppRandom() + "\",");
        strDeviceInfo.append("\"imsi\":\"" + getImsi() + "\",");
        strDeviceInfo.append("\"mac\":\"" + getMac() + "\",");
        strDeviceInfo.append("\"imei\":\"" + getImei() + "\",");
        strDeviceInfo.append("\"country\":\"" + getCountry() + "\",");
        strDeviceInfo.append("\"language\":\"" + getLanguage() + "\",");
        strDeviceInfo.append("\"timeZone\":\"" + getTimeZone() + "\",");
        strDeviceInfo.append("\"locationLat\":\"" + getLocation("1") + "\",");
        strDeviceInfo.append("\"locationLon\":\"" + getLocation("2") + "\",");
        strDeviceInfo.append("\"locationType\":\"" + getLocationType() + "\",");
        strDeviceInfo.append("\"osName\":\"" + getOsName() + "\",");
        strDeviceInfo.append("\"osVersion\":\"" + getOsVersion() + "\",");
        strDeviceInfo.append("\"isRoot\":\"" + isRoot() + "\",");
        strDeviceInfo.append("\"gmtTime\":\"" + getGmtTime() + "\",");
        strDeviceInfo.append("\"size\":\"" + getSize() + "\",");
        strDeviceInfo.append("\"resolution\":\"" + getResolution() + "\",");
        strDeviceInfo.append("\"brand\":\"" + getBrand() + "\",");
        strDeviceInfo.append("\"phoneModel\":\"" + getPhoneModel() + "\",");
        strDeviceInfo.append("\"wifi\":\"" + getWifi() + "\",");
        strDeviceInfo.append("\"wifiMac\":\"" + getWifiMac() + "\",");
        strDeviceInfo.append("\"baseStnInfo\":\"" + getBaseStnInfo() + "\",");
        strDeviceInfo.append("\"baseStnLocation\":\"" + getBaseStnLocation() + "\",");
        strDeviceInfo.append("\"serialNumber\":\"" + getSerialNumber() + "\",");
        strDeviceInfo.append("\"deviceNum\":\"" + getDeviceNum() + "\",");
        strDeviceInfo.append("\"supportTouchscreen\":\"" + isSupportTouchscreen() + "\",");
        strDeviceInfo.append("\"mobileCountryCode\":\"" + getMobileCountryCode() + "\",");
        strDeviceInfo.append("\"mobileNetworkCode\":\"" + getMobileNetworkCode() + "\",");
        strDeviceInfo.append("\"batteryLevel\":\"" + getBatteryLevel() + "\",");
        strDeviceInfo.append("\"appVersion\":\"" + getAppVersion() + "\",");
        strDeviceInfo.append("\"bundleId\":\"" + getBundleId() + "\",");
        strDeviceInfo.append("\"colorBits\":\"" + getColorBits() + "\",");
        strDeviceInfo.append("\"photosNumber\":\"" + getPhotosNumber() + "\",");
        strDeviceInfo.append("\"applicationsNumber\":\"" + getApplicationsNumber() + "\"");
        strDeviceInfo.append("}");
        return strDeviceInfo.toString();
    }
    /**
     * 获取手机设备IPv4地址
     */
    public String getIPAddress() {
        // Only a connected active network is examined. Mobile networks scan the interfaces, Wi-Fi
        // reads the driver's address, and other types such as ethernet fall through to an empty
        // string.
        NetworkInfo info = ((ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        String ipAddress = "";
        if (info != null && info.isConnected()) {
            if (info.getType() == ConnectivityManager.TYPE_MOBILE) {//当前使用2G/3G/4G网络
                try {
                    Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
                    // 遍历所有的网络接口
                    while (en.hasMoreElements()) {
                        NetworkInterface intf = en.nextElement();
                        Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses();
                        // 遍历每一个接口绑定的所有ip
                        while (enumIpAddr.hasMoreElements()) {
                            InetAddress inetAddress = enumIpAddr.nextElement();
                            // Logs every address on every interface, IPv4 included, before
                            // filtering.
                            Log.e("ipv6Test", "拿到的ipv6地址是 = " + (inetAddress.getHostAddress() == null ? "" : inetAddress.getHostAddress()));
                            // Returns the first non-loopback IPv4 address in interface enumeration
                            // order; IPv6 addresses are skipped.
                            if (!inetAddress.isLoopbackAddress()) {
                                if (inetAddress instanceof Inet4Address) {
                                    ipAddress = inetAddress.getHostAddress() == null ? "" : inetAddress.getHostAddress();
                                    return ipAddress;
                                }
                            }
                        }
                    }
                } catch (SocketException e) {
                    e.printStackTrace();
                }
            } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {//当前使用无线网络
                WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                String ipAddress1 = intIP2StringIP(wifiInfo.getIpAddress());//得到IPV4地址
                ipAddress = ipAddress1 == null ? "": ipAddress1;
            }
        } else {
            //当前无网络连接
            return ipAddress;
        }
        return ipAddress;
    }
    /**
     * 将得到的int类型的IP转换为String类型
     */
    private String intIP2StringIP(int ip) {
        // Reads the lowest byte first: 0x0101A8C0 gives 192.168.1.1. The mask 0xFF keeps each part
        // in the range 0 to 255 despite sign extension from the shifts.
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + (ip >> 24 & 0xFF);
    }

}
