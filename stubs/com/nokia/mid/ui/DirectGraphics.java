/*
 * Stand-in for the Nokia UI API's DirectGraphics, which no registry serves: draws an image turned
 * by 0, 90, 180 or 270 degrees through MIDP 2.0's Graphics.drawRegion.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class DirectGraphics {

  private static final int[] TURNS = {
      Sprite.TRANS_NONE, Sprite.TRANS_ROT90, Sprite.TRANS_ROT180, Sprite.TRANS_ROT270
  };
  private final Graphics g;

  DirectGraphics(Graphics g) {
    this.g = g;
  }

  public void drawImage(Image img, int x, int y, int anchor, int manipulation) {
    g.drawRegion(img, 0, 0, img.getWidth(), img.getHeight(), TURNS[manipulation / 90 % 4], x, y,
        anchor);
  }
}
