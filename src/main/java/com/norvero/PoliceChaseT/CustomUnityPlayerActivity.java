/*
 * Unity host activity that gives Unity code static hooks. Ad calls are only logged, two native ad
 * types send a money amount back to Unity's IAPUIController, and exiting goes through the vivo
 * union SDK's exit dialog.
 */
package com.norvero.PoliceChaseT;

import android.os.Bundle;
import android.util.Log;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class CustomUnityPlayerActivity extends UnityPlayerActivity {
	private static final String TAG = "CustomUnity";
	/**
	 * Set in onCreate so the static exitGame can reach an instance; exitGame must therefore run
	 * after the activity has been created.
	 */
	private static CustomUnityPlayerActivity activity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;

	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	public static void videoAd(int ad) {
		Log.i("OPPOGame", "videoAd-type:" + ad);
	}

	public static void nativeAd(int type) {
		Log.i("OPPOGame", "nativeAd-type:" + type);
		// Only types 9 and 19 send a message to Unity; any other type is just logged.
		if (type == 9) {
			UnityPlayer.UnitySendMessage("IAPUIController", "addmoney", "1");
		} else if (type == 19) {
			UnityPlayer.UnitySendMessage("IAPUIController", "addmoney", "19");
		}
	}

	public static int hpType() {
		return 0;
	}

	// vivo退出回调
	public static void exitGame(final int exitOrSwitch) {
		VivoUnionSDK.exit(activity, new VivoExitCallback() {
			@Override
			public void onExitConfirm() {
				// Confirming in the SDK dialog closes this activity; cancelling leaves the game
				// running.
				activity.finish();
			}

			@Override
			public void onExitCancel() {

			}
		});
	}

}
