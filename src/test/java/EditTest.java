import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Test;

public class EditTest
{
	// On the preview, FIRE, then the edit menu's entry n.
	private static void menu(int n) throws Exception
	{
		Emulator.fire();
		Emulator.pick(n);
	}

	private static void effect(int n) throws Exception
	{
		EditTest.menu(1);
		Emulator.pick(n);
	}

	private static BufferedImage save() throws Exception
	{
		EditTest.menu(0);
		Emulator.fire("Ok");
		return ImageIO.read(new File(Emulator.files, "e/a_tano-prism.jpg"));
	}

	@Test
	public void effectsStackAndResetAndEachSaveReplacesTheLast() throws Exception
	{
		Emulator.start();
		BufferedImage source = Emulator.picture("e/a.png", 352, 264, "png");
		Emulator.pick(0);
		Emulator.open("/e/a.png");
		// wider than the canvas: drawn scaled to its width, 176 x 132, before the menu shows
		Emulator.fire();
		Emulator.command("Ok");
		assertEquals(0xff0000ff, EditTest.pixel(170, 125));
		Emulator.pick(1);
		Emulator.pick(0);
		BufferedImage grey = EditTest.save();
		assertEquals(352, grey.getWidth());
		assertEquals(264, grey.getHeight());
		int p = grey.getRGB(10, 10);
		assertEquals(p >> 16 & 0xff, p & 0xff, 8);
		EditTest.effect(1);
		EditTest.effect(7);
		EditTest.effect(8);
		Emulator.same(source, EditTest.save());
		EditTest.menu(2);
		// a file that is no picture ends the program
		Files.write(new File(Emulator.files, "e/notes.txt").toPath(), "notes".getBytes());
		Emulator.pick(0);
		Emulator.open("/e/notes.txt");
		Emulator.ended();
	}

	private static int pixel(int x, int y)
	{
		int[] rgb = new int[1];
		M.I.getRGB(rgb, 0, 1, x, y, 1, 1);
		return rgb[0];
	}
}
