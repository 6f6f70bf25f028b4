/*
 * Checks, under Robolectric, that this package's Unity bridge passes calls to the mobile billing
 * SDK and turns its callbacks into Unity messages. Calls without a callback are checked through
 * the GameInterface log lines, read in call order. Callback results are checked through
 * UnityPlayer.messages, which start() clears for each test. Dialog-based calls need answer() after
 * them, since the stub's listener runs only once a button is clicked and the main looper idles.
 */
package com.talrario;

import static example.UnityHost.*;
import static org.junit.Assert.*;
import static org.robolectric.shadows.ShadowLog.getLogsForTag;

import android.app.Activity;
import cn.cmgame.billing.api.GameInterface;
import com.unity3d.player.UnityPlayer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GamePayUnityTest {
	private Activity activity = start();

	@Test
	public void callsWithoutCallbackReachTheSdk() {
		GamePayUnity.initializeApp(activity, "Demo", "001", "400");
		GamePayUnity.setExtraArguments("channel", "42");
		GamePayUnity.viewMoreGames(activity);
		assertEquals("initializeApp " + activity + " Demo 001 400", getLogsForTag("GameInterface").get(0).msg);
		// Both strings reach the stub as one array, which is why the log shows a bracketed list.
		assertEquals("setExtraArguments [channel, 42]", getLogsForTag("GameInterface").get(1).msg);
		assertEquals("viewMoreGames " + activity, getLogsForTag("GameInterface").get(2).msg);
		GamePayUnity.setActivateFlag("level2", true);
		assertTrue(GamePayUnity.getActivateFlag("level2"));
		GamePayUnity.setActivateFlag("level2", false);
		assertFalse(GamePayUnity.getActivateFlag("level2"));
	}

	@Test
	public void loginAndAuthStateTellNobodyIsSignedIn() {
		GamePayUnity.setLoginListener(activity, "U", "M");
		// The stub calls back inside setLoginListener itself, so this message needs no answer()
		// and reads null|0.
		assertEquals("[U.M: null|0]", "" + UnityPlayer.messages);
		assertEquals(0, GamePayUnity.getGamePlayerAuthState());
	}

	@Test
	public void startDialogSendsAndKeepsTheMusicAnswer() {
		GamePayUnity.showStartDialog(activity, false, true, "U", "M");
		answer(true);
		assertTrue(GamePayUnity.isMusicEnabled());
		GamePayUnity.showStartDialog(activity, true, false, "U", "M");
		answer(false);
		assertFalse(GamePayUnity.isMusicEnabled());
		assertEquals("[U.M: true, U.M: false]", "" + UnityPlayer.messages);
	}

	@Test
	public void billingInBothFormsSendsTheReportedIndexAndCode() {
		GamePayUnity.doBilling(activity, true, false, "001", "", "U", "M");
		GamePayUnity.retryBilling(activity, true, 1, "002", "", "U", "M");
		GameInterface.paidForTests = true;
		GamePayUnity.doBilling(activity, true, 1, "003", "", "U", "M");
		GamePayUnity.retryBilling(activity, true, false, "004", "", "U", "M");
		// Trace: unpaid bills answer code 2 and paid ones code 1, each after its billing index,
		// for both the boolean and the int overloads.
		assertEquals("[U.M: 001|2, U.M: 002|2, U.M: 003|1, U.M: 004|1]", "" + UnityPlayer.messages);
	}

	@Test
	public void exitSendsOneOrZeroOrFinishesTheActivity() {
		GamePayUnity.exit(activity, "U", "M");
		answer(true);
		GamePayUnity.exit(activity, "U", "M");
		answer(false);
		assertEquals("[U.M: 1, U.M: 0]", "" + UnityPlayer.messages);
		// The callback-free exit finishes the activity kept by initializeApp, so that call must
		// come first. Initializing other replaces the kept activity, which is why exitApp finishes
		// other.
		GamePayUnity.initializeApp(activity);
		GamePayUnity.exit(activity);
		answer(false);
		assertFalse(activity.isFinishing());
		GamePayUnity.exit(activity);
		answer(true);
		assertTrue(activity.isFinishing());
		Activity other = start();
		GamePayUnity.initializeApp(other);
		GamePayUnity.exitApp();
		assertTrue(other.isFinishing());
	}
}
