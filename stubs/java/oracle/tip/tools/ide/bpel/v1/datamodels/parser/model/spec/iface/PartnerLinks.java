// Stand-in for the outside BPEL object model API (newer generation): the partnerLinks element.
package oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.spec.iface;

import java.util.List;
import org.w3c.dom.Element;

public interface PartnerLinks {
    Element getDOMElement();
    List<PartnerLink> getPartnerLinks();
}
