/*
 * Splash screen that deals with the phone-state and storage-write permissions before handing off
 * to the Unity activity. If both are already granted, or on versions before Android 6.0, startHome
 * waits 1.5 seconds, launches CustomUnityPlayerActivity and finishes itself. Otherwise the
 * permissions are requested with code 1, and the result callback either asks again or goes on to
 * startHome.
 */
package com.norvero.PoliceChaseT;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import com.gallafen.mgjcmn.vivo.R;

public class ShowTitileActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.show_title);

		requestPermission();

	}

	/**
	 * 获取权限
	 */
	private void requestPermission() {
		// Below API 23 permissions are granted at install time, so there is nothing to check at
		// runtime.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

			// 判断是否已有电话状态和写存储权限
			if (ContextCompat.checkSelfPermission(ShowTitileActivity.this,
					Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
					&& ContextCompat.checkSelfPermission(ShowTitileActivity.this,
							Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
				startHome();
			} else {
				// 申请权限，结果在onRequestPermissionsResult中返回
				ActivityCompat.requestPermissions(ShowTitileActivity.this,
						new String[] { Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE },
						1);
			}
		} else {
			startHome();
		}
	}

	private void startHome() {

		// The Handler binds to the calling thread's looper, here the main thread, so the launch
		// runs on the UI thread after 1500 ms.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {

				Intent intent = new Intent(ShowTitileActivity.this, CustomUnityPlayerActivity.class);
				startActivity(intent);

				// Finishing drops the splash from the back stack, so Back in the game cannot
				// return to it.
				finish();

			}
		}, 1500);
	}

	/**
	 * Left empty so Back cannot close the splash while it waits.
	 */
	@Override
	public void onBackPressed() {
	}

	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Must match the code 1 passed to requestPermissions.
		if (requestCode == 1) {
			// A denial with a rationale shows a toast and asks again; denials without one still reach
			// startHome.
			for (int i = 0; i < grantResults.length; i++) {
				if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
					if (ActivityCompat.shouldShowRequestPermissionRationale(ShowTitileActivity.this, permissions[i])) {
						// 提示用户去应用设置界面手动开启权限
						showToast("请前往设置中心开启相关权限");
						requestPermission();
						// Returning here skips startHome and the super call; the result of the new
						// request comes back into this method.
						return;
					}
				}

			}
			startHome();
		}
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	private void showToast(String s) {
		Toast.makeText(ShowTitileActivity.this, s, Toast.LENGTH_LONG).show();
	}

}
