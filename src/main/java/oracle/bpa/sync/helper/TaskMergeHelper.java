/*
 * Merges an analyst's edits of a human task definition into the IT copy. Each task stream is
 * wrapped by TaskFileWrapper and each annotation document by TaskAnnotnDocHelper. For each tracked
 * property, the two annotation values are compared. Where both exist and differ, the matching
 * field is copied from the analyst wrapper onto the IT wrapper, which is then written out as the
 * returned XMLDocument. main runs one merge from fixed local files and prints the result.
 */
package oracle.bpa.sync.helper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.bind.JAXBContext;

import oracle.bpa.common.helper.TaskAnnotnDocHelper;
import oracle.bpa.common.helper.TaskFileWrapper;
import oracle.bpa.sync.SyncUtil;
import oracle.xml.parser.v2.XMLDocument;

public class TaskMergeHelper
{

  JAXBContext context;

  /**
   * The annotation documents only decide whether to copy a field, and the copied value always
   * comes from the analyst task file. If a property is null on either side, or the two values are
   * equal, the IT value stays as it is.
   */
  public XMLDocument mergeTaskFiles(InputStream taskFile_IT,
                                    InputStream taskFile_Analyst,
                                    XMLDocument taskAnnotn_IT,
                                    XMLDocument taskAnnotn_Analyst)
  {

    // The IT wrapper is the only one modified and written out; the analyst wrapper is only read
    // from.
    TaskFileWrapper taskWrapper_IT = new TaskFileWrapper(taskFile_IT);

    TaskFileWrapper taskWrapper_Analyst = new TaskFileWrapper(taskFile_Analyst);

    TaskAnnotnDocHelper annotn_IT = new TaskAnnotnDocHelper(taskAnnotn_IT);
    TaskAnnotnDocHelper annotn_Analyst =
      new TaskAnnotnDocHelper(taskAnnotn_Analyst);

    //title: taskHeader
    if (annotn_IT.getProperty("general", "Title") != null &&
        annotn_Analyst.getProperty("general", "Title") != null)
    {
      // Example: an IT title annotation "Approve" and an analyst one "Approve Order" differ, so
      // the IT task takes the title held in the analyst task file.
      if (!annotn_IT.getProperty("general", "Title").equals(annotn_Analyst.getProperty("general",
                                                                                       "Title")))
      {
        taskWrapper_IT.setTitle(taskWrapper_Analyst.getTitle());
      }
    }

    //priority: taskHeader
    if (annotn_IT.getProperty("general", "Priority") != null &&
        annotn_Analyst.getProperty("general", "Priority") != null)
    {
      if (!annotn_IT.getProperty("general", "Priority").equals(annotn_Analyst.getProperty("general",
                                                                                          "Priority")))
      {
        taskWrapper_IT.setPriority(taskWrapper_Analyst.getPriority());
      }
    }
    //owner: taskHeader
    if (annotn_IT.getProperty("general", "Owner") != null &&
        annotn_Analyst.getProperty("general", "Owner") != null)
    {
      if (!annotn_IT.getProperty("general", "Owner").equals(annotn_Analyst.getProperty("general",
                                                                                       "Owner")))
      {
        taskWrapper_IT.setOwner(taskWrapper_Analyst.getOwner());
      }
    }
    //Outcome
    if (annotn_IT.getProperty("general", "Outcomes") != null &&
        annotn_Analyst.getProperty("general", "Outcomes") != null)
    {
      // Outcomes are copied as a whole, so the analyst's set replaces the IT set rather than being
      // merged entry by entry.
      if (!annotn_IT.getProperty("general",
                                 "Outcomes").equals(annotn_Analyst.getProperty("general",
                                                                               "Outcomes")))
      {
        taskWrapper_IT.setOutcomes(taskWrapper_Analyst.getOutcomes());
      }
    }
    //Description:
    if (annotn_IT.getProperty("general", "Documentation") != null &&
        annotn_Analyst.getProperty("general", "Documentation") != null)
    {
      // The annotation key is Documentation, but the field copied is the task description.
      if
           (!annotn_IT.getProperty("general",
                                   "Documentation").equals(annotn_Analyst.getProperty("general",
                                                                                      "Documentation")))
      {
        taskWrapper_IT.setDescription(taskWrapper_Analyst.getDescription());
      }
    }
    //Expiration:
    if (annotn_IT.getProperty("expiration",
                              "Duration") != null &&
        annotn_Analyst.getProperty("expiration",
                                   "Duration") != null)
    {
      // Expiration, reminder and restricted actions are looked up under their own annotation
      // groups rather than under general, so the group name must match the annotation document.
      if (!annotn_IT.getProperty("expiration",
                                 "Duration").equals(annotn_Analyst.getProperty("expiration",
                                                                                    "Duration")))
      {
        taskWrapper_IT.setExpirationDuration(taskWrapper_Analyst.getExpirationDuration());
      }
    }
    //Reminder:
    if (annotn_IT.getProperty("notifications",
                              "Reminder") != null &&
        annotn_Analyst.getProperty("notifications",
                                   "Reminder") != null)
    {
      if (!annotn_IT.getProperty("notifications",
                                 "Reminder").equals(annotn_Analyst.getProperty("notifications",
                                                                               "Reminder")))
      {
        taskWrapper_IT.setReminder(taskWrapper_Analyst.getReminder());
      }
    }

    //Restricted Actions
    if (annotn_IT.getProperty("advanced", "RestrictedActions") != null &&
        annotn_Analyst.getProperty("advanced", "RestrictedActions") != null)
    {
      if (!annotn_IT.getProperty("advanced",
                                 "RestrictedActions").equals(annotn_Analyst.getProperty("advanced",
                                                                                        "RestrictedActions")))
      {
        taskWrapper_IT.setRestrictedActions(taskWrapper_Analyst.getRestrictedActions());
      }
    }

    // Only the IT wrapper is serialized, and the cast requires writeToDocument to return an
    // XMLDocument.
    return (XMLDocument)taskWrapper_IT.writeToDocument();
  }

  /**
   * Exceptions propagate out of main; try-with-resources closes both input streams and the writer
   * even if the merge or the printing fails.
   */
  public static void main(String[] args) throws FileNotFoundException,
                                                IOException
  {

    TaskMergeHelper taskMerge = new TaskMergeHelper();
    // Files numbered 1 are the IT side and files numbered 2 the analyst side, matching the
    // argument order of mergeTaskFiles.
    try (InputStream taskFile_IT =
           new FileInputStream(new File("C:/test/taskmerge/Human-Task1.task"));//it
         InputStream taskFile_Analyst =
           new FileInputStream(new File("C:/test/taskmerge/Human-Task2.task"))) {
      XMLDocument taskAnnotn_IT =
        SyncUtil.getXMLDoc(new File("C:/test/taskmerge/Human-Task_Annotations1.xml"));//it
      XMLDocument taskAnnotn_Analyst =
        SyncUtil.getXMLDoc(new File("C:/test/taskmerge/Human-Task_Annotations2.xml"));
      XMLDocument doc =
        taskMerge.mergeTaskFiles(taskFile_IT, taskFile_Analyst, taskAnnotn_IT,
                                 taskAnnotn_Analyst);

      try (FileWriter writer = new FileWriter("C:/test/taskmerge/mergedfile.task")) {
        doc.print(writer);
      }
    }

  }
}
