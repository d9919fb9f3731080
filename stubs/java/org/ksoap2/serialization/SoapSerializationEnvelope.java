// Stand-in for ksoap2-android (org.ksoap2.serialization.SoapSerializationEnvelope): writes the
// outgoing SOAP 1.1 envelope and reads the answer body into bodyIn (a SoapObject, or a SoapFault).
package org.ksoap2.serialization;

import org.ksoap2.SoapFault;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.DocumentBuilderFactory;

public class SoapSerializationEnvelope {
    public static final int VER11 = 110;

    private static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    public int version;
    /** .NET services want the body elements in the method's namespace. */
    public boolean dotNet;
    /** When set, no xsi:type attributes are written. */
    public boolean implicitTypes;
    public Object bodyOut;
    public Object bodyIn;

    public SoapSerializationEnvelope(int version) {
        this.version = version;
    }

    public void setOutputSoapObject(Object soapObject) {
        this.bodyOut = soapObject;
    }

    public String toXml() {
        SoapObject request = (SoapObject) bodyOut;
        StringBuilder sb = new StringBuilder();
        sb.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        sb.append("<soap:Envelope xmlns:soap=\"").append(ENV).append("\"")
                .append(" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"")
                .append(" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"><soap:Body>");
        sb.append("<").append(request.getName()).append(" xmlns=\"").append(request.getNamespace()).append("\">");
        for (int i = 0; i < request.getPropertyCount(); i++) {
            PropertyInfo p = request.getPropertyInfo(i);
            sb.append("<").append(p.getName());
            if (!implicitTypes && p.getValue() != null) {
                sb.append(" xsi:type=\"xsd:").append(p.getValue() instanceof Number ? "int" : "string").append("\"");
            }
            sb.append(">");
            if (p.getValue() != null) {
                sb.append(escape(String.valueOf(p.getValue())));
            }
            sb.append("</").append(p.getName()).append(">");
        }
        sb.append("</").append(request.getName()).append(">");
        sb.append("</soap:Body></soap:Envelope>");
        return sb.toString();
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /**
     * The first element of the body becomes bodyIn: a soap:Fault becomes a SoapFault, anything
     * else a SoapObject whose properties are that element's children, read as text.
     */
    public void parseBody(byte[] xml) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        Document doc = factory.newDocumentBuilder().parse(new ByteArrayInputStream(xml));
        NodeList bodies = doc.getElementsByTagNameNS(ENV, "Body");
        bodyIn = null;
        if (bodies.getLength() == 0) {
            return;
        }
        Element first = firstElement(bodies.item(0));
        if (first == null) {
            return;
        }
        if ("Fault".equals(first.getLocalName())) {
            bodyIn = new SoapFault(childText(first, "faultcode"), childText(first, "faultstring"));
            return;
        }
        SoapObject response = new SoapObject(first.getNamespaceURI(), first.getLocalName());
        for (Node n = first.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.ELEMENT_NODE) {
                response.addProperty(n.getLocalName(), n.getTextContent());
            }
        }
        bodyIn = response;
    }

    private static Element firstElement(Node parent) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.ELEMENT_NODE) {
                return (Element) n;
            }
        }
        return null;
    }

    private static String childText(Element parent, String name) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.ELEMENT_NODE && name.equals(n.getLocalName())) {
                return n.getTextContent();
            }
        }
        return null;
    }
}
