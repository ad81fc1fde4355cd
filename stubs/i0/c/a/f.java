// Stands for com.danikula.videocache.HttpProxyCacheServer (AndroidVideoCache 2.7.1, not on Maven Central): a
// small stand-in doing its work. It listens on 127.0.0.1 (port e) for GET /<encoded url>; a cached file is
// served from disk, anything else is fetched from the origin and passed on, a whole (200) answer being saved
// into the cache as it goes. g is its config, c() isAlive, i_3 its log.
package i0.c.a;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class f {
    public static final Logger i_3 = new Logger();

    public final c_2 g;
    public final int e;
    private final ServerSocket serverSocket;
    private final Thread waitThread;
    private final ExecutorService clients = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "video-cache-client");
        thread.setDaemon(true);
        return thread;
    });

    public f(c_2 config, Object unused) {
        this.g = config;
        ServerSocket socket = null;
        try {
            socket = new ServerSocket(0, 8, InetAddress.getByName("127.0.0.1"));
        } catch (IOException ex) {
            // A failed bind is only logged, leaving e at 0 and c() false; the library throws
            // IllegalStateException instead.
            i_3.h("Error starting local proxy server", ex);
        }
        this.serverSocket = socket;
        this.e = socket != null ? socket.getLocalPort() : 0;
        if (socket != null) {
            waitThread = new Thread(this::waitForRequests, "video-cache-server");
            waitThread.setDaemon(true);
            waitThread.start();
        } else {
            waitThread = null;
        }
    }

    /** isAlive: the server is listening. */
    public boolean c() {
        // This checks only the accept thread and socket; the library sends a ping request through
        // the proxy.
        return waitThread != null && waitThread.isAlive() && !serverSocket.isClosed();
    }

    private void waitForRequests() {
        while (!serverSocket.isClosed()) {
            try {
                Socket client = serverSocket.accept();
                clients.execute(() -> serve(client));
            } catch (IOException ex) {
                if (!serverSocket.isClosed()) {
                    i_3.h("Error during waiting connection", ex);
                }
            }
        }
    }

    private void serve(Socket client) {
        try (Socket socket = client) {
            InputStream in = socket.getInputStream();
            String requestLine = readLine(in);
            String range = null;
            for (String header = readLine(in); header != null && !header.isEmpty(); header = readLine(in)) {
                if (header.toLowerCase(Locale.US).startsWith("range:")) {
                    range = header.substring(6).trim();
                }
            }
            String[] parts = requestLine == null ? new String[0] : requestLine.split(" ");
            if (parts.length < 2 || !parts[1].startsWith("/")) {
                return;
            }
            // No ping path is answered here, unlike the library.
            String url = n.decode(parts[1].substring(1));
            OutputStream out = socket.getOutputStream();
            File cached = new File(g.a, g.b.a(url));
            if (cached.exists()) {
                serveFile(cached, range, out);
                g.c.a.submit(g.c.new a(cached));
            } else {
                passOn(url, range, cached, out);
            }
        } catch (IOException ex) {
            i_3.h("Error processing request", ex);
        }
    }

    private static void serveFile(File file, String range, OutputStream out) throws IOException {
        long length = file.length();
        long start = 0;
        long end = length - 1;
        boolean partial = false;
        // Both "start-end" and "-suffix" ranges are honoured; the library reads only the start
        // offset and always sends to the end.
        if (range != null && range.startsWith("bytes=") && range.indexOf(',') < 0) {
            String[] bounds = range.substring(6).split("-", -1);
            try {
                if (!bounds[0].isEmpty()) {
                    start = Long.parseLong(bounds[0]);
                    if (bounds.length > 1 && !bounds[1].isEmpty()) {
                        end = Math.min(end, Long.parseLong(bounds[1]));
                    }
                } else if (bounds.length > 1 && !bounds[1].isEmpty()) {
                    start = Math.max(0, length - Long.parseLong(bounds[1]));
                }
                partial = true;
            } catch (NumberFormatException ignored) {
                // An unreadable range gets the whole file.
            }
        }
        if (start > end || start >= length) {
            out.write(("HTTP/1.1 416 Range Not Satisfiable\r\nContent-Range: bytes */" + length
                    + "\r\nContent-Length: 0\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            return;
        }
        StringBuilder head = new StringBuilder(partial ? "HTTP/1.1 206 Partial Content\r\n" : "HTTP/1.1 200 OK\r\n")
                .append("Accept-Ranges: bytes\r\nContent-Length: ").append(end - start + 1).append("\r\n");
        if (partial) {
            head.append("Content-Range: bytes ").append(start).append('-').append(end).append('/').append(length).append("\r\n");
        }
        out.write(head.append("Connection: close\r\n\r\n").toString().getBytes(StandardCharsets.UTF_8));
        try (RandomAccessFile data = new RandomAccessFile(file, "r")) {
            data.seek(start);
            byte[] buffer = new byte[8192];
            long left = end - start + 1;
            while (left > 0) {
                int read = data.read(buffer, 0, (int) Math.min(buffer.length, left));
                if (read < 0) {
                    break;
                }
                out.write(buffer, 0, read);
                left -= read;
            }
        }
        out.flush();
    }

    private void passOn(String url, String range, File cached, OutputStream out) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (range != null) {
                connection.setRequestProperty("Range", range);
            }
            int code = connection.getResponseCode();
            long length = connection.getContentLengthLong();
            StringBuilder head = new StringBuilder("HTTP/1.1 ").append(code).append(' ')
                    .append(connection.getResponseMessage() != null ? connection.getResponseMessage() : "").append("\r\n");
            for (String name : new String[] {"Content-Type", "Content-Range", "Accept-Ranges"}) {
                String value = connection.getHeaderField(name);
                if (value != null) {
                    head.append(name).append(": ").append(value).append("\r\n");
                }
            }
            if (length >= 0) {
                head.append("Content-Length: ").append(length).append("\r\n");
            }
            out.write(head.append("Connection: close\r\n\r\n").toString().getBytes(StandardCharsets.UTF_8));
            InputStream body = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            if (body == null) {
                return;
            }
            // Only whole 200 answers are saved, and short ones are dropped; the library keeps
            // partial downloads and resumes them.
            boolean keep = code == HttpURLConnection.HTTP_OK && (cached.getParentFile().isDirectory() || cached.getParentFile().mkdirs());
            File partial = keep ? File.createTempFile(cached.getName(), ".download", cached.getParentFile()) : null;
            long copied = 0;
            try (InputStream in = body; OutputStream file = keep ? new FileOutputStream(partial) : null) {
                byte[] buffer = new byte[8192];
                for (int read = in.read(buffer); read >= 0; read = in.read(buffer)) {
                    out.write(buffer, 0, read);
                    if (file != null) {
                        file.write(buffer, 0, read);
                    }
                    copied += read;
                }
                out.flush();
            } catch (IOException ex) {
                if (partial != null) {
                    partial.delete();
                }
                throw ex;
            }
            if (keep) {
                if ((length < 0 || copied == length) && partial.renameTo(cached)) {
                    g.c.a.submit(g.c.new a(cached));
                } else {
                    partial.delete();
                }
            }
        } finally {
            connection.disconnect();
        }
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int c = in.read(); c >= 0; c = in.read()) {
            if (c == '\n') {
                int last = line.length() - 1;
                return last >= 0 && line.charAt(last) == '\r' ? line.substring(0, last) : line.toString();
            }
            line.append((char) c);
        }
        return line.length() > 0 ? line.toString() : null;
    }

    /** The server's log: error(message, throwable) is h. */
    public static final class Logger {
        public void h(String message, Throwable error) {
            Log.e("HttpProxyCacheServer", message, error);
        }
    }
}
