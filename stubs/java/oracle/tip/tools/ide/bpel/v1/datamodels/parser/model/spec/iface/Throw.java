// Stand-in for the outside BPEL object model API (newer generation): a throw.
package oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.spec.iface;

import javax.xml.namespace.QName;

public interface Throw extends Activity {
    QName getFaultName();
    void setFaultName(QName faultName);
}
