// Stand-in for the text library's splitter: keeps the pieces of the last line split.
import java.util.Vector;

public class Lib_parse
{
	private static Vector pieces = new Vector();

	// Replaces the stored pieces with text split at sep; empty pieces are dropped.
	public static void line(String text, String sep)
	{
		Lib_parse.pieces.removeAllElements();
		int start = 0;
		while (start < text.length())
		{
			int end = text.indexOf(sep, start);
			if (end < 0)
			{
				end = text.length();
			}
			if (end > start)
			{
				Lib_parse.pieces.addElement(text.substring(start, end));
			}
			start = end + sep.length();
		}
	}

	public static int len()
	{
		return Lib_parse.pieces.size();
	}

	public static String get(int i)
	{
		return (String) Lib_parse.pieces.elementAt(i);
	}

	public static void clear()
	{
		Lib_parse.pieces.removeAllElements();
	}
}
