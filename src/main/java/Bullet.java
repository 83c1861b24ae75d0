/*
 * Models a projectile whose type sets its sprite, its vertical speed and its size; tick moves it
 * each frame and draw paints it. Type 7 is timed by a step counter: after a set number of ticks it
 * passes through types 10, 11 and 12, with a growing image each time, and then gets status 4.
 * Movement is only vertical, combined with the screen scroll amount GameScreen.back_step.
 */
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

//Shot

public class Bullet {
	public int x;
	public int y;
	public int type;
	public int status;
	public int dx;
	public int dy;
	private int vy;
	/**
	 * Counts ticks only for type 7 and its later types; the counts 20, 22, 23 and 24 set when the
	 * type changes.
	 */
	private int steps=0;
	private int ball_number;
	
	private static Image[] BulletImg = new Image[6];
	
	static {
		try {
			BulletImg[0] = Image.createImage("/f0.png"); //Player shots			
			BulletImg[1] = Image.createImage("/f1.png"); //Shot Meteor
			BulletImg[2] = Image.createImage("/f2.png"); //Player shots bomb	
			BulletImg[3] = Image.createImage("/f3.png"); //small tass
			BulletImg[4] = Image.createImage("/f4.png"); //other tass
			BulletImg[5] = Image.createImage("/f5.png"); //ther tass
      } catch (IOException e) {}
	}
	
	public Bullet (int t, int xx, int yy) {
		 type=t;
		 x=xx;
		 y=yy;
	    
		 // Types not listed keep vy, dx and dy at zero.
		 switch(type) {
		
		 	case 1: //ZOLTA STRZALA
		 		vy=4;
		 		steps=0;
		 		dx = BulletImg[2].getWidth(); 
				dy = BulletImg[2].getHeight();	
			    break;
			    
		 	
		 	case 7: //speedbonus
				vy=-4;
				steps=0;
				status=0;
		 		dx = BulletImg[1].getWidth(); 
				dy = BulletImg[1].getHeight();		 		
			    break;
		 
			case 8: //normal ball
				vy=-4;					 
				dx = BulletImg[0].getWidth(); 
				dy = BulletImg[0].getHeight();				
				status=3;
			    break;
		 
			case 9: //SHOT BOMB
				vy=-6;					 
				dx = BulletImg[2].getWidth(); 
				dy = BulletImg[2].getHeight();
				status=3;
			    break;	    
		 
	  }
		 
	}
	
	
	public void tick() {
		
		// a type 7 shot turns into types 10, 11 and 12 as it bursts
		if ( type==7 || type==10 || type==11 || type==12 )	{ 
			// A type 7 shot moves at vy=-4 for 20 ticks, stops for two, then moves at vy=1 until
			// status 4 at tick 24.
			steps++;
			if(steps==20) {
				type=10;
				dx = BulletImg[3].getWidth(); 
				dy = BulletImg[3].getHeight();
				status=3;
				vy=0;				
			 } else { 
				 if(steps==22) {
			       type=11;
				   dx = BulletImg[4].getWidth(); 
				   dy = BulletImg[4].getHeight();
				   vy=1;
				   status=3;				   
				 } else {				   
					if(steps==23) {
						type=12;
					    dx = BulletImg[5].getWidth(); 
						dy = BulletImg[5].getHeight();	
						vy=1;
						status=3;					
						} else {
							if(steps==24) {	
							status=4;
							}
						}
					}
				}
		}	
		  		
		 // With vy=-4 and back_step=1 the bullet rises 4 pixels per tick.
		 y+=vy+GameScreen.back_step-1;
	}
	
	public void draw(Graphics g) {
		int j=0;
		// Shifts the larger burst frames up and left so they stay centred as they grow, e.g. type
		// 12 is drawn 5 pixels up-left.
		int xy_offset=0;
		
		switch(type)
	      {
	      case 1:
	    	  j=2;
	      break;	      
	      	      
		  case 7: //METEOR
		         j=1;
		  break;	      
	      
	      case 8: // player  2 
	    	  j=0;
	      break;
	      case 9: // player 3
	    	  j=2;
	      break;
	      
	      case 10:
	    	  j=3;
	    	  xy_offset=-1;
	      break;   
	      case 11:
	    	  j=4;
	    	  xy_offset=-3;
	      break;
	      case 12:
	    	  j=5;
	    	  xy_offset=-5;
	      break;	      
	      }
	 		 	
	 		// Skips drawing when that image did not load, since the static block leaves it null.
	 		if(BulletImg[j]!=null)
	 		g.drawImage(BulletImg[j], x+xy_offset, y+xy_offset, Graphics.LEFT | Graphics.TOP);	    
   }
	
}
