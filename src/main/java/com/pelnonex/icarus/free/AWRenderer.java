/*
 * Keeps the game's saved configuration and drives the native engine as a GLSurfaceView renderer.
 * The constructor loads the "gamedata" string from the "ICarus" preferences and records the APK
 * path. When the first surface is created, that path starts the engine and the loaded
 * configuration is handed to it once. SavePref writes the current conf back and then clears it.
 * Each frame calls nativeRender and then sleeps to cap the frame rate. The engine is reloaded on
 * later surfaces when nStart is not zero.
 */
package com.pelnonex.icarus.free;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.opengl.GLSurfaceView;
import android.view.KeyEvent;

import com.pelnonex.icarus.free.china.R;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

class AWRenderer implements GLSurfaceView.Renderer {
	/**
	 * Secret passed to DESCrypto.decrypt when reading a stored configuration that is not yet
	 * flagged as encrypted.
	 */
	private static final String CRYPTO_SEED_PASSWORD = "CRYPTO_SEED_PASSWORD_PLACEHOLDER";
	
	private static native void nativeInit( String filesDir );
	private static native void nativeLoadConf( String conf );
	private static native void nativeRender();
	private static native void nativeResize( int w, int h );
	private static native void nativeReload();
	private static native void nativeClose();

    /**
     * Holds the configuration string between loading and handing it to the engine or saving it; it
     * is null after either step.
     */
    public String conf = null;
    public boolean bWork = false;
	public int nStart = 0;
	public boolean bFocus = false;
	public long startTime  = System.currentTimeMillis();
	public long endTime;
	private Context context;
	private String apkFilePath = null;
	
	public boolean bLoaded = false;
	private boolean encryption = true;
	
   	/**
   	 * Getting the package's own ApplicationInfo is not expected to fail, so a failure is treated
   	 * as fatal rather than left with a null APK path.
   	 */
   	public AWRenderer(Context context) {
		this.context = context;
		GetPref();
		startTime  = System.currentTimeMillis();
		PackageManager pm = context.getPackageManager();
		ApplicationInfo appInfo = null;
		try {
			appInfo = pm.getApplicationInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
			throw new RuntimeException("Unable to locate assets, aborting...");
		}
		apkFilePath = appInfo.sourceDir;
    }
    
    private void GetPref()
    {
    	conf = context.getSharedPreferences("ICarus", Context.MODE_PRIVATE).getString("gamedata", "");
    	// encryption is never changed from true here, so this runs whenever the stored
    	// "encryption" flag is false. An empty or XML configuration just sets the flag; any other
    	// value is decrypted first.
    	if(encryption && !isEncryption())
    	{
    		if(conf.length()==0) 
    			setEncryption(true);
    		else if(conf.contains("<?xml version"))
    			setEncryption(true);
    		else
			try {
				conf = DESCrypto.decrypt(CRYPTO_SEED_PASSWORD, conf);
				
    		} catch (Exception e) {
    			// On a failed decrypt the player gets a non-cancellable notice whose only way out
    			// is the positive button, and the configuration falls back to empty.
    			AlertDialog.Builder ad = new AlertDialog.Builder( context );
                ad.setTitle(context.getResources().getString(R.string.message));
                ad.setMessage(context.getResources().getString(R.string.text097));
                ad.setPositiveButton (context.getResources().getString(R.string.text042), new DialogInterface.OnClickListener() {
                    
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                ad.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Swallow menu, search and back keys while the dialog is shown
                        if (keyCode == KeyEvent.KEYCODE_MENU || keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_BACK) {
                            return true;
                        }
                        return false;
                    }
                });
                ad.setCancelable(false);
                ad.show();
                
    			// Discards the unreadable data so nativeLoadConf receives an empty string rather
    			// than ciphertext.
    			conf = "";
    			e.printStackTrace();
    		}
    	}
    }

    public void SavePref()
    {
    	SharedPreferences.Editor editor = context.getSharedPreferences("ICarus", Context.MODE_PRIVATE).edit();
    	// Each branch stores conf as is; the outer branches differ only in setting the
    	// "encryption" flag when it is still false.
    	if(encryption) {
	    	if(!isEncryption()) {
	    		editor.putString("gamedata", conf);
	    		setEncryption(true);
	    	}
	    	else
		    		editor.putString("gamedata", conf);
	    }
	    else
	    	editor.putString("gamedata", conf);
    	    	
		editor.commit();
		// Cleared after the commit so the saved text is not kept in memory or reloaded into the
		// engine.
		conf = null;
    }
    
    public boolean isEncryption(){
    	return context.getSharedPreferences("ICarus", Context.MODE_PRIVATE).getBoolean("encryption", false);
    }
    
    public void setEncryption( boolean value ){
    	SharedPreferences.Editor editor = context.getSharedPreferences("ICarus", Context.MODE_PRIVATE).edit();
    	editor.putBoolean("encryption", value);
    	editor.commit();
    }
    
    @Override
    public void onDrawFrame(GL10 gl) {
        // Only the time spent in nativeRender counts toward the frame budget. For example, if
        // rendering takes 10 ms, the thread sleeps 24 ms, so each frame takes about 34 ms (roughly
        // 29 fps).
        long start = System.currentTimeMillis();
        nativeRender();
        // Marks that at least one frame has been rendered.
        bWork = true;
        long taken = System.currentTimeMillis() - start;
        // Cap the frame rate at roughly 30 fps
        if (taken < 34)
        {
        	long timeToSleep = 34 - taken;
        	try {
				Thread.sleep(timeToSleep);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        nativeResize(width, height);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST);
        // On the first surface the engine is set up and given the configuration. On any later
        // surface with nStart set, it reloads instead, since the GL context may have been
        // recreated.
        if( nStart == 0 )
        {
        	nativeInit( apkFilePath );
        	if( conf != null ) nativeLoadConf( conf );
        	conf = null;
        	bLoaded = true;
        }
        else {
            nativeReload();
        }
    }
}
