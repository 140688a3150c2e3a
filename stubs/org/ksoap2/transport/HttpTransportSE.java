package org.ksoap2.transport;

import org.ksoap2.serialization.SoapSerializationEnvelope;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for kSOAP2's HttpTransportSE (org.ksoap2, not served by any registry): posts the envelope to
 * the service URL over HttpURLConnection with its SOAPAction and reads the answer (a fault too) into it.
 */
public class HttpTransportSE {
    private final String url;

    public HttpTransportSE(String url) {
        this.url = url;
    }

    public void call(String soapAction, SoapSerializationEnvelope envelope) throws IOException {
        byte[] request = envelope.toXml();
        HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
        con.setDoOutput(true);
        con.setRequestMethod("POST");
        con.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
        con.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
        con.setFixedLengthStreamingMode(request.length);
        try (OutputStream out = con.getOutputStream()) {
            out.write(request);
        }
        InputStream in = con.getResponseCode() < 400 ? con.getInputStream() : con.getErrorStream();
        if (in == null)
            throw new IOException("HTTP " + con.getResponseCode());
        try (InputStream body = in) {
            envelope.parse(body);
        } finally {
            con.disconnect();
        }
    }
}
