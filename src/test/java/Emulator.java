import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.junit.Assert;

/**
 * Starts FW in MicroEmulator's Headless mode on a new file-system folder, and drives it as a user
 * does: items picked, commands and keys through the emulator's display.
 */
public class Emulator
{
	// the emulator's file-system folder, with the roots c/ and e/
	public static File files;

	private static Displayable used;

	public static void start() throws Exception
	{
		if (FW.fw != null)
		{
			return;
		}
		File home = Files.createTempDirectory("home").toFile();
		System.setProperty("user.home", home.getPath());
		Emulator.files = new File(home, ".microemulator/filesystem");
		new File(Emulator.files, "c").mkdirs();
		new File(Emulator.files, "e").mkdirs();
		Headless.main(new String[] {"--appclassloader", "system", "--impl", "org.microemu.cldc.file.FileSystem", "FW"});
		Emulator.command("Ok");
	}

	public static DisplayAccess display()
	{
		return MIDletBridge.getMIDletAccess(FW.fw).getDisplayAccess();
	}

	// Waits up to 20 s for a screen not yet used that holds the command labelled label.
	public static Command command(String label) throws Exception
	{
		Method commands = Displayable.class.getDeclaredMethod("getCommands");
		commands.setAccessible(true);
		for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; Thread.sleep(20))
		{
			Displayable screen = FW.CD;
			if (screen != null && screen != Emulator.used)
			{
				Vector list = (Vector) commands.invoke(screen);
				for (int i = 0; i < list.size(); i++)
				{
					Command c = (Command) list.elementAt(i);
					if (c.getLabel().equals(label))
					{
						return c;
					}
				}
			}
		}
		throw new AssertionError("no command " + label + " on " + FW.CD);
	}

	// Fires the command labelled label on the next screen, and waits until the program takes it.
	public static void fire(String label) throws Exception
	{
		Command c = Emulator.command(label);
		Emulator.used = FW.CD;
		Emulator.display().commandAction(c, FW.CD);
		while (FW.LC != null)
		{
			Thread.sleep(20);
		}
	}

	// Picks the item named item on the next list, with its Ok.
	public static void pick(String item) throws Exception
	{
		Emulator.command("Ok");
		List list = (List) FW.CD;
		for (int i = 0; i < list.size(); i++)
		{
			if (list.getString(i).equals(item))
			{
				Emulator.pick(i);
				return;
			}
		}
		throw new AssertionError("no item " + item + " on " + list.getTitle());
	}

	public static void pick(int index) throws Exception
	{
		Emulator.command("Ok");
		((List) FW.CD).setSelectedIndex(index, true);
		Emulator.fire("Ok");
	}

	// Picks a file such as "/e/a.png" in the file browser, a folder at a time.
	public static void open(String path) throws Exception
	{
		String[] names = path.substring(1).split("(?<=/)");
		for (int i = 0; i < names.length; i++)
		{
			Emulator.pick(names[i]);
		}
	}

	// Waits up to 5 s for the MIDlet to end.
	public static void ended() throws Exception
	{
		for (int i = 0; i < 100 && MIDletBridge.getMIDletContext(FW.fw) != null; i++)
		{
			Thread.sleep(50);
		}
		Assert.assertNull(MIDletBridge.getMIDletContext(FW.fw));
	}

	public static void fire() throws Exception
	{
		while (FW.CD != M.T)
		{
			Thread.sleep(20);
		}
		int key = M.T.getKeyCode(Canvas.FIRE);
		Emulator.display().keyPressed(key);
		Emulator.display().keyReleased(key);
	}

	// Writes a w by h picture at a name under the file system, red on the left, blue on the right.
	public static BufferedImage picture(String name, int w, int h, String format) throws Exception
	{
		BufferedImage picture = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < w; x++)
		{
			for (int y = 0; y < h; y++)
			{
				picture.setRGB(x, y, x < w / 2 ? 0xff0000 : 0x0000ff);
			}
		}
		ImageIO.write(picture, format, new File(Emulator.files, name));
		return picture;
	}

	// Checks that a picture has the size and, near each corner, the colours of another.
	public static void same(BufferedImage expected, BufferedImage actual)
	{
		Assert.assertEquals(expected.getWidth(), actual.getWidth());
		Assert.assertEquals(expected.getHeight(), actual.getHeight());
		int[] xs = {2, actual.getWidth() - 3};
		int[] ys = {2, actual.getHeight() - 3};
		for (int x : xs)
		{
			for (int y : ys)
			{
				for (int shift = 0; shift < 24; shift += 8)
				{
					Assert.assertEquals(expected.getRGB(x, y) >> shift & 0xff, actual.getRGB(x, y) >> shift & 0xff, 24);
				}
			}
		}
	}
}
