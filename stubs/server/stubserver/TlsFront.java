// Stands in for the TLS side of the app's https hosts (feedback.app.example, sync.example, auth.example,
// auth.vendor.example): a listener on 127.0.0.1 port 443 with a self-signed certificate for those names,
// made with the JDK's keytool by the build before the test JVM starts (pom.xml, execution tls; kept in the
// temp directory, one for the machine), that hands every request on to the plain replacement server on
// port 80 under the same host name. The test JVM is started trusting that certificate
// (javax.net.ssl.trustStore in surefire's argLine), as its default SSL context reads the trusted
// certificates once, at the app's first Apache client, which may come before this starts. So the code's
// https URLs reach the replacement unchanged.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

final class TlsFront {

    private static final String PASSWORD = "changeit";
    private static boolean started;

    private TlsFront() {
    }

    static synchronized void start() {
        if (started) return;
        started = true;
        try {
            // one certificate for every replacement server on this machine, so whichever holds port 443 is trusted;
            // its key lies beside the trust store the JVM was started with
            Path server = Path.of(System.getProperty("javax.net.ssl.trustStore")).resolveSibling("server.p12");

            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(server)) {
                keyStore.load(in, PASSWORD.toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keyStore, PASSWORD.toCharArray());
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(kmf.getKeyManagers(), null, null);

            HttpsServer https;
            try {
                https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 50);
            } catch (java.net.BindException busy) {
                // another replacement server on this machine already answers https with the same certificate
                System.err.println("stub TLS listener: 127.0.0.1:443 is taken, another replacement server answers https");
                return;
            }
            https.setHttpsConfigurator(new HttpsConfigurator(context));
            https.createContext("/", TlsFront::forward);
            https.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-tls");
                t.setDaemon(true);
                return t;
            }));
            https.start();
        } catch (IOException | java.security.GeneralSecurityException e) {
            throw new IllegalStateException("stub TLS listener could not start on 127.0.0.1:443", e);
        }
    }

    /** Replays the request over plain HTTP to the same host, which stubs/hosts points at port 80. */
    private static void forward(HttpExchange exchange) throws IOException {
        try {
            String host = exchange.getRequestHeaders().getFirst("Host");
            host = host == null ? "localhost" : host.replaceAll(":\\d+$", "");
            String query = exchange.getRequestURI().getRawQuery();
            URL url = new URL("http://" + host + exchange.getRequestURI().getRawPath() + (query == null ? "" : "?" + query));
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod(exchange.getRequestMethod());
            // every header goes on (the sync upload's X-Data-Gzip among them); the JDK drops Host, Content-Length and the like itself
            exchange.getRequestHeaders().forEach((name, values) -> values.forEach(value -> connection.addRequestProperty(name, value)));
            byte[] body;
            try (InputStream in = exchange.getRequestBody()) {
                body = in.readAllBytes();
            }
            if (body.length > 0) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            int status = connection.getResponseCode();
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            byte[] answer = in == null ? new byte[0] : in.readAllBytes();
            String answerType = connection.getContentType();
            if (answerType != null) exchange.getResponseHeaders().set("Content-Type", answerType);
            exchange.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        } finally {
            exchange.close();
        }
    }
}
