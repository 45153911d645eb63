// Stand-in for the GIF writer: encodes frames with animated-gif-lib and writes through JSR-75.
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Image;

import com.madgag.gif.fmsware.AnimatedGifEncoder;

public class Lib_gif
{
	private static AnimatedGifEncoder encoder;
	private static ByteArrayOutputStream out;

	// Starts a GIF that repeats forever. Quality in percent: 100 samples every pixel for the
	// colour table (the encoder's 1), lower percentages sample coarser, up to its 20.
	public static void init(int quality)
	{
		Lib_gif.out = new ByteArrayOutputStream();
		Lib_gif.encoder = new AnimatedGifEncoder();
		Lib_gif.encoder.start(Lib_gif.out);
		Lib_gif.encoder.setRepeat(0);
		Lib_gif.encoder.setQuality(1 + (100 - quality) * 19 / 100);
	}

	// The delay in milliseconds of the frames added after this call.
	public static void set_delay(int ms)
	{
		Lib_gif.encoder.setDelay(ms);
	}

	// 1 when the frame was added.
	public static int add_frame(Image image)
	{
		return Lib_gif.encoder.addFrame(Lib_imloadjsr75.picture(image)) ? 1 : 0;
	}

	// Writes the GIF to a path given without its leading '/', such as "e/photos/anim.gif".
	public static int close(String path) throws IOException
	{
		Lib_gif.encoder.finish();
		Lib_jsr75i.write("/" + path, Lib_gif.out.toByteArray());
		return 1;
	}
}
