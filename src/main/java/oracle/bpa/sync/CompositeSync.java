/*
 * Compares two SCA composites, the IT one and the analyst one, by component name and records each
 * name in one of four lists: analyst-only, deleted on the analyst side, IT-only or modified. For a
 * component that implements BPEL on both sides, computeDifferences builds a BPELSync and asks it
 * for differences. merge must follow computeDifferences, because it reads the BPELSync map and the
 * analyst-only list that computeDifferences fills. merge then merges each BPELSync, appends the
 * analyst-only components to the IT composite in place and writes their BPEL and component type
 * files to the output directory.
 */
package oracle.bpa.sync;

import com.oracle.xmlns.sca.x10.Component;
import com.oracle.xmlns.sca.x10.CompositeDocument;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.BPELParser;
import oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.spec.iface.Process;

import org.apache.xmlbeans.XmlException;
import org.w3c.dom.Document;

public class CompositeSync {
    public CompositeSync(CompositeDocument itCompositeDoc, CompositeDocument bpaCompositeDoc,
                  String itDirectory, String analystDirectory, String outputDirectory, File logFile) {
      // As in BPELSync, the log file is recreated empty and becomes the SyncLogger target.
      if (logFile != null) {
        if (logFile.exists()) {
          logFile.delete();
        }
        try {
          logFile.createNewFile();
          m_logger = new SyncLogger(logFile);
        }
        catch (IOException e) {
          // If the file cannot be created, m_logger stays null and SyncLogger keeps writing to its
          // previous stream.
          e.printStackTrace();
        }
      }
      m_itCompositeDoc = itCompositeDoc;
      m_bpaCompositeDoc = bpaCompositeDoc;
      m_itDirectory = itDirectory;
      m_analystDirectory = analystDirectory;
      m_outputDirectory = outputDirectory;
    }

    /**
     * Both DOMs go through the XmlBeans factory, so an XmlException here means one of them could
     * not be parsed as a composite document.
     */
    public CompositeSync(Document itCompositeDoc, Document bpaCompositeDoc,
                  String itDirectory, String analystDirectory, String outputDirectory, File logFile)  throws XmlException
    {
      this(CompositeDocument.Factory.parse(itCompositeDoc), CompositeDocument.Factory.parse(bpaCompositeDoc),
           itDirectory, analystDirectory, outputDirectory, logFile);
    }
    /**
     * With no log file, messages go wherever SyncLogger is currently writing.
     */
    public CompositeSync(Document itCompositeDoc, Document bpaCompositeDoc,
                  String itDirectory, String analystDirectory, String outputDirectory)  throws XmlException
    {
      this(itCompositeDoc, bpaCompositeDoc, itDirectory, analystDirectory, outputDirectory, null);
    }
    
    /**
     * The lists are only appended to, never cleared, so calling this twice adds every name again.
     */
    public boolean computeDifferences() throws Exception
    {
      Map<String, Component> itComponents = getComponents(m_itCompositeDoc);
      Map<String, Component> bpaComponents = getComponents(m_bpaCompositeDoc);
      for (String name : bpaComponents.keySet()) {
        Component itComponent = itComponents.get(name);
        if (itComponent == null) {
          log("analyst only component: " + name);
          m_serverAdditions.add(name);
          continue;
        }
        // A shared component is compared only when both sides implement BPEL; otherwise it lands
        // in none of the lists.
        String itSrc = getBpelSrc(itComponent);
        String bpaSrc = getBpelSrc(bpaComponents.get(name));
        if (itSrc != null && bpaSrc != null) {
          // built as BPELSync.main builds one: the IT file is parsed again as the merged process
          String itFile = m_itDirectory + itSrc;
          // Paths are plain string concatenation: an IT directory of "/it/" and src "Order.bpel"
          // load "/it/Order.bpel", so each directory needs its trailing separator.
          BPELSync bpelSync = new BPELSync(loadProcess(itFile), loadProcess(m_analystDirectory + bpaSrc),
                                           loadProcess(itFile), m_itDirectory, m_analystDirectory, m_outputDirectory);
          bpelSync.identifyDifferences();
          // It is stored even when no differences are found, so merge runs every compared process.
          m_bpelSyncs.put(name, bpelSync);
          if (!bpelSync.getAdditions().isEmpty() || !bpelSync.getDeletions().isEmpty()
              || !bpelSync.getModifications().isEmpty()) {
            log("modified component: " + name);
            m_modifications.add(name);
          }
        }
      }
      // The second pass only sees names the analyst composite lacks.
      for (String name : itComponents.keySet()) {
        if (!bpaComponents.containsKey(name)) {
          // an IT-only process that carries a BusinessProcessIdentifier came from the analyst side
          String src = getBpelSrc(itComponents.get(name));
          // A non-BPEL component has a null src, so it always counts as an IT addition.
          if (src != null && new ITBpel(loadProcess(m_itDirectory + src)).getProcessId() != null) {
            log("component deleted on the analyst side: " + name);
            m_serverDeletions.add(name);
          }
          else {
            log("IT only component: " + name);
            m_itAdditions.add(name);
          }
        }
      }
      // A map of BPELSyncs with no differences still returns false.
      return !(m_serverAdditions.isEmpty() && m_serverDeletions.isEmpty()
               && m_itAdditions.isEmpty() && m_modifications.isEmpty());
    }

    /**
     * Without a prior computeDifferences, the map and the list are empty and the IT document comes
     * back with nothing added.
     */
    public CompositeDocument merge() throws Exception
    {
        for (BPELSync bpelSync : m_bpelSyncs.values()) {
          bpelSync.merge();
        }
        Map<String, Component> bpaComponents = getComponents(m_bpaCompositeDoc);
        List<File> files = new ArrayList<File>();
        for (String name : m_serverAdditions) {
          Component component = bpaComponents.get(name);
          log("adding analyst component: " + name);
          // The new element goes at the end of the IT composite and takes the analyst component's
          // content through the XmlBeans set.
          m_itCompositeDoc.getComposite().addNewComponent().set(component);
          String src = getBpelSrc(component);
          if (src != null) {
            files.add(new File(m_analystDirectory + src));
            // For src "Order.bpel" this adds the analyst-directory paths for "Order.bpel" and
            // "Order" plus the component type extension. A src with no dot makes lastIndexOf
            // return -1, and substring throws.
            files.add(new File(m_analystDirectory + src.substring(0, src.lastIndexOf('.')) + BPELSync.COMPONENT_TYPE_EXT));
          }
        }
        // Files are written only after every component has been added.
        SyncUtil.writeAllFiles(files, m_outputDirectory);
        return m_itCompositeDoc;
    }

    // components of a composite by name, in document order
    private static Map<String, Component> getComponents(CompositeDocument doc) {
        // With duplicate names, the later component replaces the earlier one.
        Map<String, Component> components = new LinkedHashMap<String, Component>();
        for (Component component : doc.getComposite().getComponentArray()) {
          components.put(component.getName(), component);
        }
        return components;
    }

    // the src of the component's implementation.bpel, or null for any other component
    private static String getBpelSrc(Component component) {
        // Only the first implementation.bpel is ever read.
        if (component.sizeOfImplementationBpelArray() == 0) {
          return null;
        }
        return component.getImplementationBpelArray(0).getSrc();
    }

    private static Process loadProcess(String fileName) throws Exception {
        FileInputStream fis = new FileInputStream(fileName);
        try {
          return (new BPELParser(null)).load(fis);
        }
        finally {
          // The stream is closed even when parsing throws.
          fis.close();
        }
    }

    /**
     * This writes through SyncLogger's static stream, not through m_logger.
     */
    private static void log(String str) {
        SyncLogger.log(str);
    }

    /////////////////////////////////////////////////////////////////
    /////////////////////  accessors //////////////////////

    public List getServerDeletions()
    {
      // The accessors return the live lists, so a caller's edits change this object's state.
      return m_serverDeletions;
    }

    public List getITAdditions()
    {
      return m_itAdditions;
    }

    public List getServerAdditions()
    {
      return m_serverAdditions;
    }

    public HashMap<String, BPELSync> getBpelSyncs()
    {
      return m_bpelSyncs;
    }
    
    public List getModifications()
    {
      return m_modifications;
    }

    /**
     * merge modifies this document in place and returns it.
     */
    private CompositeDocument m_itCompositeDoc;
    private CompositeDocument m_bpaCompositeDoc;
    private String m_itDirectory;
    private String m_analystDirectory;
    private String m_outputDirectory;
    private SyncLogger m_logger;
    /**
     * Names of IT-only components that carry a process id.
     */
    private List<String> m_serverDeletions = new ArrayList<String>();
    private List<String> m_itAdditions = new ArrayList<String>();
    /**
     * Names of analyst-only components, which merge copies into the IT composite.
     */
    private List<String> m_serverAdditions = new ArrayList<String>();
    private List<String> m_modifications = new ArrayList<String>();
    private HashMap<String, BPELSync> m_bpelSyncs = new HashMap<String, BPELSync>();
}
