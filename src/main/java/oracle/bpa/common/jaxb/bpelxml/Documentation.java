/*
 * Marks the documentation type as a bindable XML element.
 */
package oracle.bpa.common.jaxb.bpelxml;

public interface Documentation extends DocumentationType, javax.xml.bind.Element {
}
