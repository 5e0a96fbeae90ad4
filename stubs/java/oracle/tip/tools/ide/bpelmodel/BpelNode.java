// Stand-in for the outside BPEL object model: the DOM-backed core that both API generations sit on.
// Every model object wraps one DOM element and is kept on that element, so the same element always
// gives the same object, and all reads and changes go straight to the DOM.
package oracle.tip.tools.ide.bpelmodel;

import java.util.ArrayList;
import java.util.List;

import javax.xml.XMLConstants;
import javax.xml.namespace.QName;

import oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.BPELParser;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public abstract class BpelNode {
    public static final String BPEL_NS = "http://schemas.xmlsoap.org/ws/2003/03/business-process/";
    public static final String BPELX_NS = "http://schemas.oracle.com/bpel/extension";
    private static final String MODEL_KEY = "bpelmodel.object", PARSER_KEY = "bpelmodel.parser";

    protected Element element;

    public Element getDOMElement() {
        return element;
    }

    protected void bind(Element e) {
        element = e;
        e.setUserData(MODEL_KEY, this, null);
    }

    public BPELParser getBPELParser() {
        return parserFor(element.getOwnerDocument());
    }

    /** The parser that owns a document; one is made for a document read by other means. */
    public static BPELParser parserFor(Document doc) {
        BPELParser parser = (BPELParser) doc.getUserData(PARSER_KEY);
        if (parser == null) {
            parser = new BPELParser(null);
            setParser(doc, parser);
        }
        return parser;
    }

    public static void setParser(Document doc, BPELParser parser) {
        doc.setUserData(PARSER_KEY, parser, null);
    }

    /** The model object of an element (made on first use), or null for an element the model does not know. */
    public static BpelNode of(Element e) {
        if (e == null) {
            return null;
        }
        BpelNode node = (BpelNode) e.getUserData(MODEL_KEY);
        if (node == null) {
            node = create(e);
            if (node != null) {
                node.bind(e);
            }
        }
        return node;
    }

    private static BpelNode create(Element e) {
        String name = e.getLocalName();
        if (BPELX_NS.equals(e.getNamespaceURI())) {
            return ExtensionNode.create(name);
        }
        if (!BPEL_NS.equals(e.getNamespaceURI())) {
            return null;
        }
        switch (name) {
            case "process": return new ProcessNode();
            case "variables": return new ProcessNode.VariablesNode();
            case "variable": return new ProcessNode.VariableNode();
            case "partnerLinks": return new ProcessNode.PartnerLinksNode();
            case "partnerLink": return new ProcessNode.PartnerLinkNode();
            default: return ActivityNode.create(name);
        }
    }

    /** Child elements with this namespace and local name, in document order. */
    protected List<Element> children(String ns, String localName) {
        List<Element> list = new ArrayList<Element>();
        for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && ns.equals(n.getNamespaceURI()) && localName.equals(n.getLocalName())) {
                list.add((Element) n);
            }
        }
        return list;
    }

    protected Element child(String ns, String localName) {
        List<Element> list = children(ns, localName);
        return list.isEmpty() ? null : list.get(0);
    }

    /** The element itself when it is in this element's document, else a deep copy imported into it. */
    protected Element adopt(Element e) {
        Document doc = element.getOwnerDocument();
        return e.getOwnerDocument() == doc ? e : (Element) doc.importNode(e, true);
    }

    protected String attr(String name) {
        return element.hasAttribute(name) ? element.getAttribute(name) : null;
    }

    protected void setAttr(String name, String value) {
        if (value == null) {
            element.removeAttribute(name);
        } else {
            element.setAttribute(name, value);
        }
    }

    /** A QName attribute ("prefix:local"), resolved against the prefixes in scope; ns is null for an unqualified attribute. */
    protected QName qname(String ns, String name) {
        Attr a = ns == null ? element.getAttributeNode(name) : element.getAttributeNodeNS(ns, name);
        if (a == null) {
            return null;
        }
        String value = a.getValue().trim();
        int colon = value.indexOf(':');
        String prefix = colon < 0 ? "" : value.substring(0, colon);
        String uri = namespaceOf(element, prefix);
        return new QName(uri == null ? XMLConstants.NULL_NS_URI : uri, value.substring(colon + 1), prefix);
    }

    protected void setQName(String ns, String name, QName q) {
        String value = q == null ? null : q.getPrefix().isEmpty() ? q.getLocalPart() : q.getPrefix() + ":" + q.getLocalPart();
        if (ns == null) {
            setAttr(name, value);
        } else if (value == null) {
            element.removeAttributeNS(ns, name);
        } else {
            element.setAttributeNS(ns, prefixOf(element, ns, "bpelx") + ":" + name, value);
        }
    }

    /** The namespace a prefix ("" for the default one) is bound to at an element, or null. */
    static String namespaceOf(Element e, String prefix) {
        String decl = prefix.isEmpty() ? "xmlns" : "xmlns:" + prefix;
        for (Node n = e; n instanceof Element; n = n.getParentNode()) {
            Element x = (Element) n;
            if (x.hasAttribute(decl)) {
                return x.getAttribute(decl);
            }
            if (prefix.equals(x.getPrefix() == null ? "" : x.getPrefix()) && x.getNamespaceURI() != null) {
                return x.getNamespaceURI();
            }
        }
        return null;
    }

    /** A non-empty prefix bound to a namespace at an element, else the fallback. */
    static String prefixOf(Element e, String ns, String fallback) {
        for (Node n = e; n instanceof Element; n = n.getParentNode()) {
            NamedNodeMap attrs = n.getAttributes();
            for (int i = 0; i < attrs.getLength(); i++) {
                Node a = attrs.item(i);
                if (a.getNodeName().startsWith("xmlns:") && ns.equals(a.getNodeValue())) {
                    return a.getNodeName().substring(6);
                }
            }
            if (ns.equals(n.getNamespaceURI()) && n.getPrefix() != null) {
                return n.getPrefix();
            }
        }
        return fallback;
    }
}
