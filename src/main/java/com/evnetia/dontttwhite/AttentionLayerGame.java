/*
 * Runs one round of a tile-tapping game on a shared GameState. The constructor resets that state,
 * generates the symbol rows, builds the header and board, and may show a help overlay. Touches are
 * converted into board rows and columns, and the first correct tap starts the round through
 * of_begin. In modes 2, 4 and 6 the board scrolls every frame, while in modes 1, 3 and 5 each
 * correct tap scrolls it by one cell. of_done ends play, saves the per-mode best scores and
 * schedules a fail or result panel.
 */
package com.evnetia.dontttwhite;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.MotionEvent;

import com.tortador.pub.PubLayer;
import com.wiyun.engine.actions.CallFunc;
import com.wiyun.engine.actions.FadeOut;
import com.wiyun.engine.actions.MoveByPath;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.Place;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

import java.util.ArrayList;

import unnamed.ConfigUtil;
import unnamed.SoundManager;
import unnamed.SpriteFactory;
import unnamed.GameState;
import unnamed.FailPanel;
import unnamed.SymbolBoard;
import unnamed.ResultPanelBuilder;
import unnamed.ResultHeader;
import unnamed.TileSprite;

public class AttentionLayerGame extends PubLayer {
	
	/**
	 * True from of_begin until of_done, and gates of_frame, of_timing_check and of_done.
	 */
	boolean ib_gaming = false; 
	public GameState gameState;
	/**
	 * Static, so the count carries over replays and new layers, and every third completed round
	 * fires onEveryThirdDone.
	 */
	public static int done_count = 0;
	/**
	 * Set once in of_done; of_frame stops advancing when it is set, and touches on the board are
	 * ignored after it.
	 */
	boolean ib_done = false;
	
	ResultHeader panel_up;
	public float panel_game_miny = 0.0f;
	SymbolBoard panel_game;
	
	Sprite sprite_help;
	
	/**
	 * The GameState is reused by of_replay, so every field of a round is reset here; goal changes
	 * only in modes 3 and 5, and other modes keep the earlier goal.
	 */
	public AttentionLayerGame(Activity _activity, String _bgx, GameState _gs) {
		super(_activity, _bgx);
		
		gameState = _gs;
		
		gameState.current = 0;
		gameState.extra = 0;
		gameState.progress = 0;
		gameState.scale = 3;
		if(gameState.mode == 3) {
			gameState.goal = 30;
		}
		if(gameState.mode == 5) {
			gameState.goal = 10;
		}
		
		gameState.maxRows = 50;
		gameState.result = 0;
		gameState.finished = false;
		
		gameState.symbolIds = new ArrayList();
		gameState.symbolFlags = new ArrayList();
		
		// Number of rows to generate: mode 1 uses maxRows (50), mode 3 uses 1000 and every other
		// mode uses 2000.
		int kpin = gameState.maxRows;
		if (gameState.mode != 1) {
			kpin = 2000;
		}
		if (gameState.mode == 3) {
			kpin = 1000;
		}
		
		gameState.generate(kpin);
		panel_up = new ResultHeader(this);
		
		panel_game = new SymbolBoard(this);
		
		setTouchEnabled(true);
		SoundManager.reset();
		// Shown last so that the overlay sits above the board; the first touch only dismisses it.
		of_show_help();
	}
	
	/**
	 * Called from the touch handler on the first correct tap, so the timer and scrolling start
	 * only once the player begins.
	 */
	public void of_begin() {
		ib_gaming = true;
		once("of_timing_check(float)", 0.1f);
		
		scheduleByFrame(new TargetSelector(this, "of_frame(float)", 
				new Object[] { new Float(0) }), 0);
	}
	
	public void of_exit(float t) {
		Director.getInstance().popScene();
		SoundManager.playSound(SoundManager.gameButtonSoundId);
		gameState.listener.onLeaveGame();
	}
	
	/**
	 * The new layer gets the same GameState, and its constructor clears the scores and rows of the
	 * finished round.
	 */
	public void of_replay(float t) {
		SoundManager.playSound(SoundManager.gameButtonSoundId);
		Scene scene = Scene.make();
		scene.autoRelease(true);
		scene.addChild(new AttentionLayerGame(main_activity, 
				"pic/background_game.png", gameState));

		Director.getInstance().replaceScene(scene);
		gameState.listener.onLeaveGame();
	}
	
	public void of_share(float t) {
		gameState.leaderBoard.of_show();
		
	}
	
	/**
	 * Builds a 200-point downward path from the batch's current y. Each step is scrollSpeed × 10 ×
	 * cellHeight, or 1.2 times that in mode 4. scrollSpeed grows by 0.3 per point while below 6
	 * and is written back to the board, so a speed of 5.8 becomes 6.1 and then stays fixed.
	 */
	public void of_move(float t) {
		if (panel_game.state.mode == 2 
				|| panel_game.state.mode == 4
				|| panel_game.state.mode == 6) {
			float fPosY = panel_game.batch.getPositionY();
			
			MoveByPath move = (MoveByPath)MoveByPath.make().autoRelease();
			move.addPoint(0, fPosY, 0);
			
			for (int i = 0; i < 200; i++) {
				float dy = panel_game.scrollSpeed * 10.0f * panel_game.cellHeight;
				if (panel_game.state.mode == 4) {
					dy *= 1.2f;
				}
				fPosY -= dy;
				move.addPoint(0, fPosY, 10.0f);
				
				if (panel_game.scrollSpeed < 6.0f) {
					panel_game.scrollSpeed += 0.3f;
				}
			}
			panel_game.batch.runAction(move);
		}
	}
	
	public void of_menu(float t) {
		SoundManager.playSound(SoundManager.gameButtonSoundId);
		of_exit(0);
	}
	
	/**
	 * Queues itself again after a 0.1 delay, and the loop stops once ib_gaming is false.
	 */
	public synchronized void of_timing_check(float t) {
		if(!ib_gaming) return;
		panel_game.update();
		once("of_timing_check(float)", 0.1f);
	}
	
	public void of_frame(float _dt) {
		
		// Clamps a long frame, for example 0.1, to 0.02 so that the elapsed time and the scroll
		// distance grow by at most one short frame.
		if (_dt > 0.02f) {
			_dt = 0.02f;
		}
		if (ib_done == false && ib_gaming == true) {
		
			gameState.progress += _dt;
			
			// Grows per frame rather than per second, so from 3 it reaches 4 after 1000 frames; in
			// mode 4 this value is also the score.
			gameState.scale += 0.001;
			
			if (panel_game.state.mode == 2 
					|| panel_game.state.mode == 4
					|| panel_game.state.mode == 6) {
				// Scrolls 0.0167 × scale cells per frame, which at scale 3 is about 0.05 of a
				// cell, or roughly 3 cells over 60 frames.
				float dy = 0.0167f * panel_game.state.scale * panel_game.cellHeight;
				float fPosY = panel_game.batch.getPositionY();
				panel_game.batch.setPosition(0, fPosY - dy);
			}
			
			panel_up.refreshTime();
			panel_game.checkProgress();
		}
	}
	
	public void of_done(float t)  {
		if(ib_gaming == false) return;
		
		ib_gaming = false;
		ib_done = true;
		
		// Modes 2, 4, 5 and 6 always take the record path, and the other modes do so only when
		// result is 1.
		if (gameState.result != 1 
				&& gameState.mode != 2 
				&& gameState.mode != 4
				&& gameState.mode != 5
				&& gameState.mode != 6) {
			
			once("of_done_show_fail(float)", 2.0f);
		}
		else {
			gameState.finished = false;
			
			// A single pass in which finished becomes true only on a new best. Mode 1 keeps the
			// lowest time and mode 4 the highest scale, and 0 in either means no record yet.
			do {
				if (gameState.mode == 1) {
					if (gameState.bestScore1 == 0) {
						gameState.bestScore1 = gameState.progress;
						gameState.finished = true;
					}
					else if (gameState.bestScore1 > gameState.progress) {
						gameState.bestScore1 = gameState.progress;
						gameState.finished = true;
					}
				}
				
				if (gameState.mode == 2) {
					if (gameState.extra > gameState.bestScore2) {
						gameState.bestScore2 = gameState.extra;
						gameState.finished = true;
					}
				}
				
				if (gameState.mode == 3) {
					if (gameState.extra > gameState.bestScore3) {
						gameState.bestScore3 = gameState.extra;
						gameState.finished = true;
					}
				}
				
				if (gameState.mode == 4) {
					if (gameState.bestScore4 == 0) {
						gameState.bestScore4 = gameState.scale;
						gameState.finished = true;
					} else if (gameState.bestScore4 < gameState.scale) {
						gameState.bestScore4 = gameState.scale;
						gameState.finished = true;
					}
				}
				
				if (gameState.mode == 5) {
					if (gameState.extra > gameState.bestScore5) {
						gameState.bestScore5 = gameState.extra;
						gameState.finished = true;
					}
				}
				
				if (gameState.mode == 6) {
					if (gameState.extra > gameState.bestScore6) {
						gameState.bestScore6 = gameState.extra;
						gameState.finished = true;
					}
				}
				
			}while(false);
			
			// All six bests are written every time, even when only one mode changed, and commit
			// writes them before it returns.
			SharedPreferences sp = gameState.activity.getSharedPreferences(gameState.recordKey,
					Activity.MODE_PRIVATE);
			
			SharedPreferences.Editor editor = sp.edit();
			editor.putFloat("max_score1", gameState.bestScore1);
			editor.putInt("max_score2", gameState.bestScore2);
			editor.putInt("max_score3", gameState.bestScore3);
			editor.putFloat("max_score4", gameState.bestScore4);
			editor.putInt("max_score5", gameState.bestScore5);
			editor.putInt("max_score6", gameState.bestScore6);
			editor.commit();
			
			// The result panel waits 2 after a mode 2 round whose result is not 1, and 0.5 in
			// every other case.
			float dy = 2;
			if (gameState.mode != 2 || gameState.result == 1) {
				dy = 0.5f;
			} 
			
			once("of_done_show_record(float)", dy);
		}
		
		// Counted on both the fail path and the record path.
		done_count ++;
		if(done_count % 3 == 0) {
			gameState.listener.onEveryThirdDone();
		}
		
		gameState.listener.onGameDone();
	}
	
	public void of_done_show_fail(float dt) {
		new FailPanel(this);
	}
	
	public void of_done_show_record(float dt) {
	    new ResultPanelBuilder(this);
        // Leaderboard id is mode − 1. Mode 1 submits the time × 1000, so 12.345 becomes 12345;
        // mode 4 submits scale × 1000, so 4.2 becomes 4200; other modes submit the tap count. The
        // score is submitted even when it is not a new best.
        int lbId = gameState.mode-1; 
        int score = 0;
        
        if (gameState.mode == 1) {
            score = (int)(gameState.progress * 1000.0f);
        } else if (gameState.mode == 4) {
            score = (int)(gameState.scale * 1000.0f);
        } else {
            score = gameState.extra;
        }
        
        gameState.leaderBoard.of_submit(lbId, (long) score);
	}
	
	/**
	 * A per-mode counter under "game_help_show_" plus the mode means the full-screen help at
	 * z-order 9 appears only while the count is 0, and the counter rises on every round.
	 */
	public void of_show_help() {
		String sx = "game_help_show_" + gameState.mode;
		int nCount = ConfigUtil.loadInt(main_activity, sx);
		if (nCount == 0) {
			sprite_help = SpriteFactory.addSprite(this, 
					"pic_help/help_page_" + gameState.mode + ".png", 
					WYRect.make(0, 0, size.width, size.height),
					9);
		}
		ConfigUtil.saveInt(main_activity, sx, nCount + 1);
	}
	/**
	 * While help is up, a touch only removes it; after that, touches are tested against the board
	 * until the round is done, and every touch is consumed.
	 */
	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		if (sprite_help != null) {
			removeChild(sprite_help, true);
			sprite_help = null;
			SoundManager.playSound(SoundManager.gameButtonSoundId);
		} else {
			WYPoint pt = Director.getInstance().convertToGL(event.getX(), event.getY());
			SymbolBoard board = panel_game;
			if (!board.game.ib_done) {
				// Board-local coordinates include the scroll offset. With cellHeight 100, y 250
				// gives row 2, and the int cast truncates toward zero, so y −10 also gives row 0.
				WYPoint local = board.batch.convertToNodeSpace(pt.x, pt.y);
				int row = (int) (local.y / board.cellHeight);
				int col = (int) (local.x / board.cellWidth);
				if (row >= 0) {
					// A row flagged 1 marks its symbol column as a tile that must not be touched.
					if (row < board.state.symbolIds.size() && board.state.symbolIds.get(row).intValue() == col
							&& board.state.symbolFlags.get(row).intValue() == 1) {
						// touched a tile that must not be touched
						board.markWrong(row, col);
					} else {
						int current = board.state.current;
						int currentCol = board.state.symbolIds.get(current).intValue();
						WYRect rect;
						// The first tile needs an exact hit, and later ones get a 2×2-cell box
						// centred on the expected cell. For column 2, row 5 and 100-unit cells,
						// the box is x 150–350 and y 450–650.
						if (board.state.current == 0) {
							rect = board.rectFor(current, currentCol);
						} else {
							// enlarged hit area around the expected tile
							rect = WYRect.make((currentCol - 0.5f) * board.cellWidth, (current - 0.5f) * board.cellHeight,
									board.cellWidth * 2.0f, board.cellHeight * 2.0f);
						}
						if (rect.containsPoint(local)) {
							int tapped = board.state.current;
							int tappedCol = board.state.symbolIds.get(tapped).intValue();
							board.state.current++;
							board.state.extra++;
							// In mode 5, every 50th tap adds 10 to goal and fades out a bonus
							// image.
							if (board.state.mode == 5 && board.state.extra > 0 && board.state.extra % 50 == 0) {
								board.state.goal += 10.0f;
								WYRect bonusRect = WYRect.make(board.scaleX * 75.0f, board.scaleY * 500.0f,
										board.scaleX * 330.0f, board.scaleX * 110.0f);
								Sprite bonus = SpriteFactory.addSprite(board.game, "pic/pic_add_10s.png", bonusRect, 10);
								CallFunc remove = board.game.of_get_callfunc_remove(board.game, bonus);
								bonus.runAction((Sequence) Sequence.make((FadeOut) FadeOut.make(1.0f).autoRelease(),
										remove).autoRelease());
							}
							// skip rows that need no touch
							while (board.state.current < board.state.symbolIds.size()
									&& board.state.symbolFlags.get(board.state.current).intValue() >= 0) {
								board.state.current++;
							}
							board.game.panel_up.refreshScore();
							// The first tap removes the blocking sprite, greys the hint and starts
							// the timer and scrolling.
							if (tapped == 0) {
								board.game.removeChild(board.blockSprite, true);
								board.hintSprite.setTextureRect(board.grayRect);
								board.game.of_begin();
							} else {
								TileSprite tile = board.findBlock(tapped, tappedCol);
								if (tile != null) {
									tile.setTextureRect(board.grayRect);
								}
							}
							// Mode 1 finishes on row maxRows − 1 (49), and other modes finish on
							// the last generated row.
							if (board.state.mode == 1) {
								if (tapped == board.state.maxRows - 1) {
									board.finish(1);
								}
							} else if (tapped == board.state.symbolIds.size() - 1) {
								board.finish(1);
							}
							// Slides the board one cell down over 0.06, then Place puts it exactly
							// there so that rounding cannot build up.
							if (board.state.mode == 1 || board.state.mode == 3 || board.state.mode == 5) {
								float fPosY = board.batch.getPositionY();
								float dy = board.cellHeight;
								Sequence scroll = (Sequence) Sequence.make((MoveTo) MoveTo.make(0.06f, 0.0f,
										fPosY, 0.0f, fPosY - dy).autoRelease(),
										(Place) Place.make(0.0f, fPosY - dy).autoRelease()).autoRelease();
								board.batch.runAction(scroll);
							}
							if (board.symbolCodes != null) {
								int soundCount = board.symbolCodes.size();
								if (soundCount > 0) {
									// Sounds cycle through symbolCodes by tap index, so with 7
									// codes tap 9 plays the code at index 2.
									SoundManager.playSound(board.symbolCodes.get(tapped % soundCount).intValue());
									return true;
								}
							}
							return true;
						}
						// A tap on the current row in another column counts as wrong, but only
						// after the round has begun.
						if (board.state.current != 0 && row == board.state.current
								&& board.state.symbolIds.get(row).intValue() != col) {
							board.markWrong(row, col);
						}
					}
				}
			}
		}
		return true;
	    
	}
	
	
}
