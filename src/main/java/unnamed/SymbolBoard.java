/*
 * Builds and scrolls the tile grid for a round. Each row has state.columns white tiles, with the
 * row's chosen column from GameState.symbolIds shown blue, or red when its symbolFlags entry is 1.
 * Rows are created on demand as the batch node's y offset goes negative and removed once well
 * behind it. update ends the round when the current row scrolls past, markWrong ends it on a wrong
 * tile, and checkProgress ends goal-based modes; all three call finish, which stores the result
 * code and calls the game's of_done. loadSymbols separately fills symbolCodes with sound ids.
 */
package unnamed;

import com.evnetia.dontttwhite.AttentionLayerGame;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.Shake;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.nodes.SpriteBatchNode;
import com.wiyun.engine.nodes.SpriteEx;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

import java.util.ArrayList;

public final class SymbolBoard {
   public AttentionLayerGame game;
   public GameState state;
   public float scrollSpeed;
   /**
    * Number of rows built from row 0 onward, which is also the index of the next row update will
    * build.
    */
   private int renderedCount;
   /**
    * Rows that fit in the screen height plus one, so a partly visible row is counted too.
    */
   private int visibleRows;
   public float scaleX;
   public float scaleY;
   public float cellWidth;
   public float cellHeight;
   /**
    * Built rows in build order, oldest first; update removes old rows from the front of this list.
    */
   private ArrayList<TileList> tileList;
   /**
    * Remaining-amount threshold for the tick sound in checkProgress; it starts at 4 and drops by
    * one after each tick.
    */
   private int warningLevel;
   private RectAtlas layout;
   public SpriteBatchNode batch;
   public ArrayList<Integer> symbolCodes;
   public Sprite blockSprite;
   public SpriteEx hintSprite;
   public WYRect grayRect;
   private WYRect whiteRect;
   private WYRect blueRect;
   private WYRect redRect;
   private WYRect goRect;

   public SymbolBoard(AttentionLayerGame game) {
      this.scrollSpeed = 3.0F;
      this.renderedCount = 20;
      this.visibleRows = 10;
      this.tileList = new ArrayList<TileList>();
      this.warningLevel = 4;
      this.game = game;
      this.state = game.gameState;
      this.scaleX = game.rx;
      this.scaleY = game.ry;
      this.cellWidth = this.game.size.width / this.state.columns;
      // Four rows fill the screen height: with a height of 800 each cell is 200 tall, so
      // visibleRows is 800 / 200 + 1 = 5 and renderedCount becomes 15 until initBoard overwrites
      // it.
      this.cellHeight = this.game.size.height / 4.0F;
      this.visibleRows = (int)(this.game.size.height / this.cellHeight) + 1;
      this.renderedCount = this.visibleRows + 10;
      this.loadSymbols();
      this.batch = SpriteBatchNode.make(Texture2D.make("symbol/symbol_attention.png"));
      // Shifting the batch up by one cell height puts row 0 next to the band from 0 to cellHeight
      // that initBoard fills with the yellow block sprite.
      this.batch.setPosition(0.0F, this.cellHeight);
      this.game.addChild(this.batch, 1);
      this.batch.setBlend(false);
      // Named sub-rectangles of the shared symbol texture come from this layout asset; each tile
      // later shows one of the five regions found here.
      String layoutText = ConfigUtil.readAsset(this.state.activity, "config/symbol_attention_rect");
      this.layout = new RectAtlas(layoutText);
      this.grayRect = this.layout.findRect("block_gray.png");
      this.whiteRect = this.layout.findRect("block_white.png");
      this.blueRect = this.layout.findRect("block_blue.png");
      this.redRect = this.layout.findRect("block_red.png");
      this.goRect = this.layout.findRect("block_go.png");
      // This must run last, because buildRow uses the batch and the rectangles set up above.
      this.initBoard();
   }

   /**
    * Creates sprites for one row and does nothing when the index is past the end of symbolIds. In
    * the chosen column the tile gets isMatch 1 and the blue region, or red when the row's flag is
    * 1; every other tile is white with isMatch 0. The finished row is appended to tileList, whose
    * front-removal in update relies on rows being added in build order.
    */
   private void buildRow(int rowIndex) {
      if(rowIndex < this.state.symbolIds.size()) {
         int symbolId = this.state.symbolIds.get(rowIndex).intValue();
         // symbolFlags is read at the same index; GameState.generate adds to both lists together,
         // so they have the same length.
         int flag = this.state.symbolFlags.get(rowIndex).intValue();
         TileList tileList = new TileList();
         tileList.row = rowIndex;

         for(int col = 0; col < this.state.columns; ++col) {
            WYRect block = this.whiteRect;
            WYRect rect = this.rectFor(rowIndex, col);
            int isMatch = 0;
            if(col == symbolId) {
               isMatch = 1;
               block = this.blueRect;
               if(flag == 1) {
                  block = this.redRect;
               }
            }

            TileSprite tile = TileSprite.create(this.batch, block, 0);
            tile.setPosition(rect.midX(), rect.midY());
            tile.setContentSize(rect.size.width, rect.size.height);
            tile.setAutoFit(true);
            tile.autoRelease(true);
            tile.setIndex(rowIndex, col, isMatch, null);
            tileList.items.add(tile);
         }

         // Only row 0 gets the go hint, placed over the same cell rectangle as that row's chosen
         // tile.
         if(rowIndex == 0) {
            WYRect goCell = this.rectFor(rowIndex, symbolId);
            this.hintSprite = SpriteEx.make(this.batch, this.goRect, 1);
            this.hintSprite.setPosition(goCell.midX(), goCell.midY());
            this.hintSprite.setContentSize(goCell.size.width, goCell.size.height);
            this.hintSprite.setAutoFit(true);
         }

         this.tileList.add(tileList);
      }

   }

   /**
    * Picks one of two fixed comma-separated code sequences with equal chance and maps each code to
    * an entry of SoundManager.soundIds. Codes that are zero or negative, end in 0, 8 or 9, give an
    * index outside the array, or fail to parse add nothing, so symbolCodes can be shorter than the
    * sequence.
    */
   private void loadSymbols() {
      String symbolString = "";
      int codeOffset = 0;
      if(ConfigUtil.randomInt(2) == 1) {
         symbolString += "13,12,13,7,12,11,6,1,3,6,7,3,5,7,11,3,13,12,13,12,13,7,12,11,6,1,3,6,";
         symbolString += "7,3,11,7,6,7,11,12,13,5,14,13,12,4,13,12,11,3,12,11,7,7,0,3,3,";
         symbolString += "13,13,12,13,12,13,7,12,11,6,1,3,6,7,3,5,7,11,3,13,12,13,12,13,7,12,11,";
         symbolString += "6,1,3,6,7,2,11,7,6,6,11,12,13,14,14,14,13,12,11,7,6,6,6,11,7,";
         symbolString += "6,11,12,13,14,14,14,14,13,12,11,7,6,5,5,6,7,11,12,13,16,16,13,12";
         // Only the first sequence shifts every computed index by 7.
         codeOffset = 7;
      } else {
         symbolString += "16,23,22,26,16,23,22,26,16,23,22,26,16,23,22,26,13,13,13,14,15,";
         symbolString += "12,12,12,15,7,11,11,11,12,13,13,12,5,13,13,13,14,15,15,12,12,12,15,7,11,";
         symbolString += "11,11,12,13,15,15,15,16,16,16,17,15,14,15,11,12,13,13,12,6,13,14,13,12,21,17,";
         symbolString += "21,21,15,21,22,21,15,21,21,21,16,21,23,24,22,21,17,21,15,21,22,21,";
         symbolString += "15,21,22,21,16,21,23,22,23,24,23,24,25,22,22,23,24,23,17,";
         symbolString += "22,21,16,17,21,17,16,15,16,17,15,13,";
         symbolString += "17,21,17,15,13,12,13,16,23,22,26,16,23,22,26,16,23,22,26,16,23,22,26,16,23,22,26,16,23,22,";
         symbolString += "26,16,23,22,26,16,23,22,26,15";
      }

      this.symbolCodes = new ArrayList<Integer>();
      String[] sections = symbolString.split(",");

      // Each code's tens digit picks a row of 7 entries in SoundManager.soundIds, its last digit (1-7) the entry
      for(int i = 0; i < sections.length; ++i) {
         try {
            int code = Integer.parseInt(sections[i]);
            if(code > 0) {
               int column = code % 10 - 1;
               int row = code / 10;
               if(column >= 0 && column < 7) {
                  // For example, code 23 with offset 0 gives column 2, row 2 and index 2 * 7 + 2 =
                  // 16, while code 13 with offset 7 gives 1 * 7 + 2 + 7 = 16 as well.
                  int index = row * 7 + column + codeOffset;
                  if(index >= 0 && index < SoundManager.soundIds.length) {
                     int soundId = SoundManager.soundIds[index];
                     this.symbolCodes.add(Integer.valueOf(soundId));
                  }
               }
            }
         } catch (NumberFormatException e) {
            // A bad entry is logged and skipped; the loop keeps going with the remaining codes.
            e.printStackTrace();
         }
      }

   }

   /**
    * Adds the yellow block sprite, as wide as the screen and one cell high, then builds the first
    * rows and records how many were built so update carries on from the next index.
    */
   private void initBoard() {
      WYRect rect = WYRect.make(0.0F, 0.0F, this.game.size.width, this.cellHeight);
      this.blockSprite = SpriteFactory.addSprite(this.game, "pic/block_yellow.png", rect, 9);
      // At most 10 rows are built up front: with 50 generated rows this builds 0 to 9, with 3 only
      // 0 to 2.
      int rows = Math.min(10, this.state.symbolIds.size());

      for(int row = 0; row < rows; ++row) {
         this.buildRow(row);
      }

      this.renderedCount = rows;
   }

   /**
    * Finds the tile at a row and column by first matching the row number of a built row, then the
    * tile whose tileX and tileY equal row and col; returns null when that row was never built or
    * has already been removed.
    */
   public final TileSprite findBlock(int row, int col) {
      for(TileList list : this.tileList) {
         if(list.row != row) {
            continue;
         }

         for(TileSprite tile : list.items) {
            if(tile.tileX == row && tile.tileY == col) {
               return tile;
            }
         }
      }

      return null;
   }

   /**
    * Only modes 3 and 5 are checked. Reaching the goal ends the round with result 1 and plays the
    * win sound. Otherwise a tick plays when the whole part of the remaining amount equals
    * warningLevel, which then drops, so the tick can sound at most once each at 4, 3, 2, 1 and 0
    * remaining, e.g. goal 30 and progress 26.5 gives (int) 3.5 = 3.
    */
   public final synchronized void checkProgress() {
      if(this.state.mode == 3 || this.state.mode == 5) {
         if(this.state.progress >= this.state.goal) {
            this.finish(1);
            SoundManager.playSound(SoundManager.winSoundId);
         } else if((int)(this.state.goal - this.state.progress) == this.warningLevel) {
            SoundManager.playSound(SoundManager.tickSoundId);
            this.warningLevel -= 1;
         }
      }

   }

   /**
    * The callers here pass 1 when the goal is reached, 2 for a wrong tile and 3 for a missed row;
    * after notifying the game it stops every action running on the batch.
    */
   public final void finish(int result) {
      this.state.result = result;
      this.game.of_done(0.0F);
      this.batch.stopAllActions();
   }

   public final synchronized void update() {
      // Whole rows scrolled past, taken from the batch's negative y offset: with cellHeight 200
      // and y at -650 this is (int) 3.25 = 3.
      int scrolled = (int)(-this.batch.getPositionY() / this.cellHeight);
      // The current row has scrolled out of reach: the round is lost
      if(this.state.current < scrolled) {
         this.finish(3);
         // The missed row's chosen tile turns red and shakes, then the batch moves over 0.1
         // seconds to y = -(current - 1) * cellHeight, e.g. -600 for row 4 at height 200; with the
         // cellHeight offset set in the constructor this puts the missed row at 2 * cellHeight on
         // screen.
         int current = this.state.current;
         int symbolId = this.state.symbolIds.get(current).intValue();
         TileSprite tile = this.findBlock(current, symbolId);
         if(tile != null) {
            tile.setTextureRect(this.redRect);
            tile.runAction((Shake)Shake.make(1.0F, this.cellWidth / 6.0F).autoRelease());
         }

         float currentY = this.batch.getPositionY();
         MoveTo moveUp = (MoveTo)MoveTo.make(0.1F, 0.0F, currentY, 0.0F, -((current - 1) * this.cellHeight)).autoRelease();
         this.batch.runAction(moveUp);
         SoundManager.playSound(SoundManager.failSoundId);
      } else {
         if(this.tileList.size() > 0) {
            TileList firstRow = this.tileList.get(0);
            // At most one old row is freed per call, once it is more than 6 rows behind: row 3
            // goes when scrolled reaches 10, since 3 < 10 - 6.
            if(firstRow.row < scrolled - 6) {
               for(SpriteEx sprite : firstRow.items) {
                  this.batch.removeChild(sprite, true);
               }

               this.tileList.remove(0);
            }
         }

         // Rows are kept built up to visibleRows + 10 ahead of the scroll position; in mode 1
         // building never goes past maxRows, which defaults to 50.
         int targetRow = scrolled + this.visibleRows + 10;
         if(this.state.mode == 1 && targetRow > this.state.maxRows) {
            targetRow = this.state.maxRows;
         }

         // All missing rows are built in one pass, e.g. scrolled 2 and visibleRows 5 give a target
         // of 17, so from renderedCount 10 rows 10 to 16 are added; buildRow skips indexes past
         // symbolIds, yet renderedCount still moves to the target.
         if(this.renderedCount < targetRow && this.renderedCount < this.state.symbolIds.size()) {
            for(int row = this.renderedCount; row < targetRow; ++row) {
               this.buildRow(row);
            }

            this.renderedCount = targetRow;
         }
      }

   }

   /**
    * Ends the round with result 2, turns the tapped tile red and shakes it if its row is still
    * built, then plays the fail sound.
    */
   public final void markWrong(int row, int col) {
      this.finish(2);
      TileSprite tile = this.findBlock(row, col);
      if(tile != null) {
         tile.setTextureRect(this.redRect);
         tile.runAction((Shake)Shake.make(1.0F, this.cellWidth / 6.0F).autoRelease());
      }

      SoundManager.playSound(SoundManager.failSoundId);
   }

   /**
    * Cell rectangle in batch coordinates: x is col times cellWidth and y is rowIndex times
    * cellHeight, so row 3 at height 200 starts at y 600.
    */
   public final WYRect rectFor(int rowIndex, int col) {
      return WYRect.make(col * this.cellWidth, rowIndex * this.cellHeight, this.cellWidth, this.cellHeight);
   }
}
