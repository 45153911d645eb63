/*
 * Converts a picture to each output format through the convert entry and checks the written file
 * against the source. It also checks that the second command writes nothing and that a failed PNG
 * save shows an error alert.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.ChoiceGroup;

import org.junit.Test;

public class ConvertTest
{
	// Picks a file in convert and the format at index n of its choice, then fires command.
	private static void convert(String path, int n, String command) throws Exception
	{
		Emulator.pick(3);
		Emulator.open(path);
		Emulator.command("Ok");
		((ChoiceGroup) FW.F.get(1)).setSelectedIndex(n, true);
		Emulator.fire(command);
	}

	@Test
	public void convertsToEachFormatAndBackWritesNothing() throws Exception
	{
		Emulator.start();
		BufferedImage source = Emulator.picture("e/a.png", 40, 30, "png");
		String[] formats = {"bmp", "gif", "jpg", "png"};
		for (int n = 0; n < formats.length; n++)
		{
			ConvertTest.convert("/e/a.png", n, "Ok");
			// Indices 1 and 2, gif and jpg, show one more list, where entry 3 is picked.
			if (n == 1 || n == 2)
			{
				Emulator.pick(3);
			}
			Emulator.command("Ok");
			// The output is named after the source with the format added, such as a.png.bmp.
			Emulator.same(source, ImageIO.read(new File(Emulator.files, "e/a.png." + formats[n])));
		}
		new File(Emulator.files, "e/a.png.bmp").delete();
		ConvertTest.convert("/e/a.png", 0, "Tr\u01a1\u0309 v\u00ea\u0300");
		Emulator.command("Ok");
		assertFalse(new File(Emulator.files, "e/a.png.bmp").exists());
	}

	@Test
	public void pngThatCannotBeSavedShowsTheErrorAlert() throws Exception
	{
		Emulator.start();
		Emulator.picture("e/b.png", 4, 4, "png");
		// A folder named b.png.png takes the output's place, so writing the PNG fails.
		new File(Emulator.files, "e/b.png.png").mkdir();
		ConvertTest.convert("/e/b.png", 3, "Ok");
		while (!(FW.CD instanceof Alert))
		{
			Thread.sleep(20);
		}
		assertEquals(AlertType.ERROR, ((Alert) FW.CD).getType());
		Emulator.command("Ok");
	}
}
