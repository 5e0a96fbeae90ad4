// Stand-in for the outside BPEL object model API (newer generation): a variable declaration.
package oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.spec.iface;

import javax.xml.namespace.QName;
import org.w3c.dom.Element;

public interface Variable {
    Element getDOMElement();
    String getName();
    QName getMessageType();
    void setMessageType(QName messageType);
    QName getType();
    void setType(QName type);
    QName getElement();
    void setElement(QName element);
}
