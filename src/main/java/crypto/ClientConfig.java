/*
 * RecordHandler using its own ZeroPaddingStub as current record, with the padding flag off and
 * labels from StringConstants4.
 */
package crypto;

public class ClientConfig extends RecordHandler
{
    public ZeroPaddingStub session = new ZeroPaddingStub();

    public ClientConfig()
    {
        header.label = StringConstants4.textConstant06;
        super.current = session;
        session.padding.setFlag(false);
        session.record.label = StringConstants4.textConstant46;
    }
}
