/*
 * String resource ids held as literals. The fields are not final, so they are not compile-time
 * constants and any code can reassign them.
 */
package app.paynow4;

public abstract class StringIds {
	

	
	public	static	int	aString	=	0x7f0e00a1;
	
	public	static	int	bString	=	0x7f0e00c2;
	
	public	static	int	cString	=	0x7f0e00c3;
	
	public	static	int	dString	=	0x7f0e0132;
	
	public	static	int	eString	=	0x7f0e0133;
	
	public	static	int	fString	=	0x7f0e0163;
	
	public	static	int	gString	=	0x7f0e026d;
	
}
