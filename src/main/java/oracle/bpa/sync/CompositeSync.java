package oracle.bpa.sync;

import com.oracle.xmlns.sca.x10.CompositeDocument;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.apache.xmlbeans.XmlException;
import org.w3c.dom.Document;

/**
 * Works on two composite documents, the IT one and the BPA one, with a directory for each side and
 * one for output.
 */
public class CompositeSync {
    public CompositeSync(CompositeDocument itCompositeDoc, CompositeDocument bpaCompositeDoc,
                  String itDirectory, String analystDirectory, String outputDirectory, File logFile) {}

    /**
     * Takes the composites as DOM documents instead and declares XmlException.
     */
    public CompositeSync(Document itCompositeDoc, Document bpaCompositeDoc,
                  String itDirectory, String analystDirectory, String outputDirectory, File logFile)  throws XmlException
    {}
    /**
     * As above, without a log file.
     */
    public CompositeSync(Document itCompositeDoc, Document bpaCompositeDoc,
                  String itDirectory, String analystDirectory, String outputDirectory)  throws XmlException
    {}
    
    public boolean computeDifferences() throws Exception
    {
      return false;
    }

    public CompositeDocument merge() throws Exception
    {
        return null;
    }

    /////////////////////////////////////////////////////////////////
    /////////////////////  accessors //////////////////////

    public List getServerDeletions()
    {
      return null;
    }

    public List getITAdditions()
    {
      return null;
    }

    public List getServerAdditions()
    {
      return null;
    }

    public HashMap<String, BPELSync> getBpelSyncs()
    {
      return null;
    }
    
    public List getModifications()
    {
      return null;
    }
}
