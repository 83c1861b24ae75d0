/*
 * Shows a splash screen with a background and a logo. A worker thread repaints it about every 500
 * ms until roughly 2300 ms after construction, then ends and tells the midlet the splash is done.
 * start launches the thread; stop clears the thread field that the loop checks.
 */
import com.nokia.mid.ui.FullCanvas;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class WelcomeScr extends FullCanvas  implements Runnable{
	 private static int MILLIS_PER_TICK = 500;
	 private final Invasion parent;
	 static Image backImg,logoImg;
	 private volatile Thread animationThread = null;
	 private long ScrTime, startScrTime;
	 static { try { backImg = Image.createImage("/welcome.png");  logoImg = Image.createImage("/home4.png"); } 
	 					catch (IOException e) { backImg = null; } }
	 public WelcomeScr(Invasion parent) {
	  this.parent = parent;
	  ScrTime = 2300;
	  // The splash time counts from construction, not from start.
	  startScrTime = System.currentTimeMillis();
	 }
	 synchronized void start() {
	  animationThread = new Thread(this);
	  animationThread.start();
	 }
	 synchronized void stop() {
	  animationThread = null;
	  parent.splashScreenDoneRequest();
	 }
	 public void run() {
	  Thread currentThread = Thread.currentThread();
	  try {
	    // The loop ends once stop clears animationThread, because the running thread then no
	    // longer matches it.
	    while (currentThread == animationThread) {
	     long startTime = System.currentTimeMillis();
	     // For an object built at time t, the first tick at or after t+2300 calls stop from this
	     // thread.
	     if (startTime >= startScrTime + ScrTime) {
	     	stop();
	     } 
	     else { 
	     	repaint();
	        serviceRepaints();  
	     }
	     long timeTaken = System.currentTimeMillis() - startTime;
	     // Waits out the rest of the 500 ms tick. wait needs this object's monitor, hence the
	     // synchronized block.
	     if (timeTaken < MILLIS_PER_TICK) {
	      synchronized(this) { wait(MILLIS_PER_TICK-timeTaken); }
	     }
	    }
	  } 
	  catch (InterruptedException e) {}
	 }
	 private synchronized void tick() {
	 }
	 public void paint(Graphics g) {
	 	g.setColor(0xFF, 0xFF, 0xFF);
		g.fillRect(0, 0, getWidth(), getHeight());
		if (backImg != null) {  g.drawImage(backImg,0,0,Graphics.TOP|Graphics.LEFT);  }
	 	if ( logoImg != null) { g.drawImage(logoImg,12,28,Graphics.TOP|Graphics.LEFT);  }
	}
}
