/*
 * Unchecked exception that carries a numeric error code, a component id and an optional process
 * name, revision and domain id, and passes itself to BpaDiagnosticService.log in every
 * constructor. The component comes from BpaExceptionIndex.getLogComponent for constructors driven
 * by the code, or from the caller where an explicit componentId is given. Message lookup follows
 * the same order as in BpaException but keeps its own static bundle state, so a property bundle
 * installed here does not affect BpaException. Both classes still fall back to the shared
 * BpaExceptionResourceBundles map.
 */
package oracle.bpa.common.exception;

import com.collaxa.cube.CubeRuntimeException;

import java.io.Serializable;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.bpa.common.log.BpaDiagnosticService;

public class BpaRuntimeException
  extends CubeRuntimeException
  implements Serializable
{
  // FIELDS
  private static String       gsListBundleName = null;

  private static Locale       gsLocale         = null;

  /**
   * Separate from BpaException's static of the same name; only this class's setPropertyBundleName
   * sets it.
   */
  private static ResourceBundle  gsPRB            = null;

  // default component id, used when no range matches
  private int m_componentId = BpaDiagnosticService.GENERALCOMPONENT;

  /**
   * Null unless a constructor with process context is used.
   */
  private String          m_processName;

  private String          m_processRevision;

  private String          m_domainId;

  private static boolean  gsLogErrorToSchema = false;

  // CONSTRUCTORS
  public BpaRuntimeException(Throwable t, int componentId)
  {
    // The wrapped throwable's component is not inspected; the caller's componentId is used as is.
    super(t);
    m_componentId = componentId;
    BpaDiagnosticService.log(this);
  }


  public BpaRuntimeException(int err)
  {
    super(err);
    // For example, code 20010 falls in 20001..21000 and gives the export component, while 30000
    // matches no range and gives the general one.
    m_componentId = BpaExceptionIndex.getLogComponent(err);
    // Logged only after the component is assigned, so the log entry reflects it.
    BpaDiagnosticService.log(this);
    if (gsLogErrorToSchema)
    {
      logPcError();
    }
  }

  public BpaRuntimeException(int err, Object[] params)
  {
    super(err, params);
    m_componentId = BpaExceptionIndex.getLogComponent(err);
    BpaDiagnosticService.log(this);
    if (gsLogErrorToSchema)
    {
      logPcError();
    }
  }

  public BpaRuntimeException(int err, Object[] args, Throwable rootCause)
  {
    super(err, args, rootCause);
    m_componentId = BpaExceptionIndex.getLogComponent(err);
    BpaDiagnosticService.log(this);
    if (gsLogErrorToSchema)
    {
      logPcError();
    }
  }

  public BpaRuntimeException(int err, Object[] objs, Object[] context)
  {
    super(err, objs, context);
    m_componentId = BpaExceptionIndex.getLogComponent(err);
    BpaDiagnosticService.log(this);
    if (gsLogErrorToSchema)
    {
      logPcError();
    }
  }


  public BpaRuntimeException(int err, Object[] objs, Object[] context, Throwable t)
  {
    super(err, objs, context, t);
    m_componentId = BpaExceptionIndex.getLogComponent(err);
    BpaDiagnosticService.log(this);
    if (gsLogErrorToSchema)
    {
      logPcError();
    }
  }



  public BpaRuntimeException(int err, int componentId,
                                                 Object[] objs, Object[] context, Throwable t)
  {
    super(err, objs, context, t);

    // The explicit componentId overrides any range the code falls in, so a code in the export
    // range can still be logged under another component.
    m_componentId = componentId;
    BpaDiagnosticService.log(this);
    if (gsLogErrorToSchema)
    {
      logPcError();
    }
  }

  public BpaRuntimeException
    (String processName,
      String processRevision,
      String domainId,
                   int err)
  {
    super(err);

    // Context is stored before logging so the logged exception carries it.
    m_processName = processName;
    m_processRevision = processRevision;
    m_domainId = domainId;
    m_componentId = BpaExceptionIndex.getLogComponent(err);
    BpaDiagnosticService.log(this);
    if (gsLogErrorToSchema)
    {
      logPcError();
    }
  }

  public BpaRuntimeException
    (String processName,
      String processRevision,
      String domainId,
                   int err,
                   Object[] params)
  {
    super(err, params);
    m_processName = processName;
    m_processRevision = processRevision;
    m_domainId = domainId;
    m_componentId = BpaExceptionIndex.getLogComponent(err);
    BpaDiagnosticService.log(this);
    if (gsLogErrorToSchema)
    {
      logPcError();
    }
  }

  public BpaRuntimeException
    (String processName,
      String processRevision,
      String domainId,
                   int err, Object[] args, Throwable rootCause)
  {
    super(err, args, rootCause);
    m_processName = processName;
    m_processRevision = processRevision;
    m_domainId = domainId;
    m_componentId = BpaExceptionIndex.getLogComponent(err);
    BpaDiagnosticService.log(this);
    if (gsLogErrorToSchema)
    {
      logPcError();
    }
  }

  public BpaRuntimeException
    (String processName,
      String processRevision,
      String domainId,
                    int err, Object[] args, Object[] context)
  {
    super(err, args, context);
    m_processName = processName;
    m_processRevision = processRevision;
    m_domainId = domainId;
    m_componentId = BpaExceptionIndex.getLogComponent(err);
    BpaDiagnosticService.log(this);
    if (gsLogErrorToSchema)
    {
      logPcError();
    }
  }



  public BpaRuntimeException
    (String processName,
      String processRevision,
      String domainId,
                   int err, Object[] args, Object[] context, Throwable t)
  {
    super(err, args, context, t);

    m_processName = processName;
    m_processRevision = processRevision;
    m_domainId = domainId;
    m_componentId = BpaExceptionIndex.getLogComponent(err);
    BpaDiagnosticService.log(this);
    if (gsLogErrorToSchema)
    {
      logPcError();
    }
  }

  public BpaRuntimeException
    (String processName,
      String processRevision,
      String domainId,
                   int err,
                   int componentId,
                   Object[] objs, Object[] context, Throwable t)
  {
    super(err, objs, context, t);

    m_componentId = componentId;
    m_processName = processName;
    m_processRevision = processRevision;
    m_domainId = domainId;
    BpaDiagnosticService.log(this);
    if (gsLogErrorToSchema)
    {
      logPcError();
    }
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
    // Assigned in every constructor and never changed afterwards; BpaException's wrapping
    // constructors copy it from here.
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
  throws Exception
  {
    // Any bundle kind serves, a .properties one included. If getBundle fails, the old bundle,
    // name and locale all stay.
    gsPRB = ResourceBundle.getBundle(propertyBundleName, locale);
    gsLocale = locale;
    // Assigned last, so the non-null check in getResourceString never selects gsPRB before a
    // bundle has loaded.
    gsListBundleName = propertyBundleName;
  }

  public static void setPropertyBundleName(String propertyBundleName)
  throws Exception
  {
    // Uses the JVM default locale current at call time.
    setPropertyBundleName(propertyBundleName, Locale.getDefault());
  }

  /**
   * Set the locale for exception messages.
   *
   * @param l the locale
   */
  public static void setLocale(Locale l) throws Exception {
    // The default path reloads the static map of BpaExceptionResourceBundles, which BpaException
    // also reads, so the locale change applies to both classes. The property path reloads only
    // this class's bundle.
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
      // A non-null name means gsPRB holds the bundle from the last successful load. Otherwise the
      // key goes to the numbered list bundles, which turn parse errors and missing bundles into
      // MissingResourceException.
      if(gsListBundleName != null)
        return gsPRB.getString(key);
      else
          return BpaExceptionResourceBundles.getResourceString(key);
    }
    catch (MissingResourceException mre) {
      // A MissingResourceException from either source falls back to the superclass lookup instead
      // of propagating from here.
      return super.getResourceString(key);
    }
  }

}
