/**
 * Fixed-point reals with 16 fraction bits.
 */
public class F
{
	public static int fromInt(int i)
	{
		return i << 16;
	}

	// a / b
	public static int div(int a, int b)
	{
		return (int) (((long) a << 16) / b);
	}

	public static int toInt(int f)
	{
		return f >> 16;
	}
}
