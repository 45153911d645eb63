// Stand-in for the BMP writer: encodes with javax.imageio and writes through JSR-75.
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.microedition.lcdui.Image;

public class Lib_bmp
{
	// Writes image as a BMP file at a full path such as "/e/photos/a.png.bmp".
	public static void savebmp(Image image, String path) throws IOException
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(Lib_imloadjsr75.picture(image), "bmp", out);
		Lib_jsr75i.write(path, out.toByteArray());
	}
}
