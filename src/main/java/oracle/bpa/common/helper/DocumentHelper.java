/*
 * Loads an XSD from the classpath into a DOM document with the XML parser, logging every failure
 * under the export component and rethrowing it. Missing and unparsable schemas become checked
 * exceptions, and any other failure becomes an unchecked one.
 */
package oracle.bpa.common.helper;

import java.io.FileNotFoundException;
import java.io.InputStream;

import oracle.bpa.common.exception.BpaException;
import oracle.bpa.common.exception.BpaExceptionIndex;
import oracle.bpa.common.exception.BpaRuntimeException;
import oracle.bpa.common.log.BpaDiagnosticService;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLParseException;

import org.xml.sax.SAXException;

public class DocumentHelper {

    /**
     * Loads the named XSD as a classpath resource through this class's loader, so the name is a
     * resource path, not a file path. A schema that is missing or cannot be parsed is logged and
     * thrown.
     */
    public static XMLDocument getXSD(String XSDName) throws BpaException {		    
        // Created outside the try so that its parsed document can still be read after the stream
        // is closed.
        DOMParser domParser = new DOMParser();
        // The try-with-resources closes the resource stream once parsing ends, whether or not it
        // succeeded.
        try (InputStream input = new DocumentHelper().getClass().getClassLoader().getResourceAsStream(XSDName)) {
            domParser.parse(input); 
        } catch (FileNotFoundException e) {
        	Object [] obj = {XSDName};
        	BpaDiagnosticService.log(BpaDiagnosticService.EXPORTCOMPONENT, BpaDiagnosticService.DEBUG, "DocumentHelper", "getXSD(String XSDName)",  XSDName + "not found");
        	throw new BpaException(BpaExceptionIndex.BPA_EXPORT_XSD_NOT_FOUND, BpaDiagnosticService.EXPORTCOMPONENT, obj, null, e );
        } 
        catch( XMLParseException exc ) {
        	Object [] obj = {XSDName};
        	BpaDiagnosticService.log(BpaDiagnosticService.EXPORTCOMPONENT, BpaDiagnosticService.DEBUG, "DocumentHelper", "getXSD(String XSDName)",  XSDName + "Parse Error");
        	throw new BpaException(BpaExceptionIndex.BPA_EXPORT_XSD_PARSE_ERROR, BpaDiagnosticService.EXPORTCOMPONENT, obj, null, exc );
        } 
        catch( SAXException ex ){
        	Object [] obj = {XSDName};
        	BpaDiagnosticService.log(BpaDiagnosticService.EXPORTCOMPONENT, BpaDiagnosticService.DEBUG, "DocumentHelper", "getXSD(String XSDName)",  XSDName + "Parse Error");
        	throw new BpaException(BpaExceptionIndex.BPA_EXPORT_XSD_PARSE_ERROR, BpaDiagnosticService.EXPORTCOMPONENT, obj, null, ex );
    	}
        catch (Throwable t){ 
        	Object [] obj = {XSDName};
        	BpaDiagnosticService.log(BpaDiagnosticService.EXPORTCOMPONENT, BpaDiagnosticService.DEBUG,  "Oracle code runtime error - Parse XSD"); 
        	throw new BpaRuntimeException(BpaExceptionIndex.BPA_EXPORT_XSD_GENERATION_ERROR, BpaDiagnosticService.EXPORTCOMPONENT, obj, null, t );
         } 	  

        // Reached only after a successful parse.
        XMLDocument doc = domParser.getDocument();    
        return doc;
    }
    
    
    
}
