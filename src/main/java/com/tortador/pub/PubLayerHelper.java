/*
 * Shows a help screen in its own pushed scene and pages through pictures listed in the "pic_list"
 * section of an asset config file, one path per line. Each picture becomes the background texture.
 * The constructor order matters: the parent constructor creates sprite_background, of_init loads
 * the textures and shows the first one, and of_init_button then reads pic_list to decide whether
 * the arrows are visible. Back and forward buttons, horizontal swipes, the close button and the
 * Back key move between pictures or pop the scene. The number of times the screen has been opened
 * is kept in persistent config under "help_open_time".
 */
package com.tortador.pub;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

import java.util.ArrayList;

import unnamed.ConfigUtil;
import unnamed.SoundManager;
import unnamed.SpriteFactory;

public class PubLayerHelper extends PubLayer 
{
	String  config_file = "pic_help/pub_help_config";
	
	Button  button_close;
	Button  button_back;
	Button  button_forward;
	
	WYPoint last_touch;
	
	
	public ArrayList<Texture2D>	 pic_list;
	/**
	 * -1 means no picture is selected. of_set_help_pic checks the range before using it.
	 */
	public int	 current_index = -1;
	
	
	//读取帮助界面已打开的次数
	static public int get_opened_time(Activity main_activity)
	{
		int times = ConfigUtil.loadInt(main_activity,"help_open_time");
		// Any negative stored value is reported as 0.
		if(times < 0)
			times = 0;
		return times;
	}
	
	static public void save_opened_time(Activity main_activity)
	{
		int   times = ConfigUtil.loadInt(main_activity,"help_open_time");
		// Adds one to the raw stored value without clamping, unlike get_opened_time.
		ConfigUtil.saveInt(main_activity, "help_open_time", times+1);
	}
	
	
	static public void open(Activity act)
	{
		Scene scene = Scene.make();
		scene.autoRelease(true);
		// The placeholder background is replaced by the first help picture in of_init when the
		// list is not empty.
		PubLayerHelper layer_help = new PubLayerHelper(act, "pic/pic_none.png");
		scene.addChild(layer_help);
		// Pushing the scene lets every popScene call in this class return to the screen that
		// opened the help.
		Director.getInstance().pushScene(scene);
	}
	
	
	
	public PubLayerHelper(Activity act, String path)
	{
		super(act, path);
		
		setTouchEnabled(true);
		setKeyEnabled(true);

		of_init();
		of_init_button();
		
		//保存打开界面的次数
		save_opened_time(act);
	   
	}
	
	public void of_init()
	{
		String text = ConfigUtil.readAsset(main_activity, config_file);
		
		// Each line of the section is used as a texture path, in order.
		String[] lines = ConfigUtil.extractSection(text, "pic_list").split("\n");
		
		pic_list = new ArrayList<Texture2D>();
		
		for (int i=0; i<lines.length;i++)
		{
			Texture2D tex = Texture2D.make(lines[i]);			
			pic_list.add(tex);
		}
		
		if(pic_list.size() >0)
		{
			current_index = 0;
		}

		of_set_help_pic();		
	}
	
	
	public void of_init_button()
	{
		// On an 800x480 screen (rx = ry = 1), the close button sits at (750, 430) with a size of
		// 36x38.
		WYRect closert = WYRect.make(size.width - 50*rx,size.height - 50*ry, 36*rx, 38*rx);
		WYRect backrt = WYRect.make(5*rx, 75*rx, 52*rx, 52*rx);
		WYRect forwardrt = WYRect.make(size.width -57*rx , 75*rx, 52*rx, 52*rx);
		TargetSelector ts_close = new TargetSelector(this, "OnCloseButton(float)",new Object[] {0.0f});
		TargetSelector ts_back = new TargetSelector(this, "OnBackButton(float)",new Object[] {0.0f});
		TargetSelector ts_forward = new TargetSelector(this, "OnForwardButton(float)",new Object[] {0.0f});
		
		button_close = SpriteFactory.createButton(this, "pic_help/button_close.png", closert,ts_close,1);
		button_back = SpriteFactory.createButton(this, "pic_help/button_backward.png", backrt,ts_back,1);		
		button_forward = SpriteFactory.createButton(this, "pic_help/button_forward.png", forwardrt,ts_forward,1);
		
		// With zero or one picture the arrows are hidden, but swipes still page through pictures
		// or close the screen.
		if(pic_list.size() <=1)
		{
			button_back.setVisible(false);
			button_forward.setVisible(false);
		}
	}
	
	public void OnCloseButton(float dt)
	{
		SoundManager.playSound(SoundManager.buttonSound);
		Director.getInstance().popScene();
	}
	
	public void OnBackButton(float dt)
	{
		SoundManager.playSound(SoundManager.buttonSound);
		of_back();
	}
	
	public void OnForwardButton(float dt)
	{
		SoundManager.playSound(SoundManager.buttonSound);
		of_forward();		
	}

	public void of_back()
	{
		// On the first picture, going back closes the screen. Both tests are checked, but at index
		// 0 only the first one passes.
		if(current_index == 0)
		{
			Director.getInstance().popScene();
		}
			
		if(current_index > 0)
		{
			current_index--;
			of_set_help_pic();
		}		
	}
	
	public void of_forward()
	{
		// With an empty list, current_index is -1 and equals size() - 1, so forward closes the
		// screen.
		if(current_index == pic_list.size() -1)
		{
			Director.getInstance().popScene();
		}
		
		if(current_index < pic_list.size() -1)
		{
			current_index++;
			of_set_help_pic();
		}
	}
	
	public void of_set_help_pic()
	{
		if (current_index >= 0  && current_index < pic_list.size())
			sprite_background.setTexture(pic_list.get(current_index));
		
	}
	
	
	@Override
	public boolean wyTouchesBegan(MotionEvent event)
	{	
			WYPoint ll = Director.getInstance().convertToGL(event.getX(), event.getY());
			last_touch = WYPoint.make(ll.x, ll.y);		
		
		return super.wyTouchesBegan(event);
	}
	
	@Override
	public boolean wyTouchesEnded(MotionEvent event)
	{	
			WYPoint ll = Director.getInstance().convertToGL(event.getX(), event.getY());
			if(last_touch != null)
			{			
				//向右滑动超过50*rx时后退，其余情况前进
				if(ll.x - last_touch.x > 50*rx)
				{
					OnBackButton(0);
				}
				else
				{
					OnForwardButton(0);
				}			
			}
		
		return super.wyTouchesEnded(event);
	}
	

	@Override
	public boolean wyTouchesCancelled(MotionEvent event)
	{	
			
			// Clearing the start point makes a later end event without a new touch-down do
			// nothing.
			last_touch = null;
		
		
		return super.wyTouchesCancelled(event);
	}
	
	@Override
	public boolean 	wyKeyDown (KeyEvent event)
	{
		int c = event.getKeyCode();	
		
		//返回键
		if (c == KeyEvent.KEYCODE_BACK)
		{
			Director.getInstance().popScene();
			return true;
		}
		// Other keys are not consumed.
		return false;
	}

}
