/*
 * List of strings over a raw Vector, with bounds-checked reads, appends, overwrites and
 * truncation.
 */
package crypto;

import java.util.Vector;

public class StringList {
	public Vector items;
	
	public StringList() {
		items = new Vector();
	}
	
	public String getItem(int index) {
		// Out-of-range indexes and null entries read as an empty string instead of throwing.
		if (index < 0 || index >= items.size() || items.elementAt(index) == null)
			return "";
		else
			return items.elementAt(index).toString();
	}
	
	public int addItem(String item) {
		items.addElement(item);
		return 0;
	}
	
	public int setItem(int index, String value) {
		// Unlike getItem, an index outside the list throws from setElementAt.
		items.setElementAt(value, index);
		return 0;
	}
	
	public void clear() {
		items.setSize(0);
	}
	
	/**
	 * For example, items a and b give [a,b], and an empty list gives [].
	 */
	public String toString() {
		StringBuilder joined = new StringBuilder("[");
		if (items.size() > 0) {
			joined.append(items.elementAt(0).toString());
			for (int i = 1; i < items.size(); i++) {
				joined.append(",");
				joined.append(items.elementAt(i).toString());
			}
		}
		joined.append("]");
		return joined.toString();
	}

	public int truncate(int index) {
		// Growing past the current size pads with null entries, which getItem reads as empty.
		items.setSize(index);
		return 0;
	}
}
