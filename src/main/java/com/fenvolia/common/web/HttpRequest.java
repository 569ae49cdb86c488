/*
 * Fetches a URL with one GET and keeps the response body as a UTF-8 string for getResult. sendGet
 * returns the same object, so the two calls can be chained.
 */
package com.fenvolia.common.web;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HttpRequest {
    /**
     * Null until a sendGet succeeds; a failed call leaves the previous body in place.
     */
    private String result;

    /**
     * Sends a GET request and keeps the body of its answer. An answer other than 200 throws.
     */
    public HttpRequest sendGet(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // Reads in 4096-byte chunks until read returns -1 at the end of the stream.
                for (int read; (read = in.read(buffer)) != -1; ) out.write(buffer, 0, read);
                result = new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
        } finally {
            // Runs on both success and failure, so the connection is always released.
            connection.disconnect();
        }
        return this;
    }

    public String getResult() {
        return result;
    }
}
