/*
 * Each test starts a fresh MIDlet at the start menu, backed by a memory record store, and drives
 * it with number keys, joystick codes and the left soft key. The tests read the menu's position
 * from menu_focus, where items run from 1 to 5 and wrap at both ends. focus and open pick an item
 * by repeated presses of 8 and then fire. Emulator.back chooses Back on a Form or List and waits
 * for the start menu again.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.StringItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;

/**
 * The start menu and the screens it opens, driven by keys and the Back command.
 */
public class MenuTest {

  /**
   * -6 equals FullCanvas.KEY_SOFTKEY1; the joystick codes are the negative values the menu is
   * tested to accept.
   */
  private static final int SOFT_LEFT = -6;
  private static final int JOY_UP = -1;
  private static final int JOY_DOWN = -2;
  private static final int JOY_FIRE = -5;
  private Invasion midlet;

  @Before
  public void start() throws Exception {
    midlet = Emulator.startToMenu();
  }

  @After
  public void destroy() throws Exception {
    Emulator.destroy(midlet);
  }

  /**
   * Presses 8 until menu_focus equals item. The cap of six presses ends the loop even if the item
   * is never reached, and with wrapping over five items it is enough from any start.
   */
  private void focus(int item) throws Exception {
    for (int presses = 0; (midlet.menu_focus != item) && (presses < 6); presses++) {
      Emulator.press(midlet, Canvas.KEY_NUM8);
    }
  }

  private Displayable open(int item, Class screen) throws Exception {
    focus(item);
    Emulator.press(midlet, JOY_FIRE);
    return Emulator.shown(midlet, screen);
  }

  @Test
  public void focusMovesAndWrapsAndTheFocusedItemOpens() throws Exception {
    // Focus starts at 1. Key 2 wraps up to 5, and 8 wraps back to 1. Three downs and one up give
    // 3, and 5 opens item 3, the instructions. After Back, 8 moves to item 4, and the soft key
    // opens the records as fire does.
    assertEquals(1, midlet.menu_focus);
    Emulator.press(midlet, Canvas.KEY_NUM2);
    assertEquals(5, midlet.menu_focus);
    Emulator.press(midlet, Canvas.KEY_NUM8);
    assertEquals(1, midlet.menu_focus);
    Emulator.press(midlet, JOY_DOWN, JOY_DOWN, JOY_DOWN, JOY_UP);
    assertEquals(3, midlet.menu_focus);
    Emulator.press(midlet, Canvas.KEY_NUM5);
    Emulator.shown(midlet, InstructionsScreen.class);
    Emulator.back(midlet);
    Emulator.press(midlet, Canvas.KEY_NUM8, SOFT_LEFT);
    Emulator.shown(midlet, RecordScreen.class);
  }

  @Test
  public void topScoresListsTheSavedPlaces() throws Exception {
    // A new store shows 0 in every place; after save_score(900, 2) the reopened form shows 900 in
    // place 2 and still 0 in place 3.
    Form scores = (Form) open(4, RecordScreen.class);
    assertEquals(5, scores.size());
    assertEquals("1. place: 0\n", ((StringItem) scores.get(0)).getText());
    Emulator.back(midlet);
    new Records().save_score(900, 2);
    scores = (Form) open(4, RecordScreen.class);
    assertEquals("2. place: 900\n", ((StringItem) scores.get(1)).getText());
    assertEquals("3. place: 0\n", ((StringItem) scores.get(2)).getText());
  }

  @Test
  public void settingsPreselectTheChoiceAndBackSavesIt() throws Exception {
    // Index 1 is preselected at first. Choosing 0 and Back sets sounds true, and the next opening
    // preselects 0. Choosing 1 and Back clears sounds again.
    OptionsScreen settings = (OptionsScreen) open(2, OptionsScreen.class);
    assertEquals(1, settings.getSelectedIndex());
    settings.setSelectedIndex(0, true);
    Emulator.back(midlet);
    assertTrue(midlet.sounds);
    settings = (OptionsScreen) open(2, OptionsScreen.class);
    assertEquals(0, settings.getSelectedIndex());
    settings.setSelectedIndex(1, true);
    Emulator.back(midlet);
    assertTrue(!midlet.sounds);
  }

  @Test
  public void helpShowsTheControlsAndTheBonusPictures() throws Exception {
    // Item 0 holds the controls text and every odd index holds an ImageItem, which is why the loop
    // steps by two.
    Form help = (Form) open(3, InstructionsScreen.class);
    assertTrue(((StringItem) help.get(0)).getText().contains("Change weapons <3>"));
    for (int i = 1; i < help.size(); i += 2) {
      assertNotNull(((ImageItem) help.get(i)).getImage());
    }
    Emulator.back(midlet);
  }

  @Test
  public void exitEndsTheMidlet() throws Exception {
    // Only keyPressed is sent, and the test polls for a different current MIDlet. Emulator.press
    // is not used because its wait runs through this MIDlet's display.
    focus(5);
    MIDletBridge.getMIDletAccess(midlet).getDisplayAccess().keyPressed(Canvas.KEY_NUM5);
    Emulator.waitFor(() -> MIDletBridge.getCurrentMIDlet() != midlet);
    assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
  }
}
