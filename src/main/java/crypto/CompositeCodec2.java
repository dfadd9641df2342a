package crypto;

public class CompositeCodec2 extends ProtoValue {

	public SimpleCipherBase stageOne;
	public RawBytesPacket stageTwo;

	public CompositeCodec2() {
		this.expectedTag = 0x30;
		this.stageOne = new SimpleCipherBase();
		this.stageTwo = new RawBytesPacket();
	}

	@Override
	public int readDefiniteContent(byte[] data, int offSet) {

		offSet = stageOne.decodeFirst(data, offSet);

		if (stageOne.complete) {
			offSet = stageTwo.decodeFirst(data, offSet);

			if (stageTwo.complete) {
				offSet = skipEndOfContents(data, offSet);
			}
		}

		return offSet;

	}

	@Override
	public void encode(DerNode parent) {
		var temp = new DerNode();
		stageOne.encode(temp);
		stageTwo.encode(temp);
		temp.tag = expectedTag;
		parent.writeBlock(temp.toBlock());
	}

}
