// Stand-in for the JSR-75 extras library: whether a file exists.
import java.io.IOException;

import javax.microedition.io.file.FileConnection;

public class Lib_jsr75ex
{
	// 1 when the file at path exists, else 0.
	public static int file_exists(String path) throws IOException
	{
		FileConnection fc = Lib_jsr75i.open(path);
		int exists = fc.exists() ? 1 : 0;
		fc.close();
		return exists;
	}
}
