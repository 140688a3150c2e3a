package ir.pelravik;

import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class Downloader implements Runnable {
    private String url, path;
    private Handler handler;
    private Runnable callback;

    Downloader setUrl(String url) {
        this.url = url;
        return this;
    }

    Downloader setPath(String path) {
        this.path = path;
        return this;
    }

    Downloader setHandler(Handler handler) {
        this.handler = handler;
        return this;
    }

    Downloader setCallback(Runnable callback) {
        this.callback = callback;
        return this;
    }

    void start() {
        new Thread(this).start();
    }

    @Override
    public void run() {
        File file = new File(path);
        File part = new File(path + ".part");
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
                return;
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(part);
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; )
                out.write(buffer, 0, n);
            out.close();
            in.close();
            if (part.renameTo(file))
                handler.post(callback);
        } catch (Exception ex) {
            part.delete();
        }
    }
}
