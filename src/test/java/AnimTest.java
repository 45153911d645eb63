/*
 * Drives the animation entries end to end: building e/anim.gif from pictures picked one by one
 * with a delay typed for each, and unpacking a GIF into one file per frame. Results are read back
 * with GifDecoder and compared with Emulator.same, near each corner within 24 per channel.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;

import javax.microedition.lcdui.TextField;

import org.junit.Test;

import com.madgag.gif.fmsware.AnimatedGifEncoder;
import com.madgag.gif.fmsware.GifDecoder;

public class AnimTest
{
	// Makes anim.gif of the pictures in e/; a delay of null means no prompt is expected.
	private static GifDecoder create(String[] names, String[] delays, String command) throws Exception
	{
		// Entry 1 of the starting list, then entry 0 of the next list, reaches the file browser
		// for the first picture.
		Emulator.pick(1);
		Emulator.pick(0);
		for (int i = 0; i < names.length; i++)
		{
			Emulator.open("/e/" + names[i]);
			if (delays[i] != null)
			{
				Emulator.command("Ok");
				((TextField) FW.F.get(0)).setString(delays[i]);
				// The first prompt takes the caller's command, such as Xong in the second test,
				// and later prompts always take Ok.
				Emulator.fire(i == 0 ? command : "Ok");
			}
			// Entry 0 adds another picture, while entry 1 after the last name stops adding, so the
			// final Ok writes e/anim.gif.
			Emulator.pick(i == names.length - 1 ? 1 : 0);
		}
		Emulator.fire("Ok");
		GifDecoder gif = new GifDecoder();
		assertEquals(GifDecoder.STATUS_OK, gif.read(new File(Emulator.files, "e/anim.gif").getPath()));
		return gif;
	}

	@Test
	public void createsAnAnimationWithADelayForEachFrame() throws Exception
	{
		Emulator.start();
		BufferedImage[] pictures = {Emulator.picture("e/a.png", 40, 30, "png"), Emulator.picture("e/b.bmp", 40, 30, "bmp"), Emulator.picture("e/c.jpg", 40, 30, "jpg")};
		GifDecoder gif = AnimTest.create(new String[] {"a.png", "b.bmp", "c.jpg"}, new String[] {"200", "300", "400"}, "Ok");
		assertEquals(3, gif.getFrameCount());
		for (int i = 0; i < 3; i++)
		{
			Emulator.same(pictures[i], gif.getFrame(i));
			// The delays typed as 200, 300 and 400 come back frame by frame as 200 + 100 * i.
			assertEquals(200 + 100 * i, gif.getDelay(i));
		}
	}

	@Test
	public void doneOnTheFirstPromptGivesEveryFrameThatDelay() throws Exception
	{
		Emulator.start();
		Emulator.picture("e/a.png", 40, 30, "png");
		GifDecoder gif = AnimTest.create(new String[] {"a.png", "a.png", "a.png"}, new String[] {"250", null, null}, "Xong");
		assertEquals(3, gif.getFrameCount());
		for (int i = 0; i < 3; i++)
		{
			assertEquals(250, gif.getDelay(i));
		}
	}

	@Test
	public void unpacksEachFrameIntoAFileOfItsOwn() throws Exception
	{
		Emulator.start();
		new File(Emulator.files, "e/u").mkdir();
		AnimatedGifEncoder encoder = new AnimatedGifEncoder();
		encoder.start(new File(Emulator.files, "e/u/u.gif").getPath());
		// more frames than the 99 slots of anim.frame
		BufferedImage[] frames = new BufferedImage[100];
		for (int i = 0; i < 100; i++)
		{
			int[] fill = new int[200];
			// Red rises by 2 per frame, from 0 to 198, over full blue, so the 100 frames all
			// differ and a frame written to the wrong file fails same.
			Arrays.fill(fill, i * 0x020000 + 0x0000ff);
			frames[i] = new BufferedImage(20, 10, BufferedImage.TYPE_INT_RGB);
			frames[i].setRGB(0, 0, 20, 10, fill, 0, 20);
			encoder.addFrame(frames[i]);
		}
		encoder.finish();
		Emulator.pick(2);
		Emulator.open("/e/u/u.gif");
		Emulator.fire("Ok");
		for (int i = 0; i < 100; i++)
		{
			GifDecoder gif = new GifDecoder();
			gif.read(new File(Emulator.files, "e/u/" + (i + 1) + ".gif").getPath());
			assertEquals(1, gif.getFrameCount());
			Emulator.same(frames[i], gif.getFrame(0));
		}
		// The numbering runs from 1 to 100 and stops there.
		assertFalse(new File(Emulator.files, "e/u/101.gif").exists());
	}
}
