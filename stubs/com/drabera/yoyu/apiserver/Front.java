// Part of the stand-in for the app's API server: the port that the app connects to. The JDK's HTTP
// server refuses a request line with characters that java.net.URI does not take, such as { and [,
// which OkHttp leaves as they are in query values (the JSON of contentReqVo). This front
// percent-encodes them in each request line and hands the connection on to that server.
package com.drabera.yoyu.apiserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

final class Front {

    private final ServerSocket socket;
    private final int backend;
    private final Set<Socket> open = Collections.synchronizedSet(new HashSet<Socket>());
    private Thread accepting;

    private Front(int port, int backend) throws IOException {
        socket = new ServerSocket();
        socket.setReuseAddress(true);
        socket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        this.backend = backend;
    }

    /** Listens on the port (a free one for 0) for the server on the backend port. */
    static Front start(int port, int backend) throws IOException {
        final Front front = new Front(port, backend);
        front.accepting = daemon(() -> {
            try {
                while (true) {
                    front.connect(front.socket.accept());
                }
            } catch (IOException closed) {
                // stopped
            }
        });
        return front;
    }

    int port() {
        return socket.getLocalPort();
    }

    /**
     * Closes the port and waits for the accepting thread to end, so the port is free on return and no
     * connection is handed on after the others are closed.
     */
    void stop() {
        close(socket);
        try {
            accepting.join(5000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        synchronized (open) {
            for (Socket s : open.toArray(new Socket[0])) {
                close(s);
            }
        }
    }

    private void connect(final Socket client) throws IOException {
        final Socket server = new Socket(InetAddress.getLoopbackAddress(), backend);
        open.add(client);
        open.add(server);
        daemon(() -> pipe(client, server, true));
        daemon(() -> pipe(server, client, false));
    }

    /** Copies one way until either side closes; towards the server, request by request. */
    private void pipe(Socket from, Socket to, boolean requests) {
        try (InputStream in = from.getInputStream(); OutputStream out = to.getOutputStream()) {
            if (!requests) {
                copy(in, out, Long.MAX_VALUE);
            }
            while (requests) {
                String head = head(in);
                if (head == null) {
                    break;
                }
                int line = head.indexOf("\r\n");
                out.write((encode(head.substring(0, line)) + head.substring(line)).getBytes(StandardCharsets.ISO_8859_1));
                String lower = head.toLowerCase(Locale.ROOT);
                int length = lower.indexOf("\r\ncontent-length:");
                if (lower.contains("\r\ntransfer-encoding:")) {
                    copy(in, out, Long.MAX_VALUE); // a body of unknown length: the rest goes on as it is
                } else if (length >= 0) {
                    int end = lower.indexOf("\r\n", length + 2);
                    copy(in, out, Long.parseLong(head.substring(length + 17, end).trim()));
                }
                out.flush();
            }
        } catch (IOException | RuntimeException closed) {
            // either side closed
        } finally {
            close(from);
            close(to);
        }
    }

    private static void copy(InputStream in, OutputStream out, long length) throws IOException {
        byte[] buf = new byte[8192];
        for (int n; length > 0 && (n = in.read(buf, 0, (int) Math.min(buf.length, length))) > 0; length -= n) {
            out.write(buf, 0, n);
            out.flush();
        }
    }

    /** The request's head up to and with the blank line, or null at the end of the stream. */
    private static String head(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int last = 0;
        for (int b; (b = in.read()) >= 0; ) {
            head.write(b);
            last = last << 8 | b;
            if (last == 0x0d0a0d0a) {
                return new String(head.toByteArray(), StandardCharsets.ISO_8859_1);
            }
        }
        return null;
    }

    /** The request line with each byte that a URI may not hold as it is written as %XX. */
    static String encode(String requestLine) {
        StringBuilder out = new StringBuilder();
        for (char c : requestLine.toCharArray()) {
            if (c > ' ' && c < 0x7f && "{}[]|\\^`\"<>".indexOf(c) < 0 || c == ' ') {
                out.append(c);
            } else {
                out.append(String.format("%%%02X", (int) c));
            }
        }
        return out.toString();
    }

    private void close(java.io.Closeable s) {
        open.remove(s);
        try {
            s.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    private static Thread daemon(Runnable run) {
        Thread thread = new Thread(run, "api-front");
        thread.setDaemon(true);
        thread.start();
        return thread;
    }
}
