/*
 * Calls SOAP 1.1 operations on one endpoint: the Map overload turns named arguments into
 * PropertyInfo entries, and the array overload wraps them in a request, posts it to the endpoint
 * URL with ?wsdl appended and returns the response's first property. The envelope and SOAP action
 * are fields overwritten on each call, so one client instance carries one request at a time.
 */
package cn.callalin.bitauto.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;

public class SoapClient {

    private String namespace = "http://bitauto.com/";
    private String endpointUrl;
    private String serviceName;

    private String soapAction;

    private SoapSerializationEnvelope envelope;

    private List<HeaderProperty> headers;

    public SoapClient(String endpointUrl, String serviceName) {
        this.endpointUrl = endpointUrl;
        this.serviceName = serviceName;
        // dotNet and implicitTypes set up the envelope for a .NET-style service, with no explicit
        // type attributes on values.
        this.envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
        this.envelope.dotNet = true;
        this.envelope.implicitTypes = true;
        this.headers = new ArrayList<HeaderProperty>();
    }

    public static SoapClient createDefault() {
        return new SoapClient("http://partner.bitauto.com/api/order", "service.asmx");
    }

    public Object call(String methodName, Map<String, Object> args) {
        // Parameters are added in the map's iteration order, so pass an ordered map such as
        // LinkedHashMap when the service depends on order.
        PropertyInfo[] props = new PropertyInfo[args.size()];
        int i = 0;
        for (Map.Entry<String, Object> entry : args.entrySet()) {
            PropertyInfo prop = new PropertyInfo();
            prop.setName(entry.getKey());
            prop.setValue(entry.getValue());
            props[i++] = prop;
        }

        return call(methodName, props);
    }

    public Object call(String methodName, PropertyInfo[] properties) {
        SoapObject request = new SoapObject(namespace, methodName);
        for (PropertyInfo prop : properties) {
            request.addProperty(prop);
        }

        // The SOAP action follows the method name of each call.
        this.soapAction = namespace + methodName;

        envelope.setOutputSoapObject(request);

        String url = new StringBuilder()
                .append(endpointUrl)
                .append("/")
                .append(serviceName)
                .append("?wsdl")
                .toString();

        org.ksoap2.transport.HttpTransportSE transport = new org.ksoap2.transport.HttpTransportSE(url);

        try {
            // Extra HTTP headers are sent only when some have been added, and the list starts
            // empty.
            if (this.headers != null && this.headers.size() > 0) {
                transport.call(this.soapAction, this.envelope, this.headers);
            } else {
                transport.call(this.soapAction, this.envelope);
            }

            Object bodyIn = this.envelope.bodyIn;

            // A fault is turned into an exception that is caught below, so callers get null for
            // faults, transport errors and empty responses alike.
            if (bodyIn instanceof SoapFault) {
                SoapFault fault = (SoapFault) bodyIn;
                throw new Exception(fault.faultstring);
            } else {
                SoapObject response = (SoapObject) bodyIn;
                if (response != null && response.getPropertyCount() > 0) {
                    Object result = response.getProperty(0);
                    return result;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
