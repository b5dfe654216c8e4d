/*
 * Runs the client from HttpClients.buildClient against a loopback HTTP server that echoes the
 * request body after an echo: prefix, records each Cookie header and sets a session cookie. A
 * list-backed delegate set into the client's cookie jar stores what the server sets and returns it
 * on the next request. Responses are wrapped in ProgressResponseBody by a network interceptor and
 * the POST body in ProgressRequestBody, so the test checks the cookie round trip and progress in
 * both directions.
 */
package net.jalvovia;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kk.i_2;
import kk.j_2;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import Qj.C_2;
import Qj.E_2;
import Qj.H_2;
import Qj.J_2;
import Qj.o_2;
import Qj.z_2;

@RunWith(RobolectricTestRunner.class)
public class HttpClientsTest {

    @Test
    public void theFactoryClientSendsStoredCookiesAndReportsUploadAndDownloadProgress() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        List<String> cookieHeaders = new ArrayList<>();
        server.createContext("/", exchange -> {
            cookieHeaders.add(exchange.getRequestHeaders().getFirst("Cookie"));
            byte[] reply = ("echo:" + new String(exchange.getRequestBody().readAllBytes(), UTF_8)).getBytes(UTF_8);
            exchange.getResponseHeaders().add("Set-Cookie", "session=abc");
            // A fixed content length lets the download listener report a total. For example,
            // echo:hello is 10 bytes, hence 10/10.
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        try {
            E_2 factoryClient = HttpClients.buildClient(ApplicationProvider.getApplicationContext());
            List<Object> stored = new ArrayList<>();
            ((MutableCookieJar) factoryClient.cookieJar()).setDelegate(new o_2() {
                @Override public void a(z_2 url, List cookies) {
                    stored.addAll(cookies);
                }
                @Override public List c(z_2 url) {
                    return new ArrayList<>(stored);
                }
            });
            List<String> download = new ArrayList<>();
            // The interceptor is added to a client derived through newBuilder, so the factory
            // client itself keeps its own interceptors.
            OkHttpClient client = factoryClient.newBuilder().addNetworkInterceptor(chain -> {
                Response response = chain.proceed(chain.request());
                ResponseBody body = response.body();
                // The wrapped body takes its length and its source from the original response
                // body.
                return response.newBuilder().body(new ProgressResponseBody(new J_2() {
                    @Override public long r() { return body.contentLength(); }
                    @Override public C_2 t() { return null; }
                    @Override public j_2 E2() { return new j_2(body.source()); }
                }, (bytes, total, done) -> download.add(bytes + "/" + total + (done ? " done" : "")))).build();
            }).build();
            H_2 payload = new H_2() {
                // The declared length of 5 matches the five bytes written, so the upload listener
                // ends at 5/5 done.
                @Override public long a() { return 5; }
                @Override public C_2 b() { return null; }
                @Override public void f(i_2 sink) {
                    try {
                        sink.G2().write("hello".getBytes(UTF_8));
                    } catch (IOException e) {
                        // f cannot throw a checked exception, so the IOException is rethrown
                        // unchecked.
                        throw new UncheckedIOException(e);
                    }
                }
            };
            List<String> upload = new ArrayList<>();
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";

            Request post = new Request.Builder().url(url)
                    .post(new ProgressRequestBody(payload, (bytes, total, done) -> upload.add(bytes + "/" + total + (done ? " done" : ""))))
                    .build();
            // try-with-resources closes each response, releasing its connection.
            try (Response response = client.newCall(post).execute()) {
                assertEquals("echo:hello", response.body().string());
            }
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                assertEquals("echo:", response.body().string());
            }

            // The first request has no cookie. The second sends the one the first response set,
            // returned through the delegate.
            assertEquals(Arrays.asList(null, "session=abc"), cookieHeaders);
            assertEquals(List.of("5/5 done"), upload);
            // Download progress may be reported more than once, so only the final 10/10 done is
            // required. The whole list serves as the failure message.
            assertTrue(download.toString(), download.contains("10/10 done"));
        } finally {
            server.stop(0);
        }
    }
}
