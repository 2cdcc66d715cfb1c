/*
 * Wraps a GoogleGamesHelper to sign in to the game service, submit leaderboard scores and show the
 * leaderboard. The public of_* request methods post MESSAGE_* codes to myHandler, and the
 * of_private_* methods do the work against mHelper. ggs_connect_succ_do records what to do after a
 * sign-in that was started for a request: 1 shows the leaderboard, 2 submits current_score for
 * current_index. onSignInSucceeded resets it to 0. The owning activity must forward its start,
 * stop and activity-result events to OnStart, OnStop and onActivityResult.
 */
package com.tortador.pub.googleservice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.wiyun.engine.dialog.Dialog;

import java.util.ArrayList;

import unnamed.GoogleGamesHelper;
import unnamed.LeaderboardIdSource;
import unnamed.MessageHandler;
import unnamed.SignInListener;

public class PubGoogleLeaderBoard implements SignInListener
{
	public static final int MESSAGE_SUBMIT_SCORE     = 80001;
	public static final int MESSAGE_SIGNIN           = 80002;
	public static final int MESSAGE_SHOW_LEADERBOARD = 80003;
	
	
	/**
	 * Used only when ggs_connect_succ_do is 2. In this class they are set only by these
	 * initializers.
	 */
	public int  current_index = -1;
	public long current_score = -1;
	
	LeaderboardIdSource listener;
	Activity activity;
	public Handler myHandler = new MessageHandler(this); 
	
	public ArrayList<Long>   score_list;
	public ArrayList<String> id_list;
	
	public  GoogleGamesHelper mHelper;
	
	/**
	 * Only of_private_show_leaderboard sets it here, to 1.
	 */
	public int ggs_connect_succ_do = 0;  //1.only show;   2.signin and updatescore
	
	//登录失败的次数
	public int ggs_signin_count = 0; 
	
	public boolean ggs_connect_succed = false;
	
	public PubGoogleLeaderBoard(Activity activity, LeaderboardIdSource listener)
	{
		this.activity = activity;
		this.listener =  listener;
		
		//cache id
		id_list = new ArrayList<String>();
		// The ids are cached once. A score index is a position in this list, and of_set_listener
		// does not refresh it.
		id_list = this.listener.getIds();		
		
		mHelper = new GoogleGamesHelper(this.activity);		
		mHelper.setup(this, 1, new String[]{} );
	}
	
	public void OnStart() 
	{
		try
		{
			// Any exception from the helper's start is printed and swallowed.
			mHelper.onStart(activity);
		}
		catch(Exception err)
		{
			err.printStackTrace();
		}
	}	
	
	public void OnStop() 
	{
		mHelper.onStop();
	}
	
	public void of_signin()
	{
		myHandler.sendEmptyMessage(MESSAGE_SIGNIN);
	}
	
	public void of_set_listener(LeaderboardIdSource listener)
	{
		this.listener = listener;
	}
	
	/**
	 * If a sender is given it must be a Dialog, which is hidden first. Tag 1 requests sign-in, tag
	 * 2 requests the leaderboard, and other tags only hide the dialog.
	 */
	public void OnGoogleDialog(float dt, int tag, Object sender)
	 {
		 if(sender !=null)
			 ((Dialog)sender).setVisible(false);
		 
		 if(tag ==1)
			 of_signin();
		 
		 if(tag ==2)
			 of_show();
	 }
	
	public boolean of_is_signed()
	{
		return mHelper.isSignedIn();
	}
	
	//only show
	public void of_show()
	{
		myHandler.sendEmptyMessage(MESSAGE_SHOW_LEADERBOARD);
	}
	
	//已登录时才提交分数
	public void of_submit(int index, Long score)
	{
		// When not signed in, the score is dropped without being queued.
		if (mHelper.isSignedIn())
		{
			Bundle bundle = new Bundle();
			bundle.putInt("index", index);
			bundle.putLong("score", score);

			Message msg = new Message(); 
			msg.setData(bundle);
			msg.what = MESSAGE_SUBMIT_SCORE ;
			myHandler.sendMessage(msg);
		}
	}
	
	
	public final void of_private_signin()
	{
		try
		{
			mHelper.signIn();
		}
		catch(Exception err)
		{
			Log.e("XXXXX","XXXXX of_signin " + err.toString());
			
			err.printStackTrace();
		}
	}
	

	public final void of_private_subimit_score(Bundle bundle)
	{		
		int index = bundle.getInt("index");
		long score = bundle.getLong("score");
		
		// An out-of-range index is ignored. For example, with 3 ids, index 3 returns without
		// submitting.
		if (index <0 || index >= id_list.size())
			return;
		
		String id = id_list.get(index);
		
		try
		{
			mHelper.getClient().submitScore(id, score);
			Log.i("XXXXX","XXXXX of_subimit_score - 单独提交  " + id + " score = " + score);
		}
		catch(Exception err)
		{
			Log.e("XXXXX","XXXXX of_subimit_score " + err.toString());
			
			err.printStackTrace();
		}
	}

	
	//登录成功后调用，分数列表为空时不提交
	private void of_private_submit_score_all()
	{
		score_list = new ArrayList<Long>();
		
		LeaderboardIdSource listener = this.listener;
		score_list = null;
		
		
		// Returns unless both lists exist and have the same nonzero length.
		if(id_list == null || score_list == null)
			return;
		
		if(id_list.size() ==0 || id_list.size() != score_list.size())
			return;
		
		try
		{		
			// Scores are paired with ids by position.
			for(int i=0;i<id_list.size();i++)
			{	
				String id = id_list.get(i);
				
				Long score = score_list.get(i);
				
				mHelper.getClient().submitScore(id, score);		
			}		
		}
		catch(Exception err)
		{
			Log.e("XXXXX","XXXXX of_submit_score_all " + err.toString());
			
			err.printStackTrace();
		}		
	}

	
	//未登录时先登录，登录成功后再显示
	public final void of_private_show_leaderboard()
	{
		// When not signed in, the leaderboard is shown later by onSignInSucceeded.
		if (!mHelper.isSignedIn())
		{
			ggs_connect_succ_do = 1;
			of_signin();
		}
		else
		{
			of_private_show_leaderboard_only_show();
		}
	}
	


	private void of_private_show_leaderboard_only_show()
	{		
		try
		{	
		    // The result comes back through the activity's onActivityResult, which is expected to
		    // forward it here.
		    activity.startActivityForResult(mHelper.getClient().client.getLeaderboardIntent(),9002); 
		}
		catch(Exception err)
		{
			Log.e("XXXXX","XXXXX of_show_leaderboard_private " + err.toString());				
			err.printStackTrace();
		}
	}
	

	
	@Override
	public void onSignInFailed() 
	{
		Log.i("XXXXX","XXXXX  onSignInFailed () called " + ggs_signin_count);		
		
		ggs_connect_succed = false;
		//登录失败次数加一
		ggs_signin_count++;
	}

	@Override
	public void onSignInSucceeded() 
	{
		Log.i("XXXXX","XXXXX  onSignInSucceeded () called ");
		
		of_private_submit_score_all();
		
		if(ggs_connect_succ_do ==1)
		{
			of_private_show_leaderboard_only_show();
			Log.i("XXXXX","XXXXX  onSignInSucceeded () called：of_submit_score_all of_show_leaderboard_private ");

		}
	
		if(ggs_connect_succ_do ==2)
		{
			//1.先提交没完成提交的。2.然后再进行提交操作
			of_submit(current_index, current_score);
		}
		
		ggs_connect_succ_do = 0;
		ggs_connect_succed = true;
	}
	
	
	public void onActivityResult(int requestCode, 
            int responseCode, 
            Intent intent)
	{
		// Only the codes are forwarded. The intent is not passed on.
		mHelper.onActivityResult(requestCode, responseCode);
	}
	

	//判断是否已连接网络
	 public static boolean isConnectedToInternet(Context context) 
	 {
		    ConnectivityManager connectivity =(ConnectivityManager) context
		    		.getSystemService(Context.CONNECTIVITY_SERVICE);
		    // Returns true as soon as any network reports CONNECTED.
		    NetworkInfo[] info = connectivity.getAllNetworkInfo();
		    if (info != null) {
		       for (int i = 0; i < info.length; i++) {
		          if (info[i].getState() == NetworkInfo.State.CONNECTED) {
		             return true;
		          }
		       }
		    }
		    return false;
	 }	

}
