package oracle.bpa.sync;

import static oracle.bpa.sync.SyncFiles.NS;
import static oracle.bpa.sync.SyncFiles.ann;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.BPELParser;
import oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.spec.iface.Activity;
import oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.spec.iface.ContainerActivity;
import oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.spec.iface.Process;
import oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.spec.iface.Scope;

import org.junit.Test;

/** The annotation rules of SyncUtil that the merge relies on beyond what the job runs reach. */
public class SyncUtilTest {

  private static Process load(String body) throws Exception {
    return new BPELParser(null).load(new ByteArrayInputStream(("<process name='P' " + NS + ">" + body
        + "</process>").getBytes(StandardCharsets.UTF_8)));
  }

  private static List<Activity> main(Process p) {
    return ((ContainerActivity) p.getActivityList().get(0)).getActivityList();
  }

  @Test
  public void propertyLookupTakesLastValueAndNullForMissingParts() throws Exception {
    List<Activity> a = main(load("<sequence><empty>" + ann("BusinessId", "a", "BusinessId", "b") + "</empty>"
        + "<empty/><empty><bpelx:annotation/></empty></sequence>"));
    assertEquals("b", SyncUtil.getUniqueIdentifier(a.get(0)));
    assertNull(SyncUtil.getLastUpdateDate(a.get(0)));
    assertNull(SyncUtil.getUniqueIdentifier(a.get(1)));
    assertNull(SyncUtil.getUniqueIdentifier(a.get(2)));
    assertNull(SyncUtil.getUniqueIdentifier(null));
    // properties compared name to value, whatever their order
    Process other = load("<sequence><empty>" + ann("X", "1", "Y", "2") + "</empty><empty>" + ann("Y", "2", "X", "1")
        + "</empty><empty>" + ann("X", "1", "Y", "3") + "</empty></sequence>");
    assertFalse(SyncUtil.hasActivityChanged(main(other).get(0), main(other).get(1)));
    assertTrue(SyncUtil.hasActivityChanged(main(other).get(0), main(other).get(2)));
  }

  @Test
  public void makeDirtyCreatesAnnotationOrSetsExistingProperty() throws Exception {
    List<Activity> a = main(load("<sequence><scope/><scope>" + ann("Dirty", "false") + "</scope></sequence>"));
    for (Activity scope : a) {
      SyncUtil.makeDirty((Scope) scope);
      assertEquals("true", SyncUtil.getProperty(scope, "Dirty"));
      assertEquals(1, scope.getAnnotation().getAnalysis().getProperties().size());
    }
  }

  @Test
  public void addsVariablesAndPartnerLinksCreatingTheirElements() throws Exception {
    Process from = load("<partnerLinks><partnerLink name='pl'/></partnerLinks>"
        + "<variables><variable name='v'/></variables><sequence/>");
    Process to = load("<sequence/>");
    SyncUtil.addVariable(from, to, from.getVariables().getVariables().get(0));
    SyncUtil.addPartnerLink(from, to, from.getPartnerLinks().getPartnerLinks().get(0));
    assertEquals("v", to.getVariables().getVariables().get(0).getName());
    assertEquals("pl", to.getPartnerLinks().getPartnerLinks().get(0).getName());
    assertEquals("partnerLinks", to.getDOMElement().getFirstChild().getLocalName());
    assertEquals(1, to.getActivityList().size());
  }
}
