/*
 * Models one falling on-screen object whose integer type selects its sprite, its starting velocity
 * and how it moves; tick and draw are called per frame and share the public status and position
 * fields. The constructor fixes the starting velocity by type, tick applies random wandering,
 * horizontal wrapping or steering toward GameScreen.pl_x, then scrolls the object down, and draw
 * paints the sprite or a one-frame explosion. Status 9 is set once an object drops below the
 * screen or has drawn its explosion.
 */
import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;

import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Ball {
	public int type;
	public int status;
	public int x;
	public int y;
	public int dx;
	public int dy;
	private int vx;
	private int vy;	
	private int steps;
	/**
	 * Shared by every instance and filled once by the static block; an index whose load fails
	 * stays null.
	 */
	private static Image[] BallImg= new Image[13];
	private static final Random random = new Random();
	

	static {
		try {
			BallImg[0]  = Image.createImage("/r4.png"); 
			BallImg[1]  = Image.createImage("/meteor.png"); 
			BallImg[2]  = Image.createImage("/r3.png"); 
			BallImg[3]  = Image.createImage("/r5.png"); 
			BallImg[4]  = Image.createImage("/r1.png"); 
			BallImg[5]  = Image.createImage("/r6.png"); 
			BallImg[6]  = Image.createImage("/r7.png"); 
			BallImg[7]  = Image.createImage("/f4.png"); 
			BallImg[8]  = Image.createImage("/m.png");
			BallImg[9]  = Image.createImage("/bomb.png");
			BallImg[10] = Image.createImage("/c.png");	
			BallImg[11] = Image.createImage("/z.png");	
			BallImg[12] = Image.createImage("/meteor_cr.png");				
	      } catch (IOException e) {
			
	      }
	}
	
	 public Ball (int xx, int yy, int t) {
		 	// The grid column is scaled to pixels, e.g. xx=4 gives x=57.
		 	x=xx*15-3;
		 	y=yy;		 	
		 	type=t;
			
			// The size comes from BallImg[type], so type must be 0..12 or this indexing throws.
			dx = BallImg[type].getWidth(); 
			dy = BallImg[type].getHeight();	
			
			switch(type) {
			
				// Type 0 keeps vx and vy at zero, so it only moves with the scroll term in tick.
				case 0: 
			        break;
			        
				case 1:
					vx = 3;
					vy = 3;					 
					status = 0;
			        break;			        
			        
				case 2: //zolta
					vx = 0;
					vy = 4;		
					// falls through: the values below overwrite these
					
				case 3: //zelena
	
				case 4:  //intelixenta		
					vx = 0;
					vy = 2;
					status = 0;
			        break;

			        
				case 5: //rondel 
					vx = -3;
					vy = 3;					 
					status = 0;
			        break;			        
			        
				case 6:  //inteligentna 		
					vx = 1;
					vy = 2;					
					status = 0;
			        break;
			        
				case 7: //META
					vx = 0;
					vy = 2;					
					status = 0;		
					steps = 0;
			        break;
			        
				case 8: //MUNITION
					vx = 0;
					vy = 3;					
					status = 0;		
			        break;	
			        
				case 9: //BOMB
					vx = 0;
					vy = 3;					
					status = 0;		
			        break;	
			        
				case 10: //CENTURION
					vx = 0;
					vy = 4;					
					status = 0;		
			        break;	
			        
				case 11: //ZOMBIE
					vx = 0;
					vy = 1;					
					status = 0;		
			        break;	
			        
	        }
	        
	 }
	 public void tick() {
		
		// When x leaves the range from -dx+1 to width-1, the horizontal speed is reversed before
		// any type-specific change.
		if(x<GameScreen.width&&x>-dx) {		
		} else {
			vx=-vx;
		}
		 
		 	 //zolta
		 if(type==2) {
				// Each check passes about one time in ten, so speeds change now and then rather
				// than every tick; later checks override earlier ones in the same tick.
				if(rand(10)==1) {vx=2;}
				if(rand(10)==1) {vx=-2;}
				if(rand(10)==1) {vy=2;}
				if(rand(10)==1) {vy=-1;}
				if(rand(10)==1) {vy=1;}
				// Instead of bouncing, the object leaves one side and re-enters from the other.
				if(x>=GameScreen.width) { x=-dx;}
				if(x<=-dx) { x=GameScreen.width;}
		 }
			
		 //intilgentna
		 if(type==4||type==1) {
				if(rand(15)==1) {vx=3;}
				if(rand(15)==1) {vx=-3;}
				if(rand(10)==1) {vy=2;}
				if(rand(10)==1) {vy=-2;}
				if(x>=GameScreen.width) { x=-dx;}
				if(x<=-dx) { x=GameScreen.width;}
		 }
		 
		 //niebieski
		 if(type==3||type==5) {
			 // Horizontal speed always points toward the player's x, giving simple tracking.
			 if(x<GameScreen.pl_x){ vx=2; }
			 else { vx=-2;	 }
		 }
		   
		 x+=vx;		
		 // Vertical movement adds the screen scroll: with vy=2 and back_step=1 the object moves 2
		 // pixels down.
		 y+=vy+GameScreen.back_step-1;
		 
		 // Type 2 is exempt here; the next check puts it back above the screen at y=-25 instead.
		 if(y>GameScreen.height&&type!=2) {
		     status=9;
		 }  
		 
		 if(y>GameScreen.height&&type==2) {y=-25;	}

	 }
	 
	 public void draw(Graphics g) { 
		DirectGraphics dg = DirectUtils.getDirectGraphics(g);

		 //BALON SIE ZNISZCZYL
		 if(status==8&&type!=7) { //rysuj wybuch
			   // The explosion is drawn 3 pixels up-left of the object for one frame, after which
			   // status 9 is set.
			   g.drawImage(BallImg[7], x-3, y-3, Graphics.LEFT | Graphics.TOP);
		       status=9;
		   }
		 else if(status==8&&type==7){ //meteor bonus
			 	g.drawImage(BallImg[12], x-3, y-3, Graphics.LEFT | Graphics.TOP);
		        status=9;
		 }
	   //RYSOWANIE
	    else {  
		switch(type)
	      { 	      
	      case 1: //intelixenta			
		   		    g.drawImage(BallImg[6], x, y, Graphics.LEFT | Graphics.TOP);			
		      break;   
		      
	      case 2: //zolta			
		   		    g.drawImage(BallImg[0], x, y, Graphics.LEFT | Graphics.TOP);			
		      break;   
		    
	      case 3: //zelena
	    	    g.drawImage(BallImg[2], x, y, Graphics.LEFT | Graphics.TOP);		    	
	        break; 
		        
	      case 4:  //inteligentna
	    	    g.drawImage(BallImg[3], x, y, Graphics.LEFT | Graphics.TOP);		    	
	        break; 
	  
	      case 5:     //niebieski
		   		    g.drawImage(BallImg[4], x, y, Graphics.LEFT | Graphics.TOP);		    
			      break; 
		      
	      case 6: //inteligentna 2
		   			g.drawImage(BallImg[5], x, y, Graphics.LEFT | Graphics.TOP);		    
		      break; 
		      
	      case 7: //META
	       	    // The meteor turns a quarter turn every 4 frames: steps 0-3 give 0 degrees, 4-7
	       	    // give 90, and 12-15 give 270 before steps wraps to 0 at 16.
	       	    dg.drawImage(BallImg[1], x, y, Graphics.LEFT | Graphics.TOP, 90*(steps/4));	    
				steps++;
				if(steps==16) {
					steps=0;
				}
	      break;	      
	      
	      case 8: //MUNITION
	    	    g.drawImage(BallImg[8], x, y, Graphics.LEFT | Graphics.TOP);		    
	      break;
	      
	      case 9: //BOMBS
	    	    g.drawImage(BallImg[9], x, y, Graphics.LEFT | Graphics.TOP);		    
	      break;	      
	      
	      case 10: //CENTURION
		    	    g.drawImage(BallImg[10], x, y, Graphics.LEFT | Graphics.TOP);		    
		  break;
		  
		  case 11: //ZOMBIE
	    	    g.drawImage(BallImg[11], x, y, Graphics.LEFT | Graphics.TOP);		    
	      break;		  		  		      		      
	      
	      // Type 0 and any unlisted type are drawn once and set to status 9 in the same call.
	      default: //zybuch
	    	  	    status=9;	    	  	    
	    	  	    g.drawImage(BallImg[3], x, y, Graphics.LEFT | Graphics.TOP);		    	
	      break;
	      }
	    }
	 }	
	 static int rand(int max) {
			// The shift pair clears the sign bit so the remainder is never negative, e.g. rand(10)
			// returns 0..9.
			return (random.nextInt() << 1 >>> 1) % max;
	 }	
}
