/*
 * Walks a parsed BPEL process tree and sorts its activities. Activities that carry a business
 * identifier go into lookup maps keyed by that identifier. Runs of activities without one are
 * collected as markup segments, anchored to the identified activities around them. load() starts
 * the walk from the process's first activity and recurses through the two parseActivity overloads,
 * filling the instance maps as it goes. The getters and writeOutlineChanges should only be used
 * after load(). setId writes an identifier and date back into an activity's annotation.
 */
package oracle.bpa.sync;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.BPELParser;
import oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.extensions.annotation.iface.Analysis;
import oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.extensions.annotation.iface.Annotation;
import oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.extensions.annotation.iface.Pattern;
import oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.extensions.annotation.iface.Property;
import oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.spec.iface.Activity;
import oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.spec.iface.ContainerActivity;
import oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.spec.iface.Scope;
import oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.spec.iface.Sequence;
import oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.spec.iface.SwitchCase;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Each instance wraps one process; every map and segment list below starts empty and is filled
 * only by the parseActivity walk.
 */
public class ITBpel
{
  /**
   * Only stores the process; nothing is parsed until load() is called.
   */
  public ITBpel(oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.spec.iface.Process process)
  {
    m_process = process;
  }

  /**
   * Running this a second time adds to the existing state: map entries are overwritten, and the
   * lists in m_iTGeneratedMap gain repeated activities.
   */
  public void load()
  {
    parseTopLevel();
  }

  //writes the BPEL to the Log file
  public void writeToFile()
  {
    // The cast assumes the parser built its DOM from the Oracle XMLElement implementation; any
    // other element type throws ClassCastException.
    XMLElement e = (XMLElement)m_process.getDOMElement();
    logElement(e);
  }

  //writes the BPEL to an OutputStream associated with a File.
  public void writeToFile(OutputStream os) throws Exception
  {
    XMLElement e = (XMLElement)m_process.getDOMElement();
    // The element is printed in UTF-8; the stream is neither flushed nor closed here, so the
    // caller keeps ownership of it.
    e.print(os, UTF8);
  }

  public void parseTopLevel()
  {
    log("Begin printing for: " + m_process.getName());
    // Only the first top-level activity is walked; if the process has no activities, next() throws
    // NoSuchElementException.
    Iterator children = m_process.getActivities();
    Activity topSequence = (Activity)children.next();//get the sequence
    log("top sequence name " + topSequence.getName());
    // The walk starts at rank 0 with no previous container.
    parseActivity(m_process, topSequence, 0, null);
  }

  //checks for embedded subprocess
  private boolean isSubprocess(Activity activity)
  {
    // A missing property counts as false, and the match ignores case, so "TRUE" also marks a
    // subprocess.
    String sub = SyncUtil.getProperty(activity, "EmbeddedSubprocess");
    if(sub != null && sub.equalsIgnoreCase("true"))
    {
      return true;
    }
    else 
      return false;
  }
  

  /**
   * Returns how many following siblings in root were absorbed into a markup run, so the caller's
   * loop can jump past them; identified activities and unidentified leaves return 0.
   */
  public int parseActivity(ContainerActivity root, Activity activity, int rank, Activity prevActivity) {
        log("Begin printing for: " + activity.getName());
        String guid = addToMap(activity);
        // A non-null identifier means the activity is recorded and, if it is a container, its
        // children are walked.
        if (guid != null) {//it's a BPMN activity
            if (activity instanceof ContainerActivity) {
                addToContainerMap((ContainerActivity)activity);
            } 

            // Scopes are recorded in the scope map and their children are not walked; embedded
            // subprocess scopes instead fall through and are traversed like any other container.
            if (activity instanceof Scope && (!isSubprocess(activity))) {
                addToScopeMap(activity, prevActivity);
            } else if (activity instanceof ContainerActivity) {
                //check for container activity, skip activity if a scope
                log(activity.getName() + " is a container");
                List activitiesList = ((ContainerActivity)activity).getActivityList();
                int i = 0;
                int skip = 0;
                Activity prev = null;
                // Each pass advances by one (the i++ below) plus the returned skip. For children
                // [A, M, L1, L2, B] where only A and B have identifiers, M returns 2 at i=1, so
                // the next index is 1+1+2=4, which is B.
                for (i = 0; i < activitiesList.size(); i = i + skip) {
                    Activity a = (Activity)activitiesList.get(i);
                    log(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>child name " +  a.getName());
                    skip = parseActivity((ContainerActivity)activity, a, i, prev);
                    if (a instanceof ContainerActivity) {
                      log(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>Container child name " +  a.getName());
                      // prev tracks the latest container sibling, whether identified or not, so
                      // that the next unidentified container can anchor its markup after it.
                      prev = a;
                    }
                    i++;
                }
            } else {
                log(activity.getName() + " is a leaf.");
            }
            return 0;
        } else {
            // An unidentified container starts a markup run that may swallow the siblings after
            // it.
            if (activity instanceof ContainerActivity) {
                log(activity.getName() + " is a Markup container");
                addToMarkupMap(root, activity, prevActivity);
                // rank+1 is the index just after this activity in root's list, so scanning starts
                // at the next sibling.
                int i = addToMarkupActivities(root, activity, prevActivity, rank+1);
                log("found a list of " + i + " activities for this markup");                

                return i;
            } else { //activity ended in markup
                // An unidentified leaf is stored under its parent, together with its position
                // among the parent's children.
                addToItMap(root, activity, rank);
            } 
        }
        
        return 0;
  }


  /**
   * Handles the single top-level activity. It mirrors the container overload, but an unidentified
   * activity here is ignored and returns 0. Its children are walked through the container overload
   * because of the cast below.
   */
  public int parseActivity(oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.spec.iface.Process root, Activity activity, int rank, Activity prevActivity) {
        log("Begin printing for: " + activity.getName());
        String guid = addToMap(activity);
        if (guid != null) { //it's a BPMN activity
            if (activity instanceof ContainerActivity) {
                addToContainerMap((ContainerActivity)activity);
            } 

            if ((activity instanceof Scope) && (!isSubprocess(activity))) {
                addToScopeMap(activity, prevActivity);
            } else if (activity instanceof ContainerActivity) {
                //check for container activity, skip activity if a scope
                log(activity.getName() + " is a container");
                List activitiesList = ((ContainerActivity)activity).getActivityList();
                int i = 0;
                int skip = 0;
                Activity prev = null;
                for (i = 0; i < activitiesList.size(); i = i + skip) {
                    Activity a = (Activity)activitiesList.get(i);
                    log(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>child name " +  a.getName());
                    skip = parseActivity((ContainerActivity)activity, a, i, prev);
                     if (a instanceof ContainerActivity) {
                      log(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>Container child name " +  a.getName());
                      prev = a;
                    }
                    i++;
                }
            } else {
                log(activity.getName() + " is a leaf.");
            }
            return 0;
        }
        
        return 0;
  }

  private void addToItMap(ContainerActivity root, Activity activity, int rank)
  {
      // Entries are grouped under the parent's identifier, so all unidentified leaves of one
      // container share one list, in the order they were found.
      String mapKey = SyncUtil.getUniqueIdentifier(root);
      log("Attempting to add " + activity.getName() + " to " + root.getName() + " at rank " + rank);
      if (mapKey == null) {
        log("Warning: container guid is null");
        // Falling back to the name means two unidentified containers with the same name share a
        // single list.
        mapKey = root.getName();
      }
      List mapList;
      if (m_iTGeneratedMap.containsKey(mapKey)) {
        mapList = (List)m_iTGeneratedMap.get(mapKey);
      } else {
        mapList = new ArrayList();
        m_iTGeneratedMap.put(mapKey, mapList); 
      }
      mapList.add(activity);

      // The rank is the child index the caller passed in; it is keyed by the activity object
      // itself, not by any identifier.
      m_iTRankMap.put(activity, (new Integer(rank)));
  }

  private void addToMarkupMap(ContainerActivity root, Activity activity, Activity prevActivity)
  {
    String containerKey = SyncUtil.getUniqueIdentifier(root);
    String mapKey = null;
    if (!(activity instanceof ContainerActivity))
      return;
      
    // With no previous container the key stays null. HashMap accepts a null key, so each such
    // markup container replaces the last one stored under null.
    if (prevActivity != null) {
      mapKey = SyncUtil.getUniqueIdentifier(prevActivity);
    }
    if (containerKey == null) {
        log("Warning: container guid is null");
    }
    // The key is the preceding container's identifier, so a later markup after the same container
    // overwrites the earlier entry.
    m_markupMap.put(mapKey, activity);
  }

  /**
   * Builds two segments starting from the unidentified container activity. The merge segment takes
   * every sibling up to the next identified one. The upload segment takes only markup scopes, and
   * Sequence or SwitchCase containers holding markup. prevActivity's identifier becomes the start
   * anchor, and the first identified sibling becomes the end anchor.
   */
  private int addToMarkupActivities(ContainerActivity root, Activity activity, Activity prevActivity, int nextIndex) {
      List activities = root.getActivityList();
      int skip = 0;
      
      List<Activity> mergeMarkupSegment = new ArrayList<Activity>();
      List<Activity> uploadMarkupSegment = new ArrayList<Activity>();
      addToMergeMarkupSegment(mergeMarkupSegment, activity);
      addToUploadMarkupSegment(uploadMarkupSegment, activity);

      String startGuid = SyncUtil.getUniqueIdentifier(prevActivity);
      String parentGuid = SyncUtil.getUniqueIdentifier(root);
      int parentTypeId = root.getTypeID();
      
      // skip counts only the unidentified siblings passed over, so the caller resumes exactly at
      // the end anchor.
      for (int i=nextIndex; i<activities.size(); i++) {
          Activity a = (Activity)activities.get(i);
          
          String endGuid = SyncUtil.getUniqueIdentifier(a);
          if (endGuid != null) {
              // The merge segment is always recorded once an end anchor is found, even if it holds
              // only the starting activity.
              m_markupActivities.addMarkup(mergeMarkupSegment, startGuid, endGuid, parentGuid, root.getTypeID());
              
              // No upload markup is recorded when the end anchor is a start-event scope, or when
              // root's parent is flagged Generated.
              if (!(isStartEvent(a)) && !isInGeneratedBranch(root)) {
                  // For Sequence and SwitchCase activities the start anchor is dropped, and only
                  // the end anchor bounds the upload segment.
                  if ((activity instanceof SwitchCase) || (activity instanceof Sequence))
                      addUploadMarkup(uploadMarkupSegment, null, endGuid, parentGuid, parentTypeId);
                  else
                      addUploadMarkup(uploadMarkupSegment, startGuid, endGuid, parentGuid, parentTypeId);
              }

              return skip;
          }
          else {
              addToMergeMarkupSegment(mergeMarkupSegment, a);
              addToUploadMarkupSegment(uploadMarkupSegment, a);
          }
          skip++;
      }

      // Reached only when no later sibling has an identifier: the segment runs to the end of the
      // list, with a null end anchor.
      m_markupActivities.addMarkup(mergeMarkupSegment, startGuid, null, parentGuid, parentTypeId);
      // instanceof is false for null, so a missing previous container never counts as an end
      // event, and upload markup is still added.
      if (!(isEndEvent(prevActivity)) && !isInGeneratedBranch(root)) {
          // In this open-ended case, Sequence and SwitchCase activities pass the start identifier
          // in the end-anchor position with a null start.
          if ((activity instanceof SwitchCase) || (activity instanceof Sequence))
              addUploadMarkup(uploadMarkupSegment, null, startGuid, parentGuid, parentTypeId);
          else
              addUploadMarkup(uploadMarkupSegment, startGuid, null, parentGuid, parentTypeId);
      }

      // Here skip equals the number of siblings after the activity, so the caller's loop moves
      // past the end of the list.
      return skip;
  }

  private void addUploadMarkup(List<Activity> markupSegment, String startGuid, String endGuid, String parentGuid, int parentTypeId) {
      log("adding markup for " + markupSegment.size() + " activities");
      // Empty upload segments are not recorded; upload segments go to m_bpmnActivities, separately
      // from the merge segments.
      if (markupSegment != null && markupSegment.size() > 0)
          m_bpmnActivities.addMarkup(markupSegment, startGuid, endGuid, parentGuid, parentTypeId);
  }

  private void addToUploadMarkupSegment(List<Activity> uploadMarkupSegment, Activity activity) {
      // Sequence and SwitchCase containers are added whole, and only if they hold markup. Other
      // activities are added only when they are markup scopes themselves.
      if ((activity instanceof SwitchCase) || (activity instanceof Sequence)) {
          addUploadContainerSegment(uploadMarkupSegment, (ContainerActivity)activity);
      } else if (isMarkup(activity)) {
          log(activity.getName() + " is a markup activity");
          uploadMarkupSegment.add(activity);
      }
  }

  private void addUploadContainerSegment(List<Activity> markupSegment, ContainerActivity activity) {
      List<Activity> activities = activity.getActivityList();
      
      boolean hasMarkup = false;
      // An empty container never counts as holding markup.
      if (activities.size() > 0) {
          Activity a = activities.get(0);
          int typeId = a.getTypeID();
          // a leading container of type 20 wraps the actual children
          if (typeId == 20)
              activities = ((ContainerActivity) a).getActivityList();
          
          // Only one level of children is checked, after the optional unwrap, and the search stops
          // at the first markup scope found.
          for (Activity a1: activities) {
              if (isMarkup(a1)) {
                  hasMarkup = true;
                  break;
              }
          }
      }
      
      if (hasMarkup)
          markupSegment.add(activity);
  }

  /**
   * Only scopes can be markup: a scope qualifies when its pattern is MARKUP.
   */
  public static boolean isMarkup(Activity activity) {
      if (activity instanceof Scope)
          return SyncUtil.isPattern((Scope) activity, MARKUP);
      return false;
  }

  private void addToMergeMarkupSegment(List<Activity> mergeMarkupSegment, Activity activity) {
      mergeMarkupSegment.add(activity);
  }

  private boolean isInGeneratedBranch(Activity activity) {
      // The property is read from the activity's parent, not from the activity; callers pass root,
      // so root's parent decides. The cast requires that parent to be a container.
      ContainerActivity parent = (ContainerActivity)activity.getParentActivity();

      String value = SyncUtil.getProperty(parent, GENERATED);
      if (value != null && value.equalsIgnoreCase("true"))
        return true;
      else 
        return false;
  }

  private boolean isStartEvent(Activity activity) {
      // Non-scopes, including null, are never start events.
      if (activity instanceof Scope)
          return SyncUtil.isPattern((Scope) activity, START_EVENT);
      return false;
  }

  private boolean isEndEvent(Activity activity) {
      // Non-scopes, including null, are never end events.
      if (activity instanceof Scope)
          return SyncUtil.isPattern((Scope) activity, END_EVENT);
      return false;
  }

  //Returns the GUID for the activity, or null if it has none
  private String addToMap(Activity activity)
  {
    log("addtoMap: " + activity.getName());
    log("  Printing annotation");
    String guid = null;
    String timeStamp = null;
    if(activity == null)
    {
      return null;
    }

    // Both the identifier and the timestamp come from the activity's annotation through SyncUtil.
    // An activity with a duplicate identifier replaces the earlier one in both maps.
    guid = SyncUtil.getUniqueIdentifier(activity);
    timeStamp = SyncUtil.getLastUpdateDate(activity);
    if (guid == null) {
        log("Guid is null, assuming user generated activity");
        return null;
    }
    
    // The timestamp map gets an entry only when a last-update date exists, so it can hold fewer
    // keys than the activity map.
    if(timeStamp == null)//only a guid
    {
      log("Adding to activity map: " + guid);
      m_activityMap.put(guid, activity);
    }
    else
    {
      log("Adding to timestamp map and acitivty map: " + guid + ", " + timeStamp);
      m_timeStampMap.put(guid, timeStamp);
      m_activityMap.put(guid, activity);
    }
    return guid;
  }

  private void logElement(XMLElement e)
  {
    SyncLogger.log(e);
  }

  /**
   * Logs the two identifier-keyed maps, timestamps first.
   */
  private void printAllMaps()
  {
    printTimeStampMap();
    printActivityMap();
  }

  private void printTimeStampMap()
  {
    log("printing timeStampMap");
       Set guidSet = m_timeStampMap.keySet();
       Iterator iterator = guidSet.iterator();
       while(iterator != null && iterator.hasNext())
       {
         String key = (String)iterator.next();
         String value = (String)m_timeStampMap.get(key);
         log("pair: " + key + " " + value);
       }
  }
  
  private void printActivityMap()
  {
       log("printing activityMap");
       Set guidSet = m_activityMap.keySet();
       Iterator iterator = guidSet.iterator();
       while(iterator != null && iterator.hasNext())
       {
         String key = (String)iterator .next();
         Activity value = m_activityMap.get(key);
         log("pair: " + key + ", " + value.getName());
       }
  }

  /**
   * Expects String keys and Activity values, such as the activity or scope map; other shapes throw
   * ClassCastException.
   */
  public static void printAMap(Map mapToPrint)
  {
       Set guidSet = mapToPrint.keySet();
       Iterator iterator = guidSet.iterator();
       while(iterator.hasNext())
       {
         String key = (String)iterator.next();
         Activity value = (Activity)mapToPrint.get(key);
         log("pair: " + key + ", " + value.getName());
       }
  }

  /**
   * Expects the shape of m_iTRankMap (Activity to Integer); despite the "GUID" label, it logs each
   * activity's name.
   */
  public static void printRankMap(Map mapToPrint)
  {
       Set guidSet = mapToPrint.keySet();
       Iterator iterator = guidSet.iterator();
       while(iterator.hasNext())
       {
         Activity key = (Activity)iterator.next();
         Integer value = (Integer)mapToPrint.get(key);
         log("GUID : " + key.getName() + " rank " + value.intValue());
       }
  }

  /**
   * Logs each parent key with the unidentified leaves collected under it.
   */
  public void printITGeneratedMap()
  {
       Set guidSet = m_iTGeneratedMap.keySet();
       Iterator iterator = guidSet.iterator();
       while(iterator.hasNext())
       {
         String containerKey = (String)iterator.next();
         log(" The activity map for activity " + containerKey);
         List<Activity> value = (List)m_iTGeneratedMap.get(containerKey);
         Iterator itActivities = value.iterator();
         while(itActivities.hasNext())
         {
           Activity listActivity = (Activity)itActivities.next();
           log(" The activity in the said activity is " + listActivity.getName());
         }
       }
  }
  
  /**
   * All diagnostics in this class go through SyncLogger.
   */
  private static void log(String s)
  {
    SyncLogger.log(s);
  }
    

  public oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.spec.iface.Process getProcess()
  {
    return m_process;
  }

  /**
   * This getter and the ones below return the live maps, not copies, so changes made by callers
   * alter this instance's state.
   */
  public Map getScopeTimeStampMap()
  {
    return m_scopeTimeStampMap;
  }




  public Map getScopeMap() {
      return m_scopeMap;
  }

  public Map getContainerTimeStampMap() {
      return m_containerTimeStampMap;
  }

  public Map getMarkupMap()
  {
    return m_markupMap;
  }

  public Map getContainerMap() {
      return m_containerMap;
  }

  public Map getActivityMap() {
      return m_activityMap;
  }

  public Map getTimeStampMap()
  {
    return m_timeStampMap;
  }

  public Map getITGeneratedMap()
  {
    return m_iTGeneratedMap;
  }

  public Map getITRankMap()
  {
    return m_iTRankMap;
  }

    /**
     * Mirrors addToMap, but into the container maps; callers here ignore the returned identifier.
     */
    private String addToContainerMap(ContainerActivity activity) {
        String guid = null;
        String timeStamp = null;

        guid = SyncUtil.getUniqueIdentifier(activity);
        timeStamp = SyncUtil.getLastUpdateDate(activity);
        if (guid == null) {
            log("Guid is null, assuming user generated activity");
            return null;
        }
    
        if(timeStamp == null)//only a guid
        {
            log("Adding to container map for null lastupdateddate");
            m_containerMap.put(guid, activity);
        }
        else
        {
            log("Adding to timestamp map: " + guid + ", " + timeStamp);
            m_containerTimeStampMap.put(guid, timeStamp);
            m_containerMap.put(guid, activity);
        }
        return guid;
  }


    /**
     * Mirrors addToMap, but into the scope maps; scopes reaching this method also went through
     * addToContainerMap first when they are containers.
     */
    private String addToScopeMap(Activity activity, Activity prevActivity) {
        log("addto Scope Map: " + activity.getName());
        String guid = null;
        String timeStamp = null;

        guid = SyncUtil.getUniqueIdentifier(activity);
        timeStamp = SyncUtil.getLastUpdateDate(activity);
        if (guid == null) {
            log("Guid is null, assuming user generated activity");
            return null;
        }
    
        if(timeStamp == null) //only a guid
        {
            log("add to scopemap: " + guid);
            m_scopeMap.put(guid, activity);
        }
        else
        {
            log("Adding to timestamp map and scopeMap: " + guid + ", " + timeStamp);
            m_scopeTimeStampMap.put(guid, timeStamp);
            m_scopeMap.put(guid, activity);
        }
        return guid;
  }

    public MarkupActivities getMarkupActivities()
    {
        return m_markupActivities;
    }

    /**
     * Holds the upload segments built from markup scopes.
     */
    public List getBpmnMarkupList() {
        return m_bpmnActivities.getMarkupList();
    }

    /**
     * Holds the merge segments, each spanning every unidentified activity between two anchors.
     */
    public List getMarkupList() {
        return m_markupActivities.getMarkupList();
    }

    /**
     * Writes an outlinechanges root element with one activity element per named activity across
     * all merge segments, in segment order. Activities with an empty name are expanded through
     * addInnerScope if they are containers, and are otherwise dropped.
     */
    public void writeOutlineChanges(String outlinechangesfilename) {
        XMLDocument outlineChangesXML = new XMLDocument();
        
        Element parElement = outlineChangesXML.createElement("outlinechanges");
        outlineChangesXML.appendChild(parElement);
        
        List markupList = this.getMarkupList();
        
        for (int i=0; i<markupList.size(); i++) {
            Markup markup = (Markup)markupList.get(i);
            List markupSegment = markup.getActivitiesList();
            
            for (int j=0; j<markupSegment.size(); j++) {
                Activity activity = (Activity)markupSegment.get(j);

                if (activity != null) {
                    String actName = activity.getName();
                    if (actName != null && !actName.equals("")) {
                        log("Markup[" + i + "," + j + "]: " + actName);
                        
                        Element childElement = outlineChangesXML.createElement("activity");
                        childElement.setAttribute("name", actName);
                        parElement.appendChild(childElement);
                    } else {
                        if (activity instanceof ContainerActivity) {
                            addInnerScope(outlineChangesXML, parElement, (ContainerActivity)activity);
                        }
                    }
                }
            }
        }
        
        try {
            // A write failure is printed by writeDocumentToFile and then only printed again here,
            // so the caller of this method never sees it.
            writeDocumentToFile(outlinechangesfilename, outlineChangesXML);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Emits the container's own name if it has one. It then recurses into child containers unless
     * the container is a Scope, so a scope's contents are never listed. Leaf children are never
     * emitted.
     */
    private void addInnerScope(XMLDocument outlineChangesXML, Element parElement, ContainerActivity activity) {
        log("in addInnerScope:");
        String name = activity.getName();
        if (name != null && !name.equals("")) {
            log("Markup in inner scope: " + name);
                        
            Element childElement = outlineChangesXML.createElement("activity");
            childElement.setAttribute("name", name);
            parElement.appendChild(childElement);
        }
        
        if (!(activity instanceof Scope)) {
            log("traversing thru in addInnerScope:");
            List activities = activity.getActivityList();
            for (int i=0; i<activities.size(); i++) {
                Activity a = (Activity)activities.get(i);
                if (a != null) {
                    if (a instanceof ContainerActivity) {
                        addInnerScope(outlineChangesXML, parElement, (ContainerActivity)a);
                    }
                }
            }
        }
    }

    /**
     * IOExceptions from writing are printed and passed on to the caller.
     */
    public static void writeDocumentToFile(String filename, XMLDocument adocument) throws IOException
    {
       FileOutputStream fos = null;
       try {
         // The declaration is set to version 1.0 with UTF-8 encoding; because FileOutputStream is
         // opened without append, an existing file is overwritten.
         adocument.setVersion("1.0");
         adocument.setEncoding("UTF-8");
         File file = new File(filename);
         if (!file.exists()) {
           file.createNewFile();
         }
         fos = new FileOutputStream(file);
         adocument.print(fos);
         fos.close();
       } catch (IOException e) {
         e.printStackTrace();
         throw e;
       } finally {
         if (fos != null)
           fos.close();
       }
    }

  private static final String UTF8 = "UTF-8";
  /**
   * Filled only for scopes that are not embedded subprocesses and that carry a last-update date.
   */
  private Map<String, String> m_scopeTimeStampMap = new HashMap();//scope mapKey--> last updated time stamp
  private Map<String, Activity> m_scopeMap = new HashMap();//scope mapKey --> activity
  private Map<String, Activity> m_containerMap = new HashMap();  //map of container found in BPEL
  /**
   * Container identifier mapped to its last-update date, for containers that have one.
   */
  private Map<String, String> m_containerTimeStampMap = new HashMap();  
  private Map m_markupMap = new HashMap();  //guid of previous container --> markup container
  private Map m_timeStampMap = new HashMap();  //mapkey --> last updated time stamp
  private Map<String, Activity> m_activityMap = new HashMap();//activity mapKey --> activity
  /**
   * Parent identifier, or the parent's name when it has none, mapped to the list of unidentified
   * leaf activities under it.
   */
  private Map m_iTGeneratedMap = new HashMap();
  /**
   * Unidentified leaf activity mapped to its boxed index in its parent's child list.
   */
  private Map m_iTRankMap = new HashMap();
  
  private oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.spec.iface.Process m_process;//top level element in bpel
  
  public static String GUID = "BusinessId";
  public static String HASHCODE = "HASH_CODE";
  public static String MAIN_SEQ_GUID = "main_seq";
  public static String LAST_UPDATED = "LastUpdateDate";
  public static String START_EVENT = "StartEvent";
  public static String END_EVENT = "EndEvent";
  public static String GENERATED = "Generated";
  /**
   * Pattern name that makes a scope a markup activity; setId replaces it on activities it tags.
   */
  public static final String MARKUP = "bpelx:Markup";
  
  /**
   * Collects the merge segments, which include every unidentified activity in a run.
   */
  private MarkupActivities m_markupActivities = new MarkupActivities();
  /**
   * Collects the upload segments, which hold only the markup-bearing activities of a run.
   */
  private MarkupActivities m_bpmnActivities = new MarkupActivities();

    /**
     * Takes the BPEL location and the output path as the first two arguments, with an optional log
     * file as the third. With fewer than two arguments the built-in defaults are used, and a lone
     * argument is ignored.
     */
    public static void main(String[] args) {
        String localFile = "file:/scratch/devuser/view_storage/devuser_view/pcbpel/bpa/test/sync/LoanFlow/it_add_branch/LoanFlow.bpel";
        String outlineFile = "/scratch/devuser/view_storage/devuser_view/pcbpel/bpa/test/outlinechanges.xml";
        if (args.length > 1) {
            localFile = args[0];
            outlineFile = args[1];

            if (args.length > 2) {
                File file = new File(args[2]);
                // Any existing log file is replaced by an empty one before the SyncLogger is
                // constructed with it; the instance itself is not kept.
                if (file.exists())
                    file.delete();
                try {
                    file.createNewFile();
                    new SyncLogger(file);
                } catch(IOException ie) {
                    ie.printStackTrace();
                }
            }
        }

        try {
            // Parses the process, walks it, and writes the outline of merge-segment activity
            // names.
            oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.spec.iface.Process localProcess = new BPELParser(null).load(localFile);
            ITBpel localBpel = new ITBpel(localProcess);
            localBpel.load();
            localBpel.writeOutlineChanges(outlineFile);

        } catch (Exception ex) {
          ex.printStackTrace();
        }
  }


    
    /**
     * Returns the value of the first BusinessProcessIdentifier property in the process's analysis
     * annotation, or null if the annotation, the analysis or the property is missing.
     */
    public String getProcessId() {
        String guid = null;
        Annotation annotation = m_process.getAnnotation();
        if (annotation != null) {
            Analysis analysisAnnotation = annotation.getAnalysis();
            if (analysisAnnotation != null) {
                List annotationProperties = analysisAnnotation.getProperties();
                for (int i=0; i<annotationProperties.size(); i++) {
                     Property annotationProperty = (Property)annotationProperties.get(i);
                     if ("BusinessProcessIdentifier".equals(annotationProperty.getName())) {
                         guid = annotationProperty.getValue();
                         break;
                     }
                }
            }
        }
        return guid;
    }

    /**
     * Unlike getProcessId, this does not stop early, so the last MainProcessFlag property wins.
     * Only the exact, case-sensitive value "true" yields true; anything missing yields false.
     */
    public boolean isMainProcess() {
        String mainprocess = "false";
        Annotation annotation = m_process.getAnnotation();
        if (annotation != null) {
            Analysis analysisAnnotation = annotation.getAnalysis();
            if (analysisAnnotation != null) {
                List annotationProperties = analysisAnnotation.getProperties();
                for (int i=0; i<annotationProperties.size(); i++) {
                     Property annotationProperty = (Property)annotationProperties.get(i);
                     if ("MainProcessFlag".equals(annotationProperty.getName())) {
                         mainprocess = annotationProperty.getValue();
                     }
                }
            }
        }
        return mainprocess.equals("true");
    }

    /**
     * Makes sure the activity has an annotation and an analysis, creating them in the activity's
     * own document if needed. It then appends BusinessId and LastUpdateDate properties. Existing
     * properties are not removed here, so calling it twice adds a second pair.
     */
    public static void setId(Activity activity, String businessId, String lastUpdateDate) {
        Document doc = activity.getDOMElement().getOwnerDocument();
        Annotation annotation = activity.getAnnotation();
        BPELParser parser = activity.getBPELParser();
        if (annotation == null) {
            annotation = (Annotation)parser.createImplementation(Annotation.class);
            annotation.createDOMElement(doc, true);
            activity.setAnnotation(annotation);
        }
        Pattern pattern = annotation.getPattern();
        // Renaming the MARKUP pattern means isMarkup no longer reports this activity as markup.
        if (pattern != null && pattern.getPatternName() != null &&
            pattern.getPatternName().equals(MARKUP))
            pattern.setPatternName("bpelx:automated");
        Analysis analysisAnnotation = annotation.getAnalysis();
        if (analysisAnnotation == null) {
            analysisAnnotation = (Analysis)parser.createImplementation(Analysis.class);
            analysisAnnotation.createDOMElement(doc, true);
            annotation.setAnalysis(analysisAnnotation);
        }
        Property annotationProperty = (Property)parser.createImplementation(Property.class);
        annotationProperty.createDOMElement(doc, true);
        annotationProperty.setName("BusinessId");
        annotationProperty.setValue(businessId);
        analysisAnnotation.addProperty(annotationProperty);
        annotationProperty = (Property)parser.createImplementation(Property.class);
        annotationProperty.createDOMElement(doc, true);
        annotationProperty.setName("LastUpdateDate");
        annotationProperty.setValue(lastUpdateDate);
        analysisAnnotation.addProperty(annotationProperty);
    }
}
