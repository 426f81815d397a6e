/*
 * Carries one soft-input update for a UnityPlayer: a() clears the input string or forwards a
 * non-null replacement to native code, then reports closure when state is 1.
 */
package com.unity3d.player;

final class SoftInputTask extends UnityPlayer.d {
    final boolean clearInput;
    final String inputString;
    final int state;
    
    final UnityPlayer unityPlayer;

    SoftInputTask(final UnityPlayer unityPlayer, final boolean clearInput, final String inputString, final int state) {
        unityPlayer.super((byte)0);
        this.unityPlayer = unityPlayer;
        this.clearInput = clearInput;
        this.inputString = inputString;
        this.state = state;
    }

    @Override
    public final void a() {
        // Clearing wins, so inputString is ignored whenever clearInput is true.
        if (this.clearInput) {
            this.unityPlayer.clearSoftInputString();
        }
        else if (this.inputString != null) {
            this.unityPlayer.nativeSetInputString(this.inputString);
        }
        // Checked after either branch, so one call can update text and close.
        if (this.state == 1) {
            this.unityPlayer.nativeSoftInputClosed();
        }
    }
}
