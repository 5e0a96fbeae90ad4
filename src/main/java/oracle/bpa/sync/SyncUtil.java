/*
 * Static helpers for the BPEL sync code, working on the parser's activity model and the DOM
 * elements behind it. Reads go through getProperties, which flattens an activity's analysis
 * properties into a map; the id, date and change checks build on that map. Writes either create
 * missing annotation, analysis and property objects in the scope's owner document (makeDirty) or
 * deep-copy DOM elements from one process into another (addVariable, addPartnerLink). The file
 * helpers report I/O and parse failures with printStackTrace instead of throwing, except
 * getXMLDoc, which still throws an IOException from opening or closing the file.
 */
package oracle.bpa.sync;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.BPELParser;
import oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.extensions.annotation.iface.Analysis;
import oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.extensions.annotation.iface.Annotation;
import oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.extensions.annotation.iface.Pattern;
import oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.extensions.annotation.iface.Property;
import oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.spec.iface.Activity;
import oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.spec.iface.ContainerActivity;
import oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.spec.iface.PartnerLink;
import oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.spec.iface.PartnerLinks;
import oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.spec.iface.Process;
import oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.spec.iface.Scope;
import oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.spec.iface.Variable;
import oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.spec.iface.Variables;
import oracle.tip.tools.ide.bpel.v1.datamodels.parser.util.MultiModelUtil;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/*
 * Annotation lookups and file helpers shared by the sync classes
 *
 */


public class SyncUtil {

    /**
     * The value of the named analysis property of the activity (or process); the last one wins
     * when the name repeats. Null when any part is missing.
     */
    public static String getProperty(Activity activity, String name) {
        return activity == null ? null : getProperties(activity).get(name);
    }

    /**
     * Looks up the analysis property named by BPELSync.GUID; null when the activity or that
     * property is missing.
     */
    public static String getUniqueIdentifier(Activity activity) {
        return getProperty(activity, BPELSync.GUID);
    }

    /**
     * Same lookup as getUniqueIdentifier, for the BPELSync.LAST_UPDATED property.
     */
    public static String getLastUpdateDate(Activity activity) {
        return getProperty(activity, BPELSync.LAST_UPDATED);
    }

    /**
     * The scope and name must not be null; false when the scope has no annotation or no pattern,
     * so only a named pattern can match.
     */
    public static boolean isPattern(Scope scope, String name) {
        Annotation annotation = scope.getAnnotation();
        if (annotation != null) {
            Pattern pattern = annotation.getPattern();
            return pattern != null && name.equals(pattern.getPatternName());
        }
        return false;
    }

    // true when the analysis properties (name to value) of the two activities differ
    public static boolean hasActivityChanged(Activity analyst, Activity it) {
        // Both activities must be non-null. Map equality ignores property order, so the same pairs
        // in another order count as unchanged.
        return !getProperties(analyst).equals(getProperties(it));
    }

    // name to value of the activity's analysis properties; a repeated name keeps its last value
    private static Map<String, String> getProperties(Activity activity) {
        // A fresh map on each call, so callers may keep or change it without touching the
        // activity.
        Map<String, String> map = new HashMap<String, String>();
        Annotation annotation = activity.getAnnotation();
        // An activity with no annotation or no analysis gives an empty map, which getProperty
        // turns into null and hasActivityChanged treats as "no properties".
        if (annotation != null && annotation.getAnalysis() != null) {
            List properties = annotation.getAnalysis().getProperties();
            for (int i = 0; i < properties.size(); i++) {
                Property property = (Property) properties.get(i);
                map.put(property.getName(), property.getValue());
            }
        }
        return map;
    }

    // sets the analysis property Dirty to true, creating annotation and analysis as ITBpel.setId does
    public static void makeDirty(Scope scope) {
        // New DOM elements must belong to the scope's own document, or they could not be attached
        // to it.
        Document doc = scope.getDOMElement().getOwnerDocument();
        BPELParser parser = scope.getBPELParser();
        Annotation annotation = scope.getAnnotation();
        if (annotation == null) {
            annotation = (Annotation) parser.createImplementation(Annotation.class);
            annotation.createDOMElement(doc, true);
            scope.setAnnotation(annotation);
        }
        Analysis analysis = annotation.getAnalysis();
        if (analysis == null) {
            analysis = (Analysis) parser.createImplementation(Analysis.class);
            analysis.createDOMElement(doc, true);
            annotation.setAnalysis(analysis);
        }
        // Only the first property named Dirty is updated; the early return keeps a second one from
        // being added.
        List properties = analysis.getProperties();
        for (int i = 0; i < properties.size(); i++) {
            Property property = (Property) properties.get(i);
            if (DIRTY.equals(property.getName())) {
                property.setValue("true");
                return;
            }
        }
        // Reached only when no Dirty property exists, so each call leaves at most one new property
        // behind.
        Property property = (Property) parser.createImplementation(Property.class);
        property.createDOMElement(doc, true);
        property.setName(DIRTY);
        property.setValue("true");
        analysis.addProperty(property);
    }

    public static void insertActivity(Process targetProcess, ContainerActivity targetParent, Activity sourceChild,
            int index) throws Exception {
        // Delegates to BPELSync.insertActivity with the same arguments; exceptions from it
        // propagate.
        BPELSync.insertActivity(targetProcess, targetParent, sourceChild, index);
    }

    public static void setAnnotation(Process process, Activity activity, Annotation annotation) {
        // Delegates to MultiModelUtil.setAnnotation with the same arguments.
        MultiModelUtil.setAnnotation(process, activity, annotation);
    }

    public static void writeDocumentToFile(String filename, XMLDocument document) {
        try {
            // An IOException is printed and swallowed, so the caller cannot tell whether the file
            // was written.
            ITBpel.writeDocumentToFile(filename, document);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // appends a copy of the analyst variable to the target process's variables
    public static void addVariable(Process fromProcess, Process toProcess, Variable variable) {
        Variables variables = toProcess.getVariables();
        // A process without a variables block gets one created through addChild, so the copy
        // always has a parent.
        Element parent = variables == null ? addChild(toProcess, "variables") : variables.getDOMElement();
        // importNode makes a deep copy owned by the target document. Each call appends another
        // copy, with no check for a variable of the same name.
        parent.appendChild(parent.getOwnerDocument().importNode(variable.getDOMElement(), true));
    }

    public static void addPartnerLink(Process fromProcess, Process toProcess, PartnerLink partnerLink) {
        PartnerLinks partnerLinks = toProcess.getPartnerLinks();
        Element parent = partnerLinks == null ? addChild(toProcess, "partnerLinks") : partnerLinks.getDOMElement();
        // Same pattern as addVariable: the partner link is deep-copied into the target document
        // and appended.
        parent.appendChild(parent.getOwnerDocument().importNode(partnerLink.getDOMElement(), true));
    }

    // a new process child in the BPEL namespace, put before the first BPEL child other than partnerLinks
    private static Element addChild(Process process, String name) {
        // The new element takes the root's namespace and prefix, e.g. root "bpws:process" and name
        // "variables" give "bpws:variables"; an unprefixed root gives plain "variables".
        Element root = process.getDOMElement();
        String prefix = root.getPrefix();
        Element child = root.getOwnerDocument().createElementNS(root.getNamespaceURI(),
                                                                prefix == null ? name : prefix + ":" + name);
        // Text, comments and elements in other namespaces are skipped. With children partnerLinks
        // then sequence, the scan stops at sequence, so the new child lands between them.
        Node ref = root.getFirstChild();
        while (ref != null && !(ref instanceof Element && root.getNamespaceURI().equals(ref.getNamespaceURI())
                                && !"partnerLinks".equals(ref.getLocalName()))) {
            ref = ref.getNextSibling();
        }
        // When no such child exists, ref is null and insertBefore appends the child at the end of
        // the process.
        root.insertBefore(child, ref);
        return child;
    }

    // copies each file into the folder, creating the folder when missing
    public static void writeAllFiles(List<File> files, String folder) {
        // Creates any missing parent folders too.
        File dir = new File(folder);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        for (File file : files) {
            try {
                // Each file keeps its own name in the folder; two inputs with the same name end as
                // the later one, since existing files are replaced.
                Files.copy(file.toPath(), new File(dir, file.getName()).toPath(),
                           StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                // A failed copy is printed and the loop goes on with the remaining files.
                e.printStackTrace();
            }
        }
    }

    /**
     * The stream is closed in the finally block on every path. An XML parse error gives null after
     * printing it, but I/O errors from opening or closing the file reach the caller.
     */
    public static XMLDocument getXMLDoc(File file) throws IOException {
        DOMParser parser = new DOMParser();
        FileInputStream fis = new FileInputStream(file);
        try {
            parser.parse(fis);
        } catch (SAXException e) {
            e.printStackTrace();
            return null;
        } finally {
            fis.close();
        }
        return parser.getDocument();
    }

    /**
     * Name of the analysis property that makeDirty sets to "true".
     */
    private static final String DIRTY = "Dirty";
}
