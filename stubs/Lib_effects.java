// Stand-in for the effects library: eight effects computed on the pixels, in the order of
// edit's list.
import javax.microedition.lcdui.Image;

public class Lib_effects
{
	// A new image with effect n: 0 silver grey, 1 false colours, 2 dark grey, 3 raised,
	// 4 red-brown, 5 dark colours, 6 distorted, 7 black and white.
	public static Image effect(Image image, int n)
	{
		int w = image.getWidth();
		int h = image.getHeight();
		int[] source = Lib_canvas.pixels(image);
		int[] result = new int[w * h];
		for (int y = 0; y < h; y++)
		{
			for (int x = 0; x < w; x++)
			{
				// distorted takes each row shifted sideways along a sine wave
				int p = source[y * w + (n != 6 ? x : Math.max(0, Math.min(w - 1, x + (int) (6 * Math.sin(y / 8.0)))))];
				int r = (p >> 16) & 0xff;
				int g = (p >> 8) & 0xff;
				int b = p & 0xff;
				int grey = Lib_effects.grey(p);
				switch (n)
				{
					case 0:
						r = g = b = grey;
						break;
					case 1:
						int first = r;
						r = g;
						g = b;
						b = first;
						break;
					case 2:
						r = g = b = grey / 2;
						break;
					case 3:
						// the brightness step from the upper-left neighbour, on a middle grey
						r = g = b = Math.max(0, Math.min(255, 128 + grey - Lib_effects.grey(source[Math.max(y - 1, 0) * w + Math.max(x - 1, 0)])));
						break;
					case 4:
						int red = (r * 393 + g * 769 + b * 189) / 1000;
						int green = (r * 349 + g * 686 + b * 168) / 1000;
						b = Math.min(255, (r * 272 + g * 534 + b * 131) / 1000);
						r = Math.min(255, red);
						g = Math.min(255, green);
						break;
					case 5:
						r /= 2;
						g /= 2;
						b /= 2;
						break;
					case 7:
						r = g = b = (grey < 128 ? 0 : 255);
						break;
				}
				result[y * w + x] = (p & 0xff000000) | (r << 16) | (g << 8) | b;
			}
		}
		return Image.createRGBImage(result, w, h, true);
	}

	private static int grey(int p)
	{
		return (((p >> 16) & 0xff) * 30 + ((p >> 8) & 0xff) * 59 + (p & 0xff) * 11) / 100;
	}
}
