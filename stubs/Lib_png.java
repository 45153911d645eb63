// Stand-in for the PNG writer: encodes with javax.imageio and writes through JSR-75.
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;
import javax.microedition.lcdui.Image;

public class Lib_png
{
	// 1 when the PNG was written at path, 0 when it could not be.
	public static int save_png(Image image, String path)
	{
		try
		{
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			ImageIO.write(Lib_imloadjsr75.picture(image), "png", out);
			Lib_jsr75i.write(path, out.toByteArray());
			return 1;
		}
		catch (Exception e)
		{
			return 0;
		}
	}
}
