/*
 * Converts one chosen image file to BMP, GIF, JPEG or PNG and saves the result under the source
 * path plus the new extension. convert shows the file picker, offers the four formats on FW.F, and
 * polls FW.LC until Ok or back arrives. After Ok it loads the image once and runs the branch for
 * the chosen format. The GIF and JPEG branches first ask for a quality. Each branch shows a result
 * alert for three seconds, and every path ends on a fresh empty form.
 */
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;

public class convert
{
	public static void convert() throws Exception
	{
		Command cmd;
		int i = 0;
		int quality = 0;
		Image sourceImage = null;
		int n = 0;
		// The two alert icons are plain 1 by 1 images, made once here and shared by every branch.
		Image errorImage = Image.createImage(1, 1);
		Image infoImage = Image.createImage(1, 1);
		String url = new String();
		Command Ok = new Command("Ok", Command.OK, 1);
		Command cmdback = new Command("Tr\u01a1\u0309 v\u00ea\u0300", Command.EXIT, 1);
		url = filesystem.foldselect();//#fl.gi
		// FW.F is shown again after the picker, so the format choice is added to whatever form
		// FW.F holds on entry.
		Display.getDisplay(FW.fw).setCurrent(FW.F);//#D.setCurrenti
		FW.CD = FW.F;
		FW.F.append("Chuy\u00ea\u0309n \u0111\u00f4\u0309i hi\u0300nh a\u0309nh: " + url);
		// n first holds the value FS.appendChoiceGroup returns, which FS.appendChoice and
		// FS.getSelectedIndex use to reach the group. After Ok, n is overwritten with the chosen
		// index: 0 bmp, 1 gif, 2 jpg, 3 png, in the order appended.
		n = FS.appendChoiceGroup("Chuy\u00ea\u0309n sang", Choice.EXCLUSIVE);//#f.i
		FS.appendChoice(n, "bmp");
		FS.appendChoice(n, "gif");
		FS.appendChoice(n, "jpg");
		FS.appendChoice(n, "png");
		FW.CD.addCommand(cmdback);//#dA
		FW.CD.addCommand(Ok);//#dAc.cxM
		Lib_ui.list_set_select_command(Ok);//#L.Lj.addCommand
		// Polls FW.LC until Ok or back arrives, then clears it so the command is not reused.
		do
		{
			cmd = FW.LC;
		} while (cmd != Ok & cmd != cmdback);
		FW.LC = null;
		FW.CD.removeCommand(Ok);//#dar
		FW.CD.removeCommand(cmdback);//#dar
		// Back converts nothing and falls through to the empty form at the end.
		if (cmd == Ok)
		{
			n = FS.getSelectedIndex(n);//#f.gsi
			FW.F = new Form(new String());//#F.i
			FW.F.setCommandListener(FW.fw);//#cdsCL
			Display.getDisplay(FW.fw).setCurrent(FW.F);//#D.setCurrenti
			FW.CD = FW.F;
			// The image is loaded after a format is chosen and before any branch runs, so each
			// saver gets the same Image.
			sourceImage = Lib_imloadjsr75.loadimage(url);//#iml
			if (n == 0)
			{
				FW.F.append("\u0110ang chuy\u00ea\u0309n \u0111\u00f4\u0309i hi\u0300nh a\u0309nh...");
				Lib_bmp.savebmp(sourceImage, url + ".bmp");//#bmp
				FW.F = new Form(new String());//#F.i
				FW.F.setCommandListener(FW.fw);//#cdsCL
				Display.getDisplay(FW.fw).setCurrent(FW.F);//#D.setCurrenti
				FW.CD = FW.F;
				FW.A = new Alert("Xong !", "Hi\u0300nh a\u0309nh \u0111a\u0303 \u0111\u01b0\u01a1\u0323c chuy\u00ea\u0309n \u0111\u00f4\u0309i tha\u0300nh c\u00f4ng!", infoImage, AlertType.INFO);//#af
				Display.getDisplay(FW.fw).setCurrent(FW.A);//#D.setCurrenti
				FW.CD = FW.A;
				FW.A.setCommandListener(FW.fw);//#cdsCL
				// The sleep keeps the alert on screen for three seconds before the final empty
				// form replaces it.
				Thread.sleep(3000);
			}

			if (n == 1)
			{
				FW.L = new List("Cho\u0323n ch\u00e2\u0301t l\u01b0\u01a1\u0323ng", List.IMPLICIT);//#L.Lj
				Display.getDisplay(FW.fw).setCurrent(FW.L);//#D.setCurrenti
				FW.CD = FW.L;
				FW.CD.setCommandListener(FW.fw);//#cdsCL
				FW.L.append("100 %", null);//#fma
				FW.L.append("75 %", null);//#fma
				FW.L.append("50 %", null);//#fma
				FW.L.append("25 %", null);//#fma
				FW.CD.addCommand(Ok);//#dA
				Lib_ui.list_set_select_command(Ok);//#L.Lj.addCommand
				do
				{
					cmd = FW.LC;
				} while (cmd != Ok);
				FW.LC = null;
				FW.F = new Form(new String());//#F.i
				FW.F.setCommandListener(FW.fw);//#cdsCL
				Display.getDisplay(FW.fw).setCurrent(FW.F);//#D.setCurrenti
				FW.CD = FW.F;
				FW.F.append("\u0110ang chuy\u00ea\u0309n \u0111\u00f4\u0309i...");
				FW.CD.removeCommand(Ok);//#dar
				// FW.L still refers to the quality list after the form replaces it on screen, so
				// its selection can be read here. Index 0 to 3 maps to 100, 75, 50 and 25; any
				// other index leaves quality at 0.
				i = FW.L.getSelectedIndex();//#L.csi
				if (i == 0)
				{
					quality = 100;
				}
				if (i == 1)
				{
					quality = 75;
				}
				if (i == 2)
				{
					quality = 50;
				}
				if (i == 3)
				{
					quality = 25;
				}
				Lib_gif.init(quality);//#Q.init
				Lib_gif.add_frame(sourceImage);//#Q.a
				// Only the GIF path drops the first character of url. For url "/a/b.png" the file
				// becomes "a/b.png.gif", while the other formats append to the whole url, as in
				// "/a/b.png.bmp".
				String tmp = url.substring(1, url.length());//#ds
				Lib_gif.close(tmp + ".gif");//#Q.close
				FW.F = new Form(new String());//#F.i
				FW.F.setCommandListener(FW.fw);//#cdsCL
				Display.getDisplay(FW.fw).setCurrent(FW.F);//#D.setCurrenti
				FW.CD = FW.F;
				FW.A = new Alert("Xong !", "Hi\u0300nh a\u0309nh \u0111a\u0303 \u0111\u01b0\u01a1\u0323c chuy\u00ea\u0309n \u0111\u00f4\u0309i tha\u0300nh c\u00f4ng!", infoImage, AlertType.INFO);//#af
				Display.getDisplay(FW.fw).setCurrent(FW.A);//#D.setCurrenti
				FW.CD = FW.A;
				FW.A.setCommandListener(FW.fw);//#cdsCL
				Thread.sleep(3000);
			}

			if (n == 2)
			{
				FW.L = new List("Cho\u0323n ch\u00e2\u0301t l\u01b0\u01a1\u0323ng", List.IMPLICIT);//#L.Lj
				Display.getDisplay(FW.fw).setCurrent(FW.L);//#D.setCurrenti
				FW.CD = FW.L;
				FW.CD.setCommandListener(FW.fw);//#cdsCL
				FW.L.append("100 %", null);//#fma
				FW.L.append("75 %", null);//#fma
				FW.L.append("50 %", null);//#fma
				FW.L.append("25 %", null);//#fma
				FW.CD.addCommand(Ok);//#dA
				Lib_ui.list_set_select_command(Ok);//#L.Lj.addCommand
				do
				{
					cmd = FW.LC;
				} while (cmd != Ok);
				FW.LC = null;
				FW.F = new Form(new String());//#F.i
				FW.F.setCommandListener(FW.fw);//#cdsCL
				Display.getDisplay(FW.fw).setCurrent(FW.F);//#D.setCurrenti
				FW.CD = FW.F;
				FW.F.append("\u0110ang chuy\u00ea\u0309n \u0111\u00f4\u0309i...");
				FW.CD.removeCommand(Ok);//#dar
				i = FW.L.getSelectedIndex();//#L.csi
				if (i == 0)
				{
					quality = 100;
				}
				if (i == 1)
				{
					quality = 75;
				}
				if (i == 2)
				{
					quality = 50;
				}
				if (i == 3)
				{
					quality = 25;
				}
				// This branch repeats the GIF quality menu and mapping, but passes quality to
				// Lib_jpeg.saveimage together with the full url.
				Lib_jpeg.saveimage(sourceImage, quality, url + ".jpg");//#JPEG
				FW.F = new Form(new String());//#F.i
				FW.F.setCommandListener(FW.fw);//#cdsCL
				Display.getDisplay(FW.fw).setCurrent(FW.F);//#D.setCurrenti
				FW.CD = FW.F;
				FW.A = new Alert("Xong !", "Hi\u0300nh a\u0309nh \u0111a\u0303 \u0111\u01b0\u01a1\u0323c chuy\u00ea\u0309n \u0111\u00f4\u0309i tha\u0300nh c\u00f4ng!", infoImage, AlertType.INFO);//#af
				Display.getDisplay(FW.fw).setCurrent(FW.A);//#D.setCurrenti
				FW.CD = FW.A;
				FW.A.setCommandListener(FW.fw);//#cdsCL
				Thread.sleep(3000);
			}

			if (n == 3)
			{
				FW.F.append("\u0110ang chuy\u00ea\u0309n \u0111\u00f4\u0309i hi\u0300nh a\u0309nh...");
				// Lib_png.save_png reports through its return value: 1 selects the success alert,
				// and any other value selects the error alert.
				i = Lib_png.save_png(sourceImage, url + ".png");//#PNG
				FW.F = new Form(new String());//#F.i
				FW.F.setCommandListener(FW.fw);//#cdsCL
				Display.getDisplay(FW.fw).setCurrent(FW.F);//#D.setCurrenti
				FW.CD = FW.F;
				if (i == 1)
				{
					FW.A = new Alert("Xong !", "Hi\u0300nh a\u0309nh \u0111a\u0303 \u0111\u01b0\u01a1\u0323c chuy\u00ea\u0309n \u0111\u00f4\u0309i tha\u0300nh c\u00f4ng!", infoImage, AlertType.INFO);//#af
					Display.getDisplay(FW.fw).setCurrent(FW.A);//#D.setCurrenti
					FW.CD = FW.A;
					FW.A.setCommandListener(FW.fw);//#cdsCL
				}
				else
				{
					FW.A = new Alert("L\u00f4\u0303i!", "Kh\u00f4ng th\u00ea\u0309 l\u01b0u. Ki\u0301ch th\u01b0\u01a1\u0301c a\u0309nh qua\u0301 l\u01a1\u0301n!", errorImage, AlertType.ERROR);//#af
					Display.getDisplay(FW.fw).setCurrent(FW.A);//#D.setCurrenti
					FW.CD = FW.A;
					FW.A.setCommandListener(FW.fw);//#cdsCL
				}

				Thread.sleep(3000);
			}

		}
		// Whether the user chose Ok or back, the caller gets a new empty form as FW.F and FW.CD,
		// with no leftover choice group or text.
		FW.F = new Form(new String());//#F.i
		FW.F.setCommandListener(FW.fw);//#cdsCL
		Display.getDisplay(FW.fw).setCurrent(FW.F);//#D.setCurrenti
		FW.CD = FW.F;
	}

}
