/*
 * Finds the files in an analyst directory that have no same-named entry in an IT directory. The
 * constructor stores both paths and a filename filter. getNewFiles lists the analyst directory
 * through that filter, skips subdirectories, and compares each remaining name with every
 * unfiltered IT entry. It returns the unmatched analyst File objects in listing order.
 */
package oracle.bpa.sync.helper;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.List;

import oracle.bpa.sync.SyncLogger;

public class DirectoryDiff
{
  public DirectoryDiff(String itDir, String analystDir, FilenameFilter filter)
  {
    m_itDirectory = itDir;
    m_analystDirectory = analystDir;
    m_filter = filter;
  }

  public List getNewFiles()
  {
    File itDirectory = new File(m_itDirectory);
    // This is listed before the directory check and may be null for a non-directory path, but it
    // is only read once that check has passed.
    File[] itFiles = itDirectory.listFiles();
    List fileAdditions = new ArrayList();
    File analystDirectory = new File(m_analystDirectory);
    if (!itDirectory.isDirectory() || !analystDirectory.isDirectory())
    {
      log("directory String input is not a directory, skipping merge directory");
      // Returns an empty list instead of null, so callers can iterate over the result without a
      // null check.
      return new ArrayList();
    }
    // Only the analyst side is filtered, so any IT entry with the same name counts as a match,
    // even a subdirectory or a file the filter would reject.
    File[] analystFiles = analystDirectory.listFiles(m_filter);
    for (int i = 0; i < analystFiles.length; i++)
    {
      File analystFile = analystFiles[i];
      if (analystFile.isDirectory())
        continue;
      // nothing in the IT directory, so every analyst file is new
      if (itFiles.length == 0)
        fileAdditions.add(analystFile);
      for (int j = 0; j < itFiles.length; j++)
      {
        File itFile = itFiles[j];
        if (itFile.getName().equals(analystFile.getName()))
        {
          break;
        }
        // Reaching the last IT entry means no name matched. For example, with IT entries [a, b]
        // and analyst file c, c is compared with a, then with b at j == 1, and is added. Names are
        // compared case-sensitively.
        if (j == itFiles.length - 1)
          fileAdditions.add(analystFile);

      }

    }
    return fileAdditions;
  }

  public void log(String msg)
  {
    SyncLogger.log(msg);
  }

  private String m_itDirectory = ".";
  private String m_analystDirectory = ".";
  private static String DOT_WSDL = ".wsdl";
  private FilenameFilter m_filter;
}
