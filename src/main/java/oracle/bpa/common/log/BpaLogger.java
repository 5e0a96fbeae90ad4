/*
 * Contract for the sink that receives each formatted LoggerImpl entry.
 */
package oracle.bpa.common.log;

import org.apache.log4j.Level;

public interface BpaLogger {

    public void  log(String component, Level severity, String message, Throwable exception);
    

}
