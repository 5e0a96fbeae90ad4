/*
 * Checks that TaskAnnotnDocHelper keeps task annotations in a file named after the task plus
 * "_Annotations.xml" in the same folder. Properties live in named sections and patterns are listed
 * separately. Tests cover a round trip, an existing hand-indented file that is extended, a missing
 * file, and loading a schema from the class path. The logger is a static setting, so each test
 * that swaps it relies on resetLogger to put the default back.
 */
package oracle.bpa.common.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.bpa.common.data.PatternAnnotnData;
import oracle.bpa.common.log.BpaLogger;
import oracle.bpa.common.log.DefaultLogger;
import oracle.bpa.common.log.LoggerImpl;
import oracle.xml.parser.v2.XMLDocument;

import org.apache.log4j.Level;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TaskAnnotnDocHelperTest {
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  @After public void resetLogger() {
    // Runs after every test, so a recording logger set by one test cannot catch messages from the
    // next.
    LoggerImpl.setLogger(new DefaultLogger());
  }

  @Test public void annotationsAreWrittenAndReadBackBesideTheTask() throws Exception {
    TaskAnnotnDocHelper doc = new TaskAnnotnDocHelper();
    doc.addProperty("general", "Title", "Approve order");
    doc.addProperty("general", "Priority", "2");
    doc.addProperty("deadlines", "Expiration", "P3D");
    doc.addPattern("Sequential", "approver1, reviewer1", "notes <with> markup & more");
    File task = new File(tmp.getRoot(), "Approve.task");
    // The file is written under the name the reader derives from Approve.task in the next step.
    doc.writeToFile(new File(tmp.getRoot(), "Approve_Annotations.xml").getPath());

    TaskAnnotnDocHelper read = new TaskAnnotnDocHelper(task.getPath());
    assertEquals("Approve order", read.getProperty("general", "Title"));
    assertEquals("P3D", read.getProperty("deadlines", "Expiration"));
    // A name missing from a section reads as "", not null, even when another section holds that
    // name.
    assertEquals("", read.getProperty("general", "Expiration"));
    // Names come back in the order they were added.
    assertEquals(Arrays.asList("Title", "Priority"), read.getPropertyNames("general"));
    List patterns = read.getPatterns();
    assertEquals(1, patterns.size());
    PatternAnnotnData pattern = (PatternAnnotnData) patterns.get(0);
    assertEquals("Sequential", pattern.getPatternName());
    assertEquals("approver1, reviewer1", pattern.getPatternAssignees());
    // Markup characters in the notes survive a write and a read unchanged.
    assertEquals("notes <with> markup & more", pattern.getPatternNotes());
  }

  @Test public void indentedFileTakesPropertiesAndPatternsButNoPropertyInAssignments() throws Exception {
    File annotations = new File(tmp.getRoot(), "Review_Annotations.xml");
    // The whitespace between elements must not be mistaken for content when sections are read or
    // extended.
    Files.writeString(annotations.toPath(), "<annotations>\n  <general>\n    <property name=\"Title\">Review</property>\n"
        + "  </general>\n  <assignments>\n    <pattern name=\"Single\" assignees=\"a\"/>\n  </assignments>\n</annotations>\n");
    TaskAnnotnDocHelper doc = new TaskAnnotnDocHelper(new File(tmp.getRoot(), "Review.task").getPath());
    doc.addProperty("general", "Priority", "1");
    doc.addPattern("Parallel", "b, c", "");
    // Patterns belong under assignments, but a plain property added there is not reported by
    // getPropertyNames, as the final assertion shows.
    doc.addProperty("assignments", "Owner", "x");
    assertEquals("1", doc.getProperty("general", "Priority"));
    // One pattern read from the file plus the one added here.
    assertEquals(2, doc.getPatterns().size());
    assertEquals(Arrays.asList(), doc.getPropertyNames("assignments"));
  }

  @Test public void missingAnnotationsFileIsLoggedAndReadsEmpty() {
    final List<String> lines = new ArrayList<String>();
    LoggerImpl.setLogger(new BpaLogger() {
      public void log(String component, Level severity, String message, Throwable exception) {
        lines.add(message);
      }
    });
    // The missing annotations file must be logged, leaving an object that reads as empty.
    TaskAnnotnDocHelper read = new TaskAnnotnDocHelper(new File(tmp.getRoot(), "None.task").getPath());
    assertEquals("", read.getProperty("general", "Title"));
    assertTrue(read.getPatterns().isEmpty());
    assertFalse(lines.isEmpty());
    // nothing to write: the file is neither created nor emptied
    File target = new File(tmp.getRoot(), "None_Annotations.xml");
    assertThrows(IOException.class, () -> read.writeToFile(target.getPath()));
    assertFalse(target.exists());
  }

  @Test public void schemaIsLoadedFromTheClassPath() throws Exception {
    // The path is a class-path resource, not a file path; a missing resource must fail with a
    // RuntimeException.
    XMLDocument xsd = DocumentHelper.getXSD("xsd/order.xsd");
    assertEquals("schema", xsd.getDocumentElement().getLocalName());
    assertEquals("urn:order", xsd.getDocumentElement().getAttribute("targetNamespace"));
    assertThrows(RuntimeException.class, () -> DocumentHelper.getXSD("xsd/none.xsd"));
  }
}
