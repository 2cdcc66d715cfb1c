/*
 * Gives game screens a background sprite stretched to the window and helpers that run work after a
 * delay. The constructor sets the layer size and the scale factors rx and ry against an 800x480
 * landscape or 480x800 portrait reference. The helpers build TargetSelector objects that name
 * methods of this class by signature string, such as "of_remove(float,Object,Object)", so renaming
 * one of those methods breaks its scheduled calls. The static ii_remove_call_count goes up when a
 * parent/child removal is scheduled and down when of_remove runs, and of_remove appends its value
 * to a log file at every multiple of 100.
 */
package com.tortador.pub;

import android.app.Activity;
import android.text.format.Time;
import android.util.Log;

import com.tortador.particle.PubParticleManager;
import com.wiyun.engine.actions.CallFunc;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.INodeVirtualMethods;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYSize;
import com.wiyun.engine.utils.TargetSelector;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.ConfigUtil;
import unnamed.SoundManager;

public class PubLayer extends Layer implements INodeVirtualMethods
{	
	/**
	 * Shared by all instances because it is static. The tag-based of_remove_by_time path never
	 * changes it.
	 */
	public static int  ii_remove_call_count = 0;	
	
	public Activity main_activity;	
	public String   background_file;
	public Sprite   sprite_background; 
		
	public WYSize 	 size;  //窗体的大小
	
	public float 	 rx = 1;
	public float 	 ry = 1;
	
	public PubParticleManager particle_manager;
	
	public PubLayer(Activity main_activity, String background_file )
	{
		this.main_activity = main_activity;
		this.background_file = background_file;	
		
		// The size is read once here, so rx, ry and the background size do not follow later window
		// changes.
		size =  Director.getInstance().getWindowSize();	

		particle_manager = new PubParticleManager(this,9);
		
		//按800*480（横屏）或480*800（竖屏）的基准计算缩放比例
		if (size.width > size.height)
		{
			// For a 1280x720 landscape window, rx = 1.6 and ry = 1.5.
			rx = size.width / 800f;
			ry = size.height / 480f;
		}
		else
		{
			rx = size.width / 480f;
			ry = size.height/ 800f;
		}
		
		sprite_background = Sprite.make(Texture2D.make(background_file));
		sprite_background.setPosition(size.width / 2, size.height / 2); 
		
		// Forcing the content size to the window stretches the background to fill the screen
		// whatever the texture's own aspect ratio is.
		sprite_background.setContentSize(size.width, size.height);
		sprite_background.setAutoFit(true);
				
		addChild(sprite_background);
		
		// Registers this object as the handler of the INodeVirtualMethods callbacks overridden
		// below.
		setJavaVirtualMethods(this);		
	}
	
	
	float DP(float value)
	{
		return ConfigUtil.identity(value);
	}
	
	@Override
	public void jDraw()
	{
	}
	
	@Override
	public void jOnEnter()
	{
	}
	
	@Override
	public void jOnEnterTransitionDidFinish()
	{
	}
	
	@Override
	public void jOnExit()
	{
	}
	
	public  void once(String purl, float delay)
	{
		once(this, purl,delay);
	}
	
	//延时delay秒后调用target上名为purl的方法
	public  void once(Object target, String purl, float delay)
	{ 		
	    // The selector receives a single argument, a float 0, so the named method is expected to
	    // take one float.
	    float time_add = 0;
	    
	    scheduleOnce (new TargetSelector(target, purl, new Object[] { time_add }), delay);
	}	
	
	public  void of_play_sound_post(float dt, int sound_id)
	{
	    // dt is used only as the delay. of_get_target_sound passes 0.0f to of_play_sound, so
	    // of_play_sound_post(0.5f, id) plays the sound after half a second.
	    scheduleOnce (of_get_target_sound(dt, sound_id), dt);
	}
	
	//播放声音
	public  void of_play_sound(float dt, int sound_id)
	{	
		SoundManager.playSound(sound_id);
	}
	
	public  void of_remove_by_time(float delay, int tag)
	{
		// After the delay, the child with this tag is removed from this layer itself. The removal
		// counter is not touched.
		scheduleOnce(new TargetSelector(this,"of_remove_by_tag(float,int)",new Object[] {0.0f, tag}),delay);		
	}
	
	
	public  void of_remove_by_time(float delay, Object parent, Object child)
	{
		// Both arguments must be Nodes, or the casts throw before anything is scheduled.
		scheduleOnce(of_get_ts_remove((Node)parent,(Node)child), delay);
		ii_remove_call_count++;
	}
	
	
	public  void of_remove_by_tag(float dt, int tag)
	{
		removeChild(tag, true);
	}
	

	public  void of_remove(float dt, Object parent, Object child)
	{
		// With a null argument it returns before decrementing, so that scheduled removal stays
		// counted.
		if(parent==null || child ==null )
			return;
		
		((Node)parent).removeChild((Node)child, true);
		ii_remove_call_count--;
		
		
		// The value is logged only at 100, 200 and so on. Zero and negative multiples are excluded
		// by the second test.
		if(ii_remove_call_count%100 == 0 && ii_remove_call_count>1 )
		{
			
			  String show_str = "ii_remove_call_count = " + ii_remove_call_count ;
			  String s = (String.valueOf(System.currentTimeMillis()));
			  // Dropping the last 7 digits of the millisecond clock starts a new file about every
			  // 10^7 ms, which is roughly 2.8 hours. For example, "1234567891234" gives
			  // debug_log_123456.txt.
			  String srev = "debug_log_" + s.substring(0, s.length() -7)  + ".txt";
				
			  String endDir = "/sdcard/com.tortador.collect";
			  
				
		        File f = new File(endDir);
		        if (!f.exists()) 
		        {
		            f.mkdirs();
		        }
		        if (!endDir.substring(endDir.length() - 1).equals("/")) {
		            endDir += "/";
		        }
			
			
				
			  try 
		      {
		        	  Time t=new Time();
				      t.setToNow(); // 取得系统时间。
		        	  String response_new = "\r\n" + t.format2445() + "\r\n"+ show_str + "\r\n\r\n";
				
		    	  
		        	  	// true opens the file in append mode, so repeated entries accumulate in
		        	  	// the same file.
		        	  	FileOutputStream fout = new FileOutputStream(endDir + srev,true); // 第二个参数表示以追加方式写入文件
		        	  	byte [] bytes = response_new.getBytes();
		        	   
		        	  	fout.write(bytes);
		        	  	fout.close();
		      
		     } catch (Exception e) 
		     {
		    	 // A write failure is only logged. The child has already been removed by then.
		    	 Log.e("of_create_file", "of_create_file" + e.toString());
		     }
			
			  
		}
	}
	
	public  TargetSelector of_get_target_sound(float dt, int sound_id)
	{
		// The first argument is a 0.0f that fills of_play_sound's float dt parameter.
		TargetSelector tar=new TargetSelector(this, 
				"of_play_sound(float,int)",
				new Object[] {0.0f,sound_id});
		
		return tar;
	}
	
	
	public  CallFunc of_get_callfunc_remove(Node parent, Node child)
	{
		TargetSelector tar = of_get_ts_remove(parent, child);
		// The counter is raised when the CallFunc is built, even if the action never runs.
		CallFunc callFunc = (CallFunc)CallFunc.make(tar).autoRelease();
		ii_remove_call_count++;
		return callFunc;
	}
	
	public  CallFunc of_get_callfund_playsound(int sound_id)
	{
		return (CallFunc)CallFunc.make(of_get_target_sound(0,sound_id)).autoRelease();	
	}
	
	
	
	public  TargetSelector of_get_ts_remove(Node parent, Node child)
	{
		// The signature string must match of_remove exactly. The leading 0.0f fills its dt
		// parameter.
		TargetSelector tar = new TargetSelector(this, 
				"of_remove(float,Object,Object)",
					new Object[] {0.0f, parent, child});		
		return tar;
	}
	
}
