/*
 * Default BpaLogger installed by LoggerImpl; its log method discards every entry.
 */
package oracle.bpa.common.log;

import org.apache.log4j.Level;

public class DefaultLogger implements BpaLogger {

    
    /**
     * DO NOTHING
     */
    public void log(String component, Level severity, String message, Throwable exception) {
    }
    

}
