/*
 * Produces the XML text that the sync tests run on. It covers an IT and an analyst version of
 * process Order, whose activities carry bpelx annotations with BusinessId, LastUpdateDate and
 * other properties, and their componentType files. writeProcessFolders lays these out on disk.
 * runMain starts a program's main in a child JVM, and xpath and names read the results back
 * through namespace-aware XPath with fixed prefixes.
 */
package oracle.bpa.sync;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.namespace.NamespaceContext;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/** Writes a small IT and analyst version of process Order, and reads results back with XPath. */
public class SyncFiles {
  /**
   * This text is spliced into each process start tag, making the BPEL namespace the default and
   * binding the bpelx prefix that the annotations use.
   */
  public static final String NS = "xmlns='http://schemas.xmlsoap.org/ws/2003/03/business-process/'"
      + " xmlns:bpelx='http://schemas.oracle.com/bpel/extension'";
  /**
   * The tests treat OLD as the earlier and NEW as the later LastUpdateDate. For example, a scope
   * dated NEW on the analyst side and OLD on the IT side counts as "analyst later".
   */
  static final String OLD = "1/1/20 9:00:00 AM", NEW = "1/5/20 9:00:00 AM";

  /** An annotation with the given property name/value pairs. */
  public static String ann(String... props) {
    // The arguments are read in name/value pairs. For example, ann("BusinessId", "S1") gives one
    // property, and no arguments give an empty analysis element. An odd count throws at props[i +
    // 1].
    StringBuilder sb = new StringBuilder("<bpelx:annotation><bpelx:analysis>");
    for (int i = 0; i < props.length; i += 2) {
      sb.append("<bpelx:property name='").append(props[i]).append("'>").append(props[i + 1]).append("</bpelx:property>");
    }
    return sb.append("</bpelx:analysis></bpelx:annotation>").toString();
  }

  static String id(String id, String date) {
    // A null date leaves out LastUpdateDate entirely. The leaves E1, A1 and A4 are built this way.
    return date == null ? ann("BusinessId", id) : ann("BusinessId", id, "LastUpdateDate", date);
  }

  static String it(String processAnnotation) {
    // The placeholders are filled in order: namespaces, process annotation, main, then Approve
    // (S1, OLD), CallApprove (A1, labelled Approve) and ItCheck (E1). Ship (S2) is dated after
    // NEW, so the analyst's Ship counts as earlier. Locked (S4) carries ITLock, and the Route
    // cases are C1 and C2. ConditionExpression matches the analyst's for C1 (a > 1) but not for C2
    // (a > 2 against a > 3), and &gt; keeps the XML well formed. ns1 is bound to urn:it.
    return """
        <process name='Order' targetNamespace='urn:order' %s xmlns:ns1='urn:it'>%s
         <partnerLinks><partnerLink name='client' partnerLinkType='ns1:ClientPLT'/></partnerLinks>
         <variables><variable name='input' messageType='ns1:Req'/></variables>
         <sequence name='main'>%s
          <scope name='Approve'>%s<sequence>
           <invoke name='CallApprove' partnerLink='client' portType='ns1:P'>%s</invoke><assign name='ITOnlyAssign'/>
           <switch name='Check'><case condition='ok'><empty name='ItCheck'>%s</empty></case></switch>
          </sequence></scope>
          <scope name='ITMarkup'><bpelx:annotation><bpelx:pattern patternName='bpelx:Markup'/></bpelx:annotation><empty/></scope>
          <scope name='Ship'>%s<invoke name='CallShip'>%s</invoke></scope>
          <scope name='Locked'>%s<invoke name='CallLocked'>%s</invoke></scope>
          <switch name='Route'>%s<case name='Same' condition='it1'>%s<empty/></case><case name='Other' condition='it2'>%s<empty/></case></switch>
         </sequence>
        </process>""".formatted(NS, processAnnotation, id("main", OLD), id("S1", OLD),
        ann("BusinessId", "A1", "Label", "Approve"), id("E1", null), id("S2", "1/9/20 9:00:00 AM"), ann("BusinessId", "A2", "Label", "Ship"),
        ann("BusinessId", "S4", "LastUpdateDate", OLD, "ITLock", "true"), id("A4", null), id("SW", OLD),
        ann("BusinessId", "C1", "LastUpdateDate", OLD, "ConditionExpression", "a &gt; 1"),
        ann("BusinessId", "C2", "LastUpdateDate", OLD, "ConditionExpression", "a &gt; 2"));
  }

  /** The analyst version; mainDate is the LastUpdateDate of its main sequence. */
  static String analyst(String mainDate) {
    // Fifteen placeholders: ns1 is bound to urn:analyst and the process gets
    // BusinessProcessIdentifier P1. A null mainDate leaves main without a date. Checked reuses E1,
    // so it replaces ItCheck. NewStep (E2) and Notify (S3) have no IT counterpart. Approve, Ship
    // and Locked are all dated NEW.
    return """
        <process name='Order' targetNamespace='urn:order' %s xmlns:ns1='urn:analyst'>%s
         <partnerLinks><partnerLink name='client' partnerLinkType='ns1:ClientPLT'/><partnerLink name='approver' partnerLinkType='ns1:ApproverPLT'/></partnerLinks>
         <variables><variable name='input' messageType='ns1:Req'/><variable name='approval' messageType='ns1:ApprovalMsg'/></variables>
         <sequence name='main'>%s
          <scope name='Approve'>%s<sequence name='approveSeq'>
           <invoke name='CallApproveV2' partnerLink='approver' portType='ns1:ApproverPort'>%s</invoke>
           <empty name='Checked'>%s</empty><empty name='NewStep'>%s</empty>
          </sequence></scope>
          <scope name='Ship'>%s<invoke name='CallShipV2'>%s</invoke></scope>
          <scope name='Locked'>%s<invoke name='CallLockedV2'>%s</invoke></scope>
          <switch name='Route'>%s<case name='Same' condition='an1'>%s<empty/></case><case name='Other' condition='an2'>%s<empty/></case></switch>
          <scope name='Notify'>%s<empty name='notify'/></scope>
         </sequence>
        </process>""".formatted(NS, ann("BusinessProcessIdentifier", "P1"), id("main", mainDate), id("S1", NEW), id("A1", null),
        id("E1", null), id("E2", null),
        id("S2", NEW), id("A2", null), id("S4", NEW), id("A4", null), id("SW", OLD),
        ann("BusinessId", "C1", "LastUpdateDate", OLD, "ConditionExpression", "a &gt; 1"),
        ann("BusinessId", "C2", "LastUpdateDate", OLD, "ConditionExpression", "a &gt; 3"), id("S3", NEW));
  }

  static String componentType(String... references) {
    // There is always one 'client' service, plus one reference per name. With no names the result
    // has no reference elements.
    StringBuilder sb = new StringBuilder("<componentType xmlns='http://xmlns.oracle.com/sca/1.0'><service name='client'/>");
    for (String r : references) {
      sb.append("<reference name='").append(r).append("'/>");
    }
    return sb.append("</componentType>").toString();
  }

  /** Writes it/ and analyst/ folders (.bpel, .componentType, analyst payload xsds) under root. */
  static void writeProcessFolders(File root, String itProcessAnnotation, String analystMainDate) throws Exception {
    // The IT side references ITRef and the analyst side references approver. Only the analyst side
    // gets payload xsds, one for Approve and one for Ship.
    write(new File(root, "it/Order.bpel"), it(itProcessAnnotation));
    write(new File(root, "it/Order.componentType"), componentType("ITRef"));
    write(new File(root, "analyst/Order.bpel"), analyst(analystMainDate));
    write(new File(root, "analyst/Order.componentType"), componentType("approver"));
    write(new File(root, "analyst/xsd/Order_Approve_InputPayload.xsd"), "<schema/>");
    write(new File(root, "analyst/xsd/Order_Ship_InputPayload.xsd"), "<schema/>");
  }

  /** Runs a program's main in its own JVM in folder dir, and gives what it printed. */
  public static String runMain(File dir, Class<?> main, String... args) throws Exception {
    // Uses the running JVM's java binary and class path, so the child sees the same classes. The
    // working directory is dir.
    List<String> command = new ArrayList<String>(Arrays.asList(new File(System.getProperty("java.home"), "bin/java").getPath(),
        "-cp", System.getProperty("java.class.path"), main.getName()));
    command.addAll(Arrays.asList(args));
    // Standard error is merged into the output, so both exceptions and log lines come back in one
    // string.
    Process p = new ProcessBuilder(command).directory(dir).redirectErrorStream(true).start();
    // All output is read before waitFor, so the child cannot block on a full pipe.
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    // A non-zero exit fails the test with everything the child printed.
    if (p.waitFor() != 0) {
      throw new AssertionError(out);
    }
    return out;
  }

  public static void write(File f, String text) throws Exception {
    // Missing parent folders are created first. An existing file is overwritten.
    f.getParentFile().mkdirs();
    Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
  }

  public static String read(File f) throws Exception {
    return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
  }

  /** Text of an XPath on the file, prefixes b (BPEL), x (bpelx), d (decision services) and s (SCA). */
  public static String xpath(File f, String expr) throws Exception {
    // When nothing matches, the result is the empty string rather than null. The tests rely on
    // this to assert that a property is absent.
    return (String) eval(f, expr, XPathConstants.STRING);
  }

  /** The name attributes of the elements an XPath selects, in document order. */
  static List<String> names(File f, String expr) throws Exception {
    // Each selected node is cast to Element, so the expression must select elements only. An
    // element without a name attribute contributes "".
    NodeList nodes = (NodeList) eval(f, expr, XPathConstants.NODESET);
    List<String> names = new ArrayList<String>();
    for (int i = 0; i < nodes.getLength(); i++) {
      names.add(((Element) nodes.item(i)).getAttribute("name"));
    }
    return names;
  }

  private static Object eval(File f, String expr, javax.xml.namespace.QName type) throws Exception {
    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
    // Namespace awareness is required, or prefixed steps such as b:process would match nothing.
    dbf.setNamespaceAware(true);
    XPath xp = XPathFactory.newInstance().newXPath();
    xp.setNamespaceContext(new NamespaceContext() {
      public String getNamespaceURI(String p) {
        // Any prefix other than b, x and d resolves to the SCA namespace, which is how s works.
        return p.equals("b") ? "http://schemas.xmlsoap.org/ws/2003/03/business-process/"
            : p.equals("x") ? "http://schemas.oracle.com/bpel/extension"
            : p.equals("d") ? "urn:bpasync:decisionservices" : "http://xmlns.oracle.com/sca/1.0";
      }
      public String getPrefix(String u) { return null; }
      public java.util.Iterator<String> getPrefixes(String u) { return null; }
    });
    // The file is parsed again on every call, so each assertion reads the current file content.
    return xp.evaluate(expr, dbf.newDocumentBuilder().parse(f), type);
  }
}
