/*
 * Checks that DirectoryDiff reports the files of an analyst folder that a first folder lacks,
 * keeping only those its filename filter accepts. Each case builds a fresh DirectoryDiff over
 * folders in a temporary root and compares the sorted names of the files it returns.
 */
package oracle.bpa.sync.helper;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DirectoryDiffTest
{
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  /**
   * Takes a raw List and casts each element to File, then sorts the names so that the assertions
   * do not depend on listing order.
   */
  private static List<String> names(List files)
  {
    List<String> names = new ArrayList<String>();
    for (Object f : files)
      names.add(((File) f).getName());
    Collections.sort(names);
    return names;
  }

  @Test
  public void newAnalystFilesAreFiltered() throws Exception
  {
    File it = tmp.newFolder("it");
    File analyst = tmp.newFolder("analyst");
    File empty = tmp.newFolder("empty");
    new File(it, "a.wsdl").createNewFile();
    for (String name : new String[] { "a.wsdl", "b.wsdl", "c.task", "d.xsd" })
      new File(analyst, name).createNewFile();
    // This is a directory whose name ends in .wsdl, and no expected list includes it, so the diff
    // must leave directories out.
    new File(analyst, "sub.wsdl").mkdir();

    // a.wsdl is in both folders, so only b.wsdl is new, and the WSDL filter rejects c.task and
    // d.xsd.
    assertEquals(List.of("b.wsdl"),
                 names(new DirectoryDiff(it.getPath(), analyst.getPath(), new WsdlFilenameFilter()).getNewFiles()));
    // The task-support filter is expected to pass .wsdl and .xsd names but not .task.
    assertEquals(List.of("b.wsdl", "d.xsd"),
                 names(new DirectoryDiff(it.getPath(), analyst.getPath(), new TaskSupportFilenameFilter()).getNewFiles()));
    assertEquals(List.of("a.wsdl", "b.wsdl"),
                 names(new DirectoryDiff(empty.getPath(), analyst.getPath(), new WsdlFilenameFilter()).getNewFiles()));
    // A file given as the first path is expected to give an empty list rather than an error.
    assertEquals(List.of(),
                 new DirectoryDiff(new File(it, "a.wsdl").getPath(), analyst.getPath(), new WsdlFilenameFilter()).getNewFiles());
  }
}
