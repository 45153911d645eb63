// Stand-in for the JPEG writer: encodes with javax.imageio and writes through JSR-75.
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;
import javax.microedition.lcdui.Image;

public class Lib_jpeg
{
	// Writes image as a JPEG at quality percent, at a full path.
	public static void saveimage(Image image, int quality, String path) throws IOException
	{
		ImageWriter writer = ImageIO.getImageWritersByFormatName("jpeg").next();
		ImageWriteParam param = writer.getDefaultWriteParam();
		param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
		param.setCompressionQuality(quality / 100f);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageOutputStream stream = ImageIO.createImageOutputStream(out);
		writer.setOutput(stream);
		writer.write(null, new IIOImage(Lib_imloadjsr75.picture(image), null, null), param);
		stream.close();
		writer.dispose();
		Lib_jsr75i.write(path, out.toByteArray());
	}
}
