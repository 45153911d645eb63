import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet that the host creates. It keeps the screens the other classes share, and stores the
 * last command in LC for their wait loops.
 */
public class FW extends MIDlet implements CommandListener
{
	public static FW fw;
	public static List L;
	public static Form F;
	public static Alert A;
	public static Displayable CD;
	// Written by the event thread, polled by the thread that runs M.R.
	public static volatile Command LC;

	public void startApp()
	{
		if (FW.fw != null)
		{
			return;
		}
		FW.fw = this;
		M.T = new M();
		M.T.setFullScreenMode(true);
		M.I = Image.createImage(M.T.getWidth(), M.T.getHeight());
		M.G = M.I.getGraphics();
		new Thread(M.T).start();
	}

	public void pauseApp()
	{
	}

	public void destroyApp(boolean unconditional)
	{
		notifyDestroyed();
	}

	public void commandAction(Command c, Displayable d)
	{
		FW.LC = c;
	}
}
