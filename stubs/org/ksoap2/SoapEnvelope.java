package org.ksoap2;

/**
 * Stand-in for kSOAP2's SoapEnvelope (org.ksoap2, not served by any registry): the SOAP version constant
 * that CallSoap names; SOAP 1.1 is the one spoken.
 */
public class SoapEnvelope {
    public static final int VER11 = 110;
    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    public final int version;

    public SoapEnvelope(int version) {
        this.version = version;
    }
}
