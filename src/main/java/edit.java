import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;

public class edit
{

	/**
	 * Loads a picked image and loops between a preview and a menu. The loop ends only through the
	 * third menu entry, which returns.
	 */
	public static void open() throws Exception
	{
		Image		source;
		Image		image;
		int			resetIndex = -1;
		boolean		effectApplied = false;

		Command ok;
		ok = new Command("Ok", Command.OK, 1);
		Command back;
		back = new Command("Tr\u01a1\u0309 v\u00ea\u0300", Command.BACK, 2);

		String path;
		path = filesystem.foldselect();

		source = Lib_imloadjsr75.loadimage(path);

		image = source;

		// Computed once from the unmodified source. Effects replace image but keep this choice, so
		// a wide source is always drawn scaled to the canvas width.
		boolean fits = (source.getWidth() > M.I.getWidth() ? false : true);

		// width-to-height ratio in fixed point
		int ratio = F.div(F.fromInt(image.getWidth()), F.fromInt(image.getHeight()));

		while (true)
		{
			Display.getDisplay(FW.fw).setCurrent(M.T);
			FW.CD = M.T;

			if (fits != false) M.G.drawImage(image, 0, 0, Graphics.TOP | Graphics.LEFT);

			// Height follows from the canvas width and the source ratio: a 480x360 source on a
			// 240-wide canvas draws at 240x180.
			if (fits != true) M.G.drawImage(Lib_canvas.resize_image(image, M.I.getWidth(), F.toInt(F.div(F.fromInt(M.I.getWidth()), ratio))), 0, 0, Graphics.TOP | Graphics.LEFT);

			M.G.setColor(0, 0, 0);
			M.G.fillRect(0, M.I.getHeight() - M.G.getFont().getHeight(), M.I.getWidth(), M.G.getFont().getHeight());

			M.G.drawString("5 - Menu", M.I.getWidth() / 2 - M.G.getFont().stringWidth("5 - Menu") / 2, M.I.getHeight() - M.G.getFont().getHeight() / 2, Graphics.TOP | Graphics.LEFT);

			M.T.repaint();
			M.T.serviceRepaints();

			int key;

			// Reads the key code until FIRE, then clears it so each press is handled once. Zero is
			// mapped to 0 before getGameAction, which rejects invalid key codes.
			do
			{
				key = M.KC;
			} while ((key != 0 ? M.T.getGameAction(key) : 0) != Canvas.FIRE);
			M.KC = 0;

			if (fits != false) M.G.drawImage(image, 0, 0, Graphics.TOP | Graphics.LEFT);

			if (fits != true) M.G.drawImage(Lib_canvas.resize_image(image, M.I.getWidth(), F.toInt(F.div(F.fromInt(M.I.getWidth()), ratio))), 0, 0, Graphics.TOP | Graphics.LEFT);

			FW.L = new List("S\u01b0\u0309a", Choice.IMPLICIT);
			Display.getDisplay(FW.fw).setCurrent(FW.L);
			FW.CD = FW.L;
			FW.L.setCommandListener(FW.fw);
			FW.L.append("L\u01b0u la\u0323i", null);
			FW.L.append("Th\u00eam hi\u00ea\u0323u \u01b0\u0301ng", null);
			FW.L.append("\u0110o\u0301ng", null);
			FW.CD.addCommand(ok);
			FW.CD.addCommand(back);
			Lib_ui.list_set_select_command(ok);

			Command cmd;

			// Busy-waits on the last command, and clears it once it is ok or back. Anything else is
			// ignored.
			while (true)
			{
				cmd = FW.LC;

				if ((cmd == ok) | (cmd == back)) break;
			}
			FW.LC = null;

			FW.CD.removeCommand(ok);
			FW.CD.removeCommand(back);

			if (cmd == ok)
			{
				switch (FW.L.getSelectedIndex())
				{
					case 0:
						// The suffix replaces the last four characters, or five for ".jpeg", so
						// "/e/a.png" becomes "/e/a_tano-prism.jpg". An existing output file is
						// deleted before saving, and the result is always JPEG at quality 100.
						String ppn = path.substring(0, path.length() - (path.endsWith(".jpeg") ? 5 : 4)) + "_tano-prism.jpg";

						if (Lib_jsr75ex.file_exists(ppn) == 1)
						{
							Lib_jsr75i.delete_file(ppn);
						}

						Lib_jpeg.saveimage(image, 100, ppn);

						FW.F = new Form(new String());
						FW.F.setCommandListener(FW.fw);
						Display.getDisplay(FW.fw).setCurrent(FW.F);
						FW.CD = FW.F;

						FW.F.append("\u0110a\u0303 l\u01b0u!");

						FW.F.append(ppn);

						FW.CD.addCommand(ok);
						Lib_ui.list_set_select_command(ok);

						// Only ok dismisses the confirmation. Other commands are ignored.
						while (true)
						{
							if (FW.LC == ok)
							{
								FW.LC = null;
								break;
							}
						}

						FW.CD.removeCommand(ok);
						break;

					case 1:
						FW.L = new List("Th\u00eam hi\u00ea\u0323u \u01b0\u0301ng", Choice.IMPLICIT);
						Display.getDisplay(FW.fw).setCurrent(FW.L);
						FW.CD = FW.L;
						FW.L.setCommandListener(FW.fw);
						FW.L.append("Xa\u0301m ba\u0323c", null);
						FW.L.append("Ma\u0300u sai", null);
						FW.L.append("Xa\u0301m \u0111en", null);
						FW.L.append("Ma\u0300u n\u00f4\u0309i", null);
						FW.L.append("N\u00e2u \u0111o\u0309", null);
						FW.L.append("Ma\u0300u t\u00f4\u0301i", null);
						FW.L.append("Bo\u0301p me\u0301o", null);
						FW.L.append("Tr\u0103\u0301ng \u0111en", null);

						// offer a reset entry once an effect has been applied
						if (effectApplied)
						{
							// The eight effects always take indices 0 to 7, so reset is index 8.
							// When it is not appended, no selection can equal a stale resetIndex.
							resetIndex = FW.L.append("\u0110\u0103\u0323t la\u0323i t\u00e2\u0301t ca\u0309", null);
						};
						FW.CD.addCommand(ok);
						FW.CD.addCommand(back);
						Lib_ui.list_set_select_command(ok);

						Command pick;

						while (true)
						{
							pick = FW.LC;

							if ((pick == ok) | (pick == back)) break;
						}
						FW.LC = null;

						FW.CD.removeCommand(ok);
						FW.CD.removeCommand(back);

						if (pick == ok)
						{
							int chosenEffect = FW.L.getSelectedIndex();

							// Effects stack on the current image. Reset restores the untouched
							// source and hides the reset entry again.
							if (chosenEffect != resetIndex)
							{
								image = Lib_effects.effect(image, chosenEffect);
								effectApplied = true;
							};

							if (chosenEffect == resetIndex)
							{
								image = source;
								effectApplied = false;
							}
						}
						break;

					case 2:
						return;

					default:
						break;
				}
			}
		}
	}

}
