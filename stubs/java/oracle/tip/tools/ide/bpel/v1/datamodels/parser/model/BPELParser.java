// Stand-in for the outside BPEL object model API (newer generation): the parser that reads a BPEL
// file into the DOM-backed model, finds the model object of an element and makes detached
// annotation parts. It is also the parser context of the older API.
package oracle.tip.tools.ide.bpel.v1.datamodels.parser.model;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.spec.iface.Activity;
import oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.spec.iface.Process;
import oracle.tip.tools.ide.bpelmodel.BpelNode;
import oracle.tip.tools.ide.bpelmodel.ExtensionNode;
import oracle.tip.tools.ide.common.bpelparser.ParserContext;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.Element;
import org.xml.sax.SAXException;

public class BPELParser implements ParserContext {

    /** The caller's tool context; this model needs none, so it may be null. */
    public BPELParser(Object context) {
    }

    public Process load(InputStream in) throws IOException, SAXException {
        DOMParser parser = new DOMParser();
        parser.setPreserveWhitespace(false);
        parser.parse(in);
        XMLDocument doc = parser.getDocument();
        BpelNode.setParser(doc, this);
        return (Process) BpelNode.of(doc.getDocumentElement());
    }

    /** Loads a file given by path or by file: URL. */
    public Process load(String pathOrUrl) throws IOException, SAXException {
        try (InputStream in = pathOrUrl.startsWith("file:") ? new URL(pathOrUrl).openStream()
                : new FileInputStream(pathOrUrl)) {
            return load(in);
        }
    }

    /** The activity an element stands for (always the same object), or null when it is no activity. */
    public Activity getActivityForDOMElement(Element element) {
        BpelNode node = BpelNode.of(element);
        return node instanceof Activity ? (Activity) node : null;
    }

    /** A new, detached Annotation, Analysis, Property or Pattern; give it an element with createDOMElement. */
    public Object createImplementation(Class<?> iface) {
        return ExtensionNode.detached(iface);
    }
}
