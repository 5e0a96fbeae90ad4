/*
 * Runs BpelFileWrapper's main in a separate JVM on a generated process and checks what it prints:
 * first the process annotations as "name - value" lines, then a "pair: id, name" line for each
 * activity whose annotation has both a BusinessId and a LastUpdateDate.
 */
package oracle.bpa.common.helper;

import static oracle.bpa.sync.SyncFiles.ann;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;

import oracle.bpa.common.exception.BpaRuntimeException;
import oracle.bpa.sync.SyncFiles;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BpelFileWrapperTest {

  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  // main reads the fixed path C:/OrderBooking.bpel, which here is the folder "C:" of the working
  // directory of a child java
  @Test
  public void mainPrintsProcessAnnotationsAndDatedBusinessIds() throws Exception {
    String date = "LastUpdateDate";
    // The invoke has a BusinessId but no date, and Skip has no annotation at all, so neither may
    // produce a pair.
    String bpel = "<process name='OrderBooking' " + SyncFiles.NS + ">"
        + ann("BusinessProcessIdentifier", "P-1", "Owner", "sales", "Region", "east", date, "1/2/09 3:04:05 PM")
        + "<sequence name='main'>" + ann("BusinessId", "m-1", date, "1/2/09 3:04:05 PM")
        + "<scope name='Approve'>" + ann("BusinessId", "s-1", date, "1/3/09 3:04:05 PM")
        + "<invoke name='Call' partnerLink='pl'>" + ann("BusinessId", "i-1") + "</invoke></scope>"
        + "<empty name='Skip'/></sequence></process>";
    File dir = tmp.newFolder("run");
    // The name resolves to a file inside a "C:" subfolder of dir, which is the child JVM's working
    // directory.
    SyncFiles.write(new File(dir, "C:/OrderBooking.bpel"), bpel);

    String out = SyncFiles.runMain(dir, BpelFileWrapper.class);
    assertTrue(out, out.contains("BusinessProcessIdentifier - P-1\nOwner - sales\nRegion - east\n"));
    assertTrue(out, out.contains("pair: m-1, main"));
    assertTrue(out, out.contains("pair: s-1, Approve"));
    // No pair for i-1, because that activity lacks a LastUpdateDate.
    assertFalse(out, out.contains("pair: i-1"));

    // a file that cannot be parsed gives no wrapper
    assertThrows(BpaRuntimeException.class,
        () -> new BpelFileWrapper(new ByteArrayInputStream("<process".getBytes())));
  }
}
