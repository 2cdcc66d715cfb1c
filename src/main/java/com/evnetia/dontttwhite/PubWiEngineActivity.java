/*
 * Hosts the WiEngine GL surface and builds the objects the layers share: a GameState holding the
 * leaderboard and ad manager, sound settings and the game SDK. Android lifecycle calls are
 * forwarded to the director, SoundManager, the leaderboard and GameSdk. The first scene starts
 * only once, from onSurfaceChanged, when the surface size matches the requested orientation; its
 * layer comes from createLayer in the subclass.
 */
package com.evnetia.dontttwhite;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.tortador.pub.googleservice.PubGoogleLeaderBoard;
import com.evnetia.star.ads.AdBannerType;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Director.IDirectorLifecycleListener;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.opengl.WYGLSurfaceView;

import unnamed.AdManager;
import unnamed.CrashHandler;
import unnamed.ErrorDialog;
import unnamed.GameSdk;
import unnamed.GameState;
import unnamed.LeaderboardIdSource;
import unnamed.SoundManager;

// load the native libraries of the WiEngine
public abstract class PubWiEngineActivity extends Activity implements IDirectorLifecycleListener {
	
	static {
	    // Native libraries load when the class initializes, before any director or surface call
	    // needs them.
	    System.loadLibrary("wiengine");
	    System.loadLibrary("wiengine_binding");
	    System.loadLibrary("box2d");
	}
	
	/**
	 * Set once the first scene has run, so later surface changes never start a second one.
	 */
	private boolean mStarted;
    protected WYGLSurfaceView mGLSurfaceView;
    protected Scene mScene;
	
    PubGoogleLeaderBoard google_leader;
    
    /**
     * Builds the first scene from the subclass's createLayer.
     */
    protected void createScene() {
        mScene = Scene.make();
        mScene.addChild(createLayer());
        mScene.autoRelease(true);
    }
    
    /**
     * A non-empty string returned here is shown in an error dialog once the surface is created.
     */
    protected String checkPrecondition() {
        return null;
    }
	
	protected boolean isTransparent() {
        return false;
    }
	
	protected void onActivityResult(int request, int response, Intent data) {
        super.onActivityResult(request, response, data);
        // Forwards results to the leaderboard, which relies on google_leader having been set in
        // onCreate.
        google_leader.onActivityResult(request, response, data);
    }
	
	protected Layer createLayer() {
        return null;
    }
	
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // parameter set
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Android requires window features to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Director.getInstance().setScaleMode(0);
        Director.getInstance().setCullFace(true);
        
        DisplayMetrics oDisplayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(oDisplayMetrics);
		// Gives the director the screen density for scaling resources.
		Director.getInstance().setDefaultInDensity(oDisplayMetrics.density);

        // create WYGLSurfaceView
        mGLSurfaceView = new WYGLSurfaceView(this, isTransparent());
        setContentView(mGLSurfaceView);
        // Registers this activity to receive the surface and director callbacks implemented below.
        Director.getInstance().addLifecycleListener(this);

        // load setting released previously
        SoundManager.loadSettings(this);
        
        // initial other objects
        gameData = new GameState(this);
        
        // initial leaderboard
        google_leader = new PubGoogleLeaderBoard(this, new LeaderboardIdSource(this, gameData));        
        // gameData is created before the leaderboard and ad manager because both are stored into
        // it for the layers to use.
        gameData.leaderBoard = google_leader;
        
        // initial adManager
        adManager = new AdManager(this, Gravity.BOTTOM);
        gameData.listener = adManager;
        
        CrashHandler.getInstance().init(this);
        
        // Any exception from SDK setup is logged and swallowed so the activity still finishes
        // creating.
        try {
        	GameSdk.onCreate(this);
            GameSdk.init(this);
            GameSdk.adRequestBanner(this, AdBannerType.CENTER_BOTTOM, true);
        }catch (Exception e){
        	Log.i("sdk_create", "sdk_create" + e.toString());
        }
    }
	
    @Override
    protected void onStart() {
    	super.onStart();
    	
    	google_leader.OnStart();
    	GameSdk.onStart(this);
    }

    @Override
    protected void onStop() {
    	super.onStop();
    	
    	google_leader.OnStop();
    }

    @Override
    protected void onDestroy() {
    	// The director is ended before the SDK and the superclass tear down.
    	Director.getInstance().end();
    	GameSdk.onDestroy(this);
    	super.onDestroy();
    }

    @Override
    protected void onPause() {
    	GameSdk.onPause(this);
    	super.onPause();
        
    	Director.getInstance().pause();
        
        SoundManager.pause();
        // Settings are saved on every pause so a sound toggle persists if the process is killed.
        SoundManager.saveSettings(this);
	}

    @Override
    protected void onResume() {
    	super.onResume();   
        
    	Director.getInstance().resume();
    	SoundManager.resume();
    	
    	GameSdk.onResume(this);
	}
	
	public void onBackPressed(){
		// Does not call super, so back-key handling at this level is left entirely to GameSdk.
		GameSdk.onBackPressed();
	}
    
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    	super.onWindowFocusChanged(hasFocus);
    	
    	// Sound resumes only with window focus and pauses, saving settings, when focus is lost.
    	if (hasFocus) {
            SoundManager.applyPendingSound();
            SoundManager.resume();
        } else {
            SoundManager.pause();
            SoundManager.saveSettings(this);
        }
    }

    public void onSurfaceChanged(int w, int h) {
        boolean bIsLandscape = getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        // Example: with landscape requested, a 1280 by 720 surface starts the scene; with portrait
        // requested the same size waits for a later change where height is at least width.
        boolean bOK = !mStarted && (bIsLandscape && w >= h || !bIsLandscape && h >= w);
        if (bOK) {
            mStarted = true;
            createScene();
            Director.getInstance().runWithScene(mScene);
        }
    }

    public void onSurfaceCreated() {
        String err = checkPrecondition();
        // The default checkPrecondition returns null, which isEmpty treats as empty, so no dialog
        // appears.
        if (!TextUtils.isEmpty(err)) {
            runOnUiThread(new ErrorDialog(this, err));
        }
    }

    public void onSurfaceDestroyed() {
    }

    public void onDirectorEnded() {
    }

    public void onDirectorPaused() {
    }

    public void onDirectorResumed() {
    }

    public void onDirectorScreenCaptured(String path) {
    }
    
    /**
     * Hook called by the splash timer; MainActivity overrides it to open the menu.
     */
    public void of_openMainLayer(float dt){
    	
    }
    
    GameState gameData;
	private AdManager adManager;
}
