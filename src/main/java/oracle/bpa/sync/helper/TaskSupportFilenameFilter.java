/*
 * Accepts every name except those ending in ".task", so task definitions are left out and their
 * companion files pass. The test is case-sensitive.
 */
package oracle.bpa.sync.helper;

import java.io.File;
import java.io.FilenameFilter;

public class TaskSupportFilenameFilter implements FilenameFilter
{   

  public boolean accept(File dir, String name) {
      if (name.endsWith(".task"))
          return false;
      return true;
  }
}
