// Stand-in for the telecom carrier's pay SDK: unpaid unless a test sets paidForTests.
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import java.util.HashMap;

public class EgamePay {
	public static boolean paidForTests;

	public static void init(Activity activity) {
		Log.i("EgamePay", "init " + activity);
	}

	public static void pay(Context context, final HashMap<String, String> params, final EgamePayListener listener) {
		DialogInterface.OnClickListener answer = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (which != DialogInterface.BUTTON_POSITIVE) {
					listener.payCancel(params);
				} else if (paidForTests) {
					listener.paySuccess(params);
				} else {
					// Failure always carries -1 here, while the real SDK passes its own error
					// code.
					listener.payFailed(params, -1);
				}
			}
		};
		new AlertDialog.Builder(context).setMessage("Pay for " + params.get("toolsDesc") + "?").setPositiveButton("Pay", answer).setNegativeButton("Cancel", answer).show();
	}
}
