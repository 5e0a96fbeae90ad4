// Stand-in for the outside BPEL object model: the shared core class of the process element (both API
// generations) and of its variable and partner-link declarations.
package oracle.tip.tools.ide.bpelmodel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.XMLConstants;
import javax.xml.namespace.QName;

import oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.BPELParser;
import oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.spec.iface.PartnerLink;
import oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.spec.iface.PartnerLinks;
import oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.spec.iface.Process;
import oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.spec.iface.Variable;
import oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.spec.iface.Variables;
import oracle.tip.tools.ide.common.bpelparser.ParserContext;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class ProcessNode extends ContainerNode implements Process, oracle.tip.tools.ide.common.bpelparser.Process {

    public Variables getVariables() {
        return (Variables) of(child(BPEL_NS, "variables"));
    }

    public PartnerLinks getPartnerLinks() {
        return (PartnerLinks) of(child(BPEL_NS, "partnerLinks"));
    }

    public void deleteVariable(Variable variable) {
        Element e = variable.getDOMElement();
        e.getParentNode().removeChild(e);
    }

    public void deletePartnerLink(PartnerLink partnerLink) {
        Element e = partnerLink.getDOMElement();
        e.getParentNode().removeChild(e);
    }

    /** Prefix ("" for the default namespace) to URI, as declared on the process element. */
    public Map<String, String> getNamespaceAliases() {
        Map<String, String> aliases = new LinkedHashMap<String, String>();
        NamedNodeMap attrs = element.getAttributes();
        for (int i = 0; i < attrs.getLength(); i++) {
            Node a = attrs.item(i);
            if (a.getNodeName().equals("xmlns")) {
                aliases.put("", a.getNodeValue());
            } else if (a.getNodeName().startsWith("xmlns:")) {
                aliases.put(a.getNodeName().substring(6), a.getNodeValue());
            }
        }
        return aliases;
    }

    public String getPrefixForNamespace(String namespace) {
        for (Map.Entry<String, String> e : getNamespaceAliases().entrySet()) {
            if (e.getValue().equals(namespace)) {
                return e.getKey();
            }
        }
        return null;
    }

    public String getNamespaceForPrefix(String prefix) {
        return getNamespaceAliases().get(prefix);
    }

    public String addNamespace(String namespace, String prefix) {
        element.setAttributeNS(XMLConstants.XMLNS_ATTRIBUTE_NS_URI, "xmlns:" + prefix, namespace);
        return prefix;
    }

    /** Declares the namespace under a fresh prefix (ns1, ns2, ...) and returns it. */
    public String addNamespace(String namespace) {
        Map<String, String> aliases = getNamespaceAliases();
        int i = 1;
        while (aliases.containsKey("ns" + i)) {
            i++;
        }
        return addNamespace(namespace, "ns" + i);
    }

    // The older API reads a process from a DOM element it is handed.

    public void setDOMElement(Element e) {
        bind(e);
    }

    public ParserContext createParserContext() {
        return getBPELParser();
    }

    /** Binds this process to the element; children are read from the DOM when asked for, deep or not. */
    public void readFromElement(Element e, ParserContext context, boolean deep) {
        bind(e);
        setParser(e.getOwnerDocument(), (BPELParser) context);
    }

    public static class VariablesNode extends BpelNode implements Variables {
        public List<Variable> getVariables() {
            List<Variable> list = new ArrayList<Variable>();
            for (Element e : children(BPEL_NS, "variable")) {
                list.add((Variable) of(e));
            }
            return list;
        }
    }

    public static class VariableNode extends BpelNode implements Variable {
        public String getName() {
            return attr("name");
        }

        public QName getMessageType() {
            return qname(null, "messageType");
        }

        public void setMessageType(QName messageType) {
            setQName(null, "messageType", messageType);
        }

        public QName getType() {
            return qname(null, "type");
        }

        public void setType(QName type) {
            setQName(null, "type", type);
        }

        public QName getElement() {
            return qname(null, "element");
        }

        public void setElement(QName element) {
            setQName(null, "element", element);
        }
    }

    public static class PartnerLinksNode extends BpelNode implements PartnerLinks {
        public List<PartnerLink> getPartnerLinks() {
            List<PartnerLink> list = new ArrayList<PartnerLink>();
            for (Element e : children(BPEL_NS, "partnerLink")) {
                list.add((PartnerLink) of(e));
            }
            return list;
        }
    }

    public static class PartnerLinkNode extends BpelNode implements PartnerLink {
        public String getName() {
            return attr("name");
        }

        public QName getPartnerLinkType() {
            return qname(null, "partnerLinkType");
        }

        public void setPartnerLinkType(QName partnerLinkType) {
            setQName(null, "partnerLinkType", partnerLinkType);
        }
    }
}
