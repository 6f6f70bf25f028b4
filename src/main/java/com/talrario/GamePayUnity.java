/*
 * Bridges Unity scripts to the GameInterface billing library: setup, login, launch dialog,
 * purchases, flags, more-games and exit. Each method that takes gameObject and runtimeScript
 * builds a fresh anonymous callback that returns its result to Unity through UnitySendMessage.
 * Login and billing results are sent as "name|code", the launch dialog sends "true" or "false",
 * and the callback form of exit sends "1" or "0". The remaining methods pass their arguments
 * straight through and return GameInterface's values unchanged. The overloaded billing methods
 * differ only in a boolean isRepeated versus an int propsType, each calling the matching
 * GameInterface overload.
 */
package com.talrario;

import android.app.Activity;
import android.content.Context;

import cn.cmgame.billing.api.GameInterface;

import com.unity3d.player.UnityPlayer;

public class GamePayUnity {

	public static void initializeApp(Activity activity){
		GameInterface.initializeApp(activity);
	}

	public static void initializeApp(Activity activity, String gameName, String gameCode, String serviceDirectoryNumber){
		GameInterface.initializeApp(activity, gameName, gameCode, serviceDirectoryNumber);
	}

	public static void setExtraArguments(String key, String value){
		// Packs one key and value into a two-element array, so each call passes exactly one pair.
		GameInterface.setExtraArguments(new String[]{key, value});
	}


	public static void setLoginListener(Context context, final String gameObject, final String runtimeScript){
		GameInterface.ILoginCallback callback = new GameInterface.ILoginCallback(){
			@Override
			public void onResult(int resultCode, String userName, Object obj) {
				// A null userName is concatenated as "null", so a login with code 0 and no name
				// sends "null|0".
				UnityPlayer.UnitySendMessage(gameObject, runtimeScript, userName + "|" + resultCode);
			}
		};
		GameInterface.setLoginListener(context, callback);
	}

	public static void showStartDialog(Context context, boolean isRepeatedDialog, boolean showMoreButton, final String gameObject, final String runtimeScript){
		GameInterface.ILaunchCallback callback = new GameInterface.ILaunchCallback() {
			@Override
			public void onAnimationCompleted(boolean isMusicMode) {
				// Concatenating with "" turns the boolean into the text "true" or "false" for the
				// Unity receiver.
				UnityPlayer.UnitySendMessage(gameObject, runtimeScript, "" + isMusicMode);
			}
		};
		GameInterface.showStartDialog(context, isRepeatedDialog, showMoreButton, callback);
	}

	/**
	 * Boolean isRepeated form; shares its message format with the int propsType overload below.
	 */
	public static void doBilling(Context context, boolean isDirectBilling, boolean isRepeated, String billingIndex, String custom, final String gameObject, final String runtimeScript){
		GameInterface.IPayCallback payCallback = new GameInterface.IPayCallback() {
			@Override
			public void onResult(int resultCode, String billingIndex, Object arg2) {
				// This billingIndex is the callback's own parameter, which shadows the method
				// argument, so Unity receives the index GameInterface reports; index "001" with
				// code 1 gives "001|1".
				UnityPlayer.UnitySendMessage(gameObject, runtimeScript, billingIndex + "|" + resultCode);
			}
		};
		GameInterface.doBilling(context, isDirectBilling, isRepeated, billingIndex, custom, payCallback);
	}

	/**
	 * Int propsType form of doBilling, with the same "index|code" reply as the boolean form.
	 */
	public static void doBilling(Context context, boolean isDirectBilling, int propsType, String billingIndex, String custom, final String gameObject, final String runtimeScript){
		GameInterface.IPayCallback payCallback = new GameInterface.IPayCallback() {
			@Override
			public void onResult(int resultCode, String billingIndex, Object arg2) {
				UnityPlayer.UnitySendMessage(gameObject, runtimeScript, billingIndex + "|" + resultCode);
			}
		};
		GameInterface.doBilling(context, isDirectBilling, propsType, billingIndex, custom, payCallback);
	}

	/**
	 * Retry variant that replies in the same "index|code" format as doBilling, so one Unity
	 * handler can serve both.
	 */
	public static void retryBilling(Context context, boolean isDirectBilling, boolean isRepeated, String billingIndex, String custom, final String gameObject, final String runtimeScript){
		GameInterface.IPayCallback payCallback = new GameInterface.IPayCallback() {
			@Override
			public void onResult(int resultCode, String billingIndex, Object arg2) {
				UnityPlayer.UnitySendMessage(gameObject, runtimeScript, billingIndex + "|" + resultCode);
			}
		};
		GameInterface.retryBilling(context, isDirectBilling, isRepeated, billingIndex, custom, payCallback);
	}

	public static void retryBilling(Context context, boolean isDirectBilling, int propsType, String billingIndex, String custom, final String gameObject, final String runtimeScript){
		GameInterface.IPayCallback payCallback = new GameInterface.IPayCallback() {
			@Override
			public void onResult(int resultCode, String billingIndex, Object arg2) {
				UnityPlayer.UnitySendMessage(gameObject, runtimeScript, billingIndex + "|" + resultCode);
			}
		};
		GameInterface.retryBilling(context, isDirectBilling, propsType, billingIndex, custom, payCallback);
	}

	public static void setActivateFlag(String key, boolean value){
		GameInterface.setActivateFlag(key, value);
	}

	public static boolean getActivateFlag(String key){
		return GameInterface.getActivateFlag(key);
	}



	public static void viewMoreGames(Context context){
		GameInterface.viewMoreGames(context);
	}

	public static boolean isMusicEnabled(){
		return GameInterface.isMusicEnabled();
	}

	public static int getGamePlayerAuthState(){
		return GameInterface.getGamePlayerAuthState();
	}

	/**
	 * Unlike the one-argument exit below, this form tells Unity which way the user chose.
	 */
	public static void exit(Context context, final String gameObject, final String runtimeScript){
		GameInterface.GameExitCallback callback = new GameInterface.GameExitCallback() {

			@Override
			public void onConfirmExit() {
				UnityPlayer.UnitySendMessage(gameObject, runtimeScript, "1");
			}

			@Override
			public void onCancelExit() {
				UnityPlayer.UnitySendMessage(gameObject, runtimeScript, "0");
			}
		};
		GameInterface.exit(context, callback);
	}

	/**
	 * Sends nothing back to Unity, so scripts that need the exit choice must use the callback
	 * form.
	 */
	public static void exit(Context context){
		GameInterface.exit(context);
	}

	public static void exitApp(){
		GameInterface.exitApp();
	}
}
