/*
 * Re-exposes LoggerImpl's component numbers and severity levels under other names: the component
 * values 0 to 4 equal LoggerImpl's COMPONENT_ constants, and ERRORS aliases BPA_ERRORS. The static
 * log methods are reachable through this class by inheritance.
 */
package oracle.bpa.common.log;

public class BpaDiagnosticService extends LoggerImpl {
// constants for  components
     public static final int EXPORTCOMPONENT = 0;
     public static final int IMPORTCOMPONENT = 1;
     public static final int MERGECOMPONENT = 2;  
     public static final int UTILCOMPONENT= 3;
     public static final int GENERALCOMPONENT = 4;
     
    // constants for  severity level
    public static final int ALL                = LoggerImpl.ALL;
     public static final int DEBUG                = LoggerImpl.DEBUG;
     public static final int INFORMATION          = LoggerImpl.INFORMATION;
     public static final int ERRORS               = LoggerImpl.BPA_ERRORS;
     public static final int FATAL               = LoggerImpl.FATAL;

}
