/*
 * Static logging facade that turns a component number, an integer severity and a message or
 * throwable into entries and forwards them to one shared, replaceable BpaLogger. Component numbers
 * index COMPONENTS to get a category name, and most public overloads clamp numbers above
 * COMPONENT_GENERAL to it; severities become log4j Levels through Level.toLevel. Text is split on
 * the platform line separator, and each line goes out as its own entry prefixed by
 * constructMessage. The overloads that take a throwable without a severity send its stack trace
 * that way at BPA_ERRORS, then the cause as one entry carrying the throwable.
 */
package oracle.bpa.common.log;

import com.collaxa.ServerLogger;

import java.io.PrintWriter;
import java.io.StringWriter;

import oracle.bpa.common.exception.BpaException;
import oracle.bpa.common.exception.BpaRuntimeException;

import org.apache.log4j.Level;

public class LoggerImpl extends ServerLogger {
	
	/**
	 * Messages and stack traces are split on this platform value; with "\n", the message "a\nb"
	 * yields two entries.
	 */
	public static final String LINE_SEPERATOR = System.getProperty("line.separator");
    
    public static final int INVALIDCOMPONENT = -1;
        
    /**
     * Valid component numbers are 0 to 4, each the index of its category name in COMPONENTS;
     * COMPONENT_GENERAL is also the clamp target for larger numbers.
     */
    public static final int COMPONENT_EXPORT = 0;
    public static final int COMPONENT_IMPORT = 1;
    public static final int COMPONENT_MERGE  = 2;  
    public static final int COMPONENT_UTIL   = 3;
    public static final int COMPONENT_GENERAL   = 4;
    
    /**
     * Shared by every static log call; setLogger swaps it for all callers at once.
     */
    public static BpaLogger logger = new DefaultLogger();
						
    /** components corresponding to the component constants
     */
    public static final String[] COMPONENTS = new String[] {
                                    "oracle.bpa.export",
                                    "oracle.bpa.import",
                                    "oracle.bpa.sync",
                                    "oracle.bpa.util",
                                    "oracle.bpa"
                                   };					
                                    

    // constants for  severity level
    // These values should match the corresponding Priority constants
    // for compatability with log4j
    public static final int ALL                =  Integer.MIN_VALUE;
    public static final int DEBUG                =  10000;
    public static final int INFORMATION          =  20000;
    public static final int BPA_ERRORS           =  40000;
    public static final int FATAL                =  50000;
                                    

	/**
	 * Stored without checks; after a null here, every later log call throws NullPointerException
	 * when it reaches logger.log.
	 */
	public static void setLogger(BpaLogger bpaLogger) {
		logger = bpaLogger;
	}

	
	/**
	 * Only numbers above COMPONENT_GENERAL are clamped, so 7 becomes 4 and logs under
	 * "oracle.bpa"; a negative number is not clamped, and indexing COMPONENTS with it throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static void log(int component, int severity, String className, String methodName, String message) {
        int indexComponent = component;
        if (COMPONENT_GENERAL < component) {
            indexComponent = COMPONENT_GENERAL;                
        }

        __log(indexComponent, COMPONENTS[indexComponent], severity, className, methodName, message);
    }
    
    
    /**
     * No message is given, so the entry text is just the prefix "<::> ", with t attached for the
     * BpaLogger to render.
     */
    public static void log(int component, int severity, Throwable t) {
    	int indexComponent = component;
        if (COMPONENT_GENERAL < component) {
            indexComponent = COMPONENT_GENERAL;                
        }
        
        __logException(indexComponent, severity, null, t);
    	
    }
    
    /**
     * Same clamping as above; with no class or method the prefix is empty, so "done" becomes "<::>
     * done".
     */
    public static void log(int component, int severity, String message) {
        int indexComponent = component;
        if (COMPONENT_GENERAL < component) {
            indexComponent = COMPONENT_GENERAL;                
        }

        __log(indexComponent, COMPONENTS[indexComponent], severity, null, null, message);
    }

    /**
     * No clamping here: a non-empty componentName is used as given, and component matters only
     * when componentName is null or empty, in which case it must be a valid COMPONENTS index.
     */
    public static void log(int component, String componentName, int severity, String className, String methodName, String message) {
        __log(component, componentName, severity, className, methodName, message);
    }


    
    /**
     * component must already be a valid index; the message goes through constructMessage, so null
     * gives "<::> " and any other object is turned into text with String.valueOf.
     */
    private static void __logException(int component, int severity, Object message, Throwable t) {   
        String comp = COMPONENTS[component];
        // log4j maps an int equal to one of its levels, such as 40000 to ERROR; a value matching
        // none becomes DEBUG.
        Level lev = Level.toLevel(severity);        
        logger.log(comp, lev, constructMessage(null, null, message), t);
    }
    
    
    private static void __log(int component, String componentName, int severity, String className, String methodName, String message) {   
	    String comp;
	    // A supplied name takes precedence over the lookup by component number.
	    if (componentName == null || componentName.equals("")) {
	        comp  = COMPONENTS[component];
	    } else {
	        comp = componentName;
	    }
        Level lev = Level.toLevel(severity);
        
        // A null message becomes empty so split works; it still produces one entry holding only
        // the prefix.
        if (message == null) {
            message = "";
        }
                           
        // String.split drops trailing empty strings, so "a\nb\n" gives the two entries "a" and
        // "b", while a blank line in the middle is kept as an empty entry.
        String[] lines = message.split(LINE_SEPERATOR);
        
        int numLines = lines.length;
        for (int i=0; i<numLines; i++) {
            // Every line repeats the same class and method prefix, and no throwable is attached.
            logger.log(comp, lev, constructMessage(className, methodName, lines[i]), null);
        }
        
    }
    
    /**
     * Method to get the stack trace from a <code>Throwable</code>
     * as a <code>String</code>.
     * @param e throwable
     * @return String the stack trace, or null if it could not be written
     */
    public static String getStackTrace(Throwable e){
        String stackTrace = null;
        // Any exception here, including NullPointerException from a null e, is swallowed and null
        // is returned.
        try{
            // 1000 is only the starting capacity; the buffer grows for longer traces.
            StringWriter strWriter = new StringWriter(1000);
            PrintWriter prWriter = new PrintWriter(strWriter);
            e.printStackTrace(prWriter);
            prWriter.close();
            strWriter.close();
           
            stackTrace = strWriter.getBuffer().toString();
           
        }catch(Exception exc){
        }
        return stackTrace;
    }
    
    
   
    
    /**
     * The stack trace goes out line by line at BPA_ERRORS, through clamping. The cause follows as
     * a separate entry that carries the throwable, its component clamped the same way.
     */
    public static void log(BpaException e) {

        // The trace is a multi-line string, so log(int,int,String) turns it into one entry per
        // line.
        String stackTrace = getStackTrace(e);
        if(stackTrace != null){       
		    log(e.getComponent(), BPA_ERRORS, stackTrace);
        }   

        // printStackTrace already wrote the cause chain into the trace as Caused by sections; this
        // extra entry hands the cause object itself, with its message as text, to the BpaLogger.
        Throwable cause = e.getCause();
        
        if (cause != null) {
            // Math.min applies the same upper clamp as log(int,int,String), so both entries share
            // one component.
            __logException(Math.min(e.getComponent(), COMPONENT_GENERAL), BPA_ERRORS, cause.getMessage(), cause);
        }
    }
    
    
    /**
     * Same two steps as log(BpaException): the trace line by line, then the direct cause with its
     * throwable.
     */
    public static void log(BpaRuntimeException e) {

        String stackTrace = getStackTrace(e);
        if(stackTrace != null){       
		    log(e.getComponent(), BPA_ERRORS, stackTrace);
        }   

        Throwable cause = e.getCause();
        
        if (cause != null) {
            __logException(Math.min(e.getComponent(), COMPONENT_GENERAL), BPA_ERRORS, cause.getMessage(), cause);
        }
    }
    
    
    /**
     * The caller picks the component; 9, for example, logs both the trace and the cause under
     * "oracle.bpa".
     */
    public static void log(int component, Throwable thr) {
        String stackTrace = getStackTrace(thr);
        if(stackTrace != null){       
		    log(component, BPA_ERRORS, stackTrace);
        }
        
        Throwable cause = thr.getCause();
        
        if (cause != null) {
            __logException(Math.min(component, COMPONENT_GENERAL), BPA_ERRORS, cause.getMessage(), cause);
        }
    }
    
    /**
     * Always logs under COMPONENT_GENERAL, that is "oracle.bpa".
     */
    public static void log(Throwable thr) {
        String stackTrace = getStackTrace(thr);
        if(stackTrace != null){       
		    log(COMPONENT_GENERAL, BPA_ERRORS, stackTrace);
        }
        
        Throwable cause = thr.getCause();
        
        if (cause != null) {
            __logException(COMPONENT_GENERAL, BPA_ERRORS, cause.getMessage(), cause);
        }
    }
    
                                
    /**
     * The shorter overloads pad the missing arguments with null, which the ten-argument form
     * skips.
     */
    protected static String constructMessage(String className, String methodName, Object arg1){
        return constructMessage(className, methodName, arg1, null, null, null, null, null, null, null, null, null); 
    }

    protected static String constructMessage(String className, String methodName, Object arg1, Object arg2){
        return constructMessage(className, methodName, arg1, arg2, null, null, null, null, null, null, null, null); 
    }
    
    protected static String constructMessage(String className, String methodName, Object arg1, Object arg2, Object arg3){
        return constructMessage(className, methodName, arg1, arg2, arg3, null, null, null, null, null, null, null); 
    }
    
    protected static String constructMessage(String className, String methodName, Object arg1, Object arg2, Object arg3, Object arg4){
        return constructMessage(className, methodName, arg1, arg2, arg3, arg4, null, null, null, null, null, null); 
    }
    
    protected static String constructMessage(String className, String methodName, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5){
        return constructMessage(className, methodName, arg1, arg2, arg3, arg4, arg5, null, null, null, null, null); 
    }
    
    protected static String constructMessage(String className, String methodName, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6){
        return constructMessage(className, methodName, arg1, arg2, arg3, arg4, arg5, arg6, null, null, null, null); 
    }
    
    protected static String constructMessage(String className, String methodName, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7){
        return constructMessage(className, methodName, arg1, arg2, arg3, arg4, arg5, arg6, arg7, null, null, null); 
    }
    
    protected static String constructMessage(String className, String methodName, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7, Object arg8){
        return constructMessage(className, methodName, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, null, null); 
    } 
   
    protected static String constructMessage(String className, String methodName, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7, Object arg8, Object arg9){
        return constructMessage(className, methodName, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, null); 
    }     
    
    /**
     * Builds "<class::method> " followed by the non-null arguments joined with no separator,
     * turning null class or method names into empty text; ("Foo", "bar", "x", null, 5) gives
     * "<Foo::bar> x5" and (null, null, "hi") gives "<::> hi".
     */
    protected static String constructMessage(String className, String methodName, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7, Object arg8, Object arg9, Object arg10){
        if (className == null) {
            className = "";
        }
        if (methodName == null) {
            methodName = "";
        }
        
        String s1 = null;
        String s2 = null;
        String s3 = null;
        String s4 = null;
        String s5 = null;
        String s6 = null;
        String s7 = null;
        String s8 = null;
        String s9 = null;
        String s10 = null;
        
        if (arg1 != null) {
            s1 = String.valueOf(arg1);
        }
        if (arg2 != null) {
            s2 = String.valueOf(arg2);
        }
        if (arg3 != null) {
            s3 = String.valueOf(arg3);
        }
        if (arg4 != null) {
            s4 = String.valueOf(arg4);
        }
        if (arg5 != null) {
            s5 = String.valueOf(arg5);
        }
        if (arg6 != null) {
            s6 = String.valueOf(arg6);
        }
        if (arg7 != null) {
            s7 = String.valueOf(arg7);
        }
        if (arg8 != null) {
            s8 = String.valueOf(arg8);
        }
        if (arg9 != null) {
            s9 = String.valueOf(arg9);
        }
        if (arg10 != null) {
            s10 = String.valueOf(arg10);
        }
         
        StringBuffer buf = new StringBuffer();
        buf.append('<').append(className).append("::").append(methodName).append("> ");
        
        if (s1 != null) {
            buf.append(s1);
        }
        if (s2 != null) {
            buf.append(s2);
        }
        if (s3 != null) {
            buf.append(s3);
        }
        if (s4 != null) {
            buf.append(s4);
        }
        if (s5 != null) {
            buf.append(s5);
        }
        if (s6 != null) {
            buf.append(s6);
        }
        if (s7 != null) {
            buf.append(s7);
        }
        if (s8 != null) {
            buf.append(s8);
        }
        if (s9 != null) {
            buf.append(s9);
        }
        if (s10 != null) {
            buf.append(s10);
        }
        
        return buf.toString();
    }
    
}
