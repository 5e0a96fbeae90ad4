package oracle.bpa.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** ITBpel main listing the IT-added (markup) activities of a BPEL file. */
public class ITBpelTest {
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void writesOutlineChangesOfMarkupActivities() throws Exception {
    File bpel = new File(tmp.getRoot(), "local.bpel");
    SyncFiles.write(bpel, SyncFiles.it(""));
    File out = new File(tmp.getRoot(), "outlinechanges.xml");
    File log = new File(tmp.getRoot(), "log.txt");
    // its own JVM, so that the log file is not cut short by another run's logger
    SyncFiles.runMain(tmp.getRoot(), ITBpel.class, bpel.getPath(), out.getPath(), log.getPath());
    assertEquals(Arrays.asList("ITMarkup"), SyncFiles.names(out, "/outlinechanges/activity"));
    assertTrue(SyncFiles.read(log).contains("ITMarkup is a Markup container"));
  }
}
