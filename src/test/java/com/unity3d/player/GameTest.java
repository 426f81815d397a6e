// Runs in Unity's package, as SoftInputTask is package-private.
package com.unity3d.player;

import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.norvero.PoliceChaseT.CustomUnityPlayerActivity;
import com.norvero.PoliceChaseT.ShowTitileActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Robolectric tests that drive the app's activities and check, through the logs of the stubbed
 * Unity and vivo classes, what reached them.
 */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Keeps only the message text, in logging order, so asserts can compare whole sequences.
	 */
	private static List<String> logs(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).toList();
	}

	/**
	 * Runs the main looper forward by millis, then pops the next intent the splash started, or
	 * null; calls add up, so 1499 then 1 reach 1500 ms.
	 */
	private static Intent startedAfter(Activity splash, long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(millis, MILLISECONDS);
		return shadowOf(splash).getNextStartedActivity();
	}

	@Test
	public void appStartsFromLauncher() throws Exception {
		// Granted up front, so the splash launches without any permission answer.
		shadowOf(app).grantPermissions(READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE);
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<?> launcher = Class.forName(launch.getComponent().getClassName());
		Activity splash = Robolectric.buildActivity(launcher.asSubclass(Activity.class), launch).create().get();

		assertEquals(List.of("initSdk YOUR_VIVO_APP_ID"), logs("vivo"));
		assertNotNull(shadowOf(splash).getContentView());
		// Nothing at 1499 ms but a launch at 1500 ms pins the delay exactly.
		assertNull(startedAfter(splash, 1499));
		assertEquals(CustomUnityPlayerActivity.class.getName(), startedAfter(splash, 1).getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	/**
	 * Checks the request asks for both permissions with code 1, checks that back press neither
	 * launches nor finishes while the request is open, then answers and returns what starts in the
	 * next 1500 ms.
	 */
	private Intent startedAfterAnswer(int phone, boolean rationale) {
		shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(READ_PHONE_STATE, rationale);
		ShowTitileActivity splash = Robolectric.buildActivity(ShowTitileActivity.class).setup().get();
		PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
		assertEquals(1, request.requestCode);
		assertArrayEquals(new String[] { READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE }, request.requestedPermissions);
		shadowOf(splash).clearNextStartedActivities();
		splash.onBackPressed();
		assertNull(startedAfter(splash, 1500));
		assertFalse(splash.isFinishing());
		// Activity answers a new request with an empty result while this flag is set, and only the
		// framework's result dispatch clears it, so it is cleared here before the answer.
		org.robolectric.util.ReflectionHelpers.setField(splash, "mHasCurrentPermissionsRequest", false);
		splash.onRequestPermissionsResult(1, request.requestedPermissions, new int[] { phone, PERMISSION_GRANTED });
		// A rationale must make the splash ask again, which gives a new request object; without
		// one, the last request stays the same object.
		assertEquals(rationale, request != shadowOf(splash).getLastRequestedPermission());
		shadowOf(splash).clearNextStartedActivities();
		return startedAfter(splash, 1500);
	}

	@Test
	public void splashStartsAfterPermissionsUnlessARationaleIsShown() {
		assertNotNull(startedAfterAnswer(PERMISSION_GRANTED, false));
		assertNotNull(startedAfterAnswer(PERMISSION_DENIED, false));
		assertNull(ShadowToast.getTextOfLatestToast());
		assertNull(startedAfterAnswer(PERMISSION_DENIED, true));
		assertEquals("请前往设置中心开启相关权限", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void unityCallsGrantMoneyOnlyForTypes9And19() {
		Robolectric.buildActivity(CustomUnityPlayerActivity.class).setup();
		CustomUnityPlayerActivity.nativeAd(9);
		CustomUnityPlayerActivity.nativeAd(19);
		CustomUnityPlayerActivity.nativeAd(10);
		CustomUnityPlayerActivity.videoAd(3);

		// Types 9 and 19 send addmoney 1 and 19, type 10 sends nothing, and videoAd logs under
		// OPPOGame only.
		assertEquals(List.of("UnitySendMessage IAPUIController addmoney 1", "UnitySendMessage IAPUIController addmoney 19"),
				logs("Unity"));
		assertTrue(logs("OPPOGame").contains("videoAd-type:3"));
		assertEquals(0, CustomUnityPlayerActivity.hpType());
	}

	/**
	 * Per the vivo stub, the positive button confirms and the negative cancels; idling runs work
	 * the click posted before isFinishing is read.
	 */
	private static boolean finishedAfterExit(int button) {
		Activity game = Robolectric.buildActivity(CustomUnityPlayerActivity.class).setup().get();
		CustomUnityPlayerActivity.exitGame(0);
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return game.isFinishing();
	}

	@Test
	public void exitFinishesOnConfirmOnly() {
		assertFalse(finishedAfterExit(DialogInterface.BUTTON_NEGATIVE));
		assertTrue(finishedAfterExit(DialogInterface.BUTTON_POSITIVE));
	}

	@Test
	public void softInputClearsOrSetsTextThenReportsCloseOnState1() {
		// The stub UnityPlayer made in UnityPlayerActivity.onCreate, so its calls land in the
		// Unity log.
		UnityPlayer player = Robolectric.buildActivity(CustomUnityPlayerActivity.class).setup().get().mUnityPlayer;
		new SoftInputTask(player, true, "ignored", 1).a();
		new SoftInputTask(player, false, "abc", 0).a();
		new SoftInputTask(player, false, null, 1).a();
		new SoftInputTask(player, false, null, 2).a();

		// Traced: clear then close for state 1; "abc" set without a close for state 0; null text
		// sets nothing but state 1 still closes; state 2 logs nothing.
		assertEquals(List.of("clearSoftInputString", "nativeSoftInputClosed", "nativeSetInputString abc", "nativeSoftInputClosed"),
				logs("Unity"));
	}
}
