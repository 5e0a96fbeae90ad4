/*
 * Checks ITBpel.setId on a process parsed from memory. A Markup-pattern scope and a plain empty
 * each get an id and a date. The process is then printed and parsed again, so the assertions read
 * what is in the XML rather than what is held in the object model. Setting an id on the Markup
 * scope also changes its pattern to bpelx:automated, which means it is no longer a markup
 * activity.
 */
package oracle.bpa.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.BPELParser;
import oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.spec.iface.Activity;
import oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.spec.iface.ContainerActivity;
import oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.spec.iface.Process;
import oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.spec.iface.Scope;
import oracle.xml.parser.v2.XMLElement;

import org.junit.Test;

public class ITBpelSetIdTest {

  /**
   * Parses the raw bytes with a BPELParser created with a null argument.
   */
  static Process load(byte[] bpel) throws Exception {
    return new BPELParser(null).load(new ByteArrayInputStream(bpel));
  }

  /**
   * Returns the children of the first top-level activity, here the sequence named 'main'. The cast
   * fails if that activity is not a container.
   */
  static List<Activity> main(Process p) {
    return ((ContainerActivity) p.getActivityList().get(0)).getActivityList();
  }

  @Test
  public void setIdAddsIdAndDateAndAutomatesMarkupPattern() throws Exception {
    Process p = load(("<process name='Order' xmlns='http://schemas.xmlsoap.org/ws/2003/03/business-process/'"
        + " xmlns:bpelx='http://schemas.oracle.com/bpel/extension'><sequence name='main'>"
        + "<scope name='Added'><bpelx:annotation><bpelx:pattern patternName='bpelx:Markup'/></bpelx:annotation>"
        + "<empty/></scope><empty name='Plain'/></sequence></process>").getBytes(StandardCharsets.UTF_8));
    // This precondition shows that the pattern change asserted after printing comes from setId.
    assertTrue(ITBpel.isMarkup(main(p).get(0)));
    // The date is passed as plain text and is checked back exactly as written.
    ITBpel.setId(main(p).get(0), "s-1", "1/2/09 3:04:05 PM");
    ITBpel.setId(main(p).get(1), "e-1", "1/3/09 3:04:05 PM");

    // what was set is in the printed process
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    ((XMLElement) p.getDOMElement()).print(out);
    // The check runs on the printed bytes parsed again, so anything set only on objects and not on
    // the DOM would fail here.
    List<Activity> activities = main(load(out.toByteArray()));
    Scope scope = (Scope) activities.get(0);
    assertEquals("s-1", SyncUtil.getUniqueIdentifier(scope));
    assertEquals("1/2/09 3:04:05 PM", SyncUtil.getLastUpdateDate(scope));
    assertTrue(SyncUtil.isPattern(scope, "bpelx:automated"));
    // After setId the scope carries the automated pattern instead of Markup, so isMarkup now
    // returns false.
    assertFalse(ITBpel.isMarkup(scope));
    assertEquals("e-1", SyncUtil.getUniqueIdentifier(activities.get(1)));
    assertEquals("1/3/09 3:04:05 PM", SyncUtil.getLastUpdateDate(activities.get(1)));
  }
}
