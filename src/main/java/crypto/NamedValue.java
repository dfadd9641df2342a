package crypto;

public class NamedValue extends AbstractCodec
{
	public String value;
	public String prefix;

	/** Constructor */
	public NamedValue()
	{
		this("", "");
	}

	
	/**
	 * Constructor
	 *
	 * @param subValue
	 *            value
	 * @param prefix
	 *            prefix
	 */
	public NamedValue(String subValue, String prefix)
	{
		this.value = subValue;
		this.prefix = prefix;
	}

	
	/**
	 * To clone this object
	 *
	 * @return copy of this object
	 * @exception CloneNotSupportedException
	 */
	@Override
	public Object clone() throws CloneNotSupportedException
	{
		return super.clone();
	}

	
	/**
	 * To check whether this class equal to input Object
	 *
	 * @param obj
	 *            class to be compared
	 * @return equal to input Object or not
	 */
	@Override
	public boolean equals(Object obj)
	{
		if (obj instanceof String)
		{
			String paramStr = (String)obj;
			if (paramStr.indexOf("") > 0)
			{
				return (prefix + "" + paramStr)
						.equals(prefix + "" + this.value);
			}
			else
			{
				return paramStr.equals(this.value);
			}
		}
		return super.equals(obj);
	}

	
	/**
	 * hash code of this object
	 *
	 * @return hash code of this object
	 */
	@Override
	public int hashCode()
	{
		return super.hashCode();
	}

	
	/**
	 * To get contents of the class as a String
	 *
	 * @return String value of the class
	 */
	@Override
	public String toString()
	{
		StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append(StringTable.decodeSegment("", 0, 5, 95));
		if (!prefix.equals(StringTable.decodeSegment("", 5, 5, 113)))
		{
			stringBuffer.append("" + prefix);
		}
		stringBuffer.append("" + value + "");
		return stringBuffer.toString();
	}
}
