// Stands in for the network proxy's CONNECT method: the port the http.proxyHost/http.proxyPort settings
// name. An https request through the proxy (the Apache client tunnels as a carrier proxy expects) gets
// its tunnel to the TLS listener on 127.0.0.1:443 (TlsFront); any other request is passed on unchanged
// to the plain replacement server.
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

final class ProxyFront {

    private static ServerSocket listener;

    private ProxyFront() {
    }

    /** The proxy port in front of the replacement server on serverPort, opened on first call. */
    static synchronized int port(int serverPort) {
        if (listener == null) {
            try {
                listener = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
            } catch (IOException e) {
                throw new IllegalStateException("stub proxy could not listen on 127.0.0.1", e);
            }
            daemon(() -> {
                while (true) {
                    Socket client = listener.accept();
                    daemon(() -> serve(client, serverPort));
                }
            });
        }
        return listener.getLocalPort();
    }

    private interface Job {
        void run() throws IOException;
    }

    private static void daemon(Job job) {
        Thread t = new Thread(() -> {
            try {
                job.run();
            } catch (IOException closed) {
                // the other side went away
            }
        }, "stub-proxy");
        t.setDaemon(true);
        t.start();
    }

    private static void serve(Socket client, int serverPort) throws IOException {
        InputStream in = client.getInputStream();
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b; (b = in.read()) != -1 && b != '\n'; ) line.write(b);
        String requestLine = line.toString(StandardCharsets.ISO_8859_1);
        boolean connect = requestLine.startsWith("CONNECT ");
        Socket server = new Socket("127.0.0.1", connect ? 443 : serverPort);
        if (connect) {
            // the rest of the CONNECT head (its headers) ends at an empty line
            for (int b, ends = 2; ends < 4 && (b = in.read()) != -1; ) ends = (b == '\r' || b == '\n') ? ends + 1 : 0;
            client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
        } else {
            // as a proxy does, an absolute address with an empty path asks for "/"
            requestLine = requestLine.replaceFirst("^(\\S+ \\w+://[^/?#\\s]+)([?#\\s])", "$1/$2");
            server.getOutputStream().write((requestLine + "\n").getBytes(StandardCharsets.ISO_8859_1));
        }
        daemon(() -> pipe(server.getInputStream(), client.getOutputStream(), client, server));
        pipe(in, server.getOutputStream(), client, server);
    }

    private static void pipe(InputStream from, OutputStream to, Socket a, Socket b) throws IOException {
        try {
            from.transferTo(to);
        } finally {
            a.close();
            b.close();
        }
    }
}
