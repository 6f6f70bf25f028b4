// Stand-in for the telecom carrier's analytics agent: logs each event.
package cn.egame.terminal.sdk.log;

import android.app.Activity;
import android.util.Log;

public class EgameAgent {
	public static void onPause(Activity activity) {
		Log.i("EgameAgent", "onPause " + activity);
	}

	public static void onResume(Activity activity) {
		Log.i("EgameAgent", "onResume " + activity);
	}
}
