/*
 * Checks that the starting list holds five entries and that firing its other command ends the
 * running MIDlet.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import javax.microedition.lcdui.List;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class MenuTest
{
	@Test
	public void menuShowsFiveEntriesAndExitEndsTheMidlet() throws Exception
	{
		Emulator.start();
		assertEquals(5, ((List) FW.CD).size());
		assertNotNull(MIDletBridge.getMIDletContext(FW.fw));
		Emulator.fire("Thoa\u0301t");
		Emulator.ended();
	}
}
