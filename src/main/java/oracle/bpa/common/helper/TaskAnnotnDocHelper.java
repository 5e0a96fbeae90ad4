package oracle.bpa.common.helper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import oracle.bpa.common.data.PatternAnnotnData;
import oracle.bpa.common.exception.BpaException;
import oracle.bpa.common.exception.BpaExceptionIndex;
import oracle.bpa.common.log.BpaDiagnosticService;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;
import org.xml.sax.SAXException;

/**
 * Wraps an in-memory annotations document. Its root element is "annotations", which holds category
 * elements. Each category holds "property" children, except the "assignments" category, which
 * holds "pattern" children.
 */
public class TaskAnnotnDocHelper {

  //XML document for the task
  private XMLDocument xmlDocument = null;
  //element annotation from the document
  private Element annotations = null;

  private static final String ASSIGNMENT = "assignments";

  /**
   * Constructor.
   * This creates the actual document in memory
   **/
  public TaskAnnotnDocHelper() {
    xmlDocument = new XMLDocument();
    annotations = xmlDocument.createElement("annotations");
    xmlDocument.appendChild(annotations);
  }

  /**
   * Constructor
   * @param doc
   * This takes in the documetn of type XMLDoocument
   */
  public TaskAnnotnDocHelper(XMLDocument doc) {
    xmlDocument = doc;
    // The root must be the document's first child node. If that node is absent, construction still
    // completes and the problem is only logged.
    annotations = (Element)xmlDocument.getChildNodes().item(0);
    if(annotations == null) {
      BpaException exception = new BpaException(BpaExceptionIndex.BPA_EXPORT_TASK_ANNOTN_DOCUMENT_ERROR);
      BpaDiagnosticService.log(BpaDiagnosticService.EXPORTCOMPONENT,  BpaDiagnosticService.ERRORS, exception);
      BpaDiagnosticService.log(BpaDiagnosticService.EXPORTCOMPONENT,  BpaDiagnosticService.DEBUG,
          "The TaskAnnotationDocument presented does not have an annotation " +
          "top level element. Check the format of the document");
    }
  }

  /**
   * constructor : Takes the task file path as parameter; the annotations are
   * read from the matching _Annotations.xml file
   * @param taskFilePath
   */
  public TaskAnnotnDocHelper(String taskFilePath) {
    // Derives the annotations file from the task file, e.g. "tasks/Approve.task" becomes
    // "tasks/Approve_Annotations.xml". The task path must contain a '.', otherwise substring gets
    // -1 and throws.
    String path =
      taskFilePath.substring(0, taskFilePath.lastIndexOf("."))+"_Annotations.xml";
    System.out.println("TaskFilePath = "+taskFilePath);
    System.out.println("Path = "+path);
    DOMParser dom = new DOMParser();
    // If reading or parsing fails, xmlDocument stays null. After that, getters return empty
    // results, add methods do nothing, getDocument returns null and writeToFile throws.
    try (FileInputStream ins = new FileInputStream(new File(path))) {
      dom.parse(ins);
      xmlDocument = dom.getDocument();
      annotations = (Element)xmlDocument.getChildNodes().item(0);
    } catch(IOException e) {
      BpaException exception = new BpaException(BpaExceptionIndex.BPA_EXPORT_TASKANNOTN_FILE_NOT_FOUND);
      BpaDiagnosticService.log(BpaDiagnosticService.EXPORTCOMPONENT, BpaDiagnosticService.ERRORS, exception);
      BpaDiagnosticService.log(BpaDiagnosticService.EXPORTCOMPONENT, BpaDiagnosticService.DEBUG,
        "The TaskAnnotationDocument is not available in the path specified or " +
        "the path is incorrectly formulated");
    } catch(SAXException e) {
        BpaException exception = new BpaException(BpaExceptionIndex.BPA_EXPORT_TASKANNOTN_FILE_PARSE_ERROR);
        BpaDiagnosticService.log(BpaDiagnosticService.EXPORTCOMPONENT, BpaDiagnosticService.ERRORS, exception);
      BpaDiagnosticService.log(BpaDiagnosticService.EXPORTCOMPONENT, BpaDiagnosticService.DEBUG,
          "The TaskAnnotationDocument cannot be parsed. Check the format of " +
          "the document");
    }
    // This check also runs after a failed read, so a missing file logs both errors.
    if(annotations == null) {
      BpaException exception = new BpaException(BpaExceptionIndex.BPA_EXPORT_TASK_ANNOTN_DOCUMENT_ERROR);
      BpaDiagnosticService.log(BpaDiagnosticService.EXPORTCOMPONENT,  BpaDiagnosticService.ERRORS, exception);
      BpaDiagnosticService.log(BpaDiagnosticService.EXPORTCOMPONENT,  BpaDiagnosticService.DEBUG,
          "The TaskAnnotationDocument presented does not have an annotation " +
          "top level element. Check the format of the document");
    }
  }


  /**
   * This method is used to add a new xml element to the document
   * @param category : Category under which to put the new property
   * @param name : Name of the property to be added
   * @param value : Value of the property 
   */
  public void addProperty(String category, String name, String value) {
    Element categoryElement =null;
    boolean categoryExists = false;
    if(xmlDocument!=null) {
      // The root is read again from the document on every call rather than taken from the field.
      annotations = (Element)xmlDocument.getFirstChild();
      if(annotations == null) {
        BpaException exception = new BpaException(BpaExceptionIndex.BPA_EXPORT_TASK_ANNOTN_DOCUMENT_ERROR);
        BpaDiagnosticService.log(BpaDiagnosticService.EXPORTCOMPONENT,  BpaDiagnosticService.ERRORS, exception);
        BpaDiagnosticService.log(BpaDiagnosticService.EXPORTCOMPONENT,  BpaDiagnosticService.DEBUG,
            "The TaskAnnotationDocument presented does not have an annotation " +
            "top level element. Check the format of the document");
      } else {
        NodeList currentList = annotations.getChildNodes();
        for(int i =0; i< currentList.getLength(); i++) {
          // Text between categories, such as indentation, is passed over.
          if(!(currentList.item(i) instanceof Element)) continue;
          categoryElement = (Element)currentList.item(i);
          // The loop does not stop at the first match. If several categories share the name, the
          // property is appended to each of them. An existing property with the same name is not
          // replaced.
          if(categoryElement.getNodeName().trim().equals(category) && 
             !category.equals(ASSIGNMENT)) {
            categoryExists = true;
            Element property = xmlDocument.createElement("property");
            property.setAttribute("name", name);
            Text propTxt = xmlDocument.createTextNode(value);
            property.appendChild(propTxt);
            categoryElement.appendChild(property);
          }  
   
        }
        // Properties never go into the assignments category, which holds patterns only.
        if(!categoryExists && !category.equals(ASSIGNMENT)) {
          categoryElement =  xmlDocument.createElement(category);
          annotations.appendChild(categoryElement);
          // The second call finds the category just created and appends the property to it.
          addProperty(category, name, value);
        }
      }
    }
  }

  /**
   * This method is used to add a workflow pattern 
   * to the document
   * @param patternName : Workflow pattern name
   * @param assignees : Comma separated assignees
   * @param patternNotes : Any notes that would be non-xml compliant 
   */
  public void addPattern(String patternName, String assignees, 
      String patternNotes) {
    Element categoryElement =null;
    boolean categoryExists = false;
    if(xmlDocument!=null) {
      annotations = (Element)xmlDocument.getFirstChild();
      if(annotations == null) {
        BpaException exception = new BpaException(BpaExceptionIndex.BPA_EXPORT_TASK_ANNOTN_DOCUMENT_ERROR);
        BpaDiagnosticService.log(BpaDiagnosticService.EXPORTCOMPONENT,  BpaDiagnosticService.ERRORS, exception);
        BpaDiagnosticService.log(BpaDiagnosticService.EXPORTCOMPONENT,  BpaDiagnosticService.DEBUG,
            "The TaskAnnotationDocument presented does not have an annotation " +
            "top level element. Check the format of the document");
      } else {
        NodeList currentList = annotations.getChildNodes();
        for(int i =0; i< currentList.getLength(); i++) {
          if(!(currentList.item(i) instanceof Element)) continue;
          categoryElement = (Element)currentList.item(i);
          // Patterns are appended to every "assignments" element, and duplicate pattern names are
          // kept.
          if(categoryElement.getNodeName().trim().equals(ASSIGNMENT)) {
            categoryExists = true;
            Element property = xmlDocument.createElement("pattern");
            property.setAttribute("name", patternName);
            property.setAttribute("assignees", assignees);
            Text propTxt = xmlDocument.createTextNode(patternNotes);
            property.appendChild(propTxt);
            categoryElement.appendChild(property);
            }  
        }
        if(!categoryExists) {
          categoryElement =  xmlDocument.createElement(ASSIGNMENT);
          annotations.appendChild(categoryElement);
          // The second call finds the new "assignments" element and appends the pattern to it.
          addPattern(patternName, assignees, patternNotes);
        }
      }
    }
  }


  /**
   * This method is used to get a specific 
   * property from the document
   * @param whichCategory : Category under which to search for
   * the property
   * @param whichProperty : Property whose value needs to be retrieved 
   * @return Value of the property
   */
  public String getProperty(String whichCategory, String whichProperty) {
    if(xmlDocument!=null) {
      annotations = (Element)xmlDocument.getFirstChild();
    if(annotations == null) {
        BpaException exception = new BpaException(BpaExceptionIndex.BPA_EXPORT_TASK_ANNOTN_DOCUMENT_ERROR);
        BpaDiagnosticService.log(BpaDiagnosticService.EXPORTCOMPONENT,  BpaDiagnosticService.ERRORS, exception);
        BpaDiagnosticService.log(BpaDiagnosticService.EXPORTCOMPONENT,  BpaDiagnosticService.DEBUG,
            "The TaskAnnotationDocument presented does not have an annotation " +
            "top level element. Check the format of the document");
      } else {
        NodeList categoryList = annotations.getChildNodes();
        for(int i=0;i<categoryList.getLength();i++) {
          if(categoryList.item(i) instanceof Element) {
          Element category = (Element)categoryList.item(i);
          if(category.getNodeName().trim().equals(whichCategory)) {
              // getElementsByTagName matches every descendant "property" element, not only direct
              // children.
              NodeList propList = category.getElementsByTagName("property");
            for(int j=0;j<propList.getLength();j++) {
                if(propList.item(j) instanceof Element) {
                Element property = (Element)propList.item(j);
                // Only the stored name is trimmed; whichProperty is compared as given. The first
                // match in document order wins.
                if(property.getAttribute("name").trim().equals(whichProperty)) {
                if(property != null && property.getFirstChild() != null) {
                  return property.getFirstChild().getNodeValue();
                }}}
              }
          }}
      }
    }
    }
    // An empty string is returned when there is no document, no root, no match or no text. A
    // property with an empty value looks the same to the caller.
    return "";
  }

  /**
   * This method is used to get the property names under a category
   * These property names can then be corelated to the UI params array for list
   * widget
   * @param whichCategory : Category under which the list of 
   * properties is to be searched for 
   * @return List
   */
  public List getPropertyNames(String whichCategory) {
    // Names are returned in document order, and duplicates are kept.
    ArrayList propNames = new ArrayList();
    if(xmlDocument!=null) {
      annotations = (Element)xmlDocument.getFirstChild();
    if(annotations == null) {
        BpaException exception = new BpaException(BpaExceptionIndex.BPA_EXPORT_TASK_ANNOTN_DOCUMENT_ERROR);
        BpaDiagnosticService.log(BpaDiagnosticService.EXPORTCOMPONENT,  BpaDiagnosticService.ERRORS, exception);
        BpaDiagnosticService.log(BpaDiagnosticService.EXPORTCOMPONENT,  BpaDiagnosticService.DEBUG,
            "The TaskAnnotationDocument presented does not have an annotation " +
            "top level element. Check the format of the document");
      } else {
        NodeList categoryList = annotations.getChildNodes();
        for(int i=0;i<categoryList.getLength();i++) {
          if(categoryList.item(i) instanceof Element) {
            Element category = (Element)categoryList.item(i);
            if(category.getNodeName().trim().equals(whichCategory)) {
              NodeList propList = category.getElementsByTagName("property");
              for(int j=0;j<propList.getLength();j++) {
                if(propList.item(j) instanceof Element) {
                  Element property = (Element)propList.item(j);
                  String name = property.getAttribute("name").trim();
                  propNames.add(name);
                }
              }
            }
          }
        }
    }
    }
    return propNames;
  }

  /**
   * This method is used t get the list of workflow patterns that 
   * have been associated with a task. The list is of type 
   * PatternAnnotnData
   */
  public List getPatterns() {
    ArrayList patterns = new ArrayList();
    if(xmlDocument!=null) {
      annotations = (Element)xmlDocument.getFirstChild();
    if(annotations == null) {
        BpaException exception = new BpaException(BpaExceptionIndex.BPA_EXPORT_TASK_ANNOTN_DOCUMENT_ERROR);
        BpaDiagnosticService.log(BpaDiagnosticService.EXPORTCOMPONENT,  BpaDiagnosticService.ERRORS, exception);
        BpaDiagnosticService.log(BpaDiagnosticService.EXPORTCOMPONENT,  BpaDiagnosticService.DEBUG,
            "The TaskAnnotationDocument presented does not have an annotation " +
            "top level element. Check the format of the document");
      } else {
        NodeList categoryList = annotations.getChildNodes();
        for(int i=0;i<categoryList.getLength();i++) {
        if(categoryList.item(i) instanceof Element) {
            Element category = (Element)categoryList.item(i);
            if(category.getNodeName().trim().equals(ASSIGNMENT)) {
              NodeList propList = category.getElementsByTagName("pattern");
              for(int j=0;j<propList.getLength();j++) {
                if(propList.item(j) instanceof Element) {
                  Element property = (Element)propList.item(j);
                  PatternAnnotnData patternAnnotn = new PatternAnnotnData();
                  String patternName = property.getAttribute("name").trim();
                  patternAnnotn.setPatternName(patternName);
                  // getAttribute gives an empty string when the attribute is absent, so assignees
                  // is never null.
                  patternAnnotn.setPatternAssignees(property.getAttribute("assignees").trim());
                  // A pattern with no child node keeps the notes that PatternAnnotnData starts
                  // with.
                  if(property.getFirstChild() != null) {
                    String patternNotes = property.getFirstChild().getNodeValue();
                    patternAnnotn.setPatternNotes(patternNotes);
                  }
                  patterns.add(patternAnnotn);
                }
              }
            }
        }
        }
      
      }
    }
    return patterns;
  }

  /**
   * This method is for internal consumption where the document is 
   * being written to a file
   * @return the document being manipulated in memory.
   */
  public Document getDocument() {
    // Returns the live document, so changes made through it are seen by this helper.
    return xmlDocument;
  }

  /**
   * This method is used to write a copy of the annotation document to a file 
   * at the specified location
   * @param location
   */
  public void writeToFile(String location) throws IOException{
    // The file is overwritten, and the writer is closed even if print throws. Without a document
    // nothing is written and an existing file is left as it is.
    if(xmlDocument == null) throw new IOException("No annotation document to write to " + location);
    try (FileWriter writer = new FileWriter(new File(location))) {
      xmlDocument.print(writer);
    }
  }

}
