/*
 * Socket provider that forwards protocol configuration and selected-protocol queries to a
 * delegate, which a SocketAdapterFactory builds lazily. matchesSocket asks the factory directly.
 * The two protocol methods first resolve the delegate under the instance lock; when no delegate
 * exists they do nothing or return null.
 */
package platform.support;

import Oh.Preconditions;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

public final class DelegatingSocketProvider implements SocketProvider {
    /**
     * Null until a socket arrives that the factory accepts. Once set, it is reused for every later
     * socket, including ones the factory would not match.
     */
    private SocketProvider delegate;
    private final SocketAdapterFactory socketAdapterFactory;

    public interface SocketAdapterFactory {
        boolean matchesSocket(SSLSocket sSLSocket);

        SocketProvider createDelegate(SSLSocket sSLSocket) throws NoSuchMethodException;
    }

    public DelegatingSocketProvider(SocketAdapterFactory adapterFactory) {
        Preconditions.checkParameterNotNull(adapterFactory, "socketAdapterFactory");
        this.socketAdapterFactory = adapterFactory;
    }

    // Creates the delegate once, from the first socket the factory accepts.
    private final synchronized SocketProvider resolveDelegate(SSLSocket socket) throws NoSuchMethodException {
        if (delegate == null && socketAdapterFactory.matchesSocket(socket)) {
            // If createDelegate throws, the field stays null and the exception reaches the caller,
            // so the next call tries again.
            delegate = socketAdapterFactory.createDelegate(socket);
        }
        return delegate;
    }

    @Override
    public boolean supportsAllSockets() {
        // Always true: this provider takes any socket and leaves the factory check to
        // resolveDelegate.
        return true;
    }

    @Override
    public boolean matchesSocket(SSLSocket sslSocket) {
        Preconditions.checkParameterNotNull(sslSocket, "sslSocket");
        return this.socketAdapterFactory.matchesSocket(sslSocket);
    }

    @Override
    public String getSelectedProtocol(SSLSocket sSLSocket) throws NoSuchMethodException {

        Preconditions.checkParameterNotNull(sSLSocket, "sslSocket");
        SocketProvider socketProvider = resolveDelegate(sSLSocket);
        String str = null;
        // With no delegate yet, the method returns null instead of a protocol.
        if (socketProvider != null ) {
            str = socketProvider.getSelectedProtocol(sSLSocket);
        }
        return str;
    }

    @Override
    public void configureProtocols(SSLSocket sSLSocket, String str, List list) throws IOException, NoSuchMethodException {

        Preconditions.checkParameterNotNull(sSLSocket, "sslSocket");
        Preconditions.checkParameterNotNull(list, "protocols");
        SocketProvider socketProvider = resolveDelegate(sSLSocket);
        if (socketProvider != null) {
            socketProvider.configureProtocols(sSLSocket, str, list);
        }
    }
}
