package oracle.bpa.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.BPELParser;
import oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.spec.iface.Activity;
import oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.spec.iface.ContainerActivity;
import oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.spec.iface.Process;

import org.junit.Test;

/** Rules of the BPEL model that the merge rests on, through BPELSync.insertActivity and ITBpel. */
public class BpelModelRulesTest {

  static Process load(String activities) throws Exception {
    return new BPELParser(null).load(new ByteArrayInputStream(("<process name='Order'"
        + " xmlns='http://schemas.xmlsoap.org/ws/2003/03/business-process/'"
        + " xmlns:bpelx='http://schemas.oracle.com/bpel/extension'><sequence name='main'>" + annotation("m") + activities
        + "</sequence></process>").getBytes(StandardCharsets.UTF_8)));
  }

  static String annotation(String id) {
    return "<bpelx:annotation><bpelx:analysis><bpelx:property name='BusinessId'>" + id
        + "</bpelx:property></bpelx:analysis></bpelx:annotation>";
  }

  static String empty(String name, String id) {
    return "<empty name='" + name + "'>" + annotation(id) + "</empty>";
  }

  static List<String> names(ContainerActivity c) {
    List<String> names = new ArrayList<String>();
    for (Activity a : c.getActivityList()) {
      names.add(a.getName());
    }
    return names;
  }

  // a copy from another process goes before the activity at the index, or after the last one, and
  // the copy is found again as the same object through its id and its parent
  @Test
  public void insertedCopyLandsAtIndexAndIsFoundAgain() throws Exception {
    Process target = load(empty("A", "a") + empty("B", "b"));
    Process source = load(empty("X", "x") + empty("Y", "y"));
    ContainerActivity main = (ContainerActivity) target.getActivityList().get(0);
    List<Activity> from = ((ContainerActivity) source.getActivityList().get(0)).getActivityList();

    BPELSync.insertActivity(target, main, from.get(0), 1);
    BPELSync.insertActivity(target, main, from.get(1), 7);
    assertEquals(Arrays.asList("A", "X", "B", "Y"), names(main));
    assertEquals(2, names((ContainerActivity) source.getActivityList().get(0)).size());

    ITBpel it = new ITBpel(target);
    it.load();
    Activity x = (Activity) it.getActivityMap().get("x");
    assertNotSame(from.get(0), x);
    assertSame(main, x.getParentActivity());
    assertEquals(1, main.getActivityList().indexOf(x));
    main.deleteActivity(x);
    assertEquals(Arrays.asList("A", "B", "Y"), names(main));
  }
}
