// Stand-in for the telecom carrier's SDK.
package cn.play.dserv;

public interface ExitCallBack {
	void exit();
	void cancel();
}
