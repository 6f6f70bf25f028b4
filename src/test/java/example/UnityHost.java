/*
 * Plays the Unity side for both bridges and supplies the helpers that the other tests import
 * statically. run() walks one session: the telecom bridge initializes, pays and exits, then the
 * mobile bridge initializes, signs in, shows the start dialog, bills and exits, and the stub
 * prints each message. start() resets the shared static state and builds a running activity.
 */
package example;

import static android.content.DialogInterface.*;

import android.app.Activity;
import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;
import com.talrario.GamePayUnity;
import com.unity3d.player.UnityPlayer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

// The example: plays Unity's part. Run: mvn -q test -Dtest=UnityHost
@RunWith(RobolectricTestRunner.class)
public class UnityHost {

	@Test
	public void run() {
		Activity activity = start();
		com.branovex.GamePayUnity.initializeApp(activity);
		com.branovex.GamePayUnity.pay(activity, "gold", "gold", "Shop", "OnPay");
		answer(true);
		com.branovex.GamePayUnity.exit(activity, "Game", "OnExit");
		answer(true);
		GamePayUnity.initializeApp(activity, "Demo", "001", "400");
		GamePayUnity.setLoginListener(activity, "Player", "OnLogin");
		GamePayUnity.showStartDialog(activity, false, true, "Game", "OnStart");
		answer(true);
		GamePayUnity.doBilling(activity, true, true, "003", "", "Shop", "OnPay");
		GamePayUnity.exit(activity, "Game", "OnExit");
		answer(true);
	}

	public static Activity start() {
		UnityPlayer.messages.clear();
		// The messages list and both paid flags are static and outlive a test, so they must be
		// reset here.
		EgamePay.paidForTests = GameInterface.paidForTests = false;
		return Robolectric.buildActivity(Activity.class).setup().get();
	}

	public static void answer(boolean positive) {
		// Only the newest dialog is reachable, so each dialog must be answered before the next one
		// opens.
		ShadowAlertDialog.getLatestAlertDialog().getButton(positive ? BUTTON_POSITIVE : BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper(); // Robolectric's looper is paused
	}
}
