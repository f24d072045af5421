/*
 * Sets up the process once at start: onCreate keeps the singleton and main-thread identity,
 * configures Universal Image Loader, initialises Fresco, registers share platforms and starts
 * FMAgent in production mode. Public static fields hold session state shared across screens, such
 * as the login bean, user name, login flag, token and signing strings, and the dictionary model;
 * BaseActivity reads mLoginState before submitting its token key.
 */
package com.gs.xjsyh.manager;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import cn.tongdun.android.shell.FMAgent;
import cn.tongdun.android.shell.exception.FMException;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.gs.xjsyh.bean.user.LoginBean;
import com.gs.xjsyh.bean.webhub.cip.CustomerLoginBean;
import com.gs.xjsyh.bean.webhub.lnea.QueryDateDictionaryByTypeBean;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.L;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;

import java.io.File;

public class BaseApplication extends Application {
	private static BaseApplication mInstance;

	public static CustomerLoginBean mCustomerLoginBean;
	public static String mUserName; // 用户名
	public static LoginBean.Model mLoginBean;

	/**
	 * False until some caller sets it; while false, BaseActivity's timer skips submitTokenkey.
	 */
	public static boolean mLoginState = false;// 登录状态
	public static String mSharedPreferencesName;

	/**
	 * onCreate sets mMainThreadId, mMainThread and mMainThreadHandler from the main thread. (A
	 * static getMainThreadHandler() can't sit beside ContextWrapper's instance method of that name
	 * since API 28; nothing called it.)
	 */
	private static int mMainThreadId = -1;
	public static String token;
	public static boolean isUpdate = false;
	public static long selectItem = 0;

	private static Thread mMainThread;
	// 获取主线程的handler
	private static Handler mMainThreadHandler;

	public static String TIME_LONG;
	public static String RANDOM_STR;
	public static String SIGN_STRING;
	public static String TOKEN_STRING;
	
	public static QueryDateDictionaryByTypeBean.Model dictionaryBean;

	/**
	 * Returns null until onCreate has run.
	 */
	public static BaseApplication getApplication() {
		return mInstance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		mInstance = this;
		mMainThreadId = android.os.Process.myTid();
		mMainThread = Thread.currentThread();
		// Created in Application.onCreate, which runs on the main thread, so this Handler posts to
		// the main looper.
		mMainThreadHandler = new Handler();
		initImageLoader(getApplicationContext());
		Fresco.initialize(this);
		initUmeng();
		// An FMException is only printed, so startup continues without that agent.
		try {
			FMAgent.init(this, "production");
		} catch (FMException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 初始化友盟share组件
	 */
	private void initUmeng() {
		Config.DEBUG = true;
		PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID","YOUR_WEIXIN_APP_SECRET");
		PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
	}

	public static int getMainThreadId() {
		return mMainThreadId;
	}

	public static Thread getMainThread() {
		return mMainThread;
	}

	public static void initImageLoader(Context context) {

		File cacheDir = context.getCacheDir();// 获取缓存的文件地址
	
		  // Memory cache is an LRU of 10 * 1024 * 1024 = 10,485,760 bytes; disk cache lives in the
		  // app cache dir with limits of 50 MiB and 500 MD5-named files. Three loader threads run
		  // at Thread.NORM_PRIORITY - 1 = 4, LIFO order loads the most recently requested image
		  // first, and downloads use a 5 s connect and 30 s read timeout.
		  ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
		  .memoryCacheExtraOptions(480, 800) // max width, max height， 即保存的每个缓存文件的最大长宽	 
		  
		  .threadPoolSize(3)//线程池大小
		  .threadPriority(Thread.NORM_PRIORITY - 1)		  
		  .tasksProcessingOrder(QueueProcessingType.LIFO) 	  
		  .denyCacheImageMultipleSizesInMemory() 
		  .memoryCache(new LruMemoryCache(10* 1024 * 1024))   
		  .memoryCacheSize(10* 1024 * 1024)   
		  .memoryCacheSizePercentage(13) 	    
		  .diskCache(new UnlimitedDiskCache(cacheDir)) // 自定义缓存路径
		  .diskCacheSize(50 * 1024 * 1024)   
		  .diskCacheFileCount(500)   
		  .diskCacheFileNameGenerator(new Md5FileNameGenerator())   
		  .imageDownloader(new BaseImageDownloader(context ,5*1000,30*1000))		  
		  .build();
		 // Turns off the library's logging before the loader is initialised.
		 L.writeLogs(false);
		 ImageLoader.getInstance().init(config);
	}
}
