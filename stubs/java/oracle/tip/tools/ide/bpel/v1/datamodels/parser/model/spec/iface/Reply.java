// Stand-in for the outside BPEL object model API (newer generation): a reply.
package oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.spec.iface;

import javax.xml.namespace.QName;

public interface Reply extends Activity {
    String getVariable();
    String getPartnerLink();
    QName getPortType();
    void setPortType(QName portType);
    QName getEventName();
    void setEventName(QName eventName);
    QName getFaultName();
    void setFaultName(QName faultName);
}
