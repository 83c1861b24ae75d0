/*
 * Starts the MIDlet without waiting, checks that the first screen shown is WelcomeScr, and then
 * waits for the StartScreen that replaces it.
 */
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

public class LaunchTest {

  private Invasion midlet;

  @After
  public void destroy() throws Exception {
    Emulator.destroy(midlet);
  }

  @Test
  public void showsTheSplashThenTheStartMenu() throws Exception {
    midlet = Emulator.start();
    Emulator.waitFor(() -> Emulator.current(midlet) != null);
    assertTrue(Emulator.current(midlet) instanceof WelcomeScr);
    Emulator.waitFor(() -> Emulator.current(midlet) instanceof StartScreen);
  }
}
