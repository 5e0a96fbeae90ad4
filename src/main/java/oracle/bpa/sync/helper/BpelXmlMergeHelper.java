/*
 * Parses an IT bpel.xml and an analyst bpel.xml into BPELSuitcase objects with one JAXB context,
 * adds the analyst partner-link bindings the IT side lacks, and marshals the IT suitcase back to
 * XML. Both streams are fully read in the constructor. requiresMerge changes the IT suitcase in
 * place, so getBpelXmlDocument includes the added bindings only when called after it.
 */
package oracle.bpa.sync.helper;

import java.io.InputStream;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

import oracle.bpa.common.jaxb.bpelxml.BPELProcessType;
import oracle.bpa.common.jaxb.bpelxml.BPELSuitcase;
import oracle.bpa.common.jaxb.bpelxml.PartnerLinkBindingType;
import oracle.bpa.common.jaxb.bpelxml.PartnerLinkBindingsType;
import oracle.bpa.sync.SyncLogger;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class BpelXmlMergeHelper {

    /**
     * Shared by unmarshalling in the constructor and marshalling in getBpelXmlDocument.
     */
    private JAXBContext m_context;
    /**
     * Target of the merge; requiresMerge appends to its binding list.
     */
    private BPELSuitcase m_itBpelSuitcase;
    private BPELSuitcase m_analystBpelSuitcase;

    public BpelXmlMergeHelper(InputStream itBpelXml, 
                              InputStream analystBpelXml) throws JAXBException 
    {
        m_context = JAXBContext.newInstance("oracle.bpa.common.jaxb.bpelxml");
        // getBPELSuitcase uses m_context, so the context must be created first.
        m_itBpelSuitcase = getBPELSuitcase(itBpelXml);
        m_analystBpelSuitcase = getBPELSuitcase(analystBpelXml);
    }
    
    /*
     * 1) Find elements in <analystBpelXml> that not in <itBpelXml>
     * 2) Add these elements to <itBpelXml>
     */
    public boolean requiresMerge() throws JAXBException {
    	boolean requiresMerge=false;

        BPELProcessType itBpelProcess = m_itBpelSuitcase.getBPELProcess();
        PartnerLinkBindingsType itPartnerLinkBindings = 
            itBpelProcess.getPartnerLinkBindings();
        // A JAXB-generated getter returns the live list, so adding to it changes the suitcase
        // itself; both sides need a bindings element, or this throws.
        List itPartnerLinkList = itPartnerLinkBindings.getPartnerLinkBinding();
        BPELProcessType analystBpelProcess = m_analystBpelSuitcase.getBPELProcess();
        PartnerLinkBindingsType analystPartnerLinkBindings = 
            analystBpelProcess.getPartnerLinkBindings();
        List analystPartnerLinkList = 
            analystPartnerLinkBindings.getPartnerLinkBinding();
            
        log("it bpel.xml has " + itPartnerLinkList.size() + " partnerlinks");
        log("analyst bpel.xml has " + analystPartnerLinkList.size() + " partnerlinks");

        for (int i = 0; i < analystPartnerLinkList.size(); i++) {
            PartnerLinkBindingType analystPartnerLink =
                (PartnerLinkBindingType)analystPartnerLinkList.get(i);
            String name = analystPartnerLink.getPartnerLinkName();
            log("looking for " + name + " in bpel.xml");

            // The add happens on the last IT entry when no earlier entry matched; an empty IT
            // list takes the binding here. Added entries join the searched list, so a name
            // repeated in the analyst list is added once.
            if (itPartnerLinkList.isEmpty()) {
                log("adding to bpel.xml: " + name);
                itPartnerLinkList.add(analystPartnerLink);
                requiresMerge=true;
            }
            // Example: IT names A,B and analyst name C. At j=0 there is no match; j=1 also misses
            // and is the last entry, so C is added. The size grows to 3, and j=2 then finds C and
            // breaks.
            for (int j = 0; j < itPartnerLinkList.size(); j++) {
                PartnerLinkBindingType itPartnerLink =
                    (PartnerLinkBindingType)itPartnerLinkList.get(j);

                if (itPartnerLink.getPartnerLinkName().equals(name)) {
                    break;
                } else if (j == itPartnerLinkList.size() - 1) {
                    // add this partnerlink at the end of the bpel.xml
                    log("adding to bpel.xml: " + name);
                    itPartnerLinkList.add(analystPartnerLink);
                    requiresMerge=true;
                }
            }
        }
        // True when at least one binding was added.
        return requiresMerge;
    }

    private static void logElement(XMLElement element)
    {
        SyncLogger.log(element); 
    }

    public XMLDocument getBpelXmlDocument() throws JAXBException {
        XMLDocument xmlDocument = new XMLDocument();
        Marshaller marshaller = m_context.createMarshaller();
        // Written as UTF-8 without indentation.
        marshaller.setProperty(Marshaller.JAXB_ENCODING, "UTF-8");
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT,Boolean.FALSE);
        marshaller.marshal(m_itBpelSuitcase, xmlDocument);
        return xmlDocument;
    }

    /**
     * Unmarshals one stream; a root of any other type fails the cast with ClassCastException.
     */
    public BPELSuitcase getBPELSuitcase(InputStream stream) throws JAXBException {
        Unmarshaller unmarshaller = m_context.createUnmarshaller();
        BPELSuitcase suitcase = (BPELSuitcase)unmarshaller.unmarshal(stream);
        return suitcase;
    }

    private static void log(String msg) {
        SyncLogger.log(msg);
    }
}
