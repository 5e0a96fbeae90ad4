// Stand-in for the outside BPEL object model API (newer generation): a receive.
package oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.spec.iface;

import javax.xml.namespace.QName;

public interface Receive extends Activity {
    String getVariable();
    String getPartnerLink();
    QName getPortType();
    void setPortType(QName portType);
    QName getEventName();
    void setEventName(QName eventName);
}
