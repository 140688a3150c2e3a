package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Stand-in for kSOAP2's SoapSerializationEnvelope (org.ksoap2, not served by any registry): writes the
 * request SoapObject as a SOAP 1.1 envelope (.NET style when dotNet is set: the parameters in the method's
 * namespace) and reads the response body back: an element with children becomes a SoapObject of them in
 * order, a text element its text.
 */
public class SoapSerializationEnvelope extends SoapEnvelope {
    public boolean dotNet;
    public Object bodyOut;
    public Object bodyIn;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    /** The first property of the response element: the method's result. */
    public Object getResponse() {
        SoapObject body = (SoapObject) bodyIn;
        return body == null || body.getPropertyCount() == 0 ? null : body.getProperty(0);
    }

    public byte[] toXml() {
        SoapObject request = (SoapObject) bodyOut;
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<soap:Envelope xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:soap=\"" + ENV + "\"><soap:Body>");
        String tag = dotNet ? request.name : "n0:" + request.name;
        sb.append('<').append(tag).append(dotNet ? " xmlns=\"" : " xmlns:n0=\"").append(escape(request.namespace)).append("\">");
        for (int i = 0; i < request.names.size(); i++) {
            Object value = request.values.get(i);
            String name = request.names.get(i);
            if (value == null)
                sb.append('<').append(name).append(" i:nil=\"true\"/>");
            else
                sb.append('<').append(name).append('>').append(escape(value.toString())).append("</").append(name).append('>');
        }
        sb.append("</").append(tag).append("></soap:Body></soap:Envelope>");
        return sb.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    public void parse(InputStream in) throws IOException {
        Element body;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Element envelope = factory.newDocumentBuilder().parse(in).getDocumentElement();
            body = firstChild((Element) envelope.getElementsByTagNameNS(ENV, "Body").item(0));
        } catch (Exception e) {
            throw new IOException("not a SOAP envelope", e);
        }
        if (body == null)
            throw new IOException("empty SOAP body");
        if ("Fault".equals(body.getLocalName()))
            throw new IOException("SOAP fault: " + body.getTextContent().trim());
        bodyIn = read(body);
    }

    private static Object read(Element element) {
        if (firstChild(element) == null && element.getTextContent().length() > 0)
            return element.getTextContent();
        SoapObject object = new SoapObject(element.getNamespaceURI(), element.getLocalName());
        for (Element child = firstChild(element); child != null; child = next(child))
            object.addProperty(child.getLocalName(), read(child));
        return object;
    }

    private static Element firstChild(Element element) {
        Node node = element.getFirstChild();
        return node == null || node instanceof Element ? (Element) node : next(node);
    }

    private static Element next(Node node) {
        for (node = node.getNextSibling(); node != null; node = node.getNextSibling())
            if (node instanceof Element)
                return (Element) node;
        return null;
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
