/*
 * Lets the user walk the file system through a chain of lists and returns the picked path.
 * foldselect starts from the roots, then lists each folder's dirs and files below a ".." row, and
 * stops at the first path not ending in '/'. Every list waits by polling FW.LC for ok, and entries
 * are shared through Lib_parse.
 */
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.List;

public class filesystem
{

	// Returns the parent folder of a path ending in '/', or an empty string at the root.
	public static String pathback(String path) throws Exception
	{
		String result = new String();

		// Starts two before the end to skip the trailing '/', so "/e/pics/" finds '/' at index 2
		// and yields "/e/", while "/e/" checks only index 1 and yields "".
		int i=path.length()-2;

		while(i>=1)
		{
			if(S.charAt(path, i) == '/')
			{
				path = path.substring(0, i+1);
				result = path;
				break;
			}

			i--;
		}

		return result;
	}

	public static String foldselect() throws Exception
	{
		String text;
		String list = new String();

		// index of the ".." entry; a selection of up - 1 means going up
		int up = 0;

		String path = String.valueOf('/');
		Command ok = new Command("Ok", Command.OK, 1);

		text = Lib_jsr75i.get_roots();

		Lib_parse.line(text, String.valueOf('|'));

		FW.L = new List("Cho\u0323n th\u01b0 mu\u0323c", Choice.IMPLICIT);
		Display.getDisplay(FW.fw).setCurrent(FW.L);
		FW.CD = FW.L;
		FW.L.setCommandListener(FW.fw);
			
		for (int i = 0; i <= Lib_parse.len() - 1; i++)
		{
			FW.L.append(Lib_parse.get(i), null);
		}

		FW.CD.addCommand(ok);
		Lib_ui.list_set_select_command(ok);

		while (true)
		{
			if (FW.LC == ok)
			{
				FW.LC = null;
				break;
			}
		}

		FW.CD.removeCommand(ok);

		// On this first pass up is still 0, so any root index differs from up - 1 and is appended
		// to "/".
		int selected = FW.L.getSelectedIndex();

		while(true)
		{
			if(selected != up - 1)
			{
				text = Lib_parse.get(selected);
				path = path + text;
			}
			else
			{
				path = pathback(path);
			}

			// Climbing above a root leaves "", which restarts from the root list through a
			// recursive call.
			if(path.compareTo("") == 0)
			{
				path = foldselect();
			}

			if(path.substring(path.length()-1, path.length()).compareTo(String.valueOf('/')) == 0)
			{
				String dirs = Lib_jsr75i.get_dirs(path);
				String files = Lib_jsr75i.get_files(path);

				// Dirs come before files, and the '|' joiner is left out when there are no dirs.
				if(dirs.compareTo("") == 0)
				{
					list = files;
				}

				if(dirs.compareTo("") != 0)
				{
					list = dirs + String.valueOf('|') + files;
				}

				Lib_parse.clear();
				Lib_parse.line(list, String.valueOf('|'));

				FW.L = new List("Cho\u0323n a\u0309nh", Choice.IMPLICIT);
				Display.getDisplay(FW.fw).setCurrent(FW.L);
				FW.CD = FW.L;
				FW.L.setCommandListener(FW.fw);

				up=FW.L.append("..", null);

				for (int i = 0; i <= Lib_parse.len() - 1; i++)
				{
					FW.L.append(Lib_parse.get(i), null);
				}

				FW.CD.addCommand(ok);
				Lib_ui.list_set_select_command(ok);

				while (true)
				{
					if (FW.LC == ok)
					{
						FW.LC = null;
						break;
					}
				}

				FW.CD.removeCommand(ok);	

				// Subtracting one drops the ".." row, so ".." gives -1 and every other row indexes
				// its Lib_parse entry.
				selected = FW.L.getSelectedIndex()-1;
			}
			else
			{
				break;
			}
		}

		return path;
	}

}
