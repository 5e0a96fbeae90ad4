package oracle.bpa.sync;

import static oracle.bpa.sync.SyncFiles.NEW;
import static oracle.bpa.sync.SyncFiles.OLD;
import static oracle.bpa.sync.SyncFiles.ann;
import static oracle.bpa.sync.SyncFiles.names;
import static oracle.bpa.sync.SyncFiles.xpath;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** BPELSync main merging the analyst version of a process into the IT version. */
public class BPELSyncTest {
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  private static final String SCOPE = "/b:process/b:sequence/b:scope";

  private File run(String itProcessAnnotation, String analystMainDate, String... extra) throws Exception {
    SyncFiles.writeProcessFolders(tmp.getRoot(), itProcessAnnotation, analystMainDate);
    return sync(extra);
  }

  // BPELSync in its own JVM, so that the log file is not cut short by another run's logger
  private File sync(String... extra) throws Exception {
    File root = tmp.getRoot();
    String p = root.getPath() + File.separator;
    List<String> args = new ArrayList<String>(Arrays.asList(p + "it/Order.bpel", p + "analyst/Order.bpel",
        p + "it/", p + "analyst/", p + "out", p + "log.txt"));
    args.addAll(Arrays.asList(extra));
    SyncFiles.runMain(root, BPELSync.class, args.toArray(new String[0]));
    return new File(root, "out");
  }

  private static String property(File bpel, String scope, String name) throws Exception {
    return xpath(bpel, SCOPE + "[@name='" + scope + "']/x:annotation/x:analysis/x:property[@name='" + name + "']");
  }

  @Test
  public void mergesAnalystChangesIntoItProcess() throws Exception {
    File out = run("", OLD);
    File bpel = new File(out, "Order.bpel");
    // the IT markup scope follows the shared scope before it; the analyst-only scope is added
    assertEquals(Arrays.asList("Approve", "ITMarkup", "Ship", "Locked", "Notify"), names(bpel, SCOPE));
    // analyst later: the IT scope keeps its structure and the analyst scope's name; each analyst leaf
    // lands once, in place of the IT one with its BusinessId, or first in the outermost level
    assertEquals(Arrays.asList("NewStep", "CallApproveV2", "ITOnlyAssign", "Check"),
        names(bpel, SCOPE + "[@name='Approve']/b:sequence/b:*"));
    assertEquals(Arrays.asList("Checked"), names(bpel, SCOPE + "[@name='Approve']//b:case/b:*"));
    assertEquals(NEW, property(bpel, "Approve", "LastUpdateDate"));
    // analyst earlier: IT content, analyst annotation
    assertEquals(Arrays.asList("CallShip"), names(bpel, SCOPE + "[@name='Ship']/b:invoke"));
    assertEquals(NEW, property(bpel, "Ship", "LastUpdateDate"));
    // ITLock on the IT scope: IT content and IT annotation
    assertEquals(Arrays.asList("CallLocked"), names(bpel, SCOPE + "[@name='Locked']/b:invoke"));
    assertEquals(OLD, property(bpel, "Locked", "LastUpdateDate"));
    // the IT condition only where ConditionExpression is the same
    assertEquals("it1", xpath(bpel, "//b:case[@name='Same']/@condition"));
    assertEquals("an2", xpath(bpel, "//b:case[@name='Other']/@condition"));
    // new analyst variables and partner links; the analyst's ns1 (bound to another URI in IT) gets a fresh prefix
    assertEquals(Arrays.asList("input", "approval"), names(bpel, "/b:process/b:variables/b:variable"));
    assertEquals(Arrays.asList("client", "approver"), names(bpel, "/b:process/b:partnerLinks/b:partnerLink"));
    String port = xpath(bpel, "//b:invoke[@name='CallApproveV2']/@portType");
    String prefix = port.substring(0, port.indexOf(':'));
    assertNotEquals("ns1", prefix);
    assertEquals("urn:analyst", xpath(bpel, "/b:process/namespace::*[name()='" + prefix + "']"));
    assertEquals(prefix + ":ApprovalMsg", xpath(bpel, "//b:variable[@name='approval']/@messageType"));
    // component type: IT entries plus the analyst-only ones; payload xsds of the replaced labelled activity only
    File ct = new File(out, "Order.componentType");
    assertEquals(Arrays.asList("ITRef", "approver"), names(ct, "/s:componentType/s:reference"));
    assertEquals(Arrays.asList("Order_Approve_InputPayload.xsd"), Arrays.asList(new File(out, "xsd").list()));
    assertTrue(SyncFiles.read(new File(tmp.getRoot(), "log.txt")).contains("Done Identifying differences"));
  }

  @Test
  public void lockedItProcessKeepsItsScopesAndLock() throws Exception {
    File bpel = new File(run(ann("ITLock", "true"), OLD), "Order.bpel");
    assertEquals(Arrays.asList("CallApprove", "ITOnlyAssign", "Check"), names(bpel, SCOPE + "[@name='Approve']/b:sequence/b:*"));
    String process = "/b:process/x:annotation/x:analysis/x:property";
    assertEquals("P1", xpath(bpel, process + "[@name='BusinessProcessIdentifier']"));
    assertEquals("true", xpath(bpel, process + "[@name='ITLock']"));
  }

  @Test
  public void bpmComparesAnnotationsWritesOnlyBpelAndMarksDirty() throws Exception {
    SyncFiles.writeProcessFolders(tmp.getRoot(), "", OLD);
    // Approve's analyst annotation holds the IT properties in another order
    SyncFiles.write(new File(tmp.getRoot(), "analyst/Order.bpel"),
        SyncFiles.analyst(OLD).replace(SyncFiles.id("S1", NEW), ann("LastUpdateDate", OLD, "BusinessId", "S1")));
    File out = sync("-bpm");
    File bpel = new File(out, "Order.bpel");
    // Ship's analyst date is earlier, but its annotation differs
    assertEquals(Arrays.asList("CallShipV2"), names(bpel, SCOPE + "[@name='Ship']/b:invoke"));
    assertEquals("true", property(bpel, "Ship", "Dirty"));
    assertEquals(Arrays.asList("CallApprove", "ITOnlyAssign", "Check"), names(bpel, SCOPE + "[@name='Approve']/b:sequence/b:*"));
    assertEquals("", property(bpel, "Approve", "Dirty"));
    assertEquals("", property(bpel, "Locked", "Dirty"));
    assertEquals(Arrays.asList("Order.bpel"), Arrays.asList(out.list()));
  }

  @Test
  public void missingAnalystDateOnSharedContainerWritesNothing() throws Exception {
    assertFalse(new File(run("", null), "Order.bpel").exists());
  }

  @Test
  public void bpelThatCannotBeWrittenEndsTheMerge() throws Exception {
    new File(tmp.getRoot(), "out/Order.bpel").mkdirs();
    assertFalse(new File(run("", OLD), "Order.componentType").exists());
  }

  @Test
  public void twoArgumentsWorkInTheWorkingFolder() throws Exception {
    File dir = tmp.getRoot();
    // an IT process without partner links and variables gets both elements, holding the analyst's
    SyncFiles.write(new File(dir, "it.bpel"), SyncFiles.it("").replaceAll("(?s)<partnerLinks>.*</variables>", ""));
    SyncFiles.write(new File(dir, "analyst.bpel"), SyncFiles.analyst(OLD));
    SyncFiles.write(new File(dir, "Order.componentType"), SyncFiles.componentType("ITRef"));
    String output = SyncFiles.runMain(dir, BPELSync.class, "it.bpel", "analyst.bpel");
    assertFalse(output, output.contains("Exception"));
    File bpel = new File(dir, "Order.bpel");
    assertEquals(Arrays.asList("NewStep", "CallApproveV2", "ITOnlyAssign", "Check"),
        names(bpel, SCOPE + "[@name='Approve']/b:sequence/b:*"));
    assertEquals(Arrays.asList("input", "approval"), names(bpel, "/b:process/b:variables/b:variable"));
    assertEquals(Arrays.asList("client", "approver"), names(bpel, "/b:process/b:partnerLinks/b:partnerLink"));
  }
}
