// Stand-in for the outside BPEL object model API (newer generation): an invoke.
package oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.spec.iface;

import javax.xml.namespace.QName;

public interface Invoke extends Activity {
    String getInputVariable();
    String getOutputVariable();
    String getPartnerLink();
    QName getPortType();
    void setPortType(QName portType);
    QName getEventName();
    void setEventName(QName eventName);
}
