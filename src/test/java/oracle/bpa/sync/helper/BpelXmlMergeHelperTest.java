/*
 * Checks BpelXmlMergeHelper on two bpel.xml suitcase files written to the temporary folder, one IT
 * and one analyst. The helper is built from an input stream of each. requiresMerge reports whether
 * the analyst file has partner link bindings whose names are missing on the IT side.
 * getBpelXmlDocument gives the merged document, which is printed and parsed again to check the
 * binding order and content.
 */
package oracle.bpa.sync.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;

import oracle.bpa.common.jaxb.bpelxml.BPELSuitcase;
import oracle.bpa.common.jaxb.bpelxml.ObjectFactory;
import oracle.xml.parser.v2.DOMParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class BpelXmlMergeHelperTest
{
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  /**
   * tmp.newFile fails on a name that already exists, so each call in the test uses a different
   * file name.
   */
  private InputStream bpelXml(String name, String bindings) throws Exception
  {
    File f = tmp.newFile(name);
    Files.writeString(f.toPath(),
      "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<BPELSuitcase>\n"
      + "  <BPELProcess src=\"Order.bpel\" id=\"Order\">\n    <partnerLinkBindings>\n" + bindings
      + "    </partnerLinkBindings>\n    <configurations/>\n  </BPELProcess>\n</BPELSuitcase>\n");
    return new FileInputStream(f);
  }

  /**
   * Returns one binding element with a wsdlLocation property, indented to sit inside
   * partnerLinkBindings.
   */
  private static String binding(String name, String wsdl)
  {
    return "      <partnerLinkBinding name=\"" + name + "\">\n        <property name=\"wsdlLocation\">"
      + wsdl + "</property>\n      </partnerLinkBinding>\n";
  }

  @Test
  public void analystOnlyBindingIsAddedOnceAfterTheItBindings() throws Exception
  {
    String it = binding("client", "Order.wsdl") + binding("inventory", "Inventory.wsdl");
    // The analyst's client binding differs only in its wsdlLocation. Bindings are matched by name,
    // so no merge is needed.
    BpelXmlMergeHelper same = new BpelXmlMergeHelper(bpelXml("it1.xml", it),
                                                     bpelXml("an1.xml", binding("client", "Other.wsdl")));
    assertFalse(same.requiresMerge());

    // The analyst has credit twice, and client, which the IT side already has. Only the first
    // credit binding is expected to be added.
    BpelXmlMergeHelper helper = new BpelXmlMergeHelper(bpelXml("it2.xml", it),
      bpelXml("an2.xml", binding("credit", "Credit.wsdl") + binding("client", "Order.wsdl")
                         + binding("credit", "Credit2.wsdl")));
    assertTrue(helper.requiresMerge());
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    helper.getBpelXmlDocument().print(out);

    DOMParser parser = new DOMParser();
    parser.parse(new ByteArrayInputStream(out.toByteArray()));
    Element root = parser.getDocument().getDocumentElement();
    assertEquals("BPELSuitcase", root.getLocalName());
    // The configurations element must survive the merge, exactly once.
    assertEquals(1, root.getElementsByTagName("configurations").getLength());
    NodeList bindings = root.getElementsByTagName("partnerLinkBinding");
    assertEquals(3, bindings.getLength());
    // The IT bindings keep their order, and the analyst-only binding follows them.
    String[] names = { "client", "inventory", "credit" };
    for (int i = 0; i < names.length; i++)
      assertEquals(names[i], ((Element) bindings.item(i)).getAttribute("name"));
    Element property = (Element) ((Element) bindings.item(2)).getElementsByTagName("property").item(0);
    assertEquals("wsdlLocation", property.getAttribute("name"));
    // The wsdlLocation comes from the first credit binding, so the later duplicate (Credit2.wsdl)
    // is dropped.
    assertEquals("Credit.wsdl", property.getTextContent());

    // the factory builds this package's elements by interface
    assertTrue(new ObjectFactory().newInstance(BPELSuitcase.class) instanceof BPELSuitcase);
  }
}
