package crypto;

/**
 * Each field is written only when set; -1 means absent.
 */
public class TaggedRecord extends Packet {

  public int fieldOne = -1;
  public int fieldTwo = -1;
  public int fieldThree = -1;
  public int fieldFour = -1;
  public int fieldFive = -1;
  public int fieldSix = -1;

  /**
   * Fields are written in tag order 1 to 6; a field whose value is -1 cannot be sent.
   */
  @Override
  public byte[] toBytes() {
    DataBuffer buffer = new DataBuffer();

    if (fieldOne != -1) {
      buffer.writeTag(1);
      buffer.writeValue(fieldOne);
    }

    if (fieldTwo != -1) {
      buffer.writeTag(2);
      buffer.writeValue(fieldTwo);
    }

    if (fieldThree != -1) {
      buffer.writeTag(3);
      buffer.writeValue(fieldThree);
    }

    if (fieldFour != -1) {
      buffer.writeTag(4);
      buffer.writeValue(fieldFour);
    }

    if (fieldFive != -1) {
      buffer.writeTag(5);
      buffer.writeValue(fieldFive);
    }

    if (fieldSix != -1) {
      buffer.writeTag(6);
      buffer.writeValue(fieldSix);
    }

    // Sets the packet type before the superclass serialises the header and payload.
    major = 4;
    payload = buffer.toByteArray();

    return super.toBytes();
  }

  @Override
  public void fromBytes(byte[] b) {
    // The superclass parses the header and fills payload first.
    super.fromBytes(b);
    DataBuffer buffer = new DataBuffer(payload);

    // Repeated tags overwrite earlier values; missing tags leave fields at their previous values.
    while (buffer.remaining() > 0) {
      int tag = buffer.readTag();
      switch (tag) {
        case 1:
          fieldOne = buffer.readValue();
          break;
        case 2:
          fieldTwo = buffer.readValue();
          break;
        case 3:
          fieldThree = buffer.readValue();
          break;
        case 4:
          fieldFour = buffer.readValue();
          break;
        case 5:
          fieldFive = buffer.readValue();
          break;
        case 6:
          fieldSix = buffer.readValue();
          break;
        default:
          // Skip the value of an unknown tag
          buffer.readValue();
          break;
      }
    }
  }
}
