// Stand-in for the outside BPEL object model API (newer generation): a catch of a fault handler.
package oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.spec.iface;

import javax.xml.namespace.QName;

public interface Catch extends ContainerActivity {
    QName getFaultName();
    void setFaultName(QName faultName);
}
