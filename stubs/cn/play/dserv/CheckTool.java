// Stand-in for the telecom carrier's SDK.
package cn.play.dserv;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

public class CheckTool {
	public static void more(Activity activity) {
		// Only logs here, while the real SDK opens its more-games screen.
		Log.i("CheckTool", "more games for " + activity);
	}

	public static void exit(Context context, final ExitCallBack callback) {
		DialogInterface.OnClickListener answer = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (which == DialogInterface.BUTTON_POSITIVE) {
					callback.exit();
				} else {
					callback.cancel();
				}
			}
		};
		new AlertDialog.Builder(context).setMessage("Exit?").setPositiveButton("Exit", answer).setNegativeButton("Cancel", answer).show();
	}
}
