// Stand-in for Unity's player: prints and keeps each message sent to Unity.
package com.unity3d.player;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer {
	public static final List<String> messages = new ArrayList<String>();

	public static void UnitySendMessage(String gameObject, String methodName, String message) {
		messages.add(gameObject + "." + methodName + ": " + message);
		System.out.println(messages.get(messages.size() - 1));
	}
}
