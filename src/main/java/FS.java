import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.TextField;

/**
 * Items of the form FW.F, each named by the index that append returns.
 */
public class FS
{
	// Appends a text field.
	public static int appendTextField(String label, String text, int maxSize, int constraints)
	{
		return FS.add(new TextField(label, text, maxSize, constraints));
	}

	// Appends a choice group of the given type.
	public static int appendChoiceGroup(String label, int choiceType)
	{
		return FS.add(new ChoiceGroup(label, choiceType));
	}

	// Appends an element to choice group n and returns its index.
	public static int appendChoice(int n, String text)
	{
		return ((ChoiceGroup) FW.F.get(n)).append(text, null);
	}

	// The selected index of choice group n.
	public static int getSelectedIndex(int n)
	{
		return ((ChoiceGroup) FW.F.get(n)).getSelectedIndex();
	}

	// The text of text field n.
	public static String getString(int n)
	{
		return ((TextField) FW.F.get(n)).getString();
	}

	/**
	 * Appends an item to FW.F. The host focuses a form's items only when the form is shown, so
	 * a form already on screen moves its items to a new form that is shown in its place.
	 */
	private static int add(Item item)
	{
		int n = FW.F.append(item);
		if (FW.CD == FW.F)
		{
			Form form = new Form(FW.F.getTitle());
			while (FW.F.size() > 0)
			{
				Item moved = FW.F.get(0);
				FW.F.delete(0);
				form.append(moved);
			}
			form.setCommandListener(FW.fw);
			FW.F = form;
			FW.CD = form;
			Display.getDisplay(FW.fw).setCurrent(form);
		}
		return n;
	}
}
