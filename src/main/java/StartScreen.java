/*
 * Draws the main menu over a background image and moves the midlet's shared menu_focus with the up
 * and down keys. While the game is paused the menu starts at "Continue..."; otherwise that item is
 * hidden and the focus range begins at New Game. Fire calls the midlet request that matches the
 * focused index, and New Game first paints a loading notice.
 */
import com.nokia.mid.ui.FullCanvas;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class StartScreen extends FullCanvas {
	private final Invasion midlet;
	private static final Font GAMEFONT = Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_BOLD,Font.SIZE_SMALL);
	static Image backImg;
	static {
			try { backImg = Image.createImage("/welcome.png");} 
				catch (IOException e) { backImg = null; } 
	}
	private static final int MENU_IT=6;
	private static String[] menu;
	/**
	 * Chooses what paint draws: 1 for the menu, 2 for the loading notice. It is static, so all
	 * instances share it.
	 */
	private static int status;
	/**
	 * First visible menu index: 0 when Continue is shown, 1 when it is hidden.
	 */
	int i_start;
	StartScreen(Invasion midlet) {
		this.midlet = midlet;
		if (midlet.pause) i_start=0;
		else i_start=1;
		status = 1;
		menu = new String[MENU_IT];
		menu[0] = "Continue...";
		menu[1] = "New Game";
		menu[2] = "Settings";
		menu[3] = "Help";
		menu[4] = "Top Scores";
		menu[5] = "Exit";
	}
	public void paint(Graphics g) {
		g.setFont(GAMEFONT);
		g.drawImage(backImg,0,0,Graphics.TOP|Graphics.LEFT);  
		int y=0;
		switch (status) {
			case 1: 
				// Rows are placed by menu index, 13 pixels apart, so a hidden Continue leaves a
				// gap at the top. For example, index 1 is drawn at y=48.
				for(int i=i_start; i< MENU_IT; i++) {
	    		if (midlet.menu_focus == i) {
	    		    g.setColor(0x00FF00);
	    		    g.fillArc(20, y+37 + 13*i, 6, 6, 0, 360);  
 				}
 				else {
 				    g.setColor(0xFFFFFF);
 				}
				g.drawString(menu[i], 35, y+35 + 13*i, Graphics.TOP|Graphics.LEFT);	 			
				}  
				break;
			case 2:
				g.setColor(0x00FF00);
				g.drawString("loading...", 35, 65, Graphics.TOP|Graphics.LEFT);
				break;
		}
	}
	public void keyPressed(int keyCode) {
		if (keyCode == Canvas.KEY_NUM8 || getGameAction(keyCode) == FullCanvas.DOWN) { 
			// Down wraps from index 5 back to i_start, and up wraps from i_start to 5.
			if (midlet.menu_focus < 5)
	 				midlet.menu_focus++;
	 		else
 				midlet.menu_focus = i_start;
 			repaint();
			serviceRepaints();
		}
		else if (keyCode == Canvas.KEY_NUM2 || getGameAction(keyCode) == FullCanvas.UP) {
			if (midlet.menu_focus > i_start)
				midlet.menu_focus--;
 			else
				midlet.menu_focus =5;
 			repaint();
			serviceRepaints();
		}
		else if (keyCode == FullCanvas.KEY_SOFTKEY1 || keyCode == Canvas.KEY_NUM5 || getGameAction(keyCode) == FullCanvas.FIRE) {
			switch (midlet.menu_focus) {
				case 0: midlet.continueRequest();
					break;
				// The notice is painted at once through serviceRepaints, and status returns to 1
				// before the new-game request. The notice is on screen while that request runs,
				// and the menu draws normally next time.
				case 1: status = 2;
					midlet.pause=false;
					repaint();
					serviceRepaints();
					status = 1;
					midlet.startScreenNewGameRequest();
					break;
				case 2: midlet.startScreenOptionsRequest();
					break;
				case 3: midlet.startScreenInstructionsRequest();
					break; 
				case 4: midlet.recordScreenRequest();
					break; 
				case 5: midlet.startScreenExitRequest();
	 				break;
	 		} 
		}
	}
}
