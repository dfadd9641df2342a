package app.paynow4;

/**
 * Layout view IDs
 */
public abstract class ViewIds
{
	/**
	 * These ids must stay equal to the generated layout ids. The fields are non-final, so readers
	 * see the current values and nothing is constant-folded. The letters carry no order or meaning
	 * the code relies on.
	 */
	public	static	int	ID_I	=	0x7f0b0979;
	public	static	int	ID_A	=	0x7f0b0698;
	public	static	int	ID_F	=	0x7f0b07b2;
	public	static	int	ID_E	=	0x7f0b06bc;
	public	static	int	ID_C	=	0x7f0b06a7;
	public	static	int	ID_G	=	0x7f0b082b;
	public	static	int	ID_H	=	0x7f0b08ae;
	public	static	int	ID_D	=	0x7f0b06b4;
	public	static	int	ID_B	=	0x7f0b069a;

	/**
	 * A second group of view ids under single-letter names. Like the group above, they are
	 * unchecked ints, so a wrong value only shows up at lookup time.
	 */
	public	static	int	mId	=	0x7f0b068a;
	public	static	int	kId	=	0x7f0b0687;
	public	static	int	xId	=	0x7f0b0695;
	public	static	int	nId	=	0x7f0b068b;
	public	static	int	jId	=	0x7f0b0686;
	public	static	int	iId	=	0x7f0b0659;
	public	static	int	pId	=	0x7f0b068d;
	public	static	int	wId	=	0x7f0b0694;
	public	static	int	cId	=	0x7f0b0206;
	public	static	int	bId	=	0x7f0b01db;
	public	static	int	oId	=	0x7f0b068c;
	public	static	int	aId	=	0x7f0b01af;
	public	static	int	vId	=	0x7f0b0693;
	public	static	int	dId	=	0x7f0b02f3;
	public	static	int	eId	=	0x7f0b03cc;
	public	static	int	hId	=	0x7f0b0605;
	public	static	int	uId	=	0x7f0b0692;
	public	static	int	tId	=	0x7f0b0691;
	public	static	int	lId	=	0x7f0b0689;
	public	static	int	sId	=	0x7f0b0690;
	public	static	int	qId	=	0x7f0b068e;
	public	static	int	zId	=	0x7f0b0697;
	public	static	int	yId	=	0x7f0b0696;
	public	static	int	rId	=	0x7f0b068f;
	public	static	int	fId	=	0x7f0b04f7;
	public	static	int	gId	=	0x7f0b05dc;

}
