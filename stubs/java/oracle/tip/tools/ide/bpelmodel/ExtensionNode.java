// Stand-in for the outside BPEL object model: the shared core classes of the bpelx annotation
// extension (annotation, pattern, analysis, property), for both API generations.
package oracle.tip.tools.ide.bpelmodel;

import java.util.ArrayList;
import java.util.List;

import oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.extensions.annotation.iface.Analysis;
import oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.extensions.annotation.iface.Annotation;
import oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.extensions.annotation.iface.Pattern;
import oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.extensions.annotation.iface.Property;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public abstract class ExtensionNode extends BpelNode {

    static ExtensionNode create(String name) {
        switch (name) {
            case "annotation": return new AnnotationNode();
            case "analysis": return new AnalysisNode();
            case "property": return new PropertyNode();
            case "pattern": return new PatternNode();
            default: return null;
        }
    }

    /** A new object of the model class for an annotation interface, with no element yet. */
    public static ExtensionNode detached(Class<?> iface) {
        for (String name : new String[] {"annotation", "analysis", "property", "pattern"}) {
            ExtensionNode node = create(name);
            if (iface.isInstance(node)) {
                return node;
            }
        }
        throw new IllegalArgumentException("No implementation for " + iface.getName());
    }

    /** Makes a new bpelx element of this kind in doc; with bind the object is backed by it from then on. */
    public Element createDOMElement(Document doc, boolean bind) {
        Element root = doc.getDocumentElement();
        String prefix = root == null ? "bpelx" : prefixOf(root, BPELX_NS, "bpelx");
        Element e = doc.createElementNS(BPELX_NS, prefix + ":" + getClass().getSimpleName().replace("Node", "").toLowerCase());
        if (bind) {
            bind(e);
        }
        return e;
    }

    public static class AnnotationNode extends ExtensionNode
            implements Annotation, oracle.tip.tools.ide.common.bpelparser.extension.annotation.Annotation {

        public AnalysisNode getAnalysis() {
            return (AnalysisNode) of(child(BPELX_NS, "analysis"));
        }

        public void setAnalysis(Analysis analysis) {
            Element e = adopt(((BpelNode) analysis).element);
            Element old = child(BPELX_NS, "analysis");
            if (old == null) {
                element.appendChild(e);
            } else {
                element.replaceChild(e, old);
            }
        }

        public Pattern getPattern() {
            return (Pattern) of(child(BPELX_NS, "pattern"));
        }
    }

    public static class PatternNode extends ExtensionNode implements Pattern {
        public String getPatternName() {
            return attr("patternName");
        }

        public void setPatternName(String patternName) {
            setAttr("patternName", patternName);
        }
    }

    public static class AnalysisNode extends ExtensionNode
            implements Analysis, oracle.tip.tools.ide.common.bpelparser.extension.annotation.Analysis {

        public List<Property> getProperties() {
            List<Property> list = new ArrayList<Property>();
            for (Element e : children(BPELX_NS, "property")) {
                list.add((Property) of(e));
            }
            return list;
        }

        public void addProperty(Property property) {
            element.appendChild(adopt(((BpelNode) property).element));
        }
    }

    public static class PropertyNode extends ExtensionNode
            implements Property, oracle.tip.tools.ide.common.bpelparser.extension.annotation.Property {

        public String getName() {
            return attr("name");
        }

        public void setName(String name) {
            setAttr("name", name);
        }

        public String getValue() {
            return element.getTextContent();
        }

        public void setValue(String value) {
            element.setTextContent(value);
        }
    }
}
