// Stand-in for the JSR-75 image loader: decodes a bmp, gif, jpg or png file with javax.imageio.
// Also converts between lcdui and Java SE images for the other stand-ins.
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.microedition.lcdui.Image;

public class Lib_imloadjsr75
{
	// The picture at a path such as "/e/photos/a.png".
	public static Image loadimage(String path) throws IOException
	{
		return Lib_imloadjsr75.image(ImageIO.read(new ByteArrayInputStream(Lib_jsr75i.read(path))));
	}

	static Image image(BufferedImage picture)
	{
		int w = picture.getWidth();
		int h = picture.getHeight();
		return Image.createRGBImage(picture.getRGB(0, 0, w, h, null, 0, w), w, h, true);
	}

	static BufferedImage picture(Image image)
	{
		int w = image.getWidth();
		int h = image.getHeight();
		BufferedImage picture = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		picture.setRGB(0, 0, w, h, Lib_canvas.pixels(image), 0, w);
		return picture;
	}
}
