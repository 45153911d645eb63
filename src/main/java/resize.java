/*
 * Resizes an image file picked with filesystem.foldselect and saves a copy beside it. A form on
 * FW.F offers three modes: height from the first field, width from the second field, or both
 * fields as typed. A loop previews the resulting size every two seconds until ok or back arrives
 * in FW.LC. On ok the image is scaled onto M.G, read back with S.screenRegion and written in the
 * format named by the file's extension, followed by a three-second alert.
 */
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;

public class resize
{

	public static void resize() throws Exception
	{
		int			w = 0;
		int			h = 0;

		// Both icons are blank 1x1 mutable images, used only for the alerts.
		Image		errorIcon = Image.createImage(1, 1);
		Image		infoIcon = Image.createImage(1, 1);
		Image		result;
		String		format;
		format = new String();

		int iw,ih;

		Command ok = new Command("Ok", Command.OK, 1);
		Command back = new Command("Tr\u01a1\u0309 v\u00ea\u0300", Command.EXIT, 1);

		int ci,ri;

		String path = filesystem.foldselect();
		Display.getDisplay(FW.fw).setCurrent(FW.F);
		FW.CD = FW.F;

		Image image=Lib_imloadjsr75.loadimage(path);

		// Width and height go to F's fixed point so that r (width over height) and r2 (height over
		// width) keep their fractions: a 640x480 image gives r of about 1.333 and r2 of 0.75.
		iw=F.fromInt(image.getWidth());
		ih=F.fromInt(image.getHeight());

		int r = F.div(iw, ih);
		int r2 = F.div(ih, iw);

		String title = "Thay \u0111\u00f4\u0309i ki\u0301ch th\u01b0\u01a1\u0301c a\u0309nh: "+path;

		FW.F.append(title);

		ri = FS.appendChoiceGroup("Theo h\u01b0\u01a1\u0301ng", Choice.EXCLUSIVE);

		int cw = FS.appendChoice(ri, "Chi\u00ea\u0300u cao");
		int ch = FS.appendChoice(ri, "Chi\u00ea\u0300u r\u00f4\u0323ng");
		int cu = FS.appendChoice(ri, "Tu\u0300y cho\u0323n");

		int i = image.getWidth();
		// Both fields take at most four digits, so sizes stay below 10000. The first field starts
		// at the image width and the second at its height.
		int wf = FS.appendTextField("Chi\u00ea\u0300u cao", String.valueOf(i), 4, TextField.NUMERIC);

		i = image.getHeight();
		int hf = FS.appendTextField("Chi\u00ea\u0300u r\u00f4\u0323ng", String.valueOf(i), 4, TextField.NUMERIC);

		FW.CD.addCommand(ok);
		FW.CD.addCommand(back);
		Lib_ui.list_set_select_command(ok);

		Command cmd;

		// Each pass recomputes w and h from the current mode and fields, so edits show up in the
		// next preview.
		while (true)
		{
			ci = FS.getSelectedIndex(ri);

			// Height follows the typed width: 320 with r from a 640x480 image gives 320 / 1.333,
			// about 240.
			if (ci == cw)
			{
				w = S.parseInt(FS.getString(wf));
				h = F.toInt(F.div(F.fromInt(S.parseInt(FS.getString(wf))), r));
			};

			// Width follows the typed height: 240 with r2 of 0.75 gives 320.
			if (ci == ch)
			{
				h = S.parseInt(FS.getString(hf));
				w = F.toInt(F.div(F.fromInt(S.parseInt(FS.getString(hf))), r2));
			};

			if (ci == cu)
			{
				w = S.parseInt(FS.getString(wf));
				h = S.parseInt(FS.getString(hf));
			}

			// The size line shows for two seconds and is then deleted, so commands are checked
			// about once every two seconds.
			String size = w + "x" + h;
			i = FW.F.append(size);

			Thread.sleep(2000);
			FW.F.delete(i);

			// LC is cleared on every pass, so a command other than ok or back is dropped.
			cmd = FW.LC;
			FW.LC = null;

			if ((cmd == ok) | (cmd == back))
			{
				break;
			}
		}

		FW.CD.removeCommand(ok);
		FW.CD.removeCommand(back);

		if (cmd == ok)
		{
			FW.F = new Form(new String());
			FW.F.setCommandListener(FW.fw);
			Display.getDisplay(FW.fw).setCurrent(FW.F);
			FW.CD = FW.F;

			FW.F.append("Thay \u0111\u00f4\u0309i ki\u0301ch th\u01b0\u01a1\u0301c a\u0309nh");

			// An extension outside these five leaves format empty, so none of the save branches
			// below runs.
			if (path.substring(path.length() - 4, path.length()).compareTo(".bmp") == 0)
			{
				format = new String("bmp");
			};

			if (path.substring(path.length() - 4, path.length()).compareTo(".gif") == 0)
			{
				format = new String("gif");
			};

			if (path.substring(path.length() - 4, path.length()).compareTo(".jpg") == 0)
			{
				format = new String("jpg");
			};

			// ".jpeg" needs a five-character suffix check and maps to jpg, like ".jpg".
			if (path.substring(path.length() - 5, path.length()).compareTo(".jpeg") == 0)
			{
				format = new String("jpg");
			};

			if (path.substring(path.length() - 4, path.length()).compareTo(".png") == 0)
			{
				format = new String("png");
			};

			if (format.compareTo("jpg") == 0)
			{
				FW.F.append("Thay \u0111\u00f4\u0309i ki\u0301ch th\u01b0\u01a1\u0301c a\u0309nh");
			}

			// Drawing happens before S.screenRegion is called with the same origin and size w by h.
			M.G.drawImage(Lib_canvas.resize_image(image, w, h), 0, 0, Graphics.TOP | Graphics.LEFT);

			// result is w by h, so the saved file has the previewed size.
			result=S.screenRegion(0, 0, w, h);

			if (format.compareTo("bmp") == 0)
			{
				// The last four characters are replaced by the suffix: "/e/a.bmp" becomes
				// "/e/a_resized.bmp".
				Lib_bmp.savebmp(result, path.substring(0, path.length() - 4) + "_resized.bmp");

				FW.F = new Form(new String());
				FW.F.setCommandListener(FW.fw);
				Display.getDisplay(FW.fw).setCurrent(FW.F);
				FW.CD = FW.F;

				FW.A = new Alert("\u0110a\u0303 th\u01b0\u0323c hi\u00ea\u0323n!", "A\u0309nh \u0111a\u0303 \u0111\u01b0\u01a1\u0323c thay \u0111\u00f4\u0309i ki\u0301ch th\u01b0\u01a1\u0301c!", infoIcon, AlertType.INFO);
				Display.getDisplay(FW.fw).setCurrent(FW.A);
				FW.CD = FW.A;
				FW.A.setCommandListener(FW.fw);

				// Pauses three seconds with the alert showing before the method returns.
				Thread.sleep(3000);
			};

			if (format.compareTo("gif") == 0)
			{
				Lib_gif.init(100);
				Lib_gif.add_frame(result);
				// A single frame is added, and the name also drops the first character, so
				// "/e/a.gif" becomes "e/a_resized.gif".
				Lib_gif.close(path.substring(1, path.length() - 4) + "_resized.gif");

				FW.F = new Form(new String());
				FW.F.setCommandListener(FW.fw);
				Display.getDisplay(FW.fw).setCurrent(FW.F);
				FW.CD = FW.F;

				FW.A = new Alert("\u0110a\u0303 th\u01b0\u0323c hi\u00ea\u0323n!", "A\u0309nh \u0111a\u0303 \u0111\u01b0\u01a1\u0323c thay \u0111\u00f4\u0309i ki\u0301ch th\u01b0\u01a1\u0301c!", infoIcon, AlertType.INFO);
				Display.getDisplay(FW.fw).setCurrent(FW.A);
				FW.CD = FW.A;
				FW.A.setCommandListener(FW.fw);

				Thread.sleep(3000);
			};

			if (format.compareTo("jpg") == 0)
			{
				// Saved at quality 100. ".jpeg" loses five characters and ".jpg" loses four, and
				// both end in "_resized.jpg".
				Lib_jpeg.saveimage(result, 100, path.substring(0, path.length() - (path.endsWith(".jpeg") ? 5 : 4)) + "_resized.jpg");

				FW.F = new Form(new String());
				FW.F.setCommandListener(FW.fw);
				Display.getDisplay(FW.fw).setCurrent(FW.F);
				FW.CD = FW.F;

				FW.A = new Alert("\u0110a\u0303 th\u01b0\u0323c hi\u00ea\u0323n!", "A\u0309nh \u0111a\u0303 \u0111\u01b0\u01a1\u0323c thay \u0111\u00f4\u0309i ki\u0301ch th\u01b0\u01a1\u0301c!", infoIcon, AlertType.INFO);
				Display.getDisplay(FW.fw).setCurrent(FW.A);
				FW.CD = FW.A;
				FW.A.setCommandListener(FW.fw);

				Thread.sleep(3000);
			};

			if (format.compareTo("png") == 0)
			{
				int saved = Lib_png.save_png(result, path.substring(0, path.length() - 4) + "_resized.png");

				FW.F = new Form(new String());
				FW.F.setCommandListener(FW.fw);
				Display.getDisplay(FW.fw).setCurrent(FW.F);
				FW.CD = FW.F;

				// Only a return of 1 counts as saved. Any other value shows the error alert with
				// errorIcon instead.
				if (saved == 1)
				{
					FW.A = new Alert("\u0110a\u0303 th\u01b0\u0323c hi\u00ea\u0323n!", "A\u0309nh \u0111a\u0303 \u0111\u01b0\u01a1\u0323c thay \u0111\u00f4\u0309i ki\u0301ch th\u01b0\u01a1\u0301c!", infoIcon, AlertType.INFO);
					Display.getDisplay(FW.fw).setCurrent(FW.A);
					FW.CD = FW.A;
					FW.A.setCommandListener(FW.fw);
				}
				else
				{
					FW.A = new Alert("L\u00f4\u0303i!", "Kh\u00f4ng th\u00ea\u0309 l\u01b0u la\u0323i. Ki\u0301ch th\u01b0\u01a1\u0301c a\u0309nh qua\u0301 l\u01a1\u0301n!", errorIcon, AlertType.ERROR);
					Display.getDisplay(FW.fw).setCurrent(FW.A);
					FW.CD = FW.A;
					FW.A.setCommandListener(FW.fw);
				}

				// This pause covers both the success alert and the error alert.
				Thread.sleep(3000);
			};
		}
	}

}
