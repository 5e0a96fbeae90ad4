/*
 * Accepts only names ending in ".wsdl", case-sensitively; the directory argument is ignored.
 */
package oracle.bpa.sync.helper;

import java.io.File;
import java.io.FilenameFilter;

public class WsdlFilenameFilter implements FilenameFilter
{

  public boolean accept(File dir, String name) {
      if (name.endsWith(".wsdl"))
          return true;
      return false;
  }
}
