package oracle.bpa.sync.helper;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import oracle.bpa.common.helper.TaskFileWrapper;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;

import org.junit.Test;

public class TaskMergeHelperTest {

  static InputStream task(String title, int priority, String description, String owner,
                          String duration, String outcomes, String actions) {
    String xml = "<taskDefinition xmlns='urn:bpasync:task'><name>ApproveOrder</name>"
        + "<title>" + title + "</title><priority>" + priority + "</priority>"
        + "<description>" + description + "</description>"
        + "<routingSlip><globalConfiguration><owner>" + owner + "</owner>"
        + "<expirationDuration><duration>" + duration + "</duration></expirationDuration>"
        + "</globalConfiguration></routingSlip><workflowConfiguration><outcomes>"
        + outcomes.replaceAll("(\\w+)", "<outcome>$1</outcome>").replace(",", "")
        + "</outcomes><restrictedActions>"
        + actions.replaceAll("(\\w+)", "<action>$1</action>").replace(",", "")
        + "</restrictedActions></workflowConfiguration></taskDefinition>";
    return new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8));
  }

  static XMLDocument annotations(String title, String priority, String owner, String outcomes,
                                 String doc, String duration, String reminder, String actions)
      throws Exception {
    String xml = "<annotations><general><property name='Title'>" + title + "</property>"
        + "<property name='Priority'>" + priority + "</property>"
        + "<property name='Owner'>" + owner + "</property>"
        + "<property name='Outcomes'>" + outcomes + "</property>"
        + "<property name='Documentation'>" + doc + "</property></general>"
        + "<expiration><property name='Duration'>" + duration + "</property></expiration>"
        + "<notifications><property name='Reminder'>" + reminder + "</property></notifications>"
        + "<advanced><property name='RestrictedActions'>" + actions + "</property></advanced>"
        + "</annotations>";
    DOMParser parser = new DOMParser();
    parser.parse(new StringReader(xml));
    return parser.getDocument();
  }

  @Test
  public void analystValuesReplaceOnlyFieldsWhoseAnnotationsDiffer() throws Exception {
    XMLDocument merged = new TaskMergeHelper().mergeTaskFiles(
        task("Approve order", 3, "Check the order#P1D", "jcooper", "P3D", "APPROVE,REJECT", "ESCALATE"),
        task("Approve big order", 1, "Check all lines#P2D", "sales", "P5D", "APPROVE", "ESCALATE,REASSIGN"),
        annotations("A", "3", "jcooper", "APPROVE,REJECT", "d1", "P3D", "P1D", "ESCALATE"),
        annotations("B", "3", "sales", "APPROVE,REJECT", "d2", "P5D", "P1D", "ESCALATE,REASSIGN"));

    ByteArrayOutputStream out = new ByteArrayOutputStream();
    merged.print(out);
    TaskFileWrapper result = new TaskFileWrapper(new ByteArrayInputStream(out.toByteArray()));
    assertEquals("Approve big order", result.getTitle());
    assertEquals("3", result.getPriority());
    assertEquals("sales", result.getOwner());
    assertEquals(Arrays.asList("APPROVE", "REJECT"), result.getOutcomes());
    assertEquals("Check all lines", result.getDescription());
    assertEquals("P1D", result.getReminder());
    assertEquals("P5D", result.getExpirationDuration());
    assertEquals(Arrays.asList("ESCALATE", "REASSIGN"), result.getRestrictedActions());
  }
}
