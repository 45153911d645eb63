import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Text and image helpers.
 */
public class S
{
	public static char charAt(String s, int i)
	{
		return s.charAt(i);
	}

	// 0 where the text is no number, so a field emptied while the user types reads as 0.
	public static int parseInt(String s)
	{
		try
		{
			return Integer.parseInt(s);
		}
		catch (NumberFormatException e)
		{
			return 0;
		}
	}

	// A new image copied from a region of the screen image M.I.
	public static Image screenRegion(int x, int y, int w, int h)
	{
		return Image.createImage(M.I, x, y, w, h, Sprite.TRANS_NONE);
	}
}
