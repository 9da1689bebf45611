package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.net.UnknownServiceException;
import java.security.cert.CertificateException;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocket;

/**
 * Picks, in order, the first connection spec that a secure socket supports and tracks whether a
 * fallback to a later spec is still possible.
 */
public final class ConnectionSpecSelector {
  public final List<r90> connectionSpecs;
  public int nextModeIndex = 0;
  public boolean isFallbackPossible;
  public boolean isFallback;

  public ConnectionSpecSelector(List<r90> connectionSpecs) {
    this.connectionSpecs = connectionSpecs;
  }

  /**
   * Applies the first remaining connection spec that the socket supports and returns it.
   */
  public r90 configureSecureSocket(SSLSocket sslSocket) throws IOException {
    r90 selected = null;
    for (int i = nextModeIndex, size = connectionSpecs.size(); i < size; i++) {
      r90 next = connectionSpecs.get(i);
      if (next.c(sslSocket)) {
        selected = next;
        nextModeIndex = i + 1;
        break;
      }
    }

    if (selected == null) {
      throw new UnknownServiceException(
          "Unable to find acceptable protocols. isFallback=" + isFallback
              + ", modes=" + connectionSpecs
              + ", supported protocols=" + Arrays.toString(sslSocket.getEnabledProtocols()));
    }

    isFallbackPossible = isCompatible(sslSocket);

    r92.a.c(selected, sslSocket, isFallback);

    return selected;
  }

  /** Marks later attempts as fallbacks and returns true if retrying with the next spec may help. */
  public boolean connectionFailed(IOException e) {
    isFallback = true;

    if (!isFallbackPossible) return false;

    if (e instanceof ProtocolException) {
      return false;
    }

    if (e instanceof InterruptedIOException) {
      return false;
    }

    if (e instanceof SSLHandshakeException) {
      if (e.getCause() instanceof CertificateException) {
        return false;
      }
    }
    if (e instanceof SSLPeerUnverifiedException) {
      return false;
    }

    return e instanceof SSLException;
  }

  public final boolean isCompatible(SSLSocket socket) {
    for (int i = nextModeIndex, size = connectionSpecs.size(); i < size; i++) {
      if (connectionSpecs.get(i).c(socket)) {
        return true;
      }
    }
    return false;
  }
}
