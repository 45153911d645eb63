import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.TextField;

/**
 * Items of the form FW.F, each named by the index that append returns.
 */
public class FS
{
	// Appends a text field.
	public static int Lj(String label, String text, int maxSize, int constraints)
	{
		return FW.F.append(new TextField(label, text, maxSize, constraints));
	}

	// Appends a choice group of the given type.
	public static int Lj(String label, int choiceType)
	{
		return FW.F.append(new ChoiceGroup(label, choiceType));
	}

	// Appends an element to choice group n and returns its index.
	public static int I(int n, String text)
	{
		return ((ChoiceGroup) FW.F.get(n)).append(text, null);
	}

	// The selected index of choice group n.
	public static int L(int n)
	{
		return ((ChoiceGroup) FW.F.get(n)).getSelectedIndex();
	}

	// The text of text field n.
	public static String ja(int n)
	{
		return ((TextField) FW.F.get(n)).getString();
	}
}
