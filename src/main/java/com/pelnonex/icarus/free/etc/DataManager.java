/*
 * Keeps one shared DataManager that holds device dimensions, an exit flag, a user id and a friend
 * list in memory. It can write itself to the private file setting.dat with Java serialization and
 * read it back. getInstance(Context) must run first: it tries loadInstanceData and, if that yields
 * null, constructs a fresh object. The no-argument getInstance only returns whatever that call
 * stored. Every instance field is transient, so the saved stream carries no field values, and a
 * loaded object starts with zeros, false and nulls.
 */
package com.pelnonex.icarus.free.etc;

import android.content.Context;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;

public class DataManager implements DataManagerStructure, Serializable{
	private static final String CLASS_NAME = "DataManager.class";	
	private static final long serialVersionUID = 7374305528479163155L;
	private transient float _DevWidth;//기기 폭
	private transient float _DevHeight;//기기 높이 
	private transient float _Dev_XX;//가로
	private transient float _Dev_YY;//세로
	private transient boolean _IsExit;
	private transient String _UserID;
	/**
	 * May be null after loading, since deserialization skips this class's constructor;
	 * get_FriendInfo creates an empty list in that case.
	 */
	private transient ArrayList<FriendInfo> _FriendInfo;//친구정보
	 
	
	/**
	 * volatile lets the double-checked locking in getInstance(Context) publish a fully built
	 * object to other threads.
	 */
	private static volatile DataManager uniqueInstance = null; 
	private static final String INSTANCE_SAVE_DATA_FILENAME = "setting.dat";
	private DataManager(){
		if(_FriendInfo==null)_FriendInfo = new ArrayList<FriendInfo>();
		
	
	}
	public static DataManager getInstance() {
		// Returns null if getInstance(Context) has not yet been called.
		return uniqueInstance;
	}
	/**
	 * @param context
	 * @return 인스턴스.
	 */
	public static DataManager getInstance(Context context) {
		if(uniqueInstance==null){
			  synchronized (DataManager.class) {
			   if(uniqueInstance == null){
			    uniqueInstance = loadInstanceData(context);
			   }
			   // Covers a missing, empty or unreadable file, for which loadInstanceData returns
			   // null.
			   if(uniqueInstance == null){
			    uniqueInstance = new DataManager();
			   }
			  }
		}
		return uniqueInstance;
	}
	private static DataManager loadInstanceData(Context context){
        DataManager inst = null;
        // A missing file throws here and ends in the catch, giving null.
        try(FileInputStream fis = context.openFileInput(INSTANCE_SAVE_DATA_FILENAME)){
            BufferedInputStream bis = new BufferedInputStream(fis);
            // An empty file skips deserialization and also returns null.
            if(bis.available()>0){
                ObjectInputStream ois = new ObjectInputStream(bis);
                inst = (DataManager) ois.readObject();
                ois.close();
                fis.close();
            }else{
                fis.close();
            }
        }catch(Exception e){
        	// Any failure is logged only when it has a message, and is otherwise swallowed.
        	if(e!=null && e.getMessage()!=null)Log.e(CLASS_NAME, e.getMessage());
        }
        return inst;
   }

   public void saveInstanceData(Context context){
        // MODE_PRIVATE replaces any earlier contents of the file.
        try(FileOutputStream fos = context.openFileOutput(INSTANCE_SAVE_DATA_FILENAME,Context.MODE_PRIVATE)){
            BufferedOutputStream bos = new BufferedOutputStream(fos);

            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(this);
                
            oos.close();
            fos.close();
        }catch(Exception e){
        	if(e!=null && e.getMessage()!=null)Log.e(CLASS_NAME, e.getMessage());
        }
   }
	
	/**
	 * @return 기기 높이 
	 */
	public float get_DevHeight() {
		return _DevHeight;
	}
	/**
	 * @return 기기 넓이 
	 */
	public float get_DevWidth() {
		return _DevWidth;
	}
	/**
	 * @return "가로"
	 */
	public float get_Dev_XX() {
		return _Dev_XX;
	}
	/**
	 * @return "세로"
	 */
	public float get_Dev_YY() {
		return _Dev_YY;
	}
	public ArrayList<FriendInfo> get_FriendInfo() {
		if(_FriendInfo==null)_FriendInfo= new ArrayList<FriendInfo>();
		return _FriendInfo;
	}
	public String get_UserID() {
		return _UserID;
	}
	
	public boolean is_IsExit() {
		return _IsExit;
	}
	/**
	 * 기기 높이  설정
	 */
	public void set_DevHeight(float mDevHeight) {
		this._DevHeight = mDevHeight;
	}
	/**
	 * 기기 넓이  설정
	 */
	public void set_DevWidth(float _DevWidth) {
		this._DevWidth = _DevWidth;
	}
	/**
	 * "가로" 설정
	 */
	public void set_Dev_XX(float mXx) {
		this._Dev_XX = mXx;
	}
	/**
	 * "세로" 설정
	 */
	public void set_Dev_YY(float mYy) {
		this._Dev_YY = mYy;
	}
	
	public void set_FriendInfo(ArrayList<FriendInfo> _FriendInfo) {
		this._FriendInfo = _FriendInfo;
	}
	public void set_IsExit(boolean _IsExit) {
		this._IsExit = _IsExit;
	}
	public void set_UserID(String _UserID) {
		this._UserID = _UserID;
	}
	
	
	
}
