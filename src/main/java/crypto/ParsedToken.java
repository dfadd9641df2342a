/*
 * Holder for four string fields, all empty by default.
 */
package crypto;

public class ParsedToken {
	public String primary;
	public String secondary;
	public String tertiary;
	public String quaternary;
	
	
	public ParsedToken(){
		primary = "";
		secondary = "";
		tertiary = "";
		quaternary = "";
	}
	
	/**
	 * A single protocol string fills both the first and the fourth field.
	 */
	public ParsedToken(String protocol){
		primary = protocol;
		secondary = "";
		tertiary = "";
		quaternary = protocol;
	}
	
	/**
	 * Arguments map out of order: auth goes to primary and prot goes to secondary.
	 */
	public ParsedToken(String prot, String auth, String prim, String sec){
		primary = auth;
		secondary = prot;
		tertiary = prim;
		quaternary = sec;
	}
}
