/*
 * Walks the file browser from the roots down into folders and back up with .., and checks each
 * listing as a set; pathback is also checked on its own.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;

import org.junit.Test;

public class BrowserTest
{
	/**
	 * Waits for a fresh screen with Ok and reads it as a List; the names go into a set, so their
	 * order is not checked.
	 */
	private static HashSet<String> items() throws Exception
	{
		Emulator.command("Ok");
		HashSet<String> items = new HashSet<String>();
		for (int i = 0; i < ((List) FW.CD).size(); i++)
		{
			items.add(((List) FW.CD).getString(i));
		}
		return items;
	}

	@Test
	public void browsesFoldersUpToTheRootsAndPicksAFile() throws Exception
	{
		Emulator.start();
		new File(Emulator.files, "e/photos/sub").mkdirs();
		Emulator.picture("e/photos/a.png", 4, 4, "png");
		// more entries than the 201 slots the browser had
		new File(Emulator.files, "e/many").mkdir();
		for (int i = 0; i < 202; i++)
		{
			new File(Emulator.files, "e/many/" + i + ".png").createNewFile();
		}
		Emulator.pick(3);
		assertEquals(new HashSet<String>(Arrays.asList("c/", "e/")), BrowserTest.items());
		Emulator.open("/e/photos/sub/");
		// An empty folder lists only .., which leads back to its parent.
		assertEquals(new HashSet<String>(Arrays.asList("..")), BrowserTest.items());
		Emulator.pick("..");
		assertEquals(new HashSet<String>(Arrays.asList("..", "sub/", "a.png")), BrowserTest.items());
		Emulator.pick("..");
		Emulator.pick("..");
		// From /e/, .. goes up past the folder to the list of roots.
		assertEquals(new HashSet<String>(Arrays.asList("c/", "e/")), BrowserTest.items());
		Emulator.open("/e/many/");
		// The 202 files plus .. give 203 entries.
		assertEquals(203, BrowserTest.items().size());
		Emulator.pick("..");
		Emulator.pick("..");
		Emulator.open("/e/photos/a.png");
		Emulator.command("Ok");
		// Picking a file leads to a form whose first item ends with the file's full path.
		assertTrue(((StringItem) FW.F.get(0)).getText().endsWith(": /e/photos/a.png"));
	}

	@Test
	public void pathbackGoesToTheParentOrToNothingAboveARoot() throws Exception
	{
		assertEquals("/e/", filesystem.pathback("/e/photos/"));
		assertEquals("", filesystem.pathback("/e/"));
	}
}
