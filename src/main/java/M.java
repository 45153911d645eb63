import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;

public class M extends Canvas implements Runnable

{
	public void paint(Graphics g)
	{
		g.drawImage(I, 0, 0, Graphics.TOP | Graphics.LEFT);
	}

	public void run()
	{
		// Any exception thrown by R ends the program, as the end of R does.
		try { R(); }
		catch (Exception E) { FW.fw.destroyApp(true); }
	}
	
	/**
	 * KC keeps the last key pressed. KP holds it only until release, so a nonzero KP means a key
	 * is still down.
	 */
	public void  keyPressed(int keyCode)
	{//#M.keyPressed.start
		M.KC = keyCode;
		M.KP = keyCode;
	}//#M.keyPressed.end
	
	public void  keyReleased(int keyCode)
	{//#M.keyReleased.start
		M.KP = 0;
	}//#M.keyReleased.end

	///////////////////////////////////////
	//initial critical variables
	public static Image I;
	public static M T;
	public static Graphics G;
	public static volatile int KC;
	public static int KP;
	
	//temp variable
	public static int[] IC;
	
	//for SELECT menu
	public static Command gtc;
	public static Command ok;
	public static Command exit;
	public static int m1;
	public static int m2;
	public static int m3;
	public static int m4;
	public static int m5;
	public static int mgsi;
	
	public static void R() throws Exception
	{
		// IC must be allocated before anim is first used, since anim's static initializer indexes
		// M.IC[0].
		M.IC = new int[25];
		M.KC = 0;
		M.KP = 0;
		M.m1 = 0;
		M.m2 = 0;
		M.m3 = 0;
		M.m4 = 0;
		M.m5 = 0;
		M.mgsi = 0;
		
		M.ok = new Command("Ok", Command.OK, 1);
		M.exit = new Command("Thoa\u0301t", Command.EXIT, 1);
		
		//main loop
		do {
			//display menu
			FW.L = new List("Vi\u00ea\u0323t hoa\u0301 by Kestrel", List.IMPLICIT);//#L.Lj
			Display.getDisplay(FW.fw).setCurrent(FW.L);//#D.setCurrenti
			FW.CD = FW.L;
			FW.CD.setCommandListener(FW.fw);//#cdsCL
			M.m1 = FW.L.append("S\u01b0\u0309a a\u0309nh", null);
			M.m2 = FW.L.append("Ta\u0323o hi\u0300nh \u0111\u00f4\u0323ng", null);
			M.m3 = FW.L.append("Bung hi\u0300nh \u0111\u00f4\u0323ng", null);
			M.m4 = FW.L.append("\u0110\u00f4\u0309i \u0111i\u0323nh da\u0323ng", null);
			M.m5 = FW.L.append("\u0110\u00f4\u0309i ki\u0301ch th\u01b0\u01a1\u0301c", null);
			FW.CD.addCommand(M.ok);//#dAc.cxM.Swap
			Lib_ui.list_set_select_command(M.ok);
			FW.CD.addCommand(M.exit);//#dAc.cxM.Swap
			// Poll until Ok or exit shows up in FW.LC, then clear it so the command is not read
			// twice.
			do
			{
				M.gtc = FW.LC;
			} while (M.gtc != M.ok & M.gtc != M.exit);
			FW.LC = null;
			M.mgsi = FW.L.getSelectedIndex();//#L.csi
			FW.CD.removeCommand(M.ok);//#dar
			FW.CD.removeCommand(M.exit);//#dar
			
			// A blank form replaces the menu before any action runs, so each action starts with
			// FW.F as the current screen.
			FW.F = new Form(new String());//#F.i
			FW.F.setCommandListener(FW.fw);//#cdsCL
			Display.getDisplay(FW.fw).setCurrent(FW.F);//#D.setCurrenti
			FW.CD = FW.F;
			
			//process menu
			if (M.gtc == M.ok)
			{
				if (M.mgsi == M.m1)
				{
					//Begin sub_menu
					edit.open();
					//End sub_menu
				}
				if (M.mgsi == M.m2)
				{
					//Begin Sub Menu
					anim.new_();
					//End Sub Menu
				}
				if (M.mgsi == M.m3)
				{
					//Begin sub_menu
					anim.unpack();
					//End sub_menu
				}
				if (M.mgsi == M.m4)
				{
					//Begin sub_menu
					convert.convert();
					//End sub_menu
				}
				if (M.mgsi == M.m5)
				{
					resize.resize();
				}
				
			}
		} while(M.gtc != M.exit);

		//end main_instance
		FW.fw.destroyApp(true);
	}
	
}
