package exchange;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.connection.RealConnection;

import okio.Sink;
import okio.Source;

/** Encodes HTTP requests and decodes HTTP responses. */
public interface ExchangeCodec {
    /**
     * Length of the response body as this codec reports it.
     */
    long reportedContentLength(Response response);

    /** Returns an output stream where the request body can be streamed. */
    Sink createRequestBody(Request request, long contentLength);

    Source openResponseBodySource(Response response);

    /** Cancel this exchange. */
    void cancel();

    /**
     * Pushes any buffered request bytes out without ending the request.
     */
    void flushRequest();

    /**
     * Ends the request side of the exchange.
     */
    void finishRequest();

    RealConnection getConnection();

    /** Read and return response headers. */
    Response.Builder readResponseHeaders(boolean expectContinue);

    /** Write request headers. */
    void writeRequestHeaders(Request request);
}
