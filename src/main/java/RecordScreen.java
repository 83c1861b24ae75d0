/*
 * Builds a form that lists the five stored top scores, one line per place, read through Records.
 * Any command hands control back through instructionsScreenBackRequest.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

class RecordScreen extends Form implements CommandListener {
	private final Invasion midlet;
	public RecordScreen (Invasion midlet)
	{
		super("Top Scores");
		this.midlet = midlet;
		Records record = new Records();
		// Places 1 to 5 are used directly as record IDs in Records. On an empty store the first
		// read creates those records and shows 0.
		for (int i=1; i<6;i++){
			 int score = record.read_score(i);
			 this.append( i+". place: "+score+"\n");
		}
		addCommand(new Command("Back", Command.BACK, 1));
		setCommandListener(this);
	}
	public void commandAction(Command c, Displayable d) {
		midlet.instructionsScreenBackRequest();
	}
}
