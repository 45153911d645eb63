/*
 * Resizes a 160x120 picture through the resize entry with each sizing choice, and checks the
 * written file's name and size. A source ending in .img gets no output at all.
 */
import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;

import javax.imageio.ImageIO;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

import org.junit.Test;

public class ResizeTest
{
	// Resizes a 160x120 picture of e/ with sizing choice n and the two fields, once the form
	// shows the size shown.
	private static void resize(String name, String format, int n, String first, String second, String shown) throws Exception
	{
		Emulator.start();
		Emulator.picture("e/" + name, 160, 120, format);
		Emulator.pick(4);
		Emulator.open("/e/" + name);
		Emulator.command("Ok");
		((ChoiceGroup) FW.F.get(1)).setSelectedIndex(n, true);
		((TextField) FW.F.get(2)).setString(first);
		((TextField) FW.F.get(3)).setString(second);
		// Ok is fired only once item 4 shows the expected size, so both fields have been taken in;
		// FW.F is read again on each pass.
		while (FW.F.size() < 5 || !((StringItem) FW.F.get(4)).getText().equals(shown))
		{
			Thread.sleep(20);
		}
		Emulator.fire("Ok");
		Emulator.command("Ok");
	}

	private static void check(String name, int w, int h) throws Exception
	{
		BufferedImage resized = ImageIO.read(new File(Emulator.files, "e/" + name));
		assertEquals(w, resized.getWidth());
		assertEquals(h, resized.getHeight());
	}

	@Test
	public void eachSizingChoiceWritesTheSizeInTheSourceFormat() throws Exception
	{
		// Choice 0 keeps 80 as the width and derives the height 120*80/160 = 60, ignoring 7.
		// Choice 1 keeps 60 as the height and derives the width 160*60/120 = 80. Choice 2 takes
		// both fields.
		ResizeTest.resize("a.png", "png", 0, "80", "7", "80x60");
		// The output sits beside the source as name_resized with the same extension.
		ResizeTest.check("a_resized.png", 80, 60);
		ResizeTest.resize("b.jpg", "jpg", 1, "7", "60", "80x60");
		ResizeTest.check("b_resized.jpg", 80, 60);
		ResizeTest.resize("c.gif", "gif", 2, "50", "70", "50x70");
		ResizeTest.check("c_resized.gif", 50, 70);
	}

	@Test
	public void anotherExtensionWritesNothing() throws Exception
	{
		ResizeTest.resize("d.img", "png", 2, "50", "70", "50x70");
		assertEquals(Arrays.asList("d.img"), Arrays.asList(new File(Emulator.files, "e").list((folder, name) -> name.startsWith("d"))));
	}
}
