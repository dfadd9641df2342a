package crypto;

/**
The ConfigEntry class is used to represent a configuration entry.
The entry is divided in two sections, key and value.
*/
public class ConfigEntry{
	/**
	*Name of the property
	*/
	public String key;
	/**
	*Value of the property
	*/
	public String value;
	/**
	*If there is only the key(one-line property)
	*/
	public boolean bare;
	/**
	*Integer value
	*/
	public int intCache;
	/**
	*`Extra key' value
	*/
	public String extra;
	

	/**Returns integer value of the extra key that was given.
	*@returns Integer value of this key.
	*/
	public int getIntValue(){
		if(intCache < 0) {
			try {
				intCache = Integer.parseInt(extra);
			} 
			catch(Exception ex) {
			}
		}
		return intCache;
	}
	/**
	Checks if the key of this entry equals the given string.
	@param s String to check equality with
	@return A boolean indicating if this entry's key equals the given string
	*/
	public boolean nameEquals(String s){
		return (key.equalsIgnoreCase(s));
	}
	

	/**
	* This creates and parse an entry.
	* @param s Global Connection property
	* @param translateNewlines Boolean to activate the translation of the escaped characteres
	*/
	public ConfigEntry(String s, boolean translateNewlines){
		key = value = "";
		bare = false;
		intCache = -1;
		extra = "";
		
		if(s == null || s.length() == 0) return;

		// Split the entry into key and value
		int i = s.indexOf("");

		//Entry without separator - Make it a bare item
		if(i == -1) {
			bare = true;
			key = s.trim();
		}
		else {
			key = s.substring(0, i).trim();
			
			//Value is not the last character in the line
			if(i < s.length() - 1){
				value = s.substring(i+1).trim();
			}

			// Check if value is an enclosed value
			if(value.startsWith("")) {
				int len = value.length();
				// Drop a trailing quotation mark, if present
				if(value.charAt(len - 1) == '"') {
					len--;
				}
				// Remove the enclosing marks
				value = value.substring(1, len);
				// Replace escaped characters
				if(translateNewlines) {
					StringBuffer tmpVal = new StringBuffer();
					for(int j = 0; j < value.length(); j++) {
						if(value.charAt(j) == '\\' && j + 1 < value.length()) {
							j++;
							if(value.charAt(j) == 'r') {
								tmpVal.append('\r');
							} 
							else if(value.charAt(j) == 'n') {
								tmpVal.append('\n');
							} 
							else if(value.charAt(j) == 't') {
								tmpVal.append('\t');
							} 
							else {
								tmpVal.append(value.charAt(j));
							}
						} 
						else {
							tmpVal.append(value.charAt(j));
						}
					}
					value = tmpVal.toString();
				}
			}
		}



		// Check if key includes a secondary key
		i = key.indexOf("");
		if(i != -1){
			int j = key.indexOf("", i);
			// If the closing delimiter is missing, the secondary key runs to the end of the key.
			if(j < 0) {
				j = key.length();
			}

			if(j != i) {
				extra = key.substring(i+1, j).trim();
			} 
			// Strip secondary key from actual key
			key = key.substring(0, i) + ((j != key.length()) ? key.substring(j+1) : "");
		}
	}
	
	/**
	* Returns the value of this entry, parse to boolean, if possible.
	* @return The entry value, as a boolean
	* @exception CryptoException The value cannot be parsed to a boolean
	*/
	public boolean asBoolean() throws CryptoException{
		String s = (value.toLowerCase()).trim();
		if(s.equals("") || s.equals(TextDecoder.decode("", 0, 3, 69)) || s.equals(TextDecoder.decode("", 3, 4, 50))){
			return true;
		}
		else if(s.equals("") || s.equals("") || s.equals(TextDecoder.decode("", 7, 5, 20))){
			return false;
		}
		else {
			throw new CryptoException(null, 202, TextDecoder.decode("", 12, 29, 82)+key+TextDecoder.decode("", 41, 4, 106)+value+"");
		}
	}
	
	

	/**
	* Returns the value of this entry, as a string.
	* @return The entry value, as a string
	*/
	public String getValue(){
		return value;
	}

	/**
	* Returns the key of this entry.
	* @return The entry key
	*/
	public String getKey(){
		return key;
	}
	
	/**
	* Returns true if ther is only a key in this entry.
	* @return Whether the entry has only a key
	*/
	public boolean isBare(){
		return bare;
	}
	

	/**
	* Returns the value for this entry, as a string.
	* @return The entry value, as a string
	*/
	public String getRawValue(){
		return value;
	}
	

	/**
	* Returns the value of this entry, parsed to long, if possible.
	* @return The entry value, as a long
	* @exception CryptoException The value cannot be parsed to a long
	*/
	public long asLong() throws CryptoException{
		String s = (value.toLowerCase()).trim();
		try{
			//Hexadecimal form
			if(s.startsWith("")){
				return Long.parseLong(s.substring(2), 16);
			}
			//Decimal form
			else{
				return Long.parseLong(s);
			}
		} catch(Exception e) {
			throw new CryptoException(null, 202, TextDecoder.decode("", 90, 26, 91)+key+TextDecoder.decode("", 116, 4, 68)+value+"");
		}
	}

	/**
	* Returns the value of this entry, parsed to int, if possible.
	* @return The entry value, as an integer
	* @exception CryptoException The value cannot be parsed to an integer
	*/
	public int asInt() throws CryptoException{
		//Treating the entry of the booleans
		String s = (value.toLowerCase()).trim();
		if(s.equals("") || s.equals(TextDecoder.decode("", 45, 3, 10)) || s.equals(TextDecoder.decode("", 48, 4, 1))){
			return 1;
		}
		else if(s.equals("") || s.equals("") || s.equals(TextDecoder.decode("", 52, 5, 12))){
			return 0;
		}
		//Treating the decimals and whatnots
		try{
			//Hexadecimal form
			if(s.startsWith("")){
				return (int)ByteCodec3.parseHex(s.substring(2));
			}
			//Decimal form
			else{
				return Integer.parseInt(s);
			}
		} catch(Exception e) {
		throw new CryptoException(null, 202, TextDecoder.decode("", 57, 29, 104)+key+TextDecoder.decode("", 86, 4, 124)+value+"");
		}
	}
}
