/*
 * Checked exception that ties a numeric error code to a component id and, optionally, to a process
 * name, revision and domain id, then passes itself to BpaDiagnosticService.log in every
 * constructor. Most constructors derive the component from the code through
 * BpaExceptionIndex.getLogComponent. Those that wrap another BPA exception copy its component, and
 * those given an explicit componentId use it as is. Message text comes from the getResourceString
 * override, which reads static, class-wide state: a bundle installed through
 * setPropertyBundleName, otherwise the numbered list bundles of BpaExceptionResourceBundles, and
 * finally the superclass lookup.
 */
package oracle.bpa.common.exception;

import com.collaxa.cube.CubeException;

import java.io.Serializable;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.bpa.common.log.BpaDiagnosticService;

public class BpaException
  extends CubeException
  implements Serializable
{
  // FIELDS
  private static String       gsListBundleName = null;
  
  private static Locale       gsLocale         = null;

  /**
   * Bundle from the last successful setPropertyBundleName call, shared by every instance;
   * getResourceString reads it only once gsListBundleName is non-null.
   */
  private static ResourceBundle  gsPRB            = null;

  // default component id, used when no range matches
  private int m_componentId = BpaDiagnosticService.GENERALCOMPONENT;

  /**
   * The process context fields stay null unless one of the constructors taking processName,
   * processRevision and domainId is used.
   */
  private String          m_processName;

  private String          m_processRevision;

  private String          m_domainId;

  private static boolean  gsLogErrorToSchema = false;

  // CONSTRUCTORS
  public BpaException(int err)
  {
    super(err);
    // Maps the code by range: 20001..21000 gives export, 21001..22000 import, 22001..23000 merge,
    // 23001..24000 utility, and anything else general; for example 21005 yields the import
    // component.
    m_componentId = BpaExceptionIndex.getLogComponent(err);
    // Logged after the component is assigned, so the exception handed to the log already carries
    // it.
    BpaDiagnosticService.log(this);
    // Only this constructor also prints the code to standard output.
    System.out.println("BpaException(): err is "+err);
  }

  public BpaException(int err, Throwable ex)
  {
    super(err, ex);
    m_componentId = BpaExceptionIndex.getLogComponent(err);
    BpaDiagnosticService.log(this);
  }

  public BpaException(BpaException se)
  {
    super(se);
    // A wrapped BPA exception keeps its original component instead of having one derived from a
    // code.
    m_componentId = se.getComponent();
    BpaDiagnosticService.log(this);
  }

  public BpaException(BpaRuntimeException sre)
  {
    super(sre);
    m_componentId = sre.getComponent();
    BpaDiagnosticService.log(this);
  }

  public BpaException(Throwable st, int componentId)
  {
    super(st);
    // The caller's componentId is taken as is, bypassing the range mapping.
    m_componentId = componentId;
    BpaDiagnosticService.log(this);
  }

  public BpaException(int err, Object[] params)
  {
    super(err, params);
    m_componentId = BpaExceptionIndex.getLogComponent(err);
    BpaDiagnosticService.log(this);
  }

  public BpaException(int err, Object[] args, Throwable rootCause)
  {
    super(err, args, rootCause);
    m_componentId = BpaExceptionIndex.getLogComponent(err);
    BpaDiagnosticService.log(this);
  }

  public BpaException(int err, Object[] objs, Object[] context)
  {
    super(err, objs, context);
    m_componentId = BpaExceptionIndex.getLogComponent(err);
    BpaDiagnosticService.log(this);
  }

  public BpaException(int err, Object[] objs, Object[] context, Throwable t)
  {
    super(err, objs, context, t);
    m_componentId = BpaExceptionIndex.getLogComponent(err);
    BpaDiagnosticService.log(this);
  }

  public
    BpaException
    ( int err,
      int componentId,
      Object[] objs,
      Object[] context,
      Throwable t )
  {
    super(err, objs, context, t);

    m_componentId = componentId;
    BpaDiagnosticService.log(this);
  }

  public
    BpaException
    (  String processName,
       String processRevision,
       String domainId,
       int err)
  {
    super(err);

    // Process context is assigned before logging so the log call sees it; the other context
    // constructors keep the same order.
    m_processName     = processName;
    m_processRevision = processRevision;
    m_domainId        = domainId;
    m_componentId = BpaExceptionIndex.getLogComponent(err);

    BpaDiagnosticService.log(this);
  }

  public
    BpaException
    (  String processName,
       String processRevision,
       String domainId,
       int err,
       Throwable ex)
  {
    super(err, ex);
    m_processName     = processName;
    m_processRevision = processRevision;
    m_domainId        = domainId;
    m_componentId = BpaExceptionIndex.getLogComponent(err);
    BpaDiagnosticService.log(this);
  }

  public
    BpaException
    (  String processName,
       String processRevision,
       String domainId,
       BpaException se)
  {
    super(se);
    m_processName     = processName;
    m_processRevision = processRevision;
    m_domainId        = domainId;
    m_componentId     = se.getComponent();
    BpaDiagnosticService.log(this);
  }

  public
    BpaException
    (  String processName,
       String processRevision,
       String domainId,
       BpaRuntimeException sre)
  {
    super(sre);
    m_processName     = processName;
    m_processRevision = processRevision;
    m_domainId        = domainId;
    m_componentId     = sre.getComponent();
    BpaDiagnosticService.log(this);
  }

  public
    BpaException
    (  String processName,
       String processRevision,
       String domainId,
                   int err,
                   Object[] params)
  {
    super(err, params);
    m_processName     = processName;
    m_processRevision = processRevision;
    m_domainId        = domainId;
    m_componentId = BpaExceptionIndex.getLogComponent(err);
    BpaDiagnosticService.log(this);
  }

  public
    BpaException
    (  String processName,
       String processRevision,
       String domainId,
       int err,
       Object[] args,
       Throwable rootCause)
  {
    super(err, args, rootCause);
    m_processName     = processName;
    m_processRevision = processRevision;
    m_domainId        = domainId;
    m_componentId = BpaExceptionIndex.getLogComponent(err);
    BpaDiagnosticService.log(this);
  }

  public
    BpaException
    (  String processName,
       String processRevision,
       String domainId,
       int err,
       Object[] objs,
       Object[] context)
  {
    super(err, objs, context);
    m_processName     = processName;
    m_processRevision = processRevision;
    m_domainId        = domainId;
    m_componentId = BpaExceptionIndex.getLogComponent(err);
    BpaDiagnosticService.log(this);
  }

  public
    BpaException
    (  String processName,
       String processRevision,
       String domainId,
       int err,
       Object[] objs,
       Object[] context,
       Throwable t)
  {
    super(err, objs, context, t);

    m_processName     = processName;
    m_processRevision = processRevision;
    m_domainId        = domainId;
    m_componentId = BpaExceptionIndex.getLogComponent(err);
    BpaDiagnosticService.log(this);
  }

  public
    BpaException
    (  String processName,
       String processRevision,
       String domainId,
       int err,
       int componentId,
       Object[] objs,
       Object[] context,
       Throwable t)
  {
    super(err, objs, context, t);

    // An explicit componentId overrides the range mapping here as well, with the process context
    // stored before logging.
    m_componentId = componentId;
    m_processName = processName;
    m_processRevision = processRevision;
    m_domainId        = domainId;

    BpaDiagnosticService.log(this);
  }

  // Does nothing.
  private void logPcError()
  {
    
  }


 /* MEMBER METHODS - PUBLIC */
  /**
   * Returns the component id that identifies the area in which
   * this error originated.
   * @return the component id
   */
  public int getComponent()
  {
    // Assigned in every constructor and never changed afterwards, since no setter exists.
    return m_componentId;
  }

  public
    String getProcessName()
  {
    // Null when the exception was built without process context.
    return m_processName;
  }

  public
    String getProcessRevision()
  {
    return m_processRevision;
  }

  public
    String getDomainId()
  {
    return m_domainId;
  }

  public static void setPropertyBundleName(String propertyBundleName, Locale locale)
	    throws Exception {
	    // Any bundle kind serves, a .properties one included. If getBundle fails, the old bundle,
	    // name and locale all stay.
	    gsPRB = ResourceBundle.getBundle(propertyBundleName, locale);
	    gsLocale = locale;
	    // The name is assigned last, so getResourceString switches to gsPRB only after a bundle
	    // has actually loaded.
	    gsListBundleName = propertyBundleName;
  }

  public static void setPropertyBundleName(String propertyBundleName)
  throws Exception
  {
    // Resolves the bundle with the JVM default locale current at call time.
    setPropertyBundleName(propertyBundleName, Locale.getDefault());
  }

  /**
   * Set the locale for exception messages.
   *
   * @param l the locale
   */
  public static void setLocale(Locale l) throws Exception {
    // With no property bundle installed, this reloads the default numbered list bundles for the
    // new locale. Otherwise it reloads the installed bundle name under that locale, and a failed
    // load throws and keeps the previous bundle.
    if (gsListBundleName == null)     // default bundle
      BpaExceptionResourceBundles.setLocale(l);
    else
      setPropertyBundleName(gsListBundleName ,l);
  }

  /**
   * Get language-specific diagnostic message for a specific message ID.
   *
   * @param key the message key
   * @return the diagnostic message
   */
  @Override
  protected String getResourceString(String key) throws MissingResourceException {
    try {
      // On the default path, the second dot-separated token of the key picks the list bundle in
      // blocks of 50000. A key whose second token is 20001 lands in bpaExceptionList1, while 50001
      // would need bpaExceptionList2. Unparsable keys and absent bundles come back as
      // MissingResourceException.
      if(gsListBundleName != null)
        return gsPRB.getString(key);
      else
          return BpaExceptionResourceBundles.getResourceString(key);
    }
    catch (MissingResourceException mre) {
      // A miss in either source, including a key absent from the property bundle, falls back to
      // the superclass lookup instead of failing here.
      return super.getResourceString(key);
    }
  }

}
