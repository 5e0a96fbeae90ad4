/*
 * Merges an analyst BPEL process into an IT version of the same process and writes the result to
 * an output directory. The constructor copies namespaces, variables and partner links that the IT
 * side lacks into a merged copy of the IT process, swaps its root activity for the analyst root,
 * and then builds lookup maps over the IT and merged trees. merge() puts IT-only markup segments
 * back by anchor GUIDs, puts each IT scope in place of its analyst twin, and writes the .bpel
 * file. Unless bpelOnly is set, it then merges the componentType file and copies payload XSDs,
 * using prefix, duplicate-name and XSD-label state gathered in the earlier steps.
 */
package oracle.bpa.sync;

import com.oracle.xmlns.sca.x10.ComponentType;
import com.oracle.xmlns.sca.x10.ComponentTypeDocument;
import com.oracle.xmlns.sca.x10.Reference;
import com.oracle.xmlns.sca.x10.Service;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.xml.namespace.QName;

import oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.BPELParser;
import oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.extensions.annotation.iface.Analysis;
import oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.extensions.annotation.iface.Annotation;
import oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.extensions.annotation.iface.Property;
import oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.spec.iface.Activity;
import oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.spec.iface.Catch;
import oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.spec.iface.CompensationHandler;
import oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.spec.iface.ContainerActivity;
import oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.spec.iface.EventHandlers;
import oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.spec.iface.FaultHandlers;
import oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.spec.iface.Invoke;
import oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.spec.iface.OnMessage;
import oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.spec.iface.PartnerLink;
import oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.spec.iface.PartnerLinks;
import oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.spec.iface.Process;
import oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.spec.iface.Receive;
import oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.spec.iface.Reply;
import oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.spec.iface.Scope;
import oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.spec.iface.SwitchCase;
import oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.spec.iface.Throw;
import oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.spec.iface.Variable;
import oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.spec.iface.Variables;
import oracle.tip.tools.ide.bpel.v1.datamodels.parser.util.MultiModelUtil;
import oracle.tip.tools.ide.utils.xml.XMLHelper;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Each instance handles a single merge: setup runs in the constructor, and nothing here clears the
 * maps and sets it collects, so a second run would keep the first run's results.
 */
public class BPELSync {
	
	public BPELSync(Process itProcess, Process analystProcess, Process mergedProcess, 
					String itDirectory, String analystDirectory, String outputDirectory, 
					File logFile) {
		
	  // An existing log file is deleted and recreated empty. If creation throws, the stack trace
	  // is printed, m_logger stays unset and construction still goes on.
	  if (logFile != null) {
		  if (logFile.exists()) {
		    logFile.delete(); 
		  }
		    
		  try {
	          logFile.createNewFile();
	          m_logger = new SyncLogger(logFile);
		  }
		  catch (IOException e) {
			  e.printStackTrace();
		  }
	  }
				
	  // Directories are stored exactly as given. mergeComponentType appends the process name
	  // straight onto the IT and analyst directories, so those two need a trailing separator. The
	  // output directory gets a separator added wherever it is used.
	  m_itDirectory = itDirectory;
      m_analystDirectory = analystDirectory;
      m_outputDirectory = outputDirectory;
      // mkdirs also creates missing parent directories, so printBpel can create the .bpel file
      // directly inside the output path.
      File outputFile = new File(outputDirectory);
      if (!outputFile.exists()) {
          outputFile.mkdirs();
      }
          
      // All merge setup, including the edits to the merged and analyst models, happens inside the
      // constructor, so the processes are already changed once the object exists.
      init(itProcess, analystProcess, mergedProcess);
      
	}
	
	public BPELSync(Process itProcess, Process analystProcess, Process mergedProcess, 
					String itDirectory, String analystDirectory, String outputDirectory) {
	  // Passing a null log file skips the delete-and-create block, so m_logger is left unset.
	  this(itProcess, analystProcess, mergedProcess, itDirectory, analystDirectory, outputDirectory, null);			
	}

	/**
	 * Sets the logger field directly without creating a log file. This form is visible only within
	 * the package.
	 */
	void setLogger(SyncLogger logger) {
		this.m_logger = logger;
	}			

	/**
	 * When true, merge() stops after the .bpel file and replaceScope marks each IT scope it
	 * changed as dirty. main sets it together with annotation comparison when "-bpm" is given.
	 */
	public void setBpelOnly(boolean bpelOnly) {
		m_bpelOnly = bpelOnly;
	}
			
    /**
     * This form leaves the IT and analyst directories at "." + separator, the output directory
     * at "." and uses no log file.
     */
    public BPELSync(Process itProcess, Process analystProcess, Process mergedProcess) {
    	// Only init runs here, so the directory fields keep their declared defaults and no log
    	// file is created.
    	init(itProcess, analystProcess, mergedProcess);
    }
    
    private void init(Process itProcess, Process analystProcess, Process mergedProcess) {
      // The merged process is wrapped before setupMergedProcess edits it but loaded only
      // afterwards. Its maps therefore index the analyst root that was just inserted, not the IT
      // root it replaced.
      m_itBpel = new ITBpel(itProcess);	
      m_mergedBpel = new ITBpel(mergedProcess);
      m_mergedProcess = mergedProcess;
      // The IT process's lock property is read before any merging. When it is true, replaceScope
      // keeps every IT scope's content untouched and updateGlobalLockIt writes the flag back onto
      // the merged process.
      m_globalLockIt = isLockIt(itProcess);
      m_analystProcess = analystProcess;
      setupMergedProcess();
      // Loading must follow setupMergedProcess. Every later lookup by GUID (markup anchors, IT
      // scopes, switch cases) reads these maps.
      m_itBpel.load();
      m_mergedBpel.load();
      log(" Printing Generated Map... ");
      m_itBpel.printITGeneratedMap();
      log(" Printing IT Rank Map... ");
      ITBpel.printRankMap(m_itBpel.getITRankMap());
      
    }
    
    // create the merged bpel process from the old one
    private void setupMergedProcess() {
    	// Namespaces go first because they fill m_busPrefixMap, which getNewQName reads when
    	// updateVariables and updatePartnerLinks fix the types of the analyst entries they copy.
    	// updateNamespaces also rewrites prefixes inside the analyst activities before the insert
    	// below copies them into the merged process.
    	updateNamespaces();
    	updateVariables();
    	updatePartnerLinks();
    	
    	// clear out the merged process and insert the first activity (sequence) from the 
    	// analyst version
    	try {
    	  // Only the first top-level activity of the merged copy is removed. An exception is
    	  // printed and the method still goes on to the insert.
    	  m_mergedProcess.deleteActivity((Activity) m_mergedProcess.getActivities().next());
    	}
    	catch (Exception e) {
    		e.printStackTrace();
    	}
    	// Only the first top-level activity of the analyst process is taken, and updateNamespaces
    	// has already rewritten its prefixes.
    	Activity source = (Activity) m_analystProcess.getActivities().next();
    	m_mergedProcess.getDOMElement();
    	log("deleted own root");
    	try {
    	  // The merged process serves as both target process and parent, so index 0 makes the
    	  // analyst root the first top-level activity. A failure is printed, not thrown.
    	  SyncUtil.insertActivity(m_mergedProcess, m_mergedProcess, source, 0);
    	}
    	catch (Exception e) {
    		e.printStackTrace();
    	}
    	
    	log("Inserted main_seq from business");

    }
    
    /**
     * Prints the element's text to standard output between two rule lines.
     */
    private static void printXML(Element e) {
    	String code = XMLHelper.getElementAsText(e, false);
    	System.out.println("\n\n\n//////////////////////////////////////////////////");
    	System.out.println(code);
        System.out.println("//////////////////////////////////////////////////");
    }
    
    /**
     * Inserts a deep copy of sourceChild into targetParent at index. The source activity stays in
     * its own document. The copy is wrapped in a model object built by the target process's
     * parser, so the new child belongs to the target model.
     */
    public static void insertActivity(Process targetProcess, ContainerActivity targetParent, Activity sourceChild,
            int index) throws Exception {
        // Insert activity into target parent
        Element e1 = targetParent.getDOMElement();
        Document doc1 = e1.getOwnerDocument();
        Element e2 = sourceChild.getDOMElement();

        // copy the source element into the target document
        Node importedNode = doc1.importNode(e2, true);
        // importNode copies e2 and all its descendants into doc1, so the copy can be attached to
        // the target DOM while the source tree stays in place.
        Element importedElem = (Element) importedNode;

        // The model object must come from the target process's parser. A null result means no
        // activity model could be built for the element, and this is reported as an exception
        // instead of inserting nothing.
        BPELParser parser = targetProcess.getBPELParser();
        Activity a = parser.getActivityForDOMElement(importedElem);

        if (a != null) {
            targetParent.insertActivity(index, a);
        } else {
            throw new Exception("Failed to create Java model for element!");
        }
    }

   
    // Get the differences between our old and our new version
    public void identifyDifferences() throws Exception {
        // Sorts container activities by unique id. Ids only in the merged tree go to m_additions.
        // Ids in both trees go to m_modifications when hasActivityChanged says the merged one is
        // newer. Ids only in the IT tree go to m_deletions. Ids beginning with "Sequence" are
        // skipped in every case. For example, merged {A, B, Sequence_2} against IT {A, C} puts B
        // in additions, C in deletions, A in modifications if changed, and drops Sequence_2.
        log(" Identifying differences between old and new ... ");
    	Map newActivities = m_mergedBpel.getContainerMap();
        m_mergedBpel.getContainerTimeStampMap();
        Set newGUIDs = newActivities.keySet();
        log(" New activities map ... " + newGUIDs.size());
        Map oldActivities = m_itBpel.getContainerMap();
        m_itBpel.getContainerTimeStampMap();
        Set oldGUIDs = oldActivities.keySet();
        // The markup map is cast to HashMap, so ITBpel.getMarkupMap must return one or this line
        // throws ClassCastException.
        m_markupMap = (HashMap) m_itBpel.getMarkupMap();
       
        // Step 1 - Add everything in newBPEL that is not in oldBPEL
        Iterator newBpelItr = newGUIDs.iterator();
        while (newBpelItr.hasNext()) {
            String guidKey = (String)newBpelItr.next();
            Activity currActivity = (Activity)newActivities.get(guidKey);
            // The id is read again from the activity itself, and that value, not guidKey, is used
            // for the lookup in the IT map and as the stored key.
            String currGUID = SyncUtil.getUniqueIdentifier(currActivity);
            if (oldActivities.containsKey(currGUID)) {
            	log(" this is a pre existing activity");
            	Activity oldActivity = (Activity) oldActivities.get(currGUID);
            	// An exception from comparing dates or annotations propagates out of
            	// identifyDifferences, leaving the result maps partly filled.
            	boolean changed = this.hasActivityChanged(currActivity, oldActivity, currGUID);
            	// don't add the synthetic sequence containers
                if ((changed) && (!currGUID.startsWith("Sequence"))) {
                	m_modifications.put(currGUID, currActivity);
                }
            } 
            else {
            	// don't add the synthetic sequence containers
                if (!currGUID.startsWith("Sequence")) {
                  log(" Found new activity" + currGUID);
                  m_additions.put(currGUID,currActivity);
                }
            }
        }

        
        // Step 2 Delete everything in old BPEL that is no longer there
        Iterator oldBpelItr = oldGUIDs.iterator();
        // This pass only records deletions. Neither process tree is changed by
        // identifyDifferences.
        while (oldBpelItr.hasNext()) {
            String guidKey = (String)oldBpelItr.next();
            Activity currActivity = (Activity)oldActivities.get(guidKey);
            String currGUID = SyncUtil.getUniqueIdentifier(currActivity);
            if (newActivities.containsKey(currGUID)) {
            	log(" this activity continues to exist");
            } 
            else {
            	// don't add the synthetic sequence containers
                if (!currGUID.startsWith("Sequence")) {
                  log("this activity has been deleted" + currGUID);
                  m_deletions.put(currGUID, currActivity);
                }
            }
        }
        log(" Done Identifying differences between old and new ... ");
    }
    
    /**
     * Runs the merge on the already prepared merged process and returns its root element. The
     * .bpel output is written in every case; the componentType and XSD files are written only when
     * bpelOnly is false.
     */
    public XMLElement merge() throws Exception {
    	
        log("xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx");
        log(" The markups to the process are :");
        // The markup list is logged before parseTopLevel, so each segment appears here as
        // collected from the IT process, before addMarkups inserts it.
        List markupList = this.getMarkupList();
        for (int i = 0; i < markupList.size(); i++) {
      	  Markup markup = (Markup) markupList.get(i);
      	  List markupSegment = markup.getActivitiesList();
      	  for (int j = 0; j < markupSegment.size(); j++) {
      		  Activity activity = (Activity) markupSegment.get(j);
      		  activity.getName();
      		  log("Markup #" +i + ",  Activity #: " + j);
      		  logElement((XMLElement) activity.getDOMElement());
      	  }
        }       
    	// parse vs merged analyst bpel and add changes
    	parseTopLevel();
    	// A failed .bpel write throws, so the component type merge below does not run after it.
    	printBpel();
    	log("done printing .bpel");
    	// With bpelOnly (the "-bpm" mode of main), only the .bpel file is produced.
    	if(!m_bpelOnly) {
    		mergeComponentType();
    		writeXsds();
    		log("done merging component type");    		
    	}
    	
    	return (XMLElement) m_mergedProcess.getDOMElement();
    }
    
    /**
     * Copies the analyst payload XSDs for every label saveXsd recorded while replacing activities.
     * Each label is looked up as processName_label_InputPayload.xsd and
     * processName_label_OutputPayload.xsd in the analyst xsd directory. Files that are missing are
     * only logged.
     */
    public void writeXsds() {
        
        String processName = m_mergedProcess.getName();
        // Copy the payload xsds of replaced activities from the analyst directory
        String analystXsdDir = m_analystDirectory + File.separator + "xsd";
        String outputXsdDir = m_outputDirectory + File.separator + "xsd";
              
        List<File> files = new ArrayList<File>();
        // m_payloadXsds is a set, so a label met several times is looked up once. For process
        // "Order" and label "Approve", the names tried are "Order_Approve_InputPayload.xsd" and
        // "Order_Approve_OutputPayload.xsd".
        for (String activity : m_payloadXsds) {
          String inputFileName = processName.concat("_").concat(activity).concat(INPUT_XSD);
          log("looking for: " + inputFileName + " in: " +analystXsdDir);
          File inputXsd = new File(analystXsdDir, inputFileName);
          if (inputXsd.exists()) {
        	log("adding to xsd wrapper list: " + inputXsd.getPath());
            files.add(inputXsd);
          }         
          String outputFileName = processName.concat("_").concat(activity).concat(OUTPUT_XSD);
          log("looking for: " + outputFileName + " in: " +analystXsdDir);
          File outputXsd = new File(analystXsdDir, outputFileName);
          if (outputXsd.exists()) {
        	 log("adding to xsd wrapper list: " + outputXsd.getPath());
          	files.add(outputXsd);
          }
        }
        
        // The list may be empty when no replaced activity had a label. Whatever was found goes to
        // the xsd subdirectory of the output directory.
        SyncUtil.writeAllFiles(files, outputXsdDir);
    }
    
    /**
     * Adds to the IT componentType every service and reference that the analyst file has and the
     * IT file lacks, matching by name, and saves the result in the output directory. IT entries
     * are never removed or overwritten.
     */
    public void mergeComponentType() throws Exception {
    	
    	try {
    	  // The path is the directory, then the process name, then ".componentType", with no
    	  // separator added. "in/" with process "Order" gives "in/Order.componentType", while "in"
    	  // would give "inOrder.componentType".
    	  String itString = m_itDirectory + m_itBpel.getProcess().getName() + COMPONENT_TYPE_EXT;
    	  File itComponentFile = new File(itString);
    	  log("itComponent location: " + itString);
    	  ComponentTypeDocument itdoc = ComponentTypeDocument.Factory.parse(itComponentFile);
          ComponentType itComponentType = itdoc.getComponentType();
          
    	  // The analyst file is named after the merged process, whose name comes from the IT file
    	  // it was loaded from, so both files are expected to share one base name.
    	  String serverString = m_analystDirectory + m_mergedBpel.getProcess().getName() + COMPONENT_TYPE_EXT;
    	  File serverComponentFile = new File(serverString);
    	  log("serverComponent location: " + serverString);
    	  ComponentTypeDocument serverdoc = ComponentTypeDocument.Factory.parse(serverComponentFile);
          ComponentType serverComponentType = serverdoc.getComponentType();

          // Services with a null name are never put in the lookup map on either side, and an
          // analyst service without a name is never copied.
          Service[] serverServices = serverComponentType.getServiceArray();
          Service[] itServices = itComponentType.getServiceArray();
          HashMap<String, Service> itServicesMap = new HashMap<String, Service>();
          log(itServices.length + " itServices");
          log(serverServices.length + " serverServices");
          
          // copy in server versions of services not in the IT version
          for (int i =0; i < itServices.length; i++) {
            String name = itServices[i].getName();
            log("server service: " + name);
            if (name != null) {
              itServicesMap.put(name, itServices[i]);
            }
          }
          // The map holds only the IT originals and is not updated as services are added. Each
          // analyst service is judged only against what the IT file had at the start.
          for (int i =0; i < serverServices.length; i++) {
        	Service s = serverServices[i];
            String name = s.getName();
            log("server service: " + name);
            if (name != null) {
              Service itService = itServicesMap.get(name);
              if (itService == null) {
            	 log("copying serverService: " + name);
                 // addNewService appends an empty service to the IT document, and set then copies
                 // the analyst service's content into it, so the analyst document itself is not
                 // changed.
                 Service newService = itComponentType.addNewService();
                 newService.set(s);
              }
            }
          }
          
          // References follow the same name-based rule as services: only names missing from the IT
          // file are appended, and existing IT references stay as they are.
          Reference[] serverReferences = serverComponentType.getReferenceArray();
          Reference[] itReferences = itComponentType.getReferenceArray();
          HashMap<String, Reference> itReferencesMap = new HashMap<String, Reference>();
          // copy in server versions of references not in the IT version
          for (int i =0; i < itReferences.length; i++) {
            String name = itReferences[i].getName();
            if (name != null) {
              itReferencesMap.put(name, itReferences[i]);
            }
          }
          for (int i =0; i < serverReferences.length; i++) {
        	Reference s = serverReferences[i];
            String name = s.getName();
            if (name != null) {
              Reference itReference = itReferencesMap.get(name);
              if (itReference == null) {
            	 log("copying serverReference: " + name);
                 Reference newReference = itComponentType.addNewReference();
                 newReference.set(s);
              }
            }
          }
          // Unlike the input paths, this path adds a separator after the output directory. The
          // saved document is the IT one with the copied entries added.
          File out = new File(m_outputDirectory + File.separator + m_mergedBpel.getProcess().getName() + COMPONENT_TYPE_EXT);
          itdoc.save(out);
    	}
    	catch (FileNotFoundException e) {
    		log(e.getStackTrace().toString());
    		throw e;
    	}    	
    	catch (IOException e) {
    		log(e.getStackTrace().toString());
    		throw e;
    	}
    }
    
   
    // Now step through and only replace top level items
    public void parseTopLevel() throws Exception {
    	// Takes the merged process's first top-level activity, which is the analyst root inserted
    	// during setup. It adds the markup segments, then walks that root to swap in IT scopes,
    	// copies the analyst process annotation, and restores the global IT lock.
    	log("Begin Top Level printing for: " + this.m_mergedProcess.getName());
    	Iterator children = m_mergedProcess.getActivities();
    	Activity activity = (Activity) children.next();
    	log("top sequence name "+activity.getName());
    	    // Markups go in before the walk, so the anchors they use are still the analyst
    	    // activities found by GUID in the merged maps.
    	    addMarkups();
    	    log("done adding markup");
    	    parseActivity(m_mergedProcess, activity, 0);
        // The whole process-level annotation is replaced with the analyst one, which can drop an
        // IT lock property. updateGlobalLockIt has to run afterwards for that reason.
        SyncUtil.setAnnotation(m_mergedProcess, m_mergedProcess, m_analystProcess.getAnnotation());	
        updateGlobalLockIt();
    }
    
    /**
     * Only acts when the IT process was locked. It scans the merged process's analysis properties
     * and returns at the first one named ITLock. Otherwise it builds a new property "ITLock" =
     * "true" in the merged document and appends it.
     */
    private void updateGlobalLockIt() {
    	if (m_globalLockIt) {
    		Annotation annotation = m_mergedProcess.getAnnotation();
    	    Analysis analysis = annotation.getAnalysis();
    	    List properties = analysis.getProperties();
    	    for (int i=0; i< properties.size(); i++) {
    	      Property annotationProperty = (Property)properties.get(i);
    	      if (annotationProperty.getName().equals(IT_LOCK)) {
    		    return;
    	      }
    	    }
    	    
    	    BPELParser parser = analysis.getBPELParser();
    	    Property prop = (Property) parser.createImplementation(Property.class);
            Element dom = m_mergedProcess.getDOMElement();
            XMLDocument doc = (XMLDocument) dom.getOwnerDocument();
            prop.createDOMElement(doc, true);
    	    prop.setName(IT_LOCK);
            prop.setValue("true");
            analysis.addProperty(prop);
    	}
    }
    
    /**
     * Each IT markup segment is tried against three anchors in order: after its previous sibling,
     * then before its next sibling, then at the start of its parent. Each step runs only while the
     * status is still NOT_MERGED, so the first anchor that is found wins. A segment no anchor
     * matches is logged and left out of the merged process.
     */
    private void addMarkups() {
    	List<Markup> markups = m_itBpel.getMarkupList();
    	for (Markup markup : markups) {
    		if (markup.getStatus() == Markup.NOT_MERGED) {
    			mergeFront(markup);
    		}
    		if (markup.getStatus() == Markup.NOT_MERGED) {
    		  mergeBack(markup);
    		}
    		if (markup.getStatus() == Markup.NOT_MERGED) {
    		  mergeParent(markup);
    		}
    		if (markup.getStatus() == Markup.NOT_MERGED) {
    			log("Warning: unable to merge markup: ");
    			MarkupActivities.logMarkupSegment(markup.getActivitiesList());
    		}
    	}
    }
    
    /**
     * Looks up the segment's previous-sibling GUID in the merged process. If found, it inserts the
     * segment right after that sibling in the sibling's parent and marks the markup
     * MERGED_FRONT_ANCHOR.
     */
    private void mergeFront(Markup markup) {
    	
    	String frontAnchorGuid = markup.getPreviousGuid();
    	log("frontAnchorGuid: " + frontAnchorGuid);
    	Activity prevSib = (Activity) m_mergedBpel.getActivityMap().get(frontAnchorGuid);
    	if (prevSib != null) {
    	  log("found front anchor: " + prevSib.getName());
    	  ContainerActivity parent = (ContainerActivity) prevSib.getParentActivity();
    	  log("parent is " + parent.getName());
    	  List<Activity> children = parent.getActivityList();
    	  // indexOf returns -1 when the anchor is not in its parent's list, and then nothing is
    	  // inserted.
    	  int index = children.indexOf(prevSib);
    	  log("at index " +index);
          List<Activity> activities = markup.getActivitiesList();
          log("markup has "  + activities.size() +activities );
          if (index >= 0) {
            // index is raised before each insert, so the segment keeps its order after the anchor.
            // With the anchor at 2 and segment [x, y], x goes to 3 and y to 4.
            for (Activity a : activities) {
    		  // we want to insert after prevSib even though prevSib isn't the parent
    		  index++;
              insertActivity(parent, a, index);
            }
    	  }
          markup.setStatus(Markup.MERGED_FRONT_ANCHOR);
        }
    }

    /**
     * Inserts the segment directly before the next-sibling anchor. With the anchor at 2 and
     * segment [x, y], x is inserted at 2 and y at 3, pushing the anchor to 4, so the segment keeps
     * its order.
     */
    private void mergeBack(Markup markup) {
      	String backAnchorGuid = markup.getNextGuid();
      	Activity nextSib = (Activity) m_mergedBpel.getActivityMap().get(backAnchorGuid);
      	if (nextSib != null) {
      	  log("found back anchor");
      	  ContainerActivity parent = (ContainerActivity) nextSib.getParentActivity();
      	  List<Activity> children = parent.getActivityList();
      	  int index = children.indexOf(nextSib);
      	  log("at index " +index);
  	      List<Activity> activities = markup.getActivitiesList();
  	      log("markup has "  + activities.size() +activities );
  	      if (index >= 0) {
  	        for (Activity a : activities) {
      		  // we want to insert before nextSib
  	          insertActivity(parent, a, index);
  		      index++;
  	          }
      	    }
  	        markup.setStatus(Markup.MERGED_BACK_ANCHOR);
  	    }
    }

    /**
     * Used only when neither sibling anchor is found. The parent GUID must resolve in the merged
     * map to a container. The segment then fills positions 0, 1, and so on, ahead of the parent's
     * existing children.
     */
    private void mergeParent(Markup markup) {
    	String parentGuid = markup.getParentGuid();
    	Activity parent = (Activity) m_mergedBpel.getActivityMap().get(parentGuid);
    	if (parent != null && parent instanceof ContainerActivity) {
    	  log("found parent anchor");
  	      List<Activity> activities = markup.getActivitiesList();
  	      int index = 0;
  	      log("markup has "  + activities.size() +activities );
  	      for (Activity a : activities) {
      		  // insert in order at the start of the parent
  	          insertActivity((ContainerActivity) parent, a, index);
  		      index++;
  	      }
  	      markup.setStatus(Markup.MERGED_TO_PARENT);
    	}
    }
    
    /**
     * Makes each analyst namespace usable in the merged process and records in m_busPrefixMap any
     * analyst prefix that has to change. It then rewrites the prefixes in the analyst root
     * activity's tree in place, before setup copies that tree into the merged process.
     */
    private void updateNamespaces() {
  	  Map busNamespacesMap = m_analystProcess.getNamespaceAliases();
  	  Iterator iterator = busNamespacesMap.entrySet().iterator();
  	  while (iterator.hasNext()) {
  		Map.Entry busEntry =(Map.Entry) iterator.next();
  		log("adding to namespaces with it namespace key="+ busEntry.getKey() +" value=" + busEntry.getValue());
        String busUrl =  (String) busEntry.getValue();
        String busPrefix = (String) busEntry.getKey();
        
        // If the merged process already binds this URL, its prefix is reused. For example, analyst
        // "ns1" -> "urn:a" against merged "ns2" -> "urn:a" maps ns1 to ns2, and an identical
        // prefix needs no entry.
        String itPrefix = m_mergedProcess.getPrefixForNamespace(busUrl);
        if (itPrefix == null) {
          // need to add in prefix
          String itURLforBusPrefix = m_mergedProcess.getNamespaceForPrefix(busPrefix);
          if (itURLforBusPrefix == null) {
        	String out = m_mergedProcess.addNamespace(busUrl, busPrefix);
        	log("added bus namespace to merged: \n"+busUrl +"\n with itPrefix=" + busPrefix + " return=" + out);
          }
          else {
            // prefix is taken by another namespace, define a new prefix for this one
        	String newPrefix = m_mergedProcess.addNamespace(busUrl);
        	log("added bus namespace to business: \n" +busUrl +"\n with new prefix " +newPrefix);
        	m_busPrefixMap.put(busPrefix, newPrefix);
          }
        }
        else {
          if (!itPrefix.equals(busPrefix)) {
        	// we need a prefix replacement
        	log("adding prefix replacement to map from " + busPrefix + " to " + itPrefix);
        	m_busPrefixMap.put(busPrefix, itPrefix);
          }
          else {
        	log("namespace for " + itPrefix + " is already defined correctly");  
          }
        }
  		  
  	  }
  	  // Only the first top-level analyst activity is rewritten, and only when it is a container.
  	  // Its whole subtree is covered by the recursion in updateActivityNamespaces.
  	  List busActivities = m_analystProcess.getActivityList();
  	  if (busActivities != null && busActivities.size() > 0) {
  		Object o = busActivities.get(0); // should just be one top level sequence
  		log("found business object: ");
  		if (o instanceof ContainerActivity) {
  		  log("instance of container activity");
  		  updateActivityNamespaces((ContainerActivity) o);
  		}
  	  }
  	  
    }
    
    /**
     * Collects the IT partner link names. Each analyst link with a new name has its prefixes
     * rewritten and is added to the merged process. A link whose name the IT side already uses is
     * held in m_duplicatedPartnerLinks, and the merged process keeps the IT definition until
     * replacePartnerLink swaps it in.
     */
    private void updatePartnerLinks() {
    	Process itProcess = m_itBpel.getProcess();
    	PartnerLinks itPartnerLinks = itProcess.getPartnerLinks();
    	HashMap<String, PartnerLink> itPartnerLinksMap = new HashMap<String, PartnerLink>();
    	// load itPartnerLinks into map
    	if (itPartnerLinks != null) {
    	  Iterator itPartnerLinksIterator = itPartnerLinks.getPartnerLinks().iterator();
    	  while (itPartnerLinksIterator.hasNext()) {
    	    PartnerLink itPartnerLink = (PartnerLink)itPartnerLinksIterator.next();
    	    String partnerLinkName = itPartnerLink.getName();
    	    log("it partnerlink: " +partnerLinkName);
    	    itPartnerLinksMap.put(partnerLinkName, itPartnerLink);
    	  }
    	}
    	PartnerLinks oServerPartnerLinks = m_analystProcess.getPartnerLinks();
    	if (oServerPartnerLinks != null) {
    	  List<PartnerLink> oServerPartnerLinksList = oServerPartnerLinks.getPartnerLinks();
    	  for (PartnerLink analystPartnerLink : oServerPartnerLinksList) {
    	    String partnerLinkName = analystPartnerLink.getName();
    	    // With no IT partner links element, the map stays empty and every analyst partner link
    	    // is added.
    	    if (!itPartnerLinksMap.containsKey(partnerLinkName)) {
    		  log("add analyst partnerlink: " + partnerLinkName);
    		  this.updatePartnerLinkNamespaces(analystPartnerLink);
    		  SyncUtil.addPartnerLink(m_mergedProcess, this.m_mergedProcess, analystPartnerLink);
    	    }
    	    else {
    		  // The duplicate is replaced only if a copied analyst activity later refers to this
    		  // name, through updateReferences.
    		  m_duplicatedPartnerLinks.put(partnerLinkName, analystPartnerLink);
    	      log("adding to duplicated partnerlink list: " +partnerLinkName);
    	    }

    	  }
    	}
    }

    /**
     * Works like updatePartnerLinks for variables. Analyst variables with new names are added
     * after their message type, type and element prefixes are rewritten. Names the IT side already
     * has go to m_duplicatedVariables and wait for replaceVariable.
     */
    private void updateVariables() {
    	Process itProcess = m_itBpel.getProcess();
    	Variables itVariables = itProcess.getVariables();
    	HashMap<String, Variable> itVariablesMap = new HashMap<String, Variable>();
    	// load itVariables into map
    	if (itVariables != null) {
    	  Iterator itVariablesIterator = itVariables.getVariables().iterator();
    	  while (itVariablesIterator.hasNext()) {
    	    Variable itVariable = (Variable)itVariablesIterator.next();
    	    String variableName = itVariable.getName();
    	    log("add it variable: " + variableName);
    	    itVariablesMap.put(variableName, itVariable);
    	  }
    	}
    	Variables oServerVariables = m_analystProcess.getVariables();
    	if (oServerVariables != null) {
    	  List<Variable> oServerVariablesList = oServerVariables.getVariables();
    	  for (Variable analystVariable : oServerVariablesList) {
    	    String variableName = analystVariable.getName();
    	    if (!itVariablesMap.containsKey(variableName)) {
    		  log("add analyst variable: " + variableName);
    		  this.updateVariableNamespaces(analystVariable);
    		  SyncUtil.addVariable(m_mergedProcess, m_mergedProcess, analystVariable);
    	    }
    	    else {
    		  m_duplicatedVariables.put(variableName, analystVariable);
    	      log("adding to duplicated variable list: " +variableName);
    	    }
    	  }
    	}
    }
    
    
    // This is a recursive method so that we can get down to all elements
    public void parseActivity(Process root, Activity activity, int rank) throws Exception {
    	// Entry point for the top-level activity, which is cast to a container. Each child is
    	// handed to the container overload with this activity as its parent and the child's
    	// current index as its rank.
    	log("Begin parseActivity for Process: "+ root.getName() + ", Activity: " +activity.getName());
    	List activities = ((ContainerActivity) activity).getActivityList();
    	int index = 0;
    	while (index < activities.size()) {
    	  Activity child = (Activity) activities.get(index);
          log("child name " +child.getName());
    	  parseActivity((ContainerActivity) activity, child, index++);
    	} 
    	log("End parseActivity for Process: "+ root.getName() + ", Activity: " +activity.getName());
    }

    /**
     * Only containers are handled here; plain activities are left unchanged. A switch case may get
     * its IT condition back. A scope that is not an embedded subprocess and has a GUID is replaced
     * whole by its IT scope, and its children are not visited. Any other container, including a
     * subprocess scope, is walked recursively.
     */
    public void parseActivity(ContainerActivity root, Activity activity, int rank) throws Exception {
        log("BPELSync ++++ Begin activity printing for: " + activity.getName());
        if (activity instanceof ContainerActivity) {
        	log(activity.getName() + " is a container");
            // Check to see if is a case
        	if (activity instanceof SwitchCase) {
        	    log(activity.getName() + " is a case");
        		String guid = SyncUtil.getUniqueIdentifier(activity);
        	    try {
        	      // Condition errors are printed and the walk goes on, so a case whose condition
        	      // cannot be replaced keeps the analyst expression.
        	      this.replaceCondition((SwitchCase) activity, guid);
        	    }
				catch (Exception e) {
					e.printStackTrace();
				}
        	}
    	    if (activity instanceof Scope 
    	    	&& !isSubprocess(activity)) {
    	    	log(activity.getName() + " is a scope");
    	    	String guid = SyncUtil.getUniqueIdentifier(activity);
        		// A regular scope without a GUID is neither replaced nor walked into, because the
        		// else branch covers only non-scope containers and subprocess scopes.
        		if (guid != null) {
        		  log("replacing scope for  " + activity.getName());
        		  replaceScope(root, (Scope) activity, rank, guid);
        		}
    	      }
        	else {
        	  List activities = ((ContainerActivity)activity).getActivityList();
              int index = 0;
              while (index < activities.size()) {
                Activity child = (Activity) activities.get(index);
                log("child name " + child.getName());
                parseActivity((ContainerActivity) activity, child, index++);
              }
        	  log("Finished one recursion ofactivity parsing for root" + root.getName()+"and activity "+activity.getName());
        	}
        }
        log("BPELSync ++++ ---- Done activity printing for: " + activity.getName());
    }
    
    private boolean isSubprocess(Activity activity) {
        // A scope counts as a subprocess when its "EmbeddedSubprocess" property reads "true" in
        // any letter case. A missing property counts as false.
        String subprocess = SyncUtil.getProperty(activity, "EmbeddedSubprocess");
        if (subprocess != null && subprocess.equalsIgnoreCase("true")) {
          return true;
        }
        return false;
      
    }
    
    // replace the condition from it if same as analyst
    private void replaceCondition(SwitchCase analystCase, String guid) {
    	// Looks up the IT activity with the same GUID and continues only if it is also a switch
    	// case. Each side's "ConditionExpression" annotation value is read; when the property
    	// occurs more than once the last value wins, and a missing one counts as "".
    	Activity itActivity = (Activity) m_itBpel.getActivityMap().get(guid);
    	if (itActivity != null && itActivity instanceof SwitchCase) {
    	  Annotation itAnnotation = itActivity.getAnnotation();
    	  List itProperties = itAnnotation.getAnalysis().getProperties();
    	  String itCondition = "";
    	  for (int i=0; i < itProperties.size(); i++) {
    		  Property annotationProperty = (Property) itProperties.get(i);
    		  if (annotationProperty.getName().equals(CONDITION)) {
    			  itCondition = annotationProperty.getValue();
    		  }
    	  }
    	  Annotation analystAnnotation = analystCase.getAnnotation();
    	  List analystProperties = analystAnnotation.getAnalysis().getProperties();
    	  String analystCondition = "";
    	  for (int i=0; i < analystProperties.size(); i++) {
    		  Property annotationProperty = (Property) analystProperties.get(i);
    		  if (annotationProperty.getName().equals(CONDITION)) {
    			  analystCondition = annotationProperty.getValue();
    		  }
    	  }
    	  // When both annotated conditions match, including the case where both are missing, the
    	  // analyst case takes the IT case's actual condition. The IT implementation of an
    	  // unchanged business condition is kept this way.
    	  if (analystCondition.equals(itCondition)) {
    		SwitchCase itCase = (SwitchCase) itActivity;
    		String condition = itCase.getCondition();
    		log("Changing condition from: " + analystCase.getCondition() + " to: " + condition );
    		analystCase.setCondition(condition);  
    	  }
    	  else {
    		log("No IT case for condition: " + analystCase.getCondition());  
    	  }
    	}
    }
    
    private void writeDocumentToFile(String filename, XMLDocument document) {
    	// Delegates to SyncUtil without adding anything.
    	SyncUtil.writeDocumentToFile(filename, document);
    }
    
    /**
     * Writes the merged root to outputDirectory/processName.bpel, creating the file if needed and
     * overwriting it otherwise. An IOException is logged and rethrown. Any other exception is
     * printed and swallowed. The stream is closed in every case, and a failure to close is only
     * printed.
     */
    private void printBpel() throws IOException {
        XMLElement mergedBpel = (XMLElement) m_mergedProcess.getDOMElement();
        log("Writing output");
        String mergedBpelFileName = m_outputDirectory + File.separator +m_mergedProcess.getName() + ".bpel";
        log("Writing bpel output");
        FileOutputStream fs = null;
            try {
                File f = new File(mergedBpelFileName);
                if (f.exists()) {
                	log("Warning, writing over exisiting file");
                }
                else {
                	log("create new file: " +mergedBpelFileName);
                    f.createNewFile();
                }
              	fs = new FileOutputStream(f);
                mergedBpel.print(fs);

            } catch (IOException e) {
                e.printStackTrace();
            	log("Cannot write to decs file");
            	throw e;
            }  
            catch (Exception e) {
            	e.printStackTrace();
            }
            finally {
            	if (fs != null) {
            	  try {
				    fs.close();
				  }
                  catch (IOException e)  {
                	e.printStackTrace();
				  }
            	}
            }
          }
    
    private void addMarkupSegment(ContainerActivity parent) {
    	List activitiesList = parent.getActivityList();
    	for (int i=0; i < activitiesList.size(); i++ ) {
    		
    	}
    }
    
    /**
     * Inserts into the merged process model at position rank. Every insert in the merge (markups,
     * IT scopes, replaced activities) goes through here, so any failure stops the whole merge with
     * an IllegalStateException.
     */
    private void insertActivity(ContainerActivity root, Activity activity, int rank) {
    	try {
    	  // Failures are logged and thrown, so no caller carries on as if the insert had happened.
    	  MultiModelUtil.insertActivity(this.m_mergedProcess, root, activity, rank);
    	}
    	catch(Exception e) {
    	  SyncLogger.log("Unable to insert activity");
    	  SyncLogger.log(e.getMessage());
    	  throw new IllegalStateException("Unable to insert activity " + activity.getName(), e);
    	}
    }
    // replace the scope from it if same as analyst
    private void replaceScope(ContainerActivity root, Scope scope, int rank, String guid) { 
      // Replaces an analyst scope in the merged tree with the IT scope that has the same GUID, at
      // the same rank. If the IT side has no such scope, the analyst scope stays as it is.
      Element dom = root.getDOMElement();
      XMLDocument doc = (XMLDocument)dom.getOwnerDocument();
      Scope itScope = (Scope) m_itBpel.getScopeMap().get(guid);
      if (itScope != null) {
    	try {
    	  root.deleteActivity(scope); // takes out the server one
    	}
    	catch (Exception e) {
    	  e.printStackTrace();
    	  // the IT scope is not inserted beside an analyst scope that is still there
    	  throw new IllegalStateException("Unable to delete scope " + scope.getName(), e);
    	}
    	log(">>>root after delete: \n");
    	logElement((XMLElement) root.getDOMElement());
    	log(">>>printing itscope: \n");
	    logElement((XMLElement) scope.getDOMElement());
	    log("\n>>>with \n");
	    logElement((XMLElement) itScope.getDOMElement());
    	// copy annotation
    	Annotation businessAnnotation = scope.getAnnotation();
    	// Either the process-wide lock or this IT scope's own lock keeps the IT scope's content
    	// and annotation unchanged.
    	boolean lockIt =  m_globalLockIt || isLockIt(itScope);
    	boolean isDirty = false;
    	try {
    	  // The analyst changes are copied in only when the analyst scope is newer. A failure
    	  // while comparing is logged, and the IT scope is then used unchanged.
    	  if (!lockIt && hasActivityChanged(scope, itScope, guid)) {
    	    log("analyst version is later, replacing withinscope: " + scope.getName());
    	    log("*****before replacewithinscope: \n");
    	    logElement((XMLElement) itScope.getDOMElement());
    	    if (scope.getName() != null) {
    	      itScope.setName(scope.getName());
    	    }
    	    // The analyst children are merged into the IT scope, not the reverse. The analyst
    	    // scope object is still read after its removal from root.
    	    replaceWithinScope(itScope, scope); // copy analyst changes into the IT scope
    	    isDirty = true;
    	    log("*****after replacewithinscope: \n");
    	    logElement((XMLElement) itScope.getDOMElement());
    	  }
    	  else {
    		log("it version is updated for scope: " + scope.getName());
    	  }
    	}
    	catch (Exception e) {
    	  e.printStackTrace();
    	  log("Can't find timestamp: skipping replaceWithinScope");
    	}
    	
    	// The analyst annotation goes onto the IT scope whenever it is not locked, even when no
    	// content changed. The call names the IT process because itScope still belongs to the IT
    	// document.
    	if (!lockIt) {
    	  MultiModelUtil.setAnnotation(m_itBpel.getProcess(), itScope, businessAnnotation);
    	  if (isDirty && m_bpelOnly) {
    	    SyncUtil.makeDirty(itScope);
    	  }
    	}
        // copy faulthandlers from business version if it version doesn't have them
        FaultHandlers itFaultHandlers = itScope.getFaultHandlers();
        FaultHandlers businessFaultHandlers = scope.getFaultHandlers();
        if (businessFaultHandlers != null && itFaultHandlers == null) {
          log ("adding fault handlers to " + scope.getName() );
          MultiModelUtil.addFaultHandlers(m_itBpel.getProcess(), itScope, scope);
        }
        
        // copy eventhandlers from business version if it version doesn't have them
        EventHandlers itEventHandlers = itScope.getEventHandlers();
        EventHandlers businessEventHandlers = scope.getEventHandlers();
        if (businessEventHandlers != null && itEventHandlers == null) {
          log("adding event handlers to " + scope.getName());
          MultiModelUtil.addEventHandlers(m_itBpel.getProcess(), itScope, scope);
        }
        
         // copy compensationHandler from business version if it version doesn't have one
        CompensationHandler itCompensationHandler = itScope.getCompensationHandler();
        CompensationHandler businessCompensationHandler = scope.getCompensationHandler();
        if (businessCompensationHandler != null && itCompensationHandler == null) {
           log("adding business handler to " + scope.getName());
           MultiModelUtil.addCompensationHandlers(m_itBpel.getProcess(), itScope, scope);
        }

        log(">>>root before: \n");
        logElement((XMLElement) root.getDOMElement());
        // The IT scope takes the analyst scope's old rank. A failed insert throws.
        insertActivity(root, itScope, rank);

        log("\n\n>>>root after insert: \n");
        logElement((XMLElement) root.getDOMElement());
      }  
    }
    
    // return true if the analyst version is more recent than the it version
    private boolean hasActivityChanged(Activity server, Activity it, String guid) throws Exception {
      // Annotation mode leaves the decision to SyncUtil. Otherwise the LastUpdateDate strings are
      // parsed with parseDate, and the result is true only when the analyst time is strictly
      // later. Equal times give false. Parse errors propagate to the caller.
      if (m_useAnnotation) {
        boolean changed = SyncUtil.hasActivityChanged(server, it);
        log(server.getName() + " changed?: " + changed );
        return changed;
      }
      else {
    	String itTimeStampDate = SyncUtil.getLastUpdateDate(it);
  	    String analystTimeStampDate = SyncUtil.getLastUpdateDate(server);
  	    Calendar itTimeStamp = parseDate(itTimeStampDate);
  	    Calendar analystTimeStamp = parseDate(analystTimeStampDate);
  	    return analystTimeStamp.after(itTimeStamp);
      }
    }

    /**
     * true selects the annotation comparison in hasActivityChanged instead of the LastUpdateDate
     * comparison. main sets it with "-bpm".
     */
    public void setCompareAnnotations(boolean useAnnotation) {
    	m_useAnnotation = useAnnotation;
    }
    
    // analyst scope is same as it scope but has some changes, copy over analyst changes
    // activity names, assign variables names, invoke var names, etc.
    private void replaceWithinScope(ContainerActivity root, ContainerActivity scope) {
   	  // Walks the analyst scope depth first and flattens it. Analyst containers are never copied
   	  // themselves; only their leaf activities are. root stays the top IT scope through the
   	  // recursion, so every leaf is searched for in the whole IT scope.
   	  Iterator analystActivities = scope.getActivities();
   	  while (analystActivities.hasNext()) {
   	    Activity scopeChild = (Activity) analystActivities.next();
   	    if (scopeChild instanceof ContainerActivity) {
   	      replaceWithinScope(root, (ContainerActivity) scopeChild);
   	    }
   	    else if (!findAndReplaceActivity(root, SyncUtil.getUniqueIdentifier(scopeChild), scopeChild)) {
   	      // A leaf whose GUID matches nothing in the IT scope goes to position 0 of the outermost
   	      // IT level that holds a plain activity. When no level holds one, the leaf is dropped.
   	      ContainerActivity level = findActivityLevel(root);
   	      if (level != null) {
   	        log("Business ID for activity cannot be found, inserting into outermost level:");
   	        placeActivity(level, scopeChild, 0);
   	      }
   	    }
   	  }
    }
    
    // assumes we are working with same activity types; true when an IT activity with the
    // BusinessId was found anywhere under root and replaced in its place
    private boolean findAndReplaceActivity(ContainerActivity root, String guid, Activity replacement) {
   	  // A leaf without an id never matches, because a null id fails the equals test. Such
   	  // activities are therefore always placed through the fallback in replaceWithinScope.
   	  Iterator itActivities = root.getActivityList().iterator();
   	  int position = 0;
   	  log("looking inside: \n");
   	  logElement((XMLElement) root.getDOMElement());
   	  log("to replace with actity: \n");
   	  logElement((XMLElement) replacement.getDOMElement());
   	  boolean insert = false;
 	  // Children are searched in order, containers by recursion; the search stops at the first
 	  // match. position counts every child, containers included, so it is the index in the full
 	  // child list.
 	  while (itActivities.hasNext ()) {
 	    Activity child = (Activity) itActivities.next();
 	    if (child instanceof ContainerActivity) {
 	      if (findAndReplaceActivity((ContainerActivity) child, guid, replacement)) {
 	        return true;
 	      }
  	    }
 	    else {
  	       // remember this *should* be the same scopeChild
  	       String analystGuid = SyncUtil.getUniqueIdentifier(child);
  	       if (analystGuid != null && analystGuid.equals(guid)) {
  	         log("in findAndReplaceActivty position: " + position);
  	         logReplacement(child, replacement);
  	         log("before delete:");
  	         logElement((XMLElement) root.getDOMElement());
  	         try {
  	           // The label is recorded before the IT activity is deleted, so writeXsds later
  	           // copies the analyst payload XSDs for it. A delete that throws is printed, and the
  	           // replacement is still inserted.
  	           saveXsd(child);
  	           root.deleteActivity(child);
  	         }
  	         catch (Exception e) {
       	       e.printStackTrace();
  	         }
  	         log("after delete:");
  	         logElement((XMLElement) root.getDOMElement());
  	         insert = true;
  	         break;
  	       }
   	    }
  	    position++;
   	  } // while it' activities
 	  // The replacement takes the deleted child's index. For children [a, seq, c] with c matching,
 	  // position is 2, and the analyst activity is inserted at 2.
 	  if (insert) {
 	    placeActivity(root, replacement, position);
 	  }
 	  return insert;
    }

    // the outermost level under root, taken level by level, that holds a plain activity
    private ContainerActivity findActivityLevel(ContainerActivity root) {
      // Searches breadth first. root is checked, then its child containers in order, then theirs.
      // The first level with any non-container child is returned. For root [seq1 [seq2 [x]]], root
      // and seq1 hold only containers, so seq2 is returned.
      List levels = new ArrayList();
      levels.add(root);
      for (int i = 0; i < levels.size(); i++) {
        ContainerActivity level = (ContainerActivity) levels.get(i);
        for (Object child : level.getActivityList()) {
          if (!(child instanceof ContainerActivity)) {
            return level;
          }
          levels.add(child);
        }
      }
      return null;
    }

    /**
     * References are updated before the insert, so any duplicated variable or partner link the
     * activity names already has its analyst definition in the merged process.
     */
    private void placeActivity(ContainerActivity root, Activity replacement, int position) {
 	    updateReferences(replacement);
 	    insertActivity(root, replacement, position);
  	    log("inserting " + replacement.getName() + " into position " + position);
  	    logElement((XMLElement) root.getDOMElement());
    }
    
    // update all the references that may have changed within this activity
    private void updateReferences(Activity a) {
    	// dispatch on the activity's type ID
    	int typeId = a.getTypeID();
    	// Only invoke, reply, receive and onMessage are checked. Any other type ID falls to the
    	// default, and the activity is inserted with its references as they are.
    	switch(typeId) {
    	  case 0 : // invoke
    		  this.updateReferences((Invoke) a);
    		  break;
    	  case 2 : // reply
    		  this.updateReferences((Reply) a);
    	  break;
    	  case 3 : // receive
    		  this.updateReferences((Receive) a);
    		  break;
    	  case 38 : // onMessage
    		  this.updateReferences((OnMessage) a);
    	  break;
    	  default:
    		  //do nothing
    	  
    	}
    }
    
    /**
     * An invoke can name up to three shared definitions: input variable, output variable and
     * partner link. Each one still waiting in a duplicate map is swapped for the analyst version.
     */
    private void updateReferences(Invoke a) {

        String inputVariable = a.getInputVariable();
        if (inputVariable != null && m_duplicatedVariables.containsKey(inputVariable)) {
      	  this.replaceVariable(inputVariable);
        }
        String outputVariable = a.getOutputVariable();
        if (outputVariable != null && m_duplicatedVariables.containsKey(outputVariable)) {
      	  this.replaceVariable(outputVariable);
        }
        String partnerLink = a.getPartnerLink();
        if (partnerLink != null && m_duplicatedPartnerLinks.containsKey(partnerLink)) {
        	this.replacePartnerLink(partnerLink);
        }
    	
    }
    
    /**
     * A receive has one variable and one partner link. Either one is swapped only when its name is
     * still waiting in a duplicate map.
     */
    private void updateReferences(Receive a) {
	    String s = a.getVariable();
	    if (s != null && m_duplicatedVariables.containsKey(s)) {
	  	  this.replaceVariable(s);
	    }
	    String p = a.getPartnerLink();
	    if (p != null && m_duplicatedPartnerLinks.containsKey(p)) {
	    	this.replacePartnerLink(p);
	    }
	
    }
    
    /**
     * Same rule as for receive, applied to the reply's variable and partner link.
     */
    private void updateReferences(Reply a) {
	    String s = a.getVariable();
	    if (s != null && m_duplicatedVariables.containsKey(s)) {
	  	  this.replaceVariable(s);
	    }
	    String p = a.getPartnerLink();
	    if (p != null && m_duplicatedPartnerLinks.containsKey(p)) {
	    	this.replacePartnerLink(p);
	    }
	    
    }
    
    /**
     * Same rule as for receive, applied to the onMessage branch's variable and partner link.
     */
    private void updateReferences(OnMessage a) {
	    String s = a.getVariable();
	    if (s != null && m_duplicatedVariables.containsKey(s)) {
	  	  this.replaceVariable(s);
	    }		    
	    String p = a.getPartnerLink();
	    if (p != null && m_duplicatedPartnerLinks.containsKey(p)) {
	    	this.replacePartnerLink(p);
	    }
	
    }
    
    /**
     * Deletes the merged process's partner link with this name and adds the analyst one after
     * rewriting its prefix. The name is then removed from the duplicate map, so later references
     * to it do nothing. If the merged process has no link by that name, nothing changes and the
     * entry stays.
     */
    private void replacePartnerLink(String s) {
        PartnerLink businessPartnerLink = m_duplicatedPartnerLinks.get(s);
	    if (businessPartnerLink != null) {
	    	List<PartnerLink> partnerLinkList = m_mergedProcess.getPartnerLinks().getPartnerLinks();
	    	Iterator iterator = partnerLinkList.iterator();
	    	while (iterator.hasNext()) {
	    		PartnerLink p = (PartnerLink) iterator.next();
	    		String n = p.getName();
	    		if (n != null && n.equals(s)) {
	    			m_mergedProcess.deletePartnerLink(p);
	    		    updatePartnerLinkNamespaces(businessPartnerLink);
	    		    SyncUtil.addPartnerLink(m_mergedProcess, m_mergedProcess, businessPartnerLink);
	    		    m_duplicatedPartnerLinks.remove(s);
	    			break;
	    		}  
	    	}
	    }
      
    }
    
    /**
     * Works like replacePartnerLink for variables. The first match by name is deleted, the analyst
     * variable is added with rewritten prefixes, and the name leaves m_duplicatedVariables so the
     * swap happens only once.
     */
    private void replaceVariable(String s) {
      Variable businessVariable = m_duplicatedVariables.get(s);
      if (businessVariable != null) {
    	List<Variable> variables = m_mergedProcess.getVariables().getVariables();
    	Iterator iterator = variables.iterator();
    	while (iterator.hasNext()) {
    	  Variable v = (Variable) iterator.next();
    	  String n = v.getName();
    	  if (n != null && n.equals(s)) {
        	m_mergedProcess.deleteVariable(v);
        	updateVariableNamespaces(businessVariable);
        	SyncUtil.addVariable(m_mergedProcess, m_mergedProcess, businessVariable);
        	m_duplicatedVariables.remove(s);
    		  break;
    	  }  
    	}
      }
    }
    
    /**
     * Only the partner link type carries a prefix that needs rewriting. A null result from
     * getNewQName leaves it unchanged.
     */
    private void updatePartnerLinkNamespaces(PartnerLink p) {
    	QName qName = p.getPartnerLinkType();
    	QName newQName = getNewQName(qName);
    	if (newQName != null) {
    	  p.setPartnerLinkType(newQName);
    	}
    }
    
    /**
     * A variable is typed by message type, type or element. Each one is rewritten only when
     * getNewQName finds a prefix mapping, and the others keep their current value.
     */
    private void updateVariableNamespaces(Variable v) {
    	QName messageType = getNewQName(v.getMessageType());
    	if (messageType != null) {
    	  v.setMessageType(messageType);
    	}
    	QName type = getNewQName(v.getType());
    	if (type != null) {
    	  v.setType(type);
    	}
       	QName element = getNewQName(v.getElement());
    	if (element != null) {
    	  v.setElement(element);
    	}
    }
    
    /**
     * Rewrites prefixes across a whole activity tree, depth first. Each activity's own QNames are
     * updated before the recursion into its children. Types other than invoke, reply, receive,
     * catch, throw and onMessage have no QNames handled here.
     */
    private void updateActivityNamespaces(ContainerActivity container) {
    	log("in updateActivityNamespaces");
    	Iterator activities = container.getActivities();
    	while (activities.hasNext()) {
    	  Activity a = (Activity) activities.next();
    	  // dispatch on the activity's type ID
      	  int typeId = a.getTypeID();
      	  log("in activity " + a.getName() + " typeID: " + typeId);
      	  switch(typeId) {
    	    case 0 : // invoke
    		  this.updateNamespace((Invoke) a);
    		  break;
      	    case 2 : // reply
      		  this.updateNamespace((Reply) a);
      	      break;
      	    case 3 : // receive
      		  this.updateNamespace((Receive) a);
      		  break;
      	    case 5 : // catch
      	      this.updateNamespace((Catch) a);
      	    	break;
      	    case 31 : // throw
      	      this.updateNamespace((Throw) a);
      	      break;
      	    case 38 : // onMessage
      		  this.updateNamespace((OnMessage) a);
      	      break;
      	    default:
      	      //do nothing
      	  }
      	  // recursive for containers
      	  if (a instanceof ContainerActivity) {
      		log("recursive update activity: " + a.getName());
      	    updateActivityNamespaces((ContainerActivity) a);
      	  }
    	}
    }
    
    private void updateNamespace(Invoke a) {
    	log("updating activity namespace for " + a.getName());
    	// Port type and event name are rewritten separately, so one can change while the other
    	// keeps its prefix.
    	QName portType = getNewQName(a.getPortType());
    	if (portType != null) {
    	  a.setPortType(portType);
    	}
    	QName eventName = getNewQName(a.getEventName());    			
    	if (eventName != null) {
    	  a.setEventName(eventName);
    	}
    }
    
    private void updateNamespace(Receive a) {
    	log("updating activity namespace for " + a.getName());
    	// Same port type and event name rewrite as for an invoke.
    	QName portType = getNewQName(a.getPortType());
    	if (portType != null) {
    	  a.setPortType(portType);
    	}
    	QName eventName = getNewQName(a.getEventName());    			
    	if (eventName != null) {
    	  a.setEventName(eventName);
    	}
    }
    
    private void updateNamespace(Reply a) {
    	log("updating activity namespace for " + a.getName());
    	// A reply can also carry a fault name, which is rewritten like the port type.
    	QName portType = getNewQName(a.getPortType());
    	if (portType != null) {
    	  a.setPortType(portType);
    	}
    	QName eventName = getNewQName(a.getEventName());
    	if (eventName != null) {
    	  a.setEventName(eventName);
    	}
    	QName faultName = getNewQName(a.getFaultName());
    	if (faultName != null) {
    	  a.setFaultName(faultName);
    	}
    }
    
    private void updateNamespace(OnMessage a) {
    	log("updating activity namespace for " + a.getName());
    	// Same port type and event name rewrite as for an invoke.
    	QName portType = getNewQName(a.getPortType());
    	if (portType != null) {
    	  a.setPortType(portType);
    	}
    	QName eventName = getNewQName(a.getEventName());
    	if (eventName != null) {
    	  a.setEventName(eventName);
    	}
    }
    
    private void updateNamespace(Catch a) {
    	log("updating activity namespace for " + a.getName());
    	// Only the fault name is rewritten for a catch.
    	QName faultName = getNewQName(a.getFaultName());
    	if (faultName != null) {
    	  a.setFaultName(faultName);
    	}
    }
    
    private void updateNamespace(Throw a) {
    	// Only the fault name is rewritten for a throw.
    	QName faultName = getNewQName(a.getFaultName());
    	if (faultName != null) {
    	  a.setFaultName(faultName);
    	}
    }
    
    
	/**
	 * Returns a copy of the QName with its prefix replaced through m_busPrefixMap, keeping the
	 * namespace URI and local part. For example, with ns1 mapped to ns2, {urn:a}ns1:PT becomes
	 * {urn:a}ns2:PT. It returns null for a null QName, an empty prefix or an unmapped prefix, and
	 * callers keep the old value in those cases.
	 */
	private QName getNewQName(QName portType) {
	    if (portType != null) {
	        log("in getNewQName: "+portType.toString());
	    	String prefix = portType.getPrefix();
	        log("original prefix: "+prefix);
	        if (prefix == null) {
	        	log("null prefix");
	        }
	        else if (prefix.equals("")) {
	        	log("empty prefix");
	        }
	        else {
	          String newPrefix = m_busPrefixMap.get(prefix);
	          if (newPrefix != null) {
	            String localPart = portType.getLocalPart();
	            String namespaceURI =portType.getNamespaceURI();
	            log("QueueName change from:  " + prefix + " to: " + newPrefix);
	            QName qName = new QName(namespaceURI, localPart, newPrefix);
	            return qName;
	          }
	        }
	    }
	    return null;
	}      
	    
    
    private void saveXsd(Activity activity) {
    	// Only a non-empty "Label" property is recorded, and the set ignores repeats.
    	String label = SyncUtil.getProperty(activity, LABEL);
    	if (label != null && !label.equals("")) {
    	  log("adding to payloadxsds: activity: " +label );
    	  m_payloadXsds.add(label);
    	}  	
    }
    
    /**
     * Logs both elements' XML before a leaf is replaced, as a trace of each swap.
     */
    private void logReplacement(Activity a, Activity b) {
  	  log("\nReplacing element: ");
	  logElement((XMLElement) a.getDOMElement());
	  log("with: ");
	  logElement((XMLElement) b.getDOMElement());
	  log("\n");
    }
    
    private void logElement(XMLElement element) {
        // Both logging helpers go through the static SyncLogger, not the m_logger field.
        SyncLogger.log(element);    	  
      }
    
    private static void log(String str) {
    	SyncLogger.log(str);
    }

    
    /**
     * Arguments: itBpelFile analystBpelFile [itDirectory analystDirectory outputDirectory logFile [-bpm]]
     */
    
    public static void main(String[] args) throws IOException {
        // With fewer than two arguments, the usage text is logged and nothing is read.
        if (args.length < 2) {
            printUsage();
            return;
        }
        String itBpelFile = args[0];
        String analystBpelFile = args[1];
    		FileInputStream itFis = null;
    		FileInputStream mergeFis = null;
    		FileInputStream analystFis = null;

                try {
                    log(" Merging IT File " + itBpelFile + " with analyst file " + analystBpelFile);
    		itFis = new FileInputStream(itBpelFile);
                // The IT file is opened and parsed twice, so the IT and merged processes are
                // separate model instances of the same file, and edits to the merged one leave the
                // IT one intact.
                mergeFis = new FileInputStream(itBpelFile);
    		analystFis = new FileInputStream(analystBpelFile); 
    		Process itProcess = (new BPELParser(null)).load(itFis);
    		Process analystProcess = (new BPELParser(null)).load(analystFis);
    		Process mergedProcess = (new BPELParser(null)).load(mergeFis);
    		        
    		BPELSync bpelSync;
            // Directories and a log file need at least six arguments; with two to five, the extra
            // ones are ignored and the defaults ("." + separator, output ".") are used. "-bpm" is
            // recognised only as the seventh argument.
            if (args.length > 5) {
              String itDirectory = args[2];
              String analystDirectory = args[3];
              String outputDirectory = args[4];
          
              String log = args[5];
              File logFile = new File(log); 
              bpelSync = new BPELSync( itProcess, analystProcess, mergedProcess, itDirectory, analystDirectory, outputDirectory, logFile);
              if (args.length > 6) {
            	// "-bpm" switches to annotation comparison and stops the merge after the .bpel
            	// file. Any other seventh argument is ignored.
            	if (args[6].equals("-bpm")) {
                  bpelSync.setCompareAnnotations(true);  
                  bpelSync.setBpelOnly(true);  
            	}
              }
            }
            else {
               bpelSync = new BPELSync(itProcess, analystProcess, mergedProcess);
            }
    		log(" Main2 Nowidentifyingdifferences...........");
    		// The addition, deletion and modification maps are only printed here. merge() works
    		// from the markup list and the GUID maps.
    		bpelSync.identifyDifferences();
                log(" The additions to the process are :");
                ITBpel.printAMap(bpelSync.getAdditions());
                log(" The deletions to the process are :");
                ITBpel.printAMap(bpelSync.getDeletions());
                log(" The modifications to the process are :");
                ITBpel.printAMap(bpelSync.getModifications());
                log(" The markups to the process are :");
                List markupList = bpelSync.getMarkupList();
                for (int i = 0; i < markupList.size(); i++) {
              	  Markup markup = (Markup) markupList.get(i);
              	  List markupSegment = markup.getActivitiesList();
              	  for (int j = 0; j < markupSegment.size(); j++) {
              		  Activity activity = (Activity) markupSegment.get(j);
              		  activity.getName();
              		  log("Markup #" +i + ",  Activity #: " + j);
              		  bpelSync.logElement((XMLElement) activity.getDOMElement());
              	  }
                }       
        	bpelSync.merge();
    		
    		
    	}
    	catch (Exception e) {
    		e.printStackTrace();
    	}
    	finally {
    		if (itFis != null) {
    		  itFis.close();
    		}
    		if (mergeFis != null) {
    			mergeFis.close();
    		}
                if (analystFis != null) {
                    analystFis.close();
                }
    	}
    }
    
    /**
     * A process counts as locked when its ITLock property reads "true" in any letter case. Absent
     * or other values count as unlocked.
     */
    private boolean isLockIt(Process activity) {
        String lockProperty = SyncUtil.getProperty(activity, IT_LOCK);
        if (lockProperty != null && lockProperty.equalsIgnoreCase("true")) {
          return true;
        }
        return false;
    }
    
    /**
     * Same ITLock test for a single activity. replaceScope combines it with the process-wide lock.
     */
    private boolean isLockIt(Activity activity) {
        String lockProperty = SyncUtil.getProperty(activity, IT_LOCK);
        if (lockProperty != null && lockProperty.equalsIgnoreCase("true")) {
          return true;
        }
        return false;
      
    }
    
    /**
     * Only mergeComponentType reads this directory, appending the process name with no separator,
     * so the value should end with one.
     */
    public void setITDirectory(String directory) {
    	log("IT directory ="+directory);
    	m_itDirectory = directory;
    }
    
    /**
     * Read by mergeComponentType (no separator added) and writeXsds (separator added before
     * "xsd").
     */
    public void setAnalystDirectory(String directory) {
    	log("analyst directory ="+directory);
    	m_analystDirectory = directory;
    }
    
    private static void printUsage() {
        log("Usage: ");
        log("java oracle.bpa. bpelimport.BPELImporter <old bpel file> <new bpel file>");
    }
    
    /**
     * Parses a date with one- or two-digit month and day, a two-digit year, a 12-hour clock with
     * seconds and an AM/PM marker, using US locale names. A null source returns null without
     * parsing, and text that does not fit throws ParseException.
     */
    static public Calendar parseDate(String source) throws Exception  {
    	Calendar calendar = null;
    	
    	if (source != null) {
	      SimpleDateFormat format = new SimpleDateFormat("M/d/yy h:mm:ss a", Locale.US);
	      calendar = Calendar.getInstance();
	      calendar.setTime(format.parse(source));
    	}
    	
    	return calendar;
	  }
    
    // get the list of deletions to the process. Filled by identifyDifferences()
    public Map getDeletions() {
    	return this.m_deletions;
    }
    /**
     * Filled by identifyDifferences with merged-only container activities, keyed by unique id.
     */
    public Map getAdditions() {
    	return this.m_additions;
    }
    /**
     * Filled by identifyDifferences with containers in both trees whose merged version is newer.
     */
    public Map getModifications() {
    	return this.m_modifications;
    }
    public Map getMarkupMap() {
    	return this.m_markupMap;
    }
    /**
     * The list is read from the IT model each time. After addMarkups, each markup's status shows
     * which anchor placed it.
     */
    public List getMarkupList() {
    	return m_itBpel.getMarkupActivities().getMarkupList();
    }
    public Map getITGeneratedMap() {
    	return this.m_itGeneratedMap;
    }
    public Process getMergedBpel() {
    	return this.m_mergedProcess;
    }
    public Process getITBpel() {
    	return this.m_itBpel.getProcess();
    }
    public Process getAnalystBpel() {
    	return this.m_analystProcess;
    }
    
    /**
     * Of these annotation property names, IT_LOCK, CONDITION and LABEL are read in this class,
     * through SyncUtil.getProperty or the analysis property list.
     */
    public static String IT_LOCK = "ITLock";
    public static String CONDITION = "ConditionExpression";
    public static String GUID = "BusinessId";
    public static String HASHCODE = "HASH_CODE";
    public static String LAST_UPDATED = "LastUpdateDate";
    public static String PATTERN_NAME = "patternName";
    public static String DECISION_SERVICE = "bpelx:decide";
    public static String WORKFLOW = "bpelx:workflow";
    public static String DECISION_SERVICES_FILE = "decisionservices.decs";
    public static String ANNOTATION_FILE = "_Annotations.xml";
    public static String COMPONENT_TYPE_EXT = ".componentType";
    public static String BPELXML = "bpel.xml";
    public static String LABEL = "Label";
    /**
     * Suffixes that writeXsds appends to "processName_label" to find payload schemas.
     */
    private static String INPUT_XSD = "_InputPayload.xsd";
    private static String OUTPUT_XSD = "_OutputPayload.xsd";
    
    /**
     * m_itBpel holds the untouched IT process and m_mergedBpel the merged one. Their maps
     * (activities, scopes, containers, markups) drive every lookup by GUID.
     */
    private ITBpel m_itBpel;
    private ITBpel m_mergedBpel;
    private BufferedWriter m_outputWriter;
    
    /**
     * Defaults for the three-argument constructor. The IT and analyst values end with a separator
     * because mergeComponentType appends the process name directly.
     */
    private String m_itDirectory = "." + File.separator; 
    private String m_analystDirectory = "." + File.separator;
    private String m_outputDirectory = ".";
    private HashMap m_additions = new HashMap();
    private HashMap m_deletions = new HashMap();
    private HashMap m_modifications = new HashMap();
    private HashMap m_markupMap = new HashMap();
    private HashMap m_itGeneratedMap = new HashMap();
    /**
     * Labels of IT activities replaced by analyst ones, added by saveXsd and read by writeXsds.
     */
    private HashSet<String> m_payloadXsds = new HashSet<String>();
    private SyncLogger m_logger;
    /**
     * Set once in init from the IT process. When true, it blocks all analyst changes to IT scopes
     * and makes the merged process keep the ITLock property.
     */
    private boolean m_globalLockIt = false;
    
    private Process m_mergedProcess;
    private Process m_analystProcess;
    /**
     * Maps an analyst prefix to the prefix the merged process uses for the same URL. It is filled
     * by updateNamespaces during setup and read by getNewQName from then on.
     */
    private HashMap<String, String> m_busPrefixMap = new HashMap<String, String>();
    /**
     * Analyst partner links whose names clash with IT ones, keyed by name. Entries leave the map
     * once replacePartnerLink swaps them in.
     */
    private HashMap<String, PartnerLink> m_duplicatedPartnerLinks = new HashMap<String, PartnerLink>();
    /**
     * Analyst variables whose names clash with IT ones, keyed by name. Entries leave the map once
     * replaceVariable swaps them in.
     */
    private HashMap<String, Variable> m_duplicatedVariables = new HashMap<String, Variable>();
    /**
     * When true, output stops at the .bpel file, and replaced IT scopes are marked dirty.
     */
    private boolean m_bpelOnly = false;
    
    // use simple check of annotation syncUp versus time stamp of activity
    private boolean m_useAnnotation = false;
}
