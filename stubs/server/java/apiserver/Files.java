// Stand-in for the backend's file storage: uploads kept in memory and, with the seeded files
// (stubs/server/data/files), served at /files/<name>.
package apiserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

class Files {

    /** The fields of a multipart/form-data body; a file is stored and its field becomes "files/<name>". */
    static Map<String, String> parseMultipart(ApiServer server, String contentType, byte[] body) {
        Map<String, String> fields = new HashMap<>();
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
        for (String part : new String(body, ISO_8859_1).split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split > 0) {
                String head = part.substring(0, split);
                byte[] content = part.substring(split + 4, part.length() - 2).getBytes(ISO_8859_1);
                String file = attribute(head, "filename");
                String value = new String(content, UTF_8);
                if (file != null) {
                    synchronized (server.files) {
                        value = "upload-" + (server.files.size() + 1) + "-" + file.replaceAll("[^\\w.-]", "_");
                        server.files.put(value, content);
                    }
                    value = "files/" + value;
                }
                fields.put(attribute(head, "name"), value);
            }
        }
        return fields;
    }

    private static String attribute(String head, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    static void serve(ApiServer server, HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/files/".length());
        boolean plain = name.matches("[\\w-]+(\\.[\\w-]+)*");
        byte[] data = plain ? server.files.get(name) : null;
        if (plain && data == null) {
            try (InputStream in = Files.class.getClassLoader().getResourceAsStream("files/" + name)) {
                data = in == null ? null : ApiServer.readBody(in);
            }
        }
        exchange.sendResponseHeaders(data == null ? 404 : 200, data == null ? -1 : data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data == null ? new byte[0] : data);
        }
    }
}
