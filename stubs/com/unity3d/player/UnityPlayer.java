// Stand-in for Unity's player: prints each message the SDK sends to the game.
package com.unity3d.player;

public class UnityPlayer {
    /**
     * Prints, unlike Unity, which delivers to the game object.
     */
    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        System.out.println("UnitySendMessage " + gameObject + " " + methodName + " " + message);
    }
}
