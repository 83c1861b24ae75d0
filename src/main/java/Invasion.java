/*
 * Acts as the MIDlet that owns the screens and switches between them on each screen's requests. It
 * holds the current GameScreen plus the sound, pause and menu_focus flags that screens read. Each
 * request method makes a fresh screen current, and the game field lets startApp() restart the game
 * thread that pauseApp() stopped.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

public class Invasion extends MIDlet {

  private GameScreen game = null;
  public boolean sounds = false;
  public boolean pause = false;
  public int menu_focus = 1;

  /**
   * The first start shows the welcome screen. A resume shows the screen that was current, and
   * restarts the game thread if that screen is the game.
   */
  public void startApp() {
    Displayable current = Display.getDisplay(this).getCurrent();
    if (current == null) {
      WelcomeScr welcomeScr = new WelcomeScr(this);
      Display.getDisplay(this).setCurrent(welcomeScr);
      welcomeScr.start();
    } else {
      Display.getDisplay(this).setCurrent(current);

      if ((game != null) && (current == game)) {
        game.start();
      }
    }
  }

  /**
   * Called when MIDlet is paused.
   */
  public void pauseApp() {
    if (game != null) {
      game.stop();
    }
  }

  public void destroyApp(boolean unconditional) {
    if (game != null) {
      game.stop();
    }
  }

  void exitRequested() {
    destroyApp(false);
    notifyDestroyed();
  }

  void splashScreenDoneRequest() {
    Display.getDisplay(this).setCurrent(new StartScreen(this));
  }

  void gameScreenQuitRequest() {
    // Dropping the reference stops startApp() from restarting a finished game.
    game = null;
    Display.getDisplay(this).setCurrent(new StartScreen(this));
  }

  void instructionsScreenBackRequest() {
    Display.getDisplay(this).setCurrent(new StartScreen(this));
  }

  void gameOverBackRequest() {
    Display.getDisplay(this).setCurrent(new StartScreen(this));
  }

  void startScreenNewGameRequest() {
    // The old game is stopped first, so its thread does not keep running on the static state that
    // the new screen resets.
    if (game != null) {
      game.stop();
      game = null;
    }

    game = new GameScreen(this);

    game.start();
    Display.getDisplay(this).setCurrent(game);
  }

  void startScreenInstructionsRequest() {
    Display.getDisplay(this).setCurrent(new InstructionsScreen(this));
  }

  void startScreenOptionsRequest() {
    Display.getDisplay(this).setCurrent(new OptionsScreen(this));
  }

  void recordScreenRequest() {
    Display.getDisplay(this).setCurrent(new RecordScreen(this));
  }

  void startScreenExitRequest() {
    destroyApp(false);
    notifyDestroyed();
  }

  void pauseRequest() {
    Display.getDisplay(this).setCurrent(new StartScreen(this));
  }

  void continueRequest() {
    // Needs a live game. cont() clears the pause flag that kept run() idle.
    game.cont();
    Display.getDisplay(this).setCurrent(game);
  }
}
