// Stand-in for Unity's player view: the engine is not here, so each call only logs what reached it.
package com.unity3d.player;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
	private static final String TAG = "Unity";

	public UnityPlayer(Context context) {
		super(context);
	}

	public static void UnitySendMessage(String gameObject, String method, String message) {
		Log.i(TAG, "UnitySendMessage " + gameObject + " " + method + " " + message);
	}

	void clearSoftInputString() {
		Log.i(TAG, "clearSoftInputString");
	}

	void nativeSetInputString(String text) {
		Log.i(TAG, "nativeSetInputString " + text);
	}

	void nativeSoftInputClosed() {
		Log.i(TAG, "nativeSoftInputClosed");
	}

	abstract class d {
		d(byte unused) {
		}

		public abstract void a();
	}
}
