/*
 * Runs BpelDiff's main on two generated processes and checks its output files. For each base path
 * it writes either base + ".suc" or base + ".dif". Activities are matched by their BusinessId, not
 * by position, so reordered children still agree. The first difference found is written to both
 * .dif files.
 */
package oracle.bpa.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BpelDiffTest {

  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  /**
   * An activity element whose first child is a bpelx annotation carrying a BusinessId property,
   * followed by the given inner content.
   */
  static String act(String tag, String name, String id, String inner) {
    return "<" + tag + " name='" + name + "'><bpelx:annotation><bpelx:analysis><bpelx:property name='BusinessId'>"
        + id + "</bpelx:property></bpelx:analysis></bpelx:annotation>" + inner + "</" + tag + ">";
  }

  // variables come before the main activity and the scope has a fault handler: neither may count
  // as a child activity
  String bpel(String file, String children) throws Exception {
    String scope = act("scope", "Check", "id-s",
        "<faultHandlers><catchAll><empty/></catchAll></faultHandlers>" + act("invoke", "Call", "id-c", ""));
    // Each call makes a new file in the temporary folder; the name must differ between calls, or
    // newFile fails.
    File f = tmp.newFile(file);
    Files.write(f.toPath(), ("<process name='Order' xmlns='http://schemas.xmlsoap.org/ws/2003/03/business-process/'"
        + " xmlns:bpelx='http://schemas.oracle.com/bpel/extension'><variables><variable name='v'/></variables>"
        + act("sequence", "main", "id-m", scope + children) + "</process>").getBytes(StandardCharsets.UTF_8));
    return f.getPath();
  }

  String read(File base, String ext) throws Exception {
    // Reads the output file named by the base path plus an extension such as ".suc" or ".dif".
    return new String(Files.readAllBytes(new File(base.getPath() + ext).toPath()), StandardCharsets.UTF_8);
  }

  @Test
  public void sameActivitiesInAnotherOrderLeaveEmptySucFiles() throws Exception {
    // C has no BusinessId: it is matched with the one on the other side that has none
    String a = act("empty", "A", "id-a", ""), b = act("empty", "B", "id-b", "") + "<empty name='C'/>";
    File base1 = new File(tmp.getRoot(), "base1"), base2 = new File(tmp.getRoot(), "base2");
    // Arguments: gold file, new file, then the base paths of the two output files.
    BpelDiff.main(new String[] {bpel("gold.bpel", a + b), bpel("new.bpel", b + a), base1.getPath(), base2.getPath()});
    // Both result files exist and are empty when no difference is found.
    assertEquals("", read(base1, ".suc"));
    assertEquals("", read(base2, ".suc"));
    assertFalse(new File(base1.getPath() + ".dif").exists());
  }

  @Test
  public void firstDifferenceGoesToBothDifFiles() throws Exception {
    File base1 = new File(tmp.getRoot(), "base1"), base2 = new File(tmp.getRoot(), "base2");
    BpelDiff.main(new String[] {bpel("gold.bpel", act("empty", "A", "id-a", "") + act("empty", "B", "id-b", "")),
        bpel("new.bpel", act("empty", "A", "id-a", "") + act("empty", "B", "id-x", "")), base1.getPath(), base2.getPath()});
    // The message names the gold side's id (id-b), which the new side replaced with id-x.
    assertEquals("Exception in Diff Not found id-b", read(base1, ".dif"));
    assertEquals("Exception in Diff Not found id-b", read(base2, ".dif"));
    // A difference writes the .dif files only.
    assertFalse(new File(base1.getPath() + ".suc").exists());
  }
}
