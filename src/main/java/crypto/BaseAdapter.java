package crypto;

public class BaseAdapter extends RawBytesPacket {
}
