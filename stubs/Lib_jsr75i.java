// Stand-in for the JSR-75 file library: roots, folder listings and files through FileConnection.
// Paths are those of the file browser, such as "/e/photos/a.png".
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Enumeration;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;
import javax.microedition.io.file.FileSystemRegistry;

public class Lib_jsr75i
{
	// The roots joined by '|', such as "c/|e/".
	public static String get_roots()
	{
		return Lib_jsr75i.join(FileSystemRegistry.listRoots(), true);
	}

	// The sub-folders of a folder, each ending in '/', joined by '|'.
	public static String get_dirs(String path) throws IOException
	{
		return Lib_jsr75i.list(path, true);
	}

	// The files of a folder joined by '|'.
	public static String get_files(String path) throws IOException
	{
		return Lib_jsr75i.list(path, false);
	}

	public static void delete_file(String path) throws IOException
	{
		FileConnection fc = Lib_jsr75i.open(path);
		fc.delete();
		fc.close();
	}

	private static String list(String path, boolean dirs) throws IOException
	{
		FileConnection fc = Lib_jsr75i.open(path);
		String list = Lib_jsr75i.join(fc.list(), dirs);
		fc.close();
		return list;
	}

	// Joins the names that are folders (dirs true) or files (dirs false).
	private static String join(Enumeration names, boolean dirs)
	{
		StringBuffer list = new StringBuffer();
		while (names.hasMoreElements())
		{
			String name = (String) names.nextElement();
			if (name.endsWith("/") == dirs)
			{
				list.append(list.length() == 0 ? "" : "|").append(name);
			}
		}
		return list.toString();
	}

	static FileConnection open(String path) throws IOException
	{
		return (FileConnection) Connector.open("file://" + path);
	}

	static byte[] read(String path) throws IOException
	{
		FileConnection fc = Lib_jsr75i.open(path);
		byte[] data = new byte[(int) fc.fileSize()];
		DataInputStream in = fc.openDataInputStream();
		in.readFully(data);
		in.close();
		fc.close();
		return data;
	}

	// Writes data as the whole file, replacing one that is there.
	static void write(String path, byte[] data) throws IOException
	{
		FileConnection fc = Lib_jsr75i.open(path);
		if (fc.exists())
		{
			fc.truncate(0);
		}
		else
		{
			fc.create();
		}
		OutputStream out = fc.openOutputStream();
		out.write(data);
		out.close();
		fc.close();
	}
}
