/*
 * Tests CompositeSync on two composites whose components point at BPEL files in temporary it/ and
 * analyst/ folders. Each test builds composite XML with composite(), writes the process files it
 * needs, then calls computeDifferences before reading the modification, addition and deletion
 * lists, because those getters report what that call found. merge() comes last. It returns the
 * merged composite and writes the merged and copied process files into out/. One test passes DOM
 * documents and the other parsed CompositeDocuments, so both inputs the constructor accepts are
 * exercised.
 */
package oracle.bpa.sync;

import static oracle.bpa.sync.SyncFiles.NS;
import static oracle.bpa.sync.SyncFiles.OLD;
import static oracle.bpa.sync.SyncFiles.ann;
import static oracle.bpa.sync.SyncFiles.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.oracle.xmlns.sca.x10.Component;
import com.oracle.xmlns.sca.x10.CompositeDocument;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.xml.parser.v2.DOMParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** CompositeSync finding component differences of two composites and merging them. */
public class CompositeSyncTest {
  /**
   * A fresh root for each test, so the folders and files written by one test never reach another.
   */
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  /**
   * Keeps the trailing separator because callers append file names directly, as in dir("it") +
   * "composite.xml".
   */
  private String dir(String name) {
    return new File(tmp.getRoot(), name).getPath() + File.separator;
  }

  /**
   * Each name becomes a component whose implementation.bpel src is that name plus ".bpel", so
   * composite("Order", "NewOne") refers to Order.bpel and NewOne.bpel.
   */
  private static String composite(String... components) {
    StringBuilder sb = new StringBuilder("<composite name='App' xmlns='http://xmlns.oracle.com/sca/1.0'>");
    for (String c : components) {
      sb.append("<component name='").append(c).append("'><implementation.bpel src='").append(c).append(".bpel'/></component>");
    }
    return sb.append("</composite>").toString();
  }

  // IT-only processes: Gone came from the analyst side (it has a BusinessProcessIdentifier), ItOnly did not
  private void writeItOnlyProcesses() throws Exception {
    // The BusinessProcessIdentifier annotation is what separates Gone, reported as a server
    // deletion, from ItOnly, reported as an IT addition.
    write(new File(dir("it"), "Gone.bpel"), "<process name='Gone' " + NS + ">"
        + ann("BusinessProcessIdentifier", "P9") + "<sequence/></process>");
    write(new File(dir("it"), "ItOnly.bpel"), "<process name='ItOnly' " + NS + "><sequence/></process>");
  }

  /**
   * Returns the names in the order of the component array, so the assertion on merge() also checks
   * the order of components.
   */
  private static List<String> componentNames(CompositeDocument doc) {
    List<String> names = new ArrayList<String>();
    for (Component c : doc.getComposite().getComponentArray()) {
      names.add(c.getName());
    }
    return names;
  }

  @Test
  public void syncsTwoComposites() throws Exception {
    SyncFiles.writeProcessFolders(tmp.getRoot(), "", OLD);
    writeItOnlyProcesses();
    // NewOne exists only on the analyst side, with its componentType, so it must appear as a
    // server addition and be copied to out/.
    write(new File(dir("analyst"), "NewOne.bpel"), "<process name='NewOne' " + NS + "><sequence/></process>");
    write(new File(dir("analyst"), "NewOne.componentType"), SyncFiles.componentType());
    write(new File(dir("it"), "composite.xml"), composite("Order", "ItOnly", "Gone"));
    write(new File(dir("analyst"), "composite.xml"), composite("Order", "NewOne"));
    DOMParser it = new DOMParser();
    it.parse(new FileInputStream(dir("it") + "composite.xml"));
    DOMParser analyst = new DOMParser();
    analyst.parse(new FileInputStream(dir("analyst") + "composite.xml"));

    // Both composite files are parsed into DOM documents here. The other test passes
    // CompositeDocument objects to the same constructor.
    CompositeSync sync = new CompositeSync(it.getDocument(), analyst.getDocument(), dir("it"), dir("analyst"),
        dir("out"), null);
    // Returns true because the composites differ. The list getters below are only filled after
    // this call.
    assertTrue(sync.computeDifferences());
    assertEquals(Arrays.asList("Order"), sync.getModifications());
    // One BPEL merge is kept per modified process, keyed by process name, matching
    // getModifications.
    assertEquals(Arrays.asList("Order"), new ArrayList<String>(sync.getBpelSyncs().keySet()));
    assertEquals(Arrays.asList("NewOne"), sync.getServerAdditions());
    assertEquals(Arrays.asList("Gone"), sync.getServerDeletions());
    assertEquals(Arrays.asList("ItOnly"), sync.getITAdditions());

    // IT components keep their order, Gone included, and the analyst-only NewOne is appended at
    // the end.
    CompositeDocument merged = sync.merge();
    assertEquals(Arrays.asList("Order", "ItOnly", "Gone", "NewOne"), componentNames(merged));
    for (String f : new String[] {"Order.bpel", "Order.componentType", "NewOne.bpel", "NewOne.componentType"}) {
      assertTrue(f, new File(dir("out"), f).exists());
    }
    // The Order process in out/ holds the same merged leaves that BPELSync produces for these
    // files.
    assertEquals(Arrays.asList("NewStep", "CallApproveV2", "ITOnlyAssign", "Check"), SyncFiles.names(new File(dir("out"), "Order.bpel"),
        "/b:process/b:sequence/b:scope[@name='Approve']/b:sequence/b:*"));
  }

  // an unchanged shared process is no modification; identical composites have no differences
  @Test
  public void unchangedProcessIsNoModificationAndIdenticalCompositesNoDifference() throws Exception {
    // Only the IT Order.bpel is written, and both folder arguments below are dir("it"). Order is
    // compared with itself and so is not a modification.
    write(new File(dir("it"), "Order.bpel"), SyncFiles.it(""));
    writeItOnlyProcesses();
    CompositeDocument analyst = CompositeDocument.Factory.parse(composite("Order"));
    CompositeSync sync = new CompositeSync(CompositeDocument.Factory.parse(composite("Order", "ItOnly", "Gone")),
        analyst, dir("it"), dir("it"), dir("out"), null);
    // Still true because ItOnly and Gone exist only on the IT composite.
    assertTrue(sync.computeDifferences());
    assertEquals(Arrays.asList(), sync.getModifications());

    // The same document on both sides has no differences at all, so the result is false.
    assertFalse(new CompositeSync(analyst, analyst, dir("it"), dir("it"), dir("out"), null).computeDifferences());
  }
}
