/*
 * Shows an exclusive two-item list that turns sound on or off. The list starts on the item that
 * matches the midlet's sounds flag. When the Back command fires, the choice is written back to
 * that flag and instructionsScreenBackRequest is called.
 */
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

class OptionsScreen extends List implements CommandListener{
	private final Invasion midlet;
	OptionsScreen(Invasion midlet) {
		super("Settings", Choice.EXCLUSIVE);
		this.midlet = midlet;
		append("Sounds -on", null);
		append("Sounds -off", null);
		if (midlet.sounds==true)setSelectedIndex(0,true);
		else setSelectedIndex(1,true);
		addCommand(new Command("Back", Command.BACK, 1));
		setCommandListener(this);
	}
	public void commandAction(Command c, Displayable d) {
		// The flag follows the selected item's label, so this literal must stay identical to the
		// string appended above.
		if ("Sounds -on".equals(this.getString((this.getSelectedIndex())))) 
			midlet.sounds=true;
		else
			midlet.sounds=false;
		midlet.instructionsScreenBackRequest();
	}
}
