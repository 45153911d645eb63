// Stand-in for the animated GIF reader: decodes with animated-gif-lib's GifDecoder and hands
// out the frames one by one, the first again after the last.
import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Image;

import com.madgag.gif.fmsware.GifDecoder;

public class Lib_anigif3
{
	private static GifDecoder decoder;
	private static int next;

	// Opens the GIF at url, "file:/" and a browser path such as "/e/a.gif"; returns its frame count.
	public static int load_gif_fs(String url) throws IOException
	{
		Lib_anigif3.decoder = new GifDecoder();
		Lib_anigif3.decoder.read(new ByteArrayInputStream(Lib_jsr75i.read(url.substring("file:/".length()))));
		Lib_anigif3.next = 0;
		return Lib_anigif3.decoder.getFrameCount();
	}

	public static Image get_frame()
	{
		Image frame = Lib_imloadjsr75.image(Lib_anigif3.decoder.getFrame(Lib_anigif3.next));
		Lib_anigif3.next = (Lib_anigif3.next + 1) % Lib_anigif3.decoder.getFrameCount();
		return frame;
	}
}
