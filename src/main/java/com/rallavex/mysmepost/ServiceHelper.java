/*
 * Collects a stream's bytes in memory and decodes them to one String.
 */
package com.rallavex.mysmepost;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ServiceHelper {

    /**
     * Reads the stream to its end and closes it. The response body is taken as UTF-8, the
     * encoding of the YouTube Data API's JSON.
     */
    public static String readStream(InputStream inputStream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        try {
            // read can fill fewer than 8192 bytes, so only the n bytes it reports are copied; -1
            // marks the end.
            for (int n; (n = inputStream.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } finally {
            inputStream.close();
        }
        return out.toString("UTF-8");
    }
}
