/*
 * Checks the human-task merge end to end. The test writes two .task files and their two annotation
 * files, runs TaskMergeHelper's main through SyncFiles.runMain, and reads mergedfile.task back
 * through TaskFileWrapper. The expected values follow one rule: where the two annotation files
 * differ for a field, the merged task takes task 2's value, and otherwise it keeps task 1's. It
 * also expects TaskFileWrapper to throw BpaRuntimeException on XML it cannot parse.
 */
package oracle.bpa.sync.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;

import oracle.bpa.common.exception.BpaRuntimeException;
import oracle.bpa.common.helper.TaskFileWrapper;
import oracle.bpa.sync.SyncFiles;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TaskMergeHelperTest {

  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  /**
   * Builds a task XML whose name is always ApproveOrder. Comma lists become repeated elements:
   * "APPROVE,REJECT" is first wrapped word by word into
   * <outcome>APPROVE</outcome>,<outcome>REJECT</outcome>, and then the comma is removed.
   */
  static String task(String title, int priority, String description, String owner,
                     String duration, String outcomes, String actions) {
    return "<taskDefinition xmlns='urn:bpasync:task'><name>ApproveOrder</name>"
        + "<title>" + title + "</title><priority>" + priority + "</priority>"
        + "<description>" + description + "</description>"
        + "<routingSlip><globalConfiguration><owner>" + owner + "</owner>"
        + "<expirationDuration><duration>" + duration + "</duration></expirationDuration>"
        + "</globalConfiguration></routingSlip><workflowConfiguration><outcomes>"
        + outcomes.replaceAll("(\\w+)", "<outcome>$1</outcome>").replace(",", "")
        + "</outcomes><restrictedActions>"
        + actions.replaceAll("(\\w+)", "<action>$1</action>").replace(",", "")
        + "</restrictedActions></workflowConfiguration></taskDefinition>";
  }

  /**
   * Builds an annotations XML with one property per merged field, grouped in general, expiration,
   * notifications and advanced sections. Comma lists are written as plain text.
   */
  static String annotations(String title, String priority, String owner, String outcomes,
                            String doc, String duration, String reminder, String actions) {
    return "<annotations><general><property name='Title'>" + title + "</property>"
        + "<property name='Priority'>" + priority + "</property>"
        + "<property name='Owner'>" + owner + "</property>"
        + "<property name='Outcomes'>" + outcomes + "</property>"
        + "<property name='Documentation'>" + doc + "</property></general>"
        + "<expiration><property name='Duration'>" + duration + "</property></expiration>"
        + "<notifications><property name='Reminder'>" + reminder + "</property></notifications>"
        + "<advanced><property name='RestrictedActions'>" + actions + "</property></advanced>"
        + "</annotations>";
  }

  // main reads and writes fixed paths under C:/test/taskmerge, here the folder "C:" of the
  // working directory of a child java
  @Test
  public void analystValuesReplaceOnlyFieldsWhoseAnnotationsDiffer() throws Exception {
    File dir = new File(tmp.getRoot(), "C:/test/taskmerge");
    SyncFiles.write(new File(dir, "Human-Task1.task"),
        task("Approve order", 3, "Check the order#P1D", "approver1", "P3D", "APPROVE,REJECT", "ESCALATE"));
    SyncFiles.write(new File(dir, "Human-Task2.task"),
        task("Approve big order", 1, "Check all lines#P2D", "sales", "P5D", "APPROVE", "ESCALATE,REASSIGN"));
    SyncFiles.write(new File(dir, "Human-Task_Annotations1.xml"),
        annotations("A", "3", "approver1", "APPROVE,REJECT", "d1", "P3D", "P1D", "ESCALATE"));
    SyncFiles.write(new File(dir, "Human-Task_Annotations2.xml"),
        annotations("B", "3", "sales", "APPROVE,REJECT", "d2", "P5D", "P1D", "ESCALATE,REASSIGN"));
    // All four inputs must already be written, because main reads them from these fixed names.
    SyncFiles.runMain(tmp.getRoot(), TaskMergeHelper.class);

    TaskFileWrapper result = new TaskFileWrapper(new FileInputStream(new File(dir, "mergedfile.task")));
    // Title annotations differ (A vs B), so task 2's title is expected.
    assertEquals("Approve big order", result.getTitle());
    // Priority annotations are both 3, so task 1's priority of 3 is kept rather than task 2's 1.
    assertEquals("3", result.getPriority());
    // Owner annotations differ (approver1 vs sales), so task 2's owner is expected.
    assertEquals("sales", result.getOwner());
    // Outcome annotations match, so task 1's two outcomes are kept.
    assertEquals(Arrays.asList("APPROVE", "REJECT"), result.getOutcomes());
    // Documentation differs (d1 vs d2), so the text is taken from task 2's description "Check all
    // lines#P2D", without the part after '#'.
    assertEquals("Check all lines", result.getDescription());
    // Reminder annotations match, so P1D is expected, the part after '#' in task 1's description.
    assertEquals("P1D", result.getReminder());
    // Duration annotations differ (P3D vs P5D), so task 2's P5D is expected.
    assertEquals("P5D", result.getExpirationDuration());
    // Restricted-action annotations differ, so task 2's list is expected.
    assertEquals(Arrays.asList("ESCALATE", "REASSIGN"), result.getRestrictedActions());

    // a file that cannot be read gives no wrapper
    assertThrows(BpaRuntimeException.class, () -> new TaskFileWrapper(new ByteArrayInputStream("<x".getBytes())));
  }
}
