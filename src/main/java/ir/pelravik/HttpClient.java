package ir.pelravik;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;

class HttpClient {
    private String url, params, cacheDir, cacheKey;
    private long cacheTime;
    private boolean async;
    private int connectTimeout, readTimeout;

    HttpClient request(String url) {
        HttpClient request = new HttpClient();
        request.url = url;
        return request;
    }

    HttpClient setParams(String params) {
        this.params = params;
        return this;
    }

    HttpClient setCacheDir(String cacheDir) {
        this.cacheDir = cacheDir;
        return this;
    }

    HttpClient setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return this;
    }

    HttpClient setCacheTime(long seconds) {
        this.cacheTime = seconds;
        return this;
    }

    HttpClient setAsync(boolean async) {
        this.async = async;
        return this;
    }

    HttpClient setConnectTimeout(int millis) {
        this.connectTimeout = millis;
        return this;
    }

    HttpClient setReadTimeout(int millis) {
        this.readTimeout = millis;
        return this;
    }

    String send() throws IOException {
        if (!async)
            return fetch();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    fetch();
                } catch (IOException ex) {
                }
            }
        }).start();
        return null;
    }

    JSONArray getJsonArray() throws IOException, JSONException {
        return new JSONArray(fetch());
    }

    // an answer is kept in cacheDir for cacheTime seconds; an empty key stands for the URL and its params
    private String fetch() throws IOException {
        File cache = null;
        if (cacheDir != null && cacheTime > 0L) {
            String key = cacheKey == null || cacheKey.equals("") ? Integer.toHexString((url + "?" + params).hashCode()) : cacheKey;
            cache = new File(cacheDir, ".http" + key);
            if (cache.exists() && Math.abs(System.currentTimeMillis() - cache.lastModified()) < cacheTime * 1000L)
                return read(new FileInputStream(cache));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(connectTimeout);
            connection.setReadTimeout(readTimeout);
            if (params != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream out = connection.getOutputStream();
                out.write(params.getBytes("UTF-8"));
                out.close();
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
                throw new IOException("HTTP " + connection.getResponseCode() + " from " + url);
            String answer = read(connection.getInputStream());
            if (cache != null) {
                OutputStream out = new FileOutputStream(cache);
                out.write(answer.getBytes("UTF-8"));
                out.close();
            }
            return answer;
        } finally {
            connection.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; )
            bytes.write(buffer, 0, n);
        in.close();
        return bytes.toString("UTF-8");
    }
}
