import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Runs Invasion in MicroEmulator's headless host and presses keys on its display, as a player does.
 */
class Emulator {

  static Invasion start() {
    Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "Invasion"});
    return (Invasion) MIDletBridge.getCurrentMIDlet();
  }

  /**
   * Starts a new MIDlet, with a new memory record store, and waits out the splash.
   */
  static Invasion startToMenu() throws InterruptedException {
    Invasion midlet = start();
    shown(midlet, StartScreen.class);
    return midlet;
  }

  static void destroy(Invasion midlet) throws Exception {
    if (MIDletBridge.getMIDletContext(midlet) != null) {
      MIDletBridge.getMIDletAccess(midlet).destroyApp(true);
    }
  }

  static Displayable current(Invasion midlet) {
    return Display.getDisplay(midlet).getCurrent();
  }

  /**
   * Waits until the host shows a screen of that class, and returns it.
   */
  static Displayable shown(Invasion midlet, Class screen) throws InterruptedException {
    waitFor(() -> screen.isInstance(current(midlet)));
    return current(midlet);
  }

  /**
   * Presses and releases each key on the host's display, and returns once the host has handled
   * them.
   */
  static void press(Invasion midlet, int... keyCodes) throws InterruptedException {
    DisplayAccess display = MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
    for (int keyCode : keyCodes) {
      display.keyPressed(keyCode);
      display.keyReleased(keyCode);
    }
    handled(midlet);
  }

  /**
   * Chooses Back, the one command of the current Form or List.
   */
  static void back(Invasion midlet) throws InterruptedException {
    MIDletBridge.getMIDletAccess(midlet).getDisplayAccess()
        .commandAction(new Command("Back", Command.BACK, 1), current(midlet));
    shown(midlet, StartScreen.class);
  }

  static void handled(Invasion midlet) throws InterruptedException {
    CountDownLatch done = new CountDownLatch(1);
    Display.getDisplay(midlet).callSerially(done::countDown);
    assertTrue("timed out", done.await(5, TimeUnit.SECONDS));
  }

  static void waitFor(BooleanSupplier condition) throws InterruptedException {
    long end = System.currentTimeMillis() + 5000;
    while (!condition.getAsBoolean()) {
      assertTrue("timed out", System.currentTimeMillis() < end);
      Thread.sleep(10);
    }
  }

  /**
   * From the start menu: New Game, and the running GameScreen.
   */
  static GameScreen newGame(Invasion midlet) throws InterruptedException {
    press(midlet, Canvas.KEY_NUM5);
    return (GameScreen) shown(midlet, GameScreen.class);
  }

  /**
   * A falling object of that type on the ship, or that many pixels above it.
   */
  static Ball onShip(int type, int above) {
    Ball ball = new Ball(0, 0, type);
    ball.x = GameScreen.pl_x;
    ball.y = GameScreen.pl_y - above;
    return ball;
  }

  static Object field(Object owner, String name) throws Exception {
    Field field = owner.getClass().getDeclaredField(name);
    field.setAccessible(true);
    return field.get(owner);
  }

  static Vector balls(GameScreen game) throws Exception {
    return (Vector) field(game, "balls");
  }

  static Vector bullets(GameScreen game) throws Exception {
    return (Vector) field(game, "bullets");
  }

  /**
   * One step of the game loop, on a game whose loop is not running.
   */
  static void tick(GameScreen game) throws Exception {
    Method tick = GameScreen.class.getDeclaredMethod("tick");
    tick.setAccessible(true);
    tick.invoke(game);
  }
}
