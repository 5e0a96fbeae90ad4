/*
 * Marks the BPEL suitcase type as a bindable root element.
 */
package oracle.bpa.common.jaxb.bpelxml;

public interface BPELSuitcase extends BPELSuitcaseType, javax.xml.bind.Element {
}
