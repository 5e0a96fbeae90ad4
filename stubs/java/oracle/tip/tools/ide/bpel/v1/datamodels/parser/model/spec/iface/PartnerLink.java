// Stand-in for the outside BPEL object model API (newer generation): a partner link declaration.
package oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.spec.iface;

import javax.xml.namespace.QName;
import org.w3c.dom.Element;

public interface PartnerLink {
    Element getDOMElement();
    String getName();
    QName getPartnerLinkType();
    void setPartnerLinkType(QName partnerLinkType);
}
