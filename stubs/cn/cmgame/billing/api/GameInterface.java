// Stand-in for the mobile carrier's billing SDK: nobody signs in; unpaid unless a test sets paidForTests.
package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class GameInterface {
	private static final int NOT_SIGNED_IN = 0;
	public static boolean paidForTests;
	private static Activity activity;
	private static boolean musicEnabled;
	private static final Map<String, Boolean> activateFlags = new HashMap<String, Boolean>();

	public interface ILoginCallback {
		void onResult(int resultCode, String userName, Object obj);
	}

	public interface ILaunchCallback {
		void onAnimationCompleted(boolean isMusicMode);
	}

	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object obj);
	}

	public interface GameExitCallback {
		void onConfirmExit();
		void onCancelExit();
	}

	public static void initializeApp(Activity activity) {
		initializeApp(activity, null, null, null);
	}

	public static void initializeApp(Activity activity, String gameName, String gameCode, String serviceDirectoryNumber) {
		GameInterface.activity = activity;
		Log.i("GameInterface", "initializeApp " + activity + " " + gameName + " " + gameCode + " " + serviceDirectoryNumber);
	}

	public static void setExtraArguments(String[] arguments) {
		Log.i("GameInterface", "setExtraArguments " + Arrays.toString(arguments));
	}

	public static void setLoginListener(Context context, ILoginCallback callback) {
		callback.onResult(NOT_SIGNED_IN, null, null);
	}

	public static int getGamePlayerAuthState() {
		return NOT_SIGNED_IN;
	}

	public static void showStartDialog(Context context, boolean isRepeatedDialog, boolean showMoreButton, final ILaunchCallback callback) {
		DialogInterface.OnClickListener answer = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				musicEnabled = which == DialogInterface.BUTTON_POSITIVE;
				callback.onAnimationCompleted(musicEnabled);
			}
		};
		new AlertDialog.Builder(context).setMessage("Play music?").setPositiveButton("Yes", answer).setNegativeButton("No", answer).show();
	}

	public static boolean isMusicEnabled() {
		return musicEnabled;
	}

	public static void doBilling(Context context, boolean isDirectBilling, boolean isRepeated, String billingIndex, String custom, IPayCallback callback) {
		bill(billingIndex, callback);
	}

	public static void doBilling(Context context, boolean isDirectBilling, int propsType, String billingIndex, String custom, IPayCallback callback) {
		bill(billingIndex, callback);
	}

	public static void retryBilling(Context context, boolean isDirectBilling, boolean isRepeated, String billingIndex, String custom, IPayCallback callback) {
		bill(billingIndex, callback);
	}

	public static void retryBilling(Context context, boolean isDirectBilling, int propsType, String billingIndex, String custom, IPayCallback callback) {
		bill(billingIndex, callback);
	}

	private static void bill(String billingIndex, IPayCallback callback) {
		// Answers at once from paidForTests alone: there is no cancel case, and the context, the
		// billing flags and custom are all ignored. The real SDK bills through the carrier before
		// calling back.
		callback.onResult(paidForTests ? 1 : 2, billingIndex, null);
	}

	public static void setActivateFlag(String key, boolean value) {
		activateFlags.put(key, value);
	}

	public static boolean getActivateFlag(String key) {
		return Boolean.TRUE.equals(activateFlags.get(key));
	}

	public static void viewMoreGames(Context context) {
		Log.i("GameInterface", "viewMoreGames " + context);
	}

	public static void exit(Context context, final GameExitCallback callback) {
		DialogInterface.OnClickListener answer = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (which == DialogInterface.BUTTON_POSITIVE) {
					callback.onConfirmExit();
				} else {
					callback.onCancelExit();
				}
			}
		};
		new AlertDialog.Builder(context).setMessage("Exit?").setPositiveButton("Exit", answer).setNegativeButton("Cancel", answer).show();
	}

	public static void exit(Context context) {
		exit(context, new GameExitCallback() {
			@Override
			public void onConfirmExit() {
				exitApp();
			}

			@Override
			public void onCancelExit() {
			}
		});
	}

	public static void exitApp() {
		activity.finish();
	}
}
