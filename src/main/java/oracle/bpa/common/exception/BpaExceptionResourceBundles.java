package oracle.bpa.common.exception;

import java.util.HashMap;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

/**
 * Centralized resource bundle mapping for BPA exception subsystem.
 */
public class BpaExceptionResourceBundles {

  /**
   * Each list bundle covers 50000 message numbers. Key bpaExceptionList1 serves 1-50000,
   * bpaExceptionList2 serves 50001-100000, and so on.
   */
  private static final int MAX_EXCEPTION = 50000;
  private static final int START_EXCEPTION_INDEX = 1;
  private static final String LIST_BUNDLE_NAME   =
	      "oracle.bpa.common.exception.i18n.BpaExceptionList";
  private static final String KEY_PREFIX = "bpaExceptionList";
  private static volatile Map sResourceBundleMap = null;
  private static Locale mListLocale = null;

  static {
    // Loads the default-locale bundles at class load, so lookups work before any setLocale call.
    loadResourceBundles(Locale.getDefault());
  }

  /**
   * Set the locale for exception messages.
   *
   * @param l the locale
   */
  public static void setLocale(Locale l)
  {
    loadResourceBundles(l);
  }
  /**
   * Loads all the resource bundle files from default location
   * from the classpath and builds the map structure
   */
  private static void loadResourceBundles(Locale l)
  {
      // Filled aside and published whole, so a reader never sees a half-loaded map.
      Map bundleMap = new HashMap();
      int i = 1;
      while (true)
      {

        try
        {
          String bundleName  = LIST_BUNDLE_NAME;
          String keyName     = KEY_PREFIX + i;
          if(i != 1)
          {
            // The first bundle name has no numeric suffix; later ones append 2, 3 and so on. Map
            // keys always carry the number.
            bundleName = bundleName + i;
          }
          i++;
          ListResourceBundle resourceBundle =
	        (ListResourceBundle)ResourceBundle.getBundle(bundleName,l);
          bundleMap.put(keyName,resourceBundle);
        }
        catch(Exception e)
        {
          // Loading stops at the first bundle that is missing or is not a ListResourceBundle, so
          // later numbered bundles are never loaded.
          break;
        }
     }
     sResourceBundleMap = bundleMap;
  }

  private static String getKeyName(int index)
  {
     String keyName = KEY_PREFIX;
     // An index beyond the loaded bundles' slots, or below 1, yields the bare prefix, which is
     // never a map key.
     int size = sResourceBundleMap.size();
     int startIndex = START_EXCEPTION_INDEX;
     int endIndex = START_EXCEPTION_INDEX +MAX_EXCEPTION;
     for(int i = 1;i<=size;i++)
     {
       if( index >= startIndex && index < endIndex )
       {
         keyName = keyName + i;
         break;
       }
       startIndex = startIndex + MAX_EXCEPTION;
       endIndex = endIndex + MAX_EXCEPTION;
     }
     return keyName;
  }

  public static String getResourceString(String exceptionId)
   throws MissingResourceException
  {
    try
    {
       //get the exception index portion from the exceptionId
       StringTokenizer stg = new StringTokenizer(exceptionId,".");
       // The second dot-separated token is the message number. A missing or non-numeric token
       // becomes a MissingResourceException below.
       stg.nextToken();
       String secondToken = stg.nextToken();
       int index = Integer.parseInt(secondToken);
       //get the key name
       String keyName = getKeyName(index);
       //check presents of the keyName inside the map
       Object resourceObj = sResourceBundleMap.get(keyName);
       if(resourceObj == null)
       {//resource bundle not found
         throw new MissingResourceException(null,null,exceptionId);
       }
       return ((ListResourceBundle)resourceObj).getString(exceptionId);
    }
    catch(MissingResourceException me)
    {
      throw me;
    }
    catch(Throwable th)
    {
      throw new MissingResourceException(null,null,exceptionId);
    }
  }

}
