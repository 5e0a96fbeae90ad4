package oracle.bpa.common.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class TaskFileWrapperTest {

  static InputStream task(String description) {
    return new ByteArrayInputStream(("<taskDefinition xmlns='urn:bpasync:task'><description>"
        + description + "</description></taskDefinition>").getBytes(StandardCharsets.UTF_8));
  }

  @Test
  public void descriptionFieldSplitsIntoDescriptionAndReminder() {
    TaskFileWrapper both = new TaskFileWrapper(task("Approve order#2 days#x"));
    assertEquals("Approve order", both.getDescription());
    assertEquals("2 days", both.getReminder());
    both.setDescription("Check lines");
    assertEquals("Check lines", both.getDescription());
    assertEquals("2 days", both.getReminder());

    TaskFileWrapper plain = new TaskFileWrapper(task("Approve order#"));
    assertNull(plain.getReminder());
    plain.setReminder("P1D");
    assertEquals("Approve order", plain.getDescription());
    assertEquals("P1D", plain.getReminder());
  }
}
