/*
 * Runs the playing field of a falling-enemies shooter on a full-screen canvas. A thread started by
 * start() calls tick() and then repaints once every MILLIS_PER_TICK milliseconds. tick() spawns
 * rows, moves the player, balls and bullets, and settles collisions. paint() draws either the
 * field or, after the last life, the score table, with the HUD over both. Key events set the
 * direction, weapon mode and ammo counts that the next tick reads. Game state lives in static
 * fields, so the constructor resets all of them for each new game.
 */
import com.nokia.mid.ui.FullCanvas;

import java.io.IOException;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GameScreen extends FullCanvas implements Runnable {

  /**
   * Frame period in milliseconds. tick() changes it by level stage, so the constructor puts it
   * back to 90 for a new game.
   */
  private static int MILLIS_PER_TICK = 90;
  private static final Font GAMEFONT = Font.getFont(
      Font.FACE_MONOSPACE, Font.STYLE_BOLD,
      Font.SIZE_SMALL);
  /////////////globalne premenne hry.
  static int level, lives, shots, pause_int, width, height, row_step;
  static boolean pause, mezilevel = false, gameover;
  static int pl_x, pl_y, back_x, back_y, back_step, crashed, score, step, score_multi, multifire;
  static int b_number, s_number, shield;
  /////////////konec globalnych premennych hry.
  private final Vector balls = new Vector();
  private final Vector bullets = new Vector();
  private static Image[] imgPlayer;
  private static int[] top_scores;
  private static Image imgBack;
  private static Image imgStars;
  static char pl_dir;
  private static final Random random = new Random();
  /**
   * Owner MIDlet. Its pause, sounds and menu_focus fields are read and written here, and its
   * request methods switch screens.
   */
  private final Invasion parent;
  private final Sounds gameEffects;
  private final Records record;
  private long taken;
  /** Set once gameover(g) has ranked the score, so that a later paint only draws the table. */
  private boolean ranked;
  /**
   * Only the thread held here may run the loop. run() exits once this no longer refers to it, so
   * stop() ends the loop by setting null, and start() retires an older thread the same way.
   */
  private volatile Thread animationThread = null;

  public GameScreen(Invasion parent) {
    super();

    this.parent = parent;

    width = getWidth();
    height = getHeight();

    back_x = 0;
    back_y = 0;
    b_number = 0;
    s_number = 0;
    shield = 0;
    row_step = 0;
    shots = 60;
    back_step = 2;
    level = 1;
    pl_dir = '0'; //nastavenie na nulu
    multifire = 1;
    pl_y = (getHeight() - 40);
    pl_x = (getWidth() / 2) - 10;
    score = 0;
    score_multi = level;
    lives = 20;
    crashed = 0;
    pause = false;
    pause_int = 0;
    mezilevel = false;
    gameover = false;
    MILLIS_PER_TICK = 90;
    gameEffects = makeGameEffects();
    record = new Records();
    // Stored slots 1 to 5 go into indexes 0 to 4, best first, the order gameover(g) keeps them in.
    top_scores = new int[5];
    for (int i = 1; i < 6; i++) {
      top_scores[i - 1] = record.read_score(i);
    }
    balls.addElement(new Ball(20, -20, 1));
    bullets.addElement(new Bullet(1, 0, -10));
  }

  synchronized void start() {
    // Start a new thread that runs this game loop
    animationThread = new Thread(this);
    animationThread.start();
    // Sound comes back with the game; run() pauses it when the lives run out.
    gameEffects.resume();
  }

  synchronized void stop() {
    // Stop the game loop thread
    animationThread = null;
    // Clearing the lists means a later start() resumes on an empty field, as after pauseApp().
    balls.removeAllElements();
    bullets.removeAllElements();
  }

  public void run() {
    Thread currentThread = Thread.currentThread();
    try {
      while (currentThread == animationThread) {
        long startTime = System.currentTimeMillis();
        // While the owner is paused, the frame neither ticks nor paints, but it still waits out
        // the period below.
        if (!parent.pause) {
          // This runs on the frame after tick() took the last life. That earlier frame's paint
          // already ranked the score, so after the one-second hold the next paint sees gameover
          // and draws the prompt.
          if (!gameover && lives <= 0) {
            gameEffects.pause();
            synchronized (this) {
              this.wait(1000);
            }
            gameover = true;
          }
          if (lives > 0) {
            tick();
          }
          repaint();
          serviceRepaints();
        }

        long timeTaken = System.currentTimeMillis() - startTime;
        taken = timeTaken;
        // Waiting only for the remainder keeps frames about MILLIS_PER_TICK apart, and a frame
        // that overran starts the next one at once. wait() also releases this object's monitor,
        // which tick() and drawArea() lock.
        if (timeTaken < MILLIS_PER_TICK) {
          synchronized (this) {
            this.wait(MILLIS_PER_TICK - timeTaken);
          }
        }
      }
    } catch (InterruptedException e) {
    }
  }

  ///// funkcia upravujuca level.
  private synchronized void tick() {
    /////////doplnènie nepriatelov///////
    // level goes up by one per hit (see the bullet loop), so these are hit counts. Several hits in
    // one tick can step over a count, so each stage holds from its count up to the next one.
    if (level >= 10) {
      // shots is the range for rand(), so a lower value makes each enemy kind and enemy fire more
      // likely. For example, at 60 each enemy kind has about a 1-in-60 draw per column.
      MILLIS_PER_TICK = 80;
      shots = 60;
    }
    if (level >= 50) {
      MILLIS_PER_TICK = 70;
      shots = 50;
    }
    if (level >= 75) {
      MILLIS_PER_TICK = 65;
      shots = 40;
    }
    if (level >= 100) {
      MILLIS_PER_TICK = 70;
      shots = 30;
    }
    if (level >= 150) {
      MILLIS_PER_TICK = 60;
      shots = 30;
    }
    /////add enemies
    if (row_step == 15) {
      // row_step starts at 0 and is 1 after each reset because of the ++ below. So the first row
      // comes on the 16th tick and later rows every 15 ticks.
      row_step = 0;
      // Drawn once per row, so when it comes up 10, every one of the nine columns gets a laser.
      int rowDraw = rand(shots); //60 znamena kolko je krat pravdepodobnejsi protivnik ako bonus
      // Otherwise each column draws on its own: a 1-in-10 laser first, then the six enemy kinds at
      // about 1 in shots each, then four pickups at about 1 in 100 each. Each else-if draws a
      // fresh number, and a column with no match stays empty.
      for (int i = 0; i < 9; i++) {
        if (rowDraw == 10 * 1) //vidno kolkokrat vacsia pravdepodobnost ze sa objavi
        {
          balls.addElement(new Ball(i, -20, 7)); //protivnik laser
        } else if (rand(10) == 1) {
          balls.addElement(new Ball(i, -20, 7)); //protivnik laser
        } else if (rand(shots) == 6) {
          balls.addElement(new Ball(i, -20, 1)); //protivnik ja
        } else if (rand(shots) == 1) {
          balls.addElement(new Ball(i, -20, 2)); //protivnik guitar
        } else if (rand(shots) == 2) {
          balls.addElement(new Ball(i, -20, 3)); //drum guy
        } else if (rand(shots) == 3) {
          balls.addElement(new Ball(i, -20, 4)); //singley
        } else if (rand(shots) == 4) {
          balls.addElement(new Ball(i, -20, 5)); //skeletro
        } else if (rand(shots) == 5) {
          balls.addElement(new Ball(i, -20, 6)); //smrtka
        } else if (rand(100) == 5) {
          balls.addElement(new Ball(i, -20, 8)); //zivoty plus
        } else if (rand(100) == 7) {
          balls.addElement(new Ball(i, -20, 9)); //mega strela
        } else if (rand(100) == 9) {
          balls.addElement(new Ball(i, -20, 10)); //dvojita strela
        } else if (rand(100) == 10) {
          balls.addElement(new Ball(i, -20, 11)); //energeticky stit
        }
      }
    }
    row_step++;
    back_y += back_step;
    // drawArea() stacks the star tiles 49 pixels apart, so wrapping here keeps the scroll
    // seamless. back_step is 1, 2 or 3 depending on the vertical key.
    if (back_y >= 49) {
      back_y = 0;
    }
    // Counts down the frames the hit sprite stays up; every hit sets it to 2.
    if (crashed > 0) {
      crashed--;
    }
    // Each step checks the edge before moving, so the player can pass it by one step: x runs from
    // -13 to width-7, and y from 8 to height-38.
    if ((pl_dir == 'R') && (pl_x <= (width - 10))) {
      pl_x += 3;
    }
    if ((pl_dir == 'L') && (pl_x >= -10)) {
      pl_x -= 3;
    }
    if ((pl_dir == 'U') && (pl_y >= 10)) {
      pl_y -= 2;
    }
    if ((pl_dir == 'D') && (pl_y <= (height - 40))) {
      pl_y += 2;
    }
    /////protivnici-lode.
    for (int i = 0; i < balls.size(); i++) {
      Ball ball = (Ball) balls.elementAt(i);
      // Status 9 marks a ball for removal; pickups set it when collected.
      if (ball.status == 9) {
        // i-- so that the ball shifted into i is visited in this tick too.
        balls.removeElementAt(i--);
        ball = null;
      } else {
        if (ball != null) {
          ball.tick();
        }
        // ball.dx and ball.dy serve as the ball's width and height here, tested against the
        // player's 20 by 20 box.
        if ((ball != null)
            && ((ball.x + ball.dx > pl_x)
            && (ball.x < pl_x + 20)
            && ((ball.y + ball.dy) > pl_y)
            && (ball.y <= pl_y + 20))) {
          switch (ball.type) {
            case 1: //// ja
            case 2: //// kytara
            case 3: ////drum
            case 4: /// singley
            case 5: /// skeletro
              /// smrtka.////
            case 6:
              // Without a shield, a body hit costs two lives; with one, it costs a single shield
              // point. Either way the ball gets status 8.
              if (shield == 0)
              {
                ball.status = 8;
                lives--;
                lives--;
                crashed = 2;
                if (parent.sounds) {
                  gameEffects.play_Sound(4, 2);
                }
              } /////////////////// absorbovanie shieldu.
              else {
                shield--;
                ball.status = 8;
              }
              break;
            case 7: ///laser///
              // A laser costs one life or one shield point, and its status is left as it is.
              if (shield == 0) {
                lives--;
                crashed = 2;
                if (parent.sounds) {
                  gameEffects.play_Sound(4, 2);
                }
              } else {
                shield--;
              }
              break;
            case 8: ///ziskanie zivotu///
              // The cap of 20 keeps the life bar in paint() within its 100-pixel width (20 x 5).
              lives = lives + 5;
              if (lives > 20) {
                lives = 20;
              }
              ball.status = 9;
              break;
            case 9: ///mega bomba///
              // Collecting a weapon pickup also selects it, so the next shot uses it.
              multifire = 3;
              ball.status = 9;
              b_number = b_number + 10;
              break;
            case 10: /// double strela///
              multifire = 2;
              ball.status = 9;
              s_number = s_number + 20;
              break;
            case 11: /// energy sheild///
              ball.status = 9;
              shield = 5;
              break;
          }
          if (shield < 0) {
            shield = 0;
          }
        }
        // Each frame, every ball of type below 7 fires with a 1-in-shots chance, from its bottom
        // centre. Lasers never fire.
        if (rand(shots) == 5) {
          if (ball.type < 7) {
            bullets.addElement(new Bullet(1, ball.x + ball.dx / 2, ball.y + ball.dy)); //enemy's bullet
          }
        }
      }
    }
    // Walks backward so removeElementAt(i) never shifts an unvisited bullet into the current
    // index.
    for (int i = bullets.size() - 1; i >= 0; i--) {
      Bullet bullet = (Bullet) bullets.elementAt(i);
      bullet.tick();
      // A bullet is kept only inside the screen, with 4 pixels of slack above the top, and only
      // while its status is not 4, which a hit sets on spent shots.
      if (((bullet.x >= 0) && (bullet.x <= width)) && ((bullet.y >= -4) && (bullet.y <= height))
          && (bullet.status != 4)) {
        // Types above 7 (the player's shots and the mega bomb's bursts) test against balls. Every
        // other bullet type, the flying mega bomb included, tests against the player box.
        if ((bullet != null) && (bullet.type > 7)) {
          // The loop does not stop at the first hit, so a shot overlapping two balls scores for
          // both in the same frame.
          for (int j = 0; j < balls.size(); j++) {
            Ball ball = (Ball) balls.elementAt(j);
            if ((bullet != null)
                && (ball != null)
                && ((ball.x + ball.dx > bullet.x)
                && (ball.x < bullet.x + bullet.dx)
                && ((ball.y + ball.dy) > bullet.y)
                && (ball.y <= bullet.y + bullet.dy))) {
              if (parent.sounds) {
                gameEffects.play_Sound(2, 2);
              }
              level++;
              if (bullet.type < 10) /// to znamena ze ak je to strela tak sa odstrani(nie je typu ako megabomba atd)
              {
                bullet.status = 4;
              }
              if (ball.type < 7) ////type 0-6 su ret. protivnici---pri kontakte sa add 100 points.
              {
                score = score + 100; ////score
              } else if (ball.type == 7) ////type = 7 je laser, za ktory add 25 points.
              {
                score = score + 25;
              } else {
                score = score + 50; ///////ostatne typy (bonusy) add 50 points
              }
              ball.status = 8;
            }
          }
        } else {
          // The player's target box for bullets is pl_x to pl_x+18 across and pl_y+2 to pl_y+18
          // down.
          if ((bullet != null) && ((bullet.x >= pl_x) && (bullet.x <= (pl_x + 18)))
              && ((bullet.y >= (pl_y + 2)) && (bullet.y <= (pl_y + 18)))) {
            if (parent.sounds) {
              gameEffects.play_Sound(4, 2);
            }
            bullets.removeElementAt(i);
            bullet = null;
            if (shield == 0) {
              lives--;
              crashed = 2;
            } else {
              shield--;
            }
          }
        }
      } else {
        bullet = null;
        bullets.removeElementAt(i);
      }
    }
  }

  /**
   * Draws the field or the score screen, then the HUD: the frame image, a 100-pixel red bar
   * covered by green at 5 pixels per life, the score, the double-shot and bomb counts, a shield
   * dot, and a box around the selected special weapon.
   */
  public void paint(Graphics g) {
    if (lives <= 0) {
      gameover(g);
    } else {
      drawArea(g);
    }
    g.setFont(GAMEFONT);
    g.drawImage(imgBack, 0, height, Graphics.BOTTOM | Graphics.LEFT);
    g.setColor(255, 0, 0);
    g.fillRect(10, height - 5, 100, 3);
    g.setColor(0, 255, 0);
    // Example: 12 lives give 60 green pixels over the red.
    g.fillRect(10, height - 5, lives * 5, 3);
    g.drawString("" + score, 85, height - 9,
        Graphics.BOTTOM | Graphics.RIGHT);
    if (shield > 0) {
      g.setColor(0, 255, 0);
      g.fillRect(113, height - 5, 3, 3);
    }
    g.setColor(255, 255, 0);
    g.drawString("" + s_number, 105, height - 9,
        Graphics.BOTTOM | Graphics.RIGHT);
    g.drawString("" + b_number, 38, height - 9,
        Graphics.BOTTOM | Graphics.RIGHT);
    // Mode 3, the mega bomb, is boxed at the left icon; mode 2, the double shot, at the right.
    if (multifire == 3) {
      g.drawRect(9, height - 19, 10, 10);
    }

    if (multifire == 2) {
      g.drawRect(106, height - 19, 10, 10);
    }
  }

  /**
   * Clears to black and tiles the star image in two 64-pixel columns and three rows 49 pixels
   * apart, shifted by back_y. Then it draws balls, bullets and the player.
   */
  private synchronized void drawArea(Graphics g) {
    g.setColor(0, 0, 0);
    g.fillRect(0, 0, getWidth(), getHeight());
    g.setFont(GAMEFONT);
    for (int i = 0; i < 2; i++) {
      g.drawImage(imgStars, i * 64, back_y,
          Graphics.BOTTOM | Graphics.LEFT);
      g.drawImage(imgStars, i * 64, back_y + 49,
          Graphics.BOTTOM | Graphics.LEFT);
      g.drawImage(imgStars, i * 64, back_y + 98,
          Graphics.BOTTOM | Graphics.LEFT);
    }
    for (int i = 0; i < balls.size(); i++) {
      Ball ball = (Ball) balls.elementAt(i);
      ball.draw(g);
    }
    for (int i = 0; i < bullets.size(); i++) {
      Bullet bullet = (Bullet) bullets.elementAt(i);
      bullet.draw(g);
    }
    // Image 1 shows for a fresh hit, or whenever lives are 5 or fewer without a shield. Image 2
    // shows while shielded, and image 0 otherwise.
    if ((crashed != 0) && (shield == 0)) {
      g.drawImage(imgPlayer[1], pl_x - 1, pl_y,
          Graphics.TOP | Graphics.LEFT);
    } else if ((crashed == 0) && (shield == 0) && (lives > 5)) {
      g.drawImage(imgPlayer[0], pl_x, pl_y,
          Graphics.TOP | Graphics.LEFT);
    } else if (shield > 0) {
      g.drawImage(imgPlayer[2], pl_x, pl_y,
          Graphics.TOP | Graphics.LEFT);
    } else {
      g.drawImage(imgPlayer[1], pl_x - 1, pl_y,
          Graphics.TOP | Graphics.LEFT);
    }
  }

  /**
   * Only vertical motion stops on release; left and right keep going until another direction is
   * pressed. The scroll speed goes back to normal.
   */
  public void keyReleased(int keyCode) {
    if ((pl_dir == 'U') || (pl_dir == 'D')) {
      pl_dir = '0';
    }
    back_step = 2;
  }

  /**
   * Handles input while playing. Once gameover is set, any key leaves for the start screen.
   */
  public void keyPressed(int keyCode) {
    if (!gameover) {
      // Soft keys pause: the owner's pause flag makes run() skip frames while the start screen
      // shows, until continueRequest() clears it.
      if (((keyCode == KEY_SOFTKEY2) || (keyCode == KEY_SOFTKEY1))) {
        parent.menu_focus = 0;
        parent.pause = true;
        parent.pauseRequest();
      } else if (keyCode == Canvas.KEY_NUM3) {
        // Key 3 cycles mode 1 (single), 2 (double) and 3 (mega bomb), skipping modes with no ammo.
        // For example, mode 1 with no doubles and no bombs goes to 3 and then falls back to 1
        // below.
        if ((multifire == 1) && (s_number != 0)) {
          multifire = 2;
        } else if ((multifire == 1) && (s_number == 0)) {
          multifire = 3;
        } else if ((multifire == 2) && (b_number != 0)) {
          multifire = 3;
        } else if ((multifire == 2) && (b_number == 0)) {
          multifire = 1;
        } else if (multifire == 3) {
          multifire = 1;
        }
        if ((multifire == 3) && (b_number == 0)) {
          multifire = 1;
        }
      } else if ((keyCode == Canvas.KEY_NUM4) || (getGameAction(keyCode) == Canvas.LEFT)) {
        pl_dir = 'L';
        back_step = 2;
      } else if ((keyCode == Canvas.KEY_NUM2) || (getGameAction(keyCode) == Canvas.UP)) {
        // Up speeds the background scroll to 3 and down slows it to 1.
        pl_dir = 'U';
        back_step = 3;
      } else if ((keyCode == Canvas.KEY_NUM8) || (getGameAction(keyCode) == Canvas.DOWN)) {
        pl_dir = 'D';
        back_step = 1;
      } else if ((keyCode == Canvas.KEY_NUM6) || (getGameAction(keyCode) == Canvas.RIGHT)) {
        pl_dir = 'R';
        back_step = 2;
      } else if ((keyCode == Canvas.KEY_NUM5) || (getGameAction(keyCode) == Canvas.FIRE)) {
        // Before firing, empty modes fall back: 3 without bombs goes to 2, then 2 without doubles
        // goes to 1. So bomb mode with no bombs but some doubles fires doubles.
        if ((multifire == 3) && (b_number == 0)) {
          multifire = 2;
        }
        if ((multifire == 2) && (s_number == 0)) {
          multifire = 1;
        }
        if (multifire == 2) {
          // A double shot fires two type-9 bullets 11 pixels apart but uses only one from
          // s_number.
          bullets.addElement(new Bullet(9, pl_x + 4, pl_y - 1));
          bullets.addElement(new Bullet(9, pl_x + 15, pl_y - 1));
          if (parent.sounds) {
            gameEffects.play_Sound(1, 1);
          }
          s_number--;
        } else if (multifire == 1) {
          // Single shots take no ammo.
          bullets.addElement(new Bullet(8, pl_x + 8, pl_y + 2));
          if (parent.sounds) {
            gameEffects.play_Sound(0, 1);
          }
        } else if (multifire == 3) {
          bullets.addElement(new Bullet(7, pl_x + 6, pl_y + 1));
          if (parent.sounds) {
            gameEffects.play_Sound(3, 1);
          }
          b_number--;
        }
      } else if (keyCode == KEY_NUM1) {
        // Key 1 ends the loop and clears the field before leaving.
        stop();
        parent.menu_focus = 1;
        parent.gameScreenQuitRequest();
      }
    } else {
      parent.gameScreenQuitRequest();
    }
  }

  void pre_gameover(Graphics g) {
    g.setFont(GAMEFONT);
    g.setColor(255, 0, 0);
    g.drawString("Game Over", (getWidth() / 2), 50, Graphics.TOP | Graphics.HCENTER);
    g.setColor(255, 255, 255);
    g.drawString("please wait....", getWidth() / 2, 70, Graphics.TOP | Graphics.HCENTER);
  }

  /**
   * Shows the score table. On a paint while gameover is still false, it inserts score into
   * top_scores and the stored records. After run() sets gameover, it stops the loop and asks for a
   * key.
   */
  void gameover(Graphics g) {
    g.setFont(GAMEFONT);
    parent.menu_focus = 1;
    if (!gameover) {
      crashed = 0;
      boolean found_record = false;
      g.setColor(255, 255, 255);
      // Walks from slot 5 upward. Each slot the score beats takes the score if the slot above is
      // at least as high, or else the value from the slot above, shifting the table down. Example:
      // tops 500,400,300,200,100 with score 350 become 500,400,350,300,200.
      for (int i = 5; i > 0; i--) {
        if (!ranked && score > top_scores[i - 1]) {
          if (i != 1) {
            if (score <= top_scores[i - 2]) {
              record.save_score(score, i);
              top_scores[i - 1] = score;
            } else if (score > top_scores[i - 2]) {
              record.save_score(top_scores[i - 2], i);
              top_scores[i - 1] = top_scores[i - 2];
            }
          } else {
            record.save_score(score, 1);
            top_scores[0] = score;
          }
        }
        if (score == top_scores[i - 1]) {
          g.setColor(255, 0, 0);
        } else {
          g.setColor(0, 255, 0);
        }
        g.drawString("Score " + i + ": ", 10, 5 + (i * 12), Graphics.TOP | Graphics.LEFT);
        g.drawString("" + top_scores[i - 1], 120, 5 + (i * 12),
            Graphics.TOP | Graphics.RIGHT);
      }
      ranked = true;
      g.setColor(255, 255, 255);
      g.drawString("Your Score: " + score, getWidth() / 2, 79,
          Graphics.TOP | Graphics.HCENTER);
      g.setColor(255, 0, 0);
      g.drawString("Game Over", getWidth() / 2, 5, Graphics.TOP | Graphics.HCENTER);
    } else {
      stop();
      g.setColor(255, 255, 255);
      g.drawString("Press any key", getWidth() / 2, 103,
          Graphics.BOTTOM | Graphics.HCENTER);

    }
  }

  /**
   * Probes for the Nokia sound class, then loads NokiaSounds by name. This keeps that class's link
   * to the Nokia API out of this class, so without the API the failure stays inside the try and
   * the plain Sounds is used.
   */
  private static Sounds makeGameEffects() {
    Sounds effects;
    try {
      Class.forName("com.nokia.mid.sound.Sound");
      effects = (Sounds) Class.forName("NokiaSounds").newInstance();
    } catch (Exception e) {
      effects = new Sounds();
    }
    return effects;
  }

  /**
   * Shifting left and then unsigned right by one clears the sign bit, so the result lies in 0 to
   * scale-1. scale must be above zero.
   */
  static int rand(int scale) {
    return (random.nextInt() << 1 >>> 1) % scale;
  }

  /**
   * Only clears the pause flag; the loop thread kept running while paused.
   */
  public void cont() {
    parent.pause = false;
  }

  static {
    // Images load once per class. An IOException leaves the failing image and any after it
    // unloaded, and also sets imgPlayer[0] to null.
    imgPlayer = new Image[3];
    try {
      imgBack = Image.createImage("/frame.png");
      imgStars = Image.createImage("/back4.png");
      imgPlayer[0] = Image.createImage("/pl0.png");
      imgPlayer[1] = Image.createImage("/pl1.png");
      imgPlayer[2] = Image.createImage("/pl2.png");
    } catch (IOException e) {
      imgPlayer[0] = null;
    }
  }
}
