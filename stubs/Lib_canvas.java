// Stand-in for the canvas library's image scaling.
import javax.microedition.lcdui.Image;

public class Lib_canvas
{
	// A new image of w by h with the picture scaled into it, each pixel from its nearest source.
	public static Image resize_image(Image image, int w, int h)
	{
		int sw = image.getWidth();
		int sh = image.getHeight();
		int[] source = Lib_canvas.pixels(image);
		int[] scaled = new int[w * h];
		for (int y = 0; y < h; y++)
		{
			for (int x = 0; x < w; x++)
			{
				scaled[y * w + x] = source[(y * sh / h) * sw + x * sw / w];
			}
		}
		return Image.createRGBImage(scaled, w, h, true);
	}

	// The ARGB pixels of a whole image, row by row.
	static int[] pixels(Image image)
	{
		int w = image.getWidth();
		int[] pixels = new int[w * image.getHeight()];
		image.getRGB(pixels, 0, w, 0, 0, w, image.getHeight());
		return pixels;
	}
}
