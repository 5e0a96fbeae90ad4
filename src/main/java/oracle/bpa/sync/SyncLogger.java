package oracle.bpa.sync;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.logging.Level;

import oracle.xml.parser.v2.XMLElement;

/*
 * Simple Logger for sync
 *
 */


public class SyncLogger {
    
    /**
     * Shared by every caller; it stays System.out until a SyncLogger is constructed.
     */
    private static OutputStream s_logger = System.out;
    /** The stream this logger opened. */
    private OutputStream m_stream = null;
    
    public SyncLogger(File logFile) {
      
     try {
        // Opening truncates the file. If opening fails, the stream keeps its previous target;
        // otherwise a stream an earlier logger opened is closed once this one replaces it.
        OutputStream previous = s_logger;
        s_logger = m_stream = new FileOutputStream(logFile, false);
       Calendar cal = Calendar.getInstance();
       
       String time = cal.getTime().toString();
       
       StringBuffer msg = new StringBuffer();
       msg.append("Logger started at: ").append(time).append("\n");
       
       s_logger.write(msg.toString().getBytes());
       if (previous != System.out) previous.close();
      
      } catch (IOException e) {
            e.printStackTrace();
          System.out.println("Cannot create logger, defaulting to logging to system.out");
        }
    }
    
    /**
     * Level and thr are not written; each message gets a newline and is flushed at once.
     */
    public void log(Level level, String msg, Throwable thr) {
        try {
            s_logger.write(msg.getBytes());
            s_logger.write("\n".getBytes());
            s_logger.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    
    public static synchronized void log(String msg) {
        try {
            s_logger.write(msg.getBytes());
            s_logger.write("\n".getBytes());
            s_logger.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    
    public static synchronized void log(XMLElement element) {
        try {
            element.print(s_logger);
            s_logger.flush();
        } catch (IOException e) {
           log("SyncLogger: unable to print element");
        }
    }
    
    public static synchronized void close() {
        try {
            s_logger.close();
        } catch (IOException e) {
        }
    }
    
    /**
     * Closes this logger's own stream only once a later logger has replaced it; the shared stream
     * stays open for every other caller.
     */
    protected void finalize() {
        if (m_stream != null && m_stream != s_logger) {
            try {
                m_stream.close();
            } catch (IOException e) {
            }
        }
    }
    
}
