/*
 * Builds the help form: a text block with the story and key controls, then five captioned pickup
 * and hazard images. It has one Back command that returns to the start screen through the MIDlet.
 */
import java.io.IOException;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.ImageItem;

class InstructionsScreen extends Form implements CommandListener {

  private final Invasion midlet;
  private static Image liveImg;
  private static Image shieldImg;
  private static Image bombImg;
  private static Image doubleImg;
  private static Image astImg;

  static {
    // Images load once, when the class is first used. An IOException stops at the failing image
    // and leaves it and any later ones null.
    try {
      liveImg = Image.createImage("/m.png");
      shieldImg = Image.createImage("/z.png");
      bombImg = Image.createImage("/bomb.png");
      doubleImg = Image.createImage("/c.png");
      astImg = Image.createImage("/meteor.png");
    } catch (IOException e) {
    }
  }

  public InstructionsScreen(Invasion midlet) {
    super("Help");
    this.midlet = midlet;

    // The keys listed match those GameScreen.keyPressed reads: 1 to 6 and 8, the joystick
    // directions, fire, and the soft keys.
    append("Aliens are attacking again! Stop them now and save the Earth! Beware of collision with asteroids." +
        " \nIn the Settings menu you turn on/ turn off sound effects. " +
        "The five best results that you achieved are saved to 'Top Scores'" +
        "\nControls:" +
        "\nMovements - Use joystick or \nFly left <4>\nFly right <6>\nFly up <2>\nFly down <8>\nFire <5>\nChange weapons <3>" +
        "\nPause <Soft keys>\nExit game <1>\n ");

    append(new ImageItem("Extra lives", liveImg, ImageItem.LAYOUT_CENTER, null));
    append("\n");
    append(new ImageItem("Energy shield", shieldImg, ImageItem.LAYOUT_CENTER, null));
    append("\n");
    append(new ImageItem("Mega bombs", bombImg, ImageItem.LAYOUT_CENTER, null));
    append("\n");
    append(new ImageItem("Double missiles", doubleImg, ImageItem.LAYOUT_CENTER, null));
    append("\n");
    append(new ImageItem("Asteroids", astImg, ImageItem.LAYOUT_CENTER, null));

    addCommand(new Command("Back", Command.BACK, 1));
    setCommandListener(this);
  }

  /**
   * Back is the only command added, so any command returns to the start screen.
   */
  public void commandAction(Command c, Displayable d) {
    midlet.instructionsScreenBackRequest();
  }
}
