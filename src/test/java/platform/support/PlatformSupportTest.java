/*
 * Exercises two platform helpers. DelegatingSocketProvider waits for an SSL socket that its
 * factory accepts, builds a delegate from it once, and afterwards routes every socket through that
 * delegate. LogBridgeHandler forwards java.util.logging records to the Android log, using the
 * logger name as the tag. Robolectric's ShadowLog captures that output for the assertions.
 */
package platform.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PlatformSupportTest {

    @Test
    public void theDelegateIsMadeOnceFromTheFirstAcceptedSocketAndThenServesEverySocket() throws Exception {
        // The two sockets are distinct and only accepted matches the factory, so other tests the
        // routing before and after the delegate exists.
        SSLSocket accepted = (SSLSocket) SSLContext.getDefault().getSocketFactory().createSocket();
        SSLSocket other = (SSLSocket) SSLContext.getDefault().getSocketFactory().createSocket();
        List<SSLSocket> created = new ArrayList<>();
        DelegatingSocketProvider provider = new DelegatingSocketProvider(new DelegatingSocketProvider.SocketAdapterFactory() {
            @Override public boolean matchesSocket(SSLSocket socket) {
                return socket == accepted;
            }
            @Override public SocketProvider createDelegate(SSLSocket socket) {
                created.add(socket);
                return new SocketProvider() {
                    @Override public boolean supportsAllSockets() { return false; }
                    @Override public boolean matchesSocket(SSLSocket s) { return true; }
                    @Override public String getSelectedProtocol(SSLSocket s) { return "h2"; }
                    @Override public void configureProtocols(SSLSocket s, String host, List protocols) { }
                };
            }
        });

        // Before any accepted socket is seen, the unmatched socket gets null. Once accepted
        // creates the delegate, the same unmatched socket gets h2, and created shows that the
        // factory ran exactly once.
        assertNull(provider.getSelectedProtocol(other));
        assertEquals("h2", provider.getSelectedProtocol(accepted));
        assertEquals("h2", provider.getSelectedProtocol(other));
        assertEquals(List.of(accepted), created);
    }

    @Test
    public void logRecordsReachTheAndroidLogAtTheirMappedPriority() {
        LogRecord record = new LogRecord(Level.WARNING, "handshake failed");
        record.setLoggerName("okhttp.Http2");
        LogBridgeHandler.instance.publish(record);
        // WARNING is expected to map to WARN and FINE to DEBUG, with the entries kept in publish
        // order under the one tag.
        LogRecord fine = new LogRecord(Level.FINE, "frame");
        fine.setLoggerName("okhttp.Http2");
        LogBridgeHandler.instance.publish(fine);

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("okhttp.Http2");
        assertEquals(Log.WARN, logs.get(0).type);
        assertEquals("handshake failed", logs.get(0).msg);
        assertEquals(Log.DEBUG, logs.get(1).type);
    }
}
