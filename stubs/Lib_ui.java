// Stand-in for the UI library's list helper: sets the select command of the List on screen.
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.List;

public class Lib_ui
{
	// Makes c the command that picking an item fires; on a Form it does nothing.
	public static void list_set_select_command(Command c)
	{
		if (FW.CD instanceof List)
		{
			((List) FW.CD).setSelectCommand(c);
		}
	}
}
