// Stand-in for the outside BPEL object model API (newer generation): an onMessage branch of a pick or event handler.
package oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.spec.iface;

import javax.xml.namespace.QName;

public interface OnMessage extends ContainerActivity {
    String getVariable();
    String getPartnerLink();
    QName getPortType();
    void setPortType(QName portType);
    QName getEventName();
    void setEventName(QName eventName);
}
