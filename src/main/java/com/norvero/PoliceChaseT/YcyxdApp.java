/*
 * Application subclass that initializes the vivo union SDK once at process start, before any
 * activity runs.
 */
package com.norvero.PoliceChaseT;

import android.app.Application;
import android.content.Context;

import com.vivo.unionsdk.open.VivoUnionSDK;

public class YcyxdApp extends Application {
	@Override
	public void onCreate()
	{
		super.onCreate();
		// 初始化SDK
		VivoUnionSDK.initSdk(this, "YOUR_VIVO_APP_ID", false);
	}
	
	@Override
	protected void attachBaseContext(Context base)
	{
		super.attachBaseContext(base);
	}
	

}
