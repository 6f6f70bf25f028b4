/*
 * Bridges Unity scripts to the EgamePay payment library and the CheckTool exit and more-games
 * screens, reporting outcomes back by UnitySendMessage to a caller-named game object and method.
 * Payment outcomes arrive as pipe-separated text: the item alias, then a result code, plus an
 * error number on failure. Exit sends "1" on confirm and "0" on cancel. The pause and resume
 * methods forward Activity lifecycle events to EgameAgent.
 */
package com.branovex;

import android.app.Activity;
import android.content.Context;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;
import cn.egame.terminal.sdk.log.EgameAgent;
import cn.play.dserv.CheckTool;
import cn.play.dserv.ExitCallBack;

import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Map;

public class GamePayUnity {
	/**
	 * Codes placed after the alias in pay messages, so the Unity receiver must parse them against
	 * these exact values.
	 */
	public static final int ResultCodeSuccess = 0;
	public static final int ResultCodeFailed = 1;
	public static final int ResultCodeCancel = 2;

	//初始化
	public static void initializeApp(Activity activity){
		EgamePay.init(activity);
	}

	//更多游戏
	public static void more(Activity curActivity) {
		CheckTool.more(curActivity);
	}

	//计费
	public static void pay(Context context, String toolsAlias, String toolsDesc,final String gameObject, final String runtimeScript) {
        // The callbacks read "toolsAlias" back from the returned params, so this key name must
        // match there.
        HashMap<String, String> mMap = new HashMap<String, String>();
        mMap.put("toolsAlias", toolsAlias);
        mMap.put("toolsDesc", toolsDesc);
		
		EgamePay.pay(context, mMap,new EgamePayListener(){

			public void paySuccess(Map params){
				// String.valueOf turns a missing alias into "null" instead of throwing; alias
				// "gem10" succeeding sends "gem10|0".
				String toolsId = String.valueOf(params.get("toolsAlias"));
				UnityPlayer.UnitySendMessage(gameObject, runtimeScript, toolsId + "|" + ResultCodeSuccess);
			}

			public void payFailed(Map params, int errorInt){
				String toolsId = String.valueOf(params.get("toolsAlias"));
				// Failure adds a third field, so alias "gem10" with errorInt 3 sends "gem10|1|3".
				UnityPlayer.UnitySendMessage(gameObject, runtimeScript, toolsId + "|" + ResultCodeFailed + "|"+ errorInt);
			}

			public void payCancel(Map params){
				String toolsId = String.valueOf(params.get("toolsAlias"));
				UnityPlayer.UnitySendMessage(gameObject, runtimeScript, toolsId + "|" + ResultCodeCancel);
			}
			
		});
	}

	//退出
	public static void exit(Context context, final String gameObject, final String runtimeScript){
		ExitCallBack callback = new ExitCallBack() {

			@Override
			public void exit() {
				// 确认退出
				UnityPlayer.UnitySendMessage(gameObject, runtimeScript, "1");
			}

			@Override
			public void cancel() {
				// 取消退出
				UnityPlayer.UnitySendMessage(gameObject, runtimeScript, "0");
			}
		};
		// Nothing reaches Unity until the user answers the exit prompt.
		CheckTool.exit(context, callback);
	}

	public static void EgameAgentPause(Activity curActivity){
		EgameAgent.onPause(curActivity);
	}

	public static void EgameAgentResume(Activity curActivity){
		EgameAgent.onResume(curActivity);
	}
}
