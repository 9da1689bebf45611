/*
 * Declares three operations: connecting an OperatedConnection to a target HttpHost, doing the same
 * from a given local address, and returning a connection.
 */
package unnamed;

import ch.boye.httpclientandroidlib.HttpHost;

import java.io.IOException;
import java.net.InetAddress;

@Deprecated
public interface HttpConnectionOperator {

    void connect(OperatedConnection conn, HttpHost target, ConnectionContext context, ConnectionParams params) throws IOException;

    /**
     * This differs from connect only in the extra local InetAddress argument.
     */
    void connectToAddress(OperatedConnection conn, HttpHost target, InetAddress local, ConnectionContext context, ConnectionParams params) throws IOException;

    OperatedConnection getConnection();
}
