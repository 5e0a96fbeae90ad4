/*
 * Checks BpaException and BpaRuntimeException through a recording logger installed before each
 * test. Each entry holds component, level, message and throwable. Messages are built from a
 * resource bundle that can be swapped at run time, and the error number picks the logging
 * component unless one is given. The logger and bundle name are static, so restore puts both
 * defaults back after every test.
 */
package oracle.bpa.common.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.ListResourceBundle;

import oracle.bpa.common.exception.BpaException;
import oracle.bpa.common.exception.BpaRuntimeException;

import org.apache.log4j.Level;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ErrorLoggingTest
{
  /**
   * Bundle entries are keyed "exception.<number>.name" and "exception.<number>.description"; {0}
   * in a description takes the first constructor argument.
   */
  public static class OtherList extends ListResourceBundle
  {
    protected Object[][] getContents()
    {
      return new Object[][] { { "exception.21003.name", "Other name" },
                              { "exception.21003.description", "other text for {0}" } };
    }
  }

  private final List<Object[]> m_entries = new ArrayList<Object[]>();

  @Before
  public void record()
  {
    // Records each call as {component, level, message, throwable}, matching the index reads in the
    // assertions.
    LoggerImpl.setLogger((component, level, message, t) ->
                         m_entries.add(new Object[] { component, level, message, t }));
  }

  @After
  public void restore() throws Exception
  {
    // Both settings are static; without this reset, OtherList or FileMessages would leak into
    // later tests.
    LoggerImpl.setLogger(new DefaultLogger());
    BpaException.setPropertyBundleName("oracle.bpa.common.exception.i18n.BpaExceptionList");
  }

  @Test
  public void exceptionsCarryCatalogueTextAndLogTheirLines()
  {
    BpaException e = new BpaException(21003);
    // Format "Error <number>: <name>. <description>" as filled from the default catalogue.
    assertEquals("Error 21003: Process annotations unavailable for import. Attempt to deduce the business"
                 + " process and bpel process identifiers from the Process annotations failed", e.getMessage());
    // Creating the exception logs one entry per stack-trace line, each at ERROR under
    // oracle.bpa.import and prefixed "<::> ".
    String[] lines = LoggerImpl.getStackTrace(e).split(System.lineSeparator());
    assertEquals(lines.length, m_entries.size());
    for (int i = 0; i < lines.length; i++)
    {
      assertEquals("oracle.bpa.import", m_entries.get(i)[0]);
      assertEquals(Level.ERROR, m_entries.get(i)[1]);
      assertEquals("<::> " + lines[i], m_entries.get(i)[2]);
    }

    m_entries.clear();
    new BpaRuntimeException(23002);
    // 23002 is logged under oracle.bpa.util, with the catalogue text in the message.
    assertEquals("oracle.bpa.util", m_entries.get(0)[0]);
    assertTrue(((String) m_entries.get(0)[2]).contains("Error in parsing configuration file"));

    m_entries.clear();
    IOException cause = new IOException("disk gone");
    new BpaException(21001, cause);
    // The last entry belongs to the cause: its own message plus the cause object itself.
    Object[] last = m_entries.get(m_entries.size() - 1);
    assertEquals("<::> disk gone", last[2]);
    assertSame(cause, last[3]);
  }

  @Test
  public void messagesComeFromTheBundleInForceAndNameUnknownNumbers() throws Exception
  {
    // A number the bundle lacks gives just "Error <number>", without a colon.
    assertEquals("Error 99999", new BpaException(99999).getMessage());

    BpaException.setPropertyBundleName(OtherList.class.getName());
    assertEquals("Error 21003: Other name. other text for a.bpel",
                 new BpaException(21003, new Object[] { "a.bpel" }).getMessage());
    // numbers the set bundle lacks still name the number
    assertEquals("Error 21001", new BpaException(21001).getMessage());
    // BpaRuntimeException keeps the catalogue
    assertTrue(new BpaRuntimeException(21003).getMessage().contains("Process annotations unavailable"));

    // The bundle name is resolved by the standard bundle lookup, so a bundle outside this class
    // can take over too.
    BpaException.setPropertyBundleName("oracle.bpa.common.log.FileMessages");
    assertEquals("Error 21003: Name from a file. file text for b.bpel",
                 new BpaException(21003, new Object[] { "b.bpel" }).getMessage());
  }

  @Test
  public void componentFollowsRangesUnlessGiven()
  {
    // Expected components by number: 21000 export, 21001 import, 24000 util, 24001 general
    // oracle.bpa.
    int[] errors = { 21000, 21001, 24000, 24001 };
    String[] expected = { "oracle.bpa.export", "oracle.bpa.import", "oracle.bpa.util", "oracle.bpa" };
    for (int i = 0; i < errors.length; i++)
    {
      m_entries.clear();
      new BpaRuntimeException(errors[i]);
      assertEquals(expected[i], m_entries.get(0)[0]);
    }
    m_entries.clear();
    // The explicit component 3 overrides the range rule; 20001 alone would not pick util here.
    BpaException given = new BpaException(20001, 3, null, null, null);
    assertEquals("oracle.bpa.util", m_entries.get(0)[0]);
    m_entries.clear();
    // Wrapping an exception keeps its component for the new entries.
    new BpaException(given);
    assertEquals("oracle.bpa.util", m_entries.get(0)[0]);
    // a component above the general one is clamped for the cause's entry too
    m_entries.clear();
    new BpaException(20001, 7, null, null, new IOException("cause"));
    LoggerImpl.log(7, new IOException("outer", new IOException("inner")));
    assertEquals("oracle.bpa", m_entries.get(m_entries.size() - 1)[0]);
  }
}
