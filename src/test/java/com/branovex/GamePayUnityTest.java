/*
 * Checks, under Robolectric, that this package's Unity bridge reaches the telecom pay, analytics
 * and check-tool SDKs and turns dialog answers into Unity messages. Log lines are read per tag in
 * call order. A dialog's result only exists after answer() is called.
 */
package com.branovex;

import static example.UnityHost.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.shadows.ShadowLog.getLogsForTag;

import android.app.Activity;
import cn.egame.terminal.paysdk.EgamePay;
import com.unity3d.player.UnityPlayer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GamePayUnityTest {
	/**
	 * Built once per test instance, so start() empties the messages and clears both paid flags
	 * before each test.
	 */
	private Activity activity = start();

	@Test
	public void initializeMoreAndAgentCallsReachTheSdk() {
		GamePayUnity.initializeApp(activity);
		GamePayUnity.more(activity);
		GamePayUnity.EgameAgentPause(activity);
		GamePayUnity.EgameAgentResume(activity);
		assertEquals("init " + activity, getLogsForTag("EgamePay").get(0).msg);
		assertEquals("more games for " + activity, getLogsForTag("CheckTool").get(0).msg);
		assertEquals("onPause " + activity, getLogsForTag("EgameAgent").get(0).msg);
		assertEquals("onResume " + activity, getLogsForTag("EgameAgent").get(1).msg);
	}

	@Test
	public void paySendsAliasAndResult() {
		GamePayUnity.pay(activity, "gold", "gold", "U", "M");
		answer(true);
		GamePayUnity.pay(activity, "gem", "gem", "U", "M");
		answer(false);
		EgamePay.paidForTests = true;
		GamePayUnity.pay(activity, "key", "key", "U", "M");
		answer(true);
		// Trace: gold is confirmed while unpaid, so the stub fails with -1, giving 1|-1. Gem is
		// cancelled, giving 2. Key is confirmed once paid, giving 0.
		assertEquals("[U.M: gold|1|-1, U.M: gem|2, U.M: key|0]", "" + UnityPlayer.messages);
	}

	@Test
	public void exitSendsOneOnExitAndZeroOnCancel() {
		GamePayUnity.exit(activity, "U", "M");
		answer(true);
		GamePayUnity.exit(activity, "U", "M");
		answer(false);
		assertEquals("[U.M: 1, U.M: 0]", "" + UnityPlayer.messages);
	}
}
