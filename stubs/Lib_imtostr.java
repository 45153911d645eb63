// Stand-in for the image-to-string library: a string of a picture's size and pixels, so equal
// pictures give equal strings and different ones different strings.
import javax.microedition.lcdui.Image;

public class Lib_imtostr
{
	public static String imagetostring(Image image)
	{
		int[] pixels = Lib_canvas.pixels(image);
		StringBuffer text = new StringBuffer().append(image.getWidth()).append('x').append(image.getHeight()).append(':');
		for (int i = 0; i < pixels.length; i++)
		{
			text.append((char) (pixels[i] >>> 16)).append((char) pixels[i]);
		}
		return text.toString();
	}
}
