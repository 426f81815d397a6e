// Stand-in for vivo's game SDK: init only logs the app id; exit asks with a plain dialog.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

public final class VivoUnionSDK {
	public static void initSdk(Context context, String appId, boolean debug) {
		Log.i("vivo", "initSdk " + appId);
	}

	public static void exit(Activity activity, final VivoExitCallback callback) {
		new AlertDialog.Builder(activity).setMessage("退出游戏？")
				.setPositiveButton("退出", (dialog, which) -> callback.onExitConfirm())
				.setNegativeButton("取消", (dialog, which) -> callback.onExitCancel()).show();
	}
}
