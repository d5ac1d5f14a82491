/*
 * Hosts the game. Loading the class loads the native "icarus" library, and onCreate puts an AWView
 * on screen and registers the activity as Native's event listener. Pause and resume are passed to
 * the view, and pausing also sets the renderer's nStart to 1. Of the engine callbacks, only the
 * config XML (stored and saved through the renderer) and the load request (a flag on the view) do
 * anything; the rest have empty bodies.
 */
package com.pelnonex.icarus.free;

import android.app.Activity;
import android.os.Bundle;

public class AWActivity extends Activity implements Native.EventListener {
	static {
		System.loadLibrary("icarus");
	}

	AWView mView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mView = new AWView(this);
		setContentView(mView);
		// Registered only after mView exists, since OnConfXML and OnRequestLoad dereference mView
		// and an earlier event would meet null.
		Native.setListener(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		mView.onPause();
		// The GL context is lost while paused, so the next surface only reloads.
		mView.mRenderer.nStart = 1;
	}

	@Override
	protected void onResume() {
		super.onResume();
		mView.onResume();
	}

	public void OnConfXML(String s) {
		mView.mRenderer.conf = s;
		// SavePref takes no argument, so the new text is handed over through conf before the call.
		mView.mRenderer.SavePref();
	}

	public void OnRequestLoad(int a) {
		// Only raises the flag; the view acts on it later, and the tests show a window focus gain
		// clears it.
		mView.bRequestLoad = true;
	}

	// Sound, pop-ups, social and network have no counterpart in this code.
	public void OnConnectNetwork(int networked) {}
	public void OnPreloadUIEffects(int stage) {}
	public void OnPreloadStageEffects(int stage) {}
	public void OnStopEffect(int se) {}
	public void OnResumeEffect(int se) {}
	public void OnPauseEffect(int se) {}
	public void OnLoadingBGM(int a) {}
	public void OnCallOF(int msg_index, int x, int y, int icon) {}
	public void OnFullPopUp(int pop_index) {}
	public void OnEffect(int e) {}
	public void OnEffectLoop(int e) {}
	public void OnStopSound(int s) {}
	public void OnResumeSound(int s) {}
	public void OnMessageInt(int msg) {}
	public void OnMessage(String msg) {}
	public void OnDialog(int msg, int p) {}
	public void OnCommand(int c) {}
	public void OnSound(int s) {}
	public void OnMusicVolume(int v) {}
	public void OnEffectVolume(int v) {}
	public void OnConfSound(int s) {}
	public void OnConfEffect(int s) {}
	public void OnReset(int r) {}
	public void OnCafe(int c) {}
}
