package unnamed;

import org.apache.http.conn.scheme.SocketFactory;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;

/**
 * Adds to SocketFactory one way to create a socket layered over an existing one, passing on the
 * host, port and close flag.
 */
@Deprecated
public interface SecureSocketFactory extends SocketFactory
{

    /**
     * Creates a socket layered over an existing socket.
     *
     * @param socket original socket
     * @param host   host name
     * @param port   port
     * @param autoClose close flag passed on to the implementation
     * @return the layered socket
     * @throws java.io.IOException Socket exception
     * @throws java.net.UnknownHostException No such host exception
     */
    Socket createSocket(Socket socket, String host, int port,
            boolean autoClose) throws IOException,
            UnknownHostException;

}
