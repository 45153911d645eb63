import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextField;

/**
 * Builds a GIF from chosen images, and splits a GIF into one file per frame. Frames live in the
 * static frame array, at indexes 0 to 98, and beyond for a GIF of more frames.
 */
public class anim
{
	public static Image[] frame = new Image[98+1];
	/**
	 * Fills every slot with a 1x1 image so no slot of frame is null. M.IC is the counter, so it
	 * must exist before this class loads.
	 */
	static
	{
		M.IC[0] = 0;
		do
		{
			frame[M.IC[0]] = Image.createImage(1, 1);//#I.ci
			M.IC[0]++;
		} while (M.IC[0] <= 98);
	}
	public static int[] delay = new int[98+1];
	public static int n = 0;
	public static int i = 0;
	public static int i2 = 0;
	public static int m1 = 0;
	public static int finish = 0;
	public static String s = new String();
	public static String save = new String();
	public static Command ok;
	
	/**
	 * Asks for quality, then loads one image per pass until the finish item is picked. It then
	 * encodes all loaded frames in order to anim.gif, in the folder of the last chosen file.
	 */
	public static void new_() throws Exception
	{
		int i = 0;
		boolean loadDelay = false;
		Command chosenCommand;
		Command backCommand;
		String tempString;
		int quality = 0;
		Command createCommand;
		int delayField = 0;
		int frameDelay = 0;
		int firstDelay = 0;
		
		//menu display
		anim.ok = new Command("Ok", Command.OK, 1);//#ccs
		backCommand = new Command("Tr\u01a1\u0309 v\u00ea\u0300", Command.BACK, 1);//#ccs
		FW.L = new List("Tu\u0300y cho\u0323n ch\u00e2\u0301t l\u01b0\u01a1\u0323ng", List.IMPLICIT);//#L.Lj
		Display.getDisplay(FW.fw).setCurrent(FW.L);//#D.setCurrenti
		FW.CD = FW.L;
		FW.CD.setCommandListener(FW.fw);//#cdsCL
		FW.L.append("100 %", null);//#fma
		FW.L.append("75 %", null);//#fma
		FW.L.append("50 %", null);//#fma
		FW.L.append("25 %", null);//#fma
		FW.CD.addCommand(anim.ok);//#dA
		Lib_ui.list_set_select_command(anim.ok);//#L.Lj.addCommand
		FW.CD.addCommand(backCommand);//#dAc.cxM
		do
		{
			chosenCommand = FW.LC;
		} while (chosenCommand != anim.ok & chosenCommand != backCommand);
		FW.LC = null;
		FW.CD.removeCommand(anim.ok);//#dar
		FW.CD.removeCommand(backCommand);//#dr
		if (chosenCommand == anim.ok)
		{
			//Get anim_creat option
			i = FW.L.getSelectedIndex();
			// An implicit list of four items always has a selection, so exactly one branch runs:
			// index 0 to 3 gives 100, 75, 50 or 25.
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
			createCommand = new Command("Xong", Command.BACK, 1);
			anim.i = 0;
			do
			{
				anim.s = filesystem.foldselect();//#fl.gi
				Display.getDisplay(FW.fw).setCurrent(FW.F);//#D.setCurrenti
				FW.CD = FW.F;
				anim.i++;
				// The delay prompt shows for each frame until the done command is picked. After
				// that it never shows again.
				if (!loadDelay)
				{
					delayField = FS.appendTextField("D\u01b0\u0300ng", "100", 5, TextField.NUMERIC);//#L.Lj
					FW.CD.addCommand(anim.ok);//#dA
					FW.CD.addCommand(createCommand);//#dA
					Lib_ui.list_set_select_command(anim.ok);
					do
					{
						chosenCommand = FW.LC;
					} while (chosenCommand != anim.ok & chosenCommand != createCommand);
					FW.LC = null;
					FW.CD.removeCommand(anim.ok);//#dar
					FW.CD.removeCommand(createCommand);//#dar
					tempString = FS.getString(delayField);//#L.gs
					frameDelay = S.parseInt(tempString);//#s.parse
					anim.delay[anim.i - 1] = frameDelay;
					// Picking done also stores the entered delay in slot 0. From then on every
					// frame is encoded with that one delay.
					if (chosenCommand == createCommand)
					{
						//Dừng cho mỗi frame
						loadDelay = true;
						tempString = FS.getString(delayField);//#L.gs
						firstDelay = S.parseInt(tempString);//#s.parse
						anim.delay[0] = firstDelay;
					}

					FW.F = new Form(new String());//#F.i
					FW.F.setCommandListener(FW.fw);//#cdsCL
					Display.getDisplay(FW.fw).setCurrent(FW.F);//#D.setCurrenti
					FW.CD = FW.F;
				}
				
				anim.frame[anim.i - 1] = Lib_imloadjsr75.loadimage(anim.s);//#iml
				
				FW.L = new List("Th\u00eam ti\u00ea\u0301p?", List.IMPLICIT);//#L.Lj
				Display.getDisplay(FW.fw).setCurrent(FW.L);//#D.setCurrenti
				FW.CD = FW.L;
				FW.CD.setCommandListener(FW.fw);//#cdsCL
				FW.L.append("Th\u00eam hi\u0300nh ti\u00ea\u0301p theo", null);//#fma
				anim.finish = FW.L.append("Hoa\u0300n t\u00e2\u0301t", null);//#fma
				FW.CD.addCommand(anim.ok);//#dA
				Lib_ui.list_set_select_command(anim.ok);//#L.Lj.addCommand
				do
				{
					chosenCommand = FW.LC;
				} while (chosenCommand != anim.ok);
				FW.LC = null;
				FW.CD.removeCommand(anim.ok);//#dar
				// The 99th frame fills the frame array, so the animation is made then.
			} while(FW.L.getSelectedIndex() != anim.finish & anim.i <= 98);
			
			//Xử lý đường dẫn
			Lib_parse.line(anim.s, String.valueOf('/'));
			anim.save = new String();
			anim.i2 = 0;
			// Joins every token but the last with '/', giving the folder of the chosen file.
			// Tokens A, B and x.jpg give save "/A/B".
			while (anim.i2 <= Lib_parse.len() - 2)
			{
				anim.save = anim.save + '/' + Lib_parse.get(anim.i2);
				anim.i2++;
			}
			
			//Create anim
			Display.getDisplay(FW.fw).setCurrent(FW.F);//#D.setCurrenti
			FW.CD = FW.F;
			anim.m1 = FW.F.append("\u0110ang ta\u0323o hi\u0300nh...");//#fma
			Lib_gif.init(quality);//#Q.init
			anim.n = 1;
			
			// anim.i counts the loaded frames, so n runs from 1 to i. Each frame n-1 gets its own
			// delay, or the shared one in slot 0.
			do
			{
				//set_delays
				if (loadDelay == true)
				{
					Lib_gif.set_delay(anim.delay[0]);
				}
				if (loadDelay == false)
				{
					Lib_gif.set_delay(anim.delay[anim.n - 1]);
				}
				
				Lib_gif.add_frame(anim.frame[anim.n - 1]);//#Q.a
				anim.n++;
			} while (anim.n <= anim.i);
			// The writer gets the folder without its leading '/', so "/A/B" becomes "A/B". The
			// message below shows it with the slash.
			tempString = anim.save.substring(1, anim.save.length());//#ds
			Lib_gif.close(tempString + "/anim.gif");//#Q.close
			
			FW.F.delete(anim.m1);//#f.d
			anim.m1 = FW.F.append("Hi\u0300nh a\u0309nh \u0111a\u0303 \u0111\u01b0\u01a1\u0323c ta\u0323o!");//#fma
			tempString = anim.save + "/anim.gif";
			FW.F.append(tempString);//#fma
			
			FW.CD.addCommand(anim.ok);//#dA
			Lib_ui.list_set_select_command(anim.ok);
			do
			{
				chosenCommand = FW.LC;
			} while (chosenCommand != anim.ok);
			FW.LC = null;
		}
	}

	/**
	 * Writes each frame of a chosen GIF to 1.gif, 2.gif and so on, in the same folder.
	 */
	public static void unpack() throws Exception
	{
		Command chosenCommand;
		String tempString = new String();

		anim.ok = new Command("Ok", Command.OK, 1);//#ccs
		anim.i = 1;
		anim.s = filesystem.foldselect();//#fl.gi
		FW.F = new Form(new String());//#F.i
		FW.F.setCommandListener(FW.fw);//#cdsCL
		Display.getDisplay(FW.fw).setCurrent(FW.F);//#D.setCurrenti
		FW.CD = FW.F;

		Display.getDisplay(FW.fw).setCurrent(FW.F);//#D.setCurrenti
		FW.CD = FW.F;
		FW.F.append("\u0110ang x\u01b0\u0309 li\u0301...");//#fma
		anim.n = Lib_anigif3.load_gif_fs("file:/" + anim.s);//#Q.ld
		// The frames and the first one read again must fit in frame.
		if (anim.n >= anim.frame.length)
		{
			anim.frame = new Image[anim.n + 1];
		}
		anim.frame[anim.i - 1] = Lib_anigif3.get_frame();//#Q.g
		// The first frame's string form is the stop marker. Once all n frames are read, the loop
		// ends on the first later frame whose string equals it, so i ends one past the last frame.
		// A three-frame file gives i = 4, even when a later frame matches the first.
		tempString = Lib_imtostr.imagetostring(anim.frame[anim.i - 1]);
		// read frames until the first frame comes round again
		do
		{
			anim.i++;
			anim.frame[anim.i - 1] = Lib_anigif3.get_frame();//#Q.g
		} while (anim.i <= anim.n | Lib_imtostr.imagetostring(anim.frame[anim.i - 1]).compareTo(tempString) != 0);//#ims
		
		//Xử lý đường dẫn
		Lib_parse.line(anim.s, String.valueOf('/'));
		anim.save = new String();
		anim.i2 = 0;
		while (anim.i2 <= Lib_parse.len() - 2)
		{
			anim.save = anim.save + '/' + Lib_parse.get(anim.i2);
			anim.i2++;
		}

		//Start
		anim.n = 1;
		
		// Each frame gets its own init and close at quality 100, so n.gif holds frame n alone.
		// With i = 4 this writes 1.gif to 3.gif.
		do
		{
   			Lib_gif.init(100);//#Q.init
   			Lib_gif.add_frame(anim.frame[anim.n - 1]);//#Q.a
   			tempString = anim.save.substring(1, anim.save.length());
   			Lib_gif.close(tempString + '/' + anim.n + ".gif");//#Q.close
   			anim.n++;
		} while (anim.n <= anim.i - 1);
		
		//Xong
		FW.F = new Form(new String());//#F.i
		FW.F.setCommandListener(FW.fw);//#cdsCL
		Display.getDisplay(FW.fw).setCurrent(FW.F);//#D.setCurrenti
		FW.CD = FW.F;
		FW.F.append("Hi\u0300nh a\u0309nh \u0111a\u0303 \u0111\u01b0\u01a1\u0323c m\u01a1\u0309!");//#fma
		
		FW.CD.addCommand(anim.ok);//#dA
		Lib_ui.list_set_select_command(anim.ok);//#L.Lj.addCommand
		do
		{
			chosenCommand = FW.LC;
		} while (chosenCommand != anim.ok);
		FW.LC = null;
		FW.CD.removeCommand(anim.ok);//#dar
	}
}
