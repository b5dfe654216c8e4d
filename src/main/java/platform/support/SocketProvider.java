/*
 * A caller asks matchesSocket whether a provider fits an SSLSocket, then calls configureProtocols
 * before the handshake and reads getSelectedProtocol once negotiation is done.
 */
package platform.support;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

/**
 * Sets up TLS extensions (ALPN protocols) on the SSL sockets it matches.
 */
public interface SocketProvider {
    /** Whether this provider can serve sockets of any implementation. */
    boolean supportsAllSockets();

    /**
     * True when this provider handles the given socket's implementation.
     */
    boolean matchesSocket(SSLSocket sslSocket);

    /** The protocol negotiated on the socket, or null. */
    String getSelectedProtocol(SSLSocket sslSocket) throws NoSuchMethodException;

    /** Offers the protocols for the given host name on the socket before its handshake. */
    void configureProtocols(SSLSocket sslSocket, String hostname, List protocols) throws IOException, NoSuchMethodException;
}
