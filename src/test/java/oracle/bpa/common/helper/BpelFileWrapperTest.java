package oracle.bpa.common.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BpelFileWrapperTest {

  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  static String ann(String... props) {
    StringBuilder s = new StringBuilder("<bpelx:annotation><bpelx:analysis>");
    for (int i = 0; i < props.length; i += 2) {
      s.append("<bpelx:property name='").append(props[i]).append("'>").append(props[i + 1]).append("</bpelx:property>");
    }
    return s.append("</bpelx:analysis></bpelx:annotation>").toString();
  }

  // main reads the fixed path C:/OrderBooking.bpel, which here is the folder "C:" of the working
  // directory of a child java
  @Test
  public void mainPrintsProcessAnnotationsAndDatedBusinessIds() throws Exception {
    String date = "LastUpdateDate";
    String bpel = "<process name='OrderBooking' xmlns='http://schemas.xmlsoap.org/ws/2003/03/business-process/'"
        + " xmlns:bpelx='http://schemas.oracle.com/bpel/extension'>"
        + ann("BusinessProcessIdentifier", "P-1", "Owner", "sales", date, "1/2/09 3:04:05 PM")
        + "<sequence name='main'>" + ann("BusinessId", "m-1", date, "1/2/09 3:04:05 PM")
        + "<scope name='Approve'>" + ann("BusinessId", "s-1", date, "1/3/09 3:04:05 PM")
        + "<invoke name='Call' partnerLink='pl'>" + ann("BusinessId", "i-1") + "</invoke></scope>"
        + "<empty name='Skip'/></sequence></process>";
    File dir = tmp.newFolder("run");
    File c = new File(dir, "C:");
    c.mkdir();
    Files.write(new File(c, "OrderBooking.bpel").toPath(), bpel.getBytes(StandardCharsets.UTF_8));

    Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
        System.getProperty("java.class.path"), BpelFileWrapper.class.getName())
        .directory(dir).redirectErrorStream(true).start();
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    assertEquals(out, 0, p.waitFor());
    assertTrue(out, out.contains("BusinessProcessIdentifier - P-1\nOwner - sales\n"));
    assertTrue(out, out.contains("pair: m-1, main"));
    assertTrue(out, out.contains("pair: s-1, Approve"));
    assertFalse(out, out.contains("pair: i-1"));
  }
}
