/*
 * Reads and writes a few app settings and scores in the private SharedPreferences file Icarus.
 * Each getter reads straight from preferences with its own default. Each setter puts the value
 * into one shared editor and commits it at once. getInstance(Context) creates the shared object on
 * its first call; the constructor is also public, so separate instances can exist, all backed by
 * the same file.
 */
package com.pelnonex.icarus.free.etc;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesManager {

	private SharedPreferences _SharedPreferences;
	private  int Score;
	private SharedPreferences.Editor _Editor;
	
	private static volatile PreferencesManager uniqueInstance = null;
	public PreferencesManager(Context context) {
		_SharedPreferences = context.getSharedPreferences("Icarus", Context.MODE_PRIVATE);
		// One editor serves every setter; commit writes synchronously, and its result is ignored.
		_Editor = _SharedPreferences.edit();
	}
	
	public static PreferencesManager getInstance() {
		return uniqueInstance;
	}
	
	public static PreferencesManager getInstance(Context context) {
		 // Double-checked locking: the volatile field and the second null test keep two threads
		 // from each creating an instance.
		 if(uniqueInstance==null){
			  synchronized (PreferencesManager.class) {
			   if(uniqueInstance == null){
				   uniqueInstance = new PreferencesManager(context);
			   }
			  }
	      }
	     return uniqueInstance;
	}
	
	public boolean isbIapUser() {
		return _SharedPreferences.getBoolean("bIapUser", false);
	}
	
	public void setbIapUser(boolean value) {
		_Editor.putBoolean("bIapUser", value);
		_Editor.commit();
	}
	
	
	public boolean isbFirstCheck() {
		// Defaults to true, so it reads true until setbFirstCheck(false) is called.
		return _SharedPreferences.getBoolean("bFirstCheck", true);
	}

	public void setbFirstCheck(boolean value) {
		_Editor.putBoolean("bFirstCheck", value);
		_Editor.commit();
	}
	
	
	public boolean isEncryption() {
		encryption = _SharedPreferences.getBoolean("encryption", false);
		return encryption;
	}

	public void setEncryption(boolean encryption) {
		this._Editor.putBoolean("encryption", encryption);
		_Editor.commit();
	}

	
	public int getScore() {
		// The default of -1 tells a never-saved score apart from a saved 0; the HexAusScore getter
		// defaults to 0 instead.
		Score = _SharedPreferences.getInt("Score", -1);
		return Score;
	}

	public void setScore(int score) {
		_Editor.putInt("Score", score);
		_Editor.commit();
	}
	
	public String getAttendanceDays() {
		return _SharedPreferences.getString("attendanceDays",null);
	}

	public void setAttendanceDays(String attendanceDays) {
		this._Editor.putString("attendanceDays", attendanceDays);
		_Editor.commit();
	}
	
	public int getNattendanceDays() {
		return _SharedPreferences.getInt("nattendanceDays", 0);
	}

	public void setNattendanceDays(int nattendanceDays) {
		this._Editor.putInt("nattendanceDays", nattendanceDays);
		_Editor.commit();
	}

	public int Hexaus_getScore() {
		Score = _SharedPreferences.getInt("HexAusScore", 0);
		return Score;
	}

	public void Hexaus_setScore(int score) {
		_Editor.putInt("HexAusScore", score);
		_Editor.commit();
	}

	private boolean encryption;//암호화 설정 활성화
	
	
}
