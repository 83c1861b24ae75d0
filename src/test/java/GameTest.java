/*
 * Each test starts a fresh MIDlet, waits for the start menu and enters New Game, so the game loop
 * runs on its own thread while the test acts. The tests read GameScreen's static fields such as
 * pl_x, score, lives and back_y. They reach the private balls and bullets vectors by reflection to
 * inject objects in front of the ship. Because the loop moves state concurrently, checks on
 * changing values poll through Emulator.waitFor for up to five seconds. The MIDlet is destroyed
 * after every test.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.nokia.mid.sound.Sound;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

/**
 * The jobs of the play field, from New Game in the start menu, with the game loop running.
 */
public class GameTest {

  /**
   * Equals FullCanvas.KEY_SOFTKEY1, the left soft key code the game reads.
   */
  private static final int SOFT_LEFT = -6;
  private Invasion midlet;
  private GameScreen game;

  @Before
  public void start() throws Exception {
    midlet = Emulator.startToMenu();
    game = Emulator.newGame(midlet);
  }

  @After
  public void destroy() throws Exception {
    Emulator.destroy(midlet);
  }

  /**
   * Adds a Ball of that type at the ship's x and `above` pixels higher to the live vector, so the
   * running loop meets it within a few ticks; 0 puts it on the ship.
   */
  private void drop(int type, int above) throws Exception {
    Emulator.balls(game).addElement(Emulator.onShip(type, above));
  }

  /**
   * A type 1 bullet at the ship's y and 5 pixels right of pl_x; the lives test shows one such
   * bullet costs one life.
   */
  private void enemyShot() throws Exception {
    Emulator.bullets(game).addElement(new Bullet(1, GameScreen.pl_x + 5, GameScreen.pl_y));
  }

  /**
   * Scans the live bullets vector for that type; callers count just after Emulator.press returns,
   * before the loop moves the shots away.
   */
  private int shots(int type) throws Exception {
    int count = 0;
    Vector bullets = Emulator.bullets(game);
    for (int i = 0; i < bullets.size(); i++) {
      if (((Bullet) bullets.elementAt(i)).type == type) {
        count++;
      }
    }
    return count;
  }

  /**
   * Whether the stars scroll, that is whether the game loop ticks.
   */
  private static boolean scrolls() throws InterruptedException {
    // The first sleep lets a pause or resume take effect; back_y is then sampled 300 ms apart, so
    // a ticking loop changes it and a stopped one does not.
    Thread.sleep(150);
    int from = GameScreen.back_y;
    Thread.sleep(300);
    return GameScreen.back_y != from;
  }

  @Test
  public void newGameShowsTheFieldWithFallingEnemies() throws Exception {
    assertEquals(20, GameScreen.lives);
    assertEquals(0, GameScreen.score);
    assertTrue(scrolls());
    Vector balls = Emulator.balls(game);
    // Waits for at least two balls, then follows the last one until its y grows, which shows new
    // balls appear and fall.
    Emulator.waitFor(() -> balls.size() > 1);
    Ball spawned = (Ball) balls.lastElement();
    int y = spawned.y;
    Emulator.waitFor(() -> spawned.y > y);
  }

  @Test
  public void keysFlyTheShipAndAShotThatHitsScores() throws Exception {
    int x = GameScreen.pl_x;
    int y = GameScreen.pl_y;
    Emulator.press(midlet, Canvas.KEY_NUM6);
    Emulator.waitFor(() -> GameScreen.pl_x > x);
    Emulator.press(midlet, Canvas.KEY_NUM4);
    Emulator.waitFor(() -> GameScreen.pl_x < x);
    DisplayAccess display = MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
    // Press and release are sent apart, unlike Emulator.press, so back_step reads 3 while 2 is
    // held and 2 after release, with pl_dir back to '0'.
    display.keyPressed(Canvas.KEY_NUM2);
    Emulator.handled(midlet);
    assertEquals(3, GameScreen.back_step);
    Emulator.waitFor(() -> GameScreen.pl_y < y);
    display.keyReleased(Canvas.KEY_NUM2);
    Emulator.handled(midlet);
    assertEquals(2, GameScreen.back_step);
    assertEquals('0', GameScreen.pl_dir);

    // A type 3 ball 30 pixels above the ship lies in the path of the shot fired with 5; the hit
    // scores exactly 100.
    drop(3, 30);
    Emulator.press(midlet, Canvas.KEY_NUM5);
    Emulator.waitFor(() -> GameScreen.score > 0);
    assertEquals(100, GameScreen.score);
  }

  @Test
  public void bonusesArmTheShipAndThreeCyclesItsWeapons() throws Exception {
    // Type 10 on the ship sets s_number to 20 and multifire to 2; type 9 then sets b_number to 10
    // and multifire to 3.
    drop(10, 0);
    Emulator.waitFor(() -> GameScreen.s_number == 20);
    assertEquals(2, GameScreen.multifire);
    drop(9, 0);
    Emulator.waitFor(() -> GameScreen.b_number == 10);
    assertEquals(3, GameScreen.multifire);

    // At multifire 3 fire adds one type 7 bullet and takes b_number from 10 to 9. After one 3 the
    // shot is a type 8. After another it is two type 9 bullets, taking s_number from 20 to 19. A
    // third 3 returns to multifire 3.
    Emulator.press(midlet, Canvas.KEY_NUM5);
    assertEquals(1, shots(7));
    assertEquals(9, GameScreen.b_number);
    Emulator.press(midlet, Canvas.KEY_NUM3, Canvas.KEY_NUM5);
    assertEquals(1, shots(8));
    Emulator.press(midlet, Canvas.KEY_NUM3, Canvas.KEY_NUM5);
    assertEquals(2, shots(9));
    assertEquals(19, GameScreen.s_number);
    Emulator.press(midlet, Canvas.KEY_NUM3);
    assertEquals(3, GameScreen.multifire);
  }

  @Test
  public void enemyShotsAndEnemiesCostLives() throws Exception {
    enemyShot();
    // The enemy shot takes lives from 20 to 19; a type 3 ball on the ship then costs two, down to
    // 17.
    Emulator.waitFor(() -> GameScreen.lives < 20);
    assertEquals(19, GameScreen.lives);
    drop(3, 0);
    Emulator.waitFor(() -> GameScreen.lives == 17);
  }

  @Test
  public void aSoftKeyPausesToTheMenuAndContinueBringsBackTheSameGame() throws Exception {
    // The soft key shows the menu with i_start 0 and menu_focus 0 and stops the loop; 5 then
    // brings back the same GameScreen object, ticking again.
    Emulator.press(midlet, SOFT_LEFT);
    StartScreen menu = (StartScreen) Emulator.shown(midlet, StartScreen.class);
    assertEquals(0, menu.i_start);
    assertEquals(0, midlet.menu_focus);
    assertFalse(scrolls());
    Emulator.press(midlet, Canvas.KEY_NUM5);
    assertSame(game, Emulator.shown(midlet, GameScreen.class));
    assertTrue(scrolls());
  }

  @Test
  public void oneQuitsTheGame() throws Exception {
    // Key 1 shows the menu with i_start and menu_focus both 1, and the loop stays stopped.
    Emulator.press(midlet, Canvas.KEY_NUM1);
    StartScreen menu = (StartScreen) Emulator.shown(midlet, StartScreen.class);
    assertEquals(1, menu.i_start);
    assertEquals(1, midlet.menu_focus);
    assertFalse(scrolls());
  }

  @Test
  public void gameOverSavesTheScoreAndAnyKeyReturnsToTheMenu() throws Exception {
    // With one life left the enemy shot ends the game, which stores 700 as place 1 and leaves
    // place 2 at 0; any key, here 7, returns to the menu.
    GameScreen.score = 700;
    GameScreen.lives = 1;
    enemyShot();
    Emulator.waitFor(() -> GameScreen.gameover);
    assertEquals(700, new Records().read_score(1));
    assertEquals(0, new Records().read_score(2));
    Emulator.press(midlet, Canvas.KEY_NUM7);
    Emulator.shown(midlet, StartScreen.class);
  }

  @Test
  public void shotsPlayTheirToneOnlyWithSoundsOn() throws Exception {
    // The game's Sound object is reached through its gameEffects field, and its private state
    // shows whether play ran. With sounds off a shot leaves it stopped; once midlet.sounds is true
    // the next shot leaves it playing.
    Object sound = Emulator.field(Emulator.field(game, "gameEffects"), "sound");
    Emulator.press(midlet, Canvas.KEY_NUM5);
    assertEquals(Sound.SOUND_STOPPED, Emulator.field(sound, "state"));
    midlet.sounds = true;
    Emulator.press(midlet, Canvas.KEY_NUM5);
    assertEquals(Sound.SOUND_PLAYING, Emulator.field(sound, "state"));
  }

  @Test
  public void hostPauseStopsTheLoopAndResumeRestartsIt() throws Exception {
    // Calls pauseApp and startApp the way the host does: the loop stops while paused, and resuming
    // shows the same GameScreen with the loop ticking again.
    MIDletAccess host = MIDletBridge.getMIDletAccess(midlet);
    host.pauseApp();
    assertFalse(scrolls());
    host.startApp();
    assertSame(game, Emulator.shown(midlet, GameScreen.class));
    assertTrue(scrolls());
  }
}
