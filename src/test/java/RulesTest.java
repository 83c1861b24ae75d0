/*
 * Most tests build a GameScreen directly instead of through New Game, so no loop thread runs. Each
 * call to keyPressed, gameover or the reflective tick is then a single step the test controls. The
 * tests set GameScreen's static fields before a step and read them after. The records tests use
 * the "top5" store in the memory record store each new MIDlet gets.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The rules the jobs rest on, on a GameScreen whose loop is not running, so each step is taken by
 * the test.
 */
public class RulesTest {

  private Invasion midlet;
  private GameScreen game;

  @Before
  public void start() throws Exception {
    midlet = Emulator.startToMenu();
  }

  @After
  public void destroy() throws Exception {
    Emulator.destroy(midlet);
  }

  /**
   * Saves the places 500, 400, 300, 200 and 100, ends a game with that score, paints the table
   * twice as a repaint before "Press any key" does, and reads the places back.
   */
  private int[] rank(int score) throws Exception {
    Records records = new Records();
    for (int place = 1; place < 6; place++) {
      // Place p gets 600 - 100p, so 500 at place 1 down to 100 at place 5; each call to rank
      // starts again from this table.
      records.save_score(600 - 100 * place, place);
    }
    game = new GameScreen(midlet);
    GameScreen.score = score;
    GameScreen.lives = 0;
    Graphics g = Image.createImage(128, 128).getGraphics();
    game.gameover(g);
    game.gameover(g);
    int[] places = new int[5];
    for (int place = 1; place < 6; place++) {
      places[place - 1] = records.read_score(place);
    }
    return places;
  }

  @Test
  public void gameOverRanksTheScoreIntoTheTopFive() throws Exception {
    // Reading first makes sure the store exists. 350 falls between 400 and 300 and pushes 100 out.
    // 600 goes on top. A second 300 sits beside the first, and 100 drops out each time.
    new Records().read_score(1);
    assertArrayEquals(new int[] {500, 400, 350, 300, 200}, rank(350));
    assertArrayEquals(new int[] {600, 500, 400, 300, 200}, rank(600));
    assertArrayEquals(new int[] {500, 400, 300, 300, 200}, rank(300));
  }

  @Test
  public void aNewStoreReadsZeroAndGetsFivePlaces() throws Exception {
    Records records = new Records();
    // A new store reads 0, and the read leaves "top5" with five records; openRecordStore with
    // false creates nothing, so it only opens an existing store.
    assertEquals(0, records.read_score(4));
    RecordStore store = RecordStore.openRecordStore("top5", false);
    assertEquals(5, store.getNumRecords());
    store.closeRecordStore();
    records.save_score(250, 4);
    assertEquals(250, records.read_score(4));
    assertEquals(0, records.read_score(5));
  }

  /**
   * Sets the three weapon counters and calls keyPressed straight on the canvas, outside the host's
   * event thread.
   */
  private void press(int keyCode, int multifire, int doubles, int bombs) {
    GameScreen.multifire = multifire;
    GameScreen.s_number = doubles;
    GameScreen.b_number = bombs;
    game.keyPressed(keyCode);
  }

  @Test
  public void threeSkipsEmptyWeaponsAndFireFallsBack() throws Exception {
    game = new GameScreen(midlet);
    // Key 3 with no doubles and no bombs stays at 1. With bombs only it goes from 1 to 3. From 2
    // with doubles but no bombs it goes to 1.
    press(Canvas.KEY_NUM3, 1, 0, 0);
    assertEquals(1, GameScreen.multifire);
    press(Canvas.KEY_NUM3, 1, 0, 5);
    assertEquals(3, GameScreen.multifire);
    press(Canvas.KEY_NUM3, 2, 5, 0);
    assertEquals(1, GameScreen.multifire);

    Vector bullets = Emulator.bullets(game);
    bullets.removeAllElements();
    // Fire at 3 with no bombs falls back to 2, adds two bullets and takes s_number from 5 to 4;
    // with nothing left it falls to 1 and fires a type 8 bullet.
    press(Canvas.KEY_NUM5, 3, 5, 0);
    assertEquals(2, GameScreen.multifire);
    assertEquals(2, bullets.size());
    assertEquals(4, GameScreen.s_number);
    press(Canvas.KEY_NUM5, 3, 0, 0);
    assertEquals(1, GameScreen.multifire);
    assertEquals(8, ((Bullet) bullets.lastElement()).type);
  }

  @Test
  public void aMegaBombFliesThenBurstsThroughSeveralEnemiesAndEnds() throws Exception {
    game = new GameScreen(midlet);
    Vector balls = Emulator.balls(game);
    Vector bullets = Emulator.bullets(game);
    balls.removeAllElements();
    bullets.removeAllElements();
    GameScreen.pl_y = 180;
    GameScreen.back_step = 1;
    Bullet bomb = new Bullet(7, 60, 170);
    bullets.addElement(bomb);
    // Over 19 ticks the type 7 bomb keeps its type and climbs 4 pixels a tick: 170 - 19 * 4 = 94.
    for (int tick = 1; tick < 20; tick++) {
      GameScreen.row_step = 0;
      Emulator.tick(game);
      assertEquals(7, bomb.type);
    }
    assertEquals(170 - 19 * 4, bomb.y);

    // Two balls at the bomb's height are hit in one tick. The bomb turns to type 10, both balls
    // get status 8, and the score reads 100.
    Ball first = new Ball(4, bomb.y, 8);
    Ball second = new Ball(4, bomb.y, 9);
    balls.addElement(first);
    balls.addElement(second);
    GameScreen.row_step = 0;
    Emulator.tick(game);
    assertEquals(10, bomb.type);
    assertEquals(8, first.status);
    assertEquals(8, second.status);
    assertEquals(100, GameScreen.score);
    balls.removeAllElements();
    // The bomb holds type 10 for one more tick, then becomes 11 and 12; the tick after that
    // removes it from the vector.
    int[] burst = {10, 11, 12};
    for (int tick = 21; tick < 24; tick++) {
      GameScreen.row_step = 0;
      Emulator.tick(game);
      assertEquals(burst[tick - 21], bomb.type);
    }
    GameScreen.row_step = 0;
    Emulator.tick(game);
    assertEquals(0, bullets.size());
  }

  @Test
  public void bonusesAreCappedAndAShieldAbsorbsAHit() throws Exception {
    game = new GameScreen(midlet);
    Vector balls = Emulator.balls(game);
    balls.removeAllElements();
    // Types 8 and 11 landing in one tick take lives from 18 up to the cap of 20 and give shield 5;
    // a type 7 on the ship then lowers shield to 4 and leaves lives at 20.
    GameScreen.lives = 18;
    balls.addElement(Emulator.onShip(8, 0));
    balls.addElement(Emulator.onShip(11, 0));
    GameScreen.row_step = 0;
    Emulator.tick(game);
    assertEquals(20, GameScreen.lives);
    assertEquals(5, GameScreen.shield);

    balls.removeAllElements();
    balls.addElement(Emulator.onShip(7, 0));
    GameScreen.row_step = 0;
    Emulator.tick(game);
    assertEquals(20, GameScreen.lives);
    assertEquals(4, GameScreen.shield);
  }
}
