/*
 * Contract for a configurations section: a documentation child plus a property list.
 */
package oracle.bpa.common.jaxb.bpelxml;

import java.util.List;

public interface ConfigurationsType {
	public void setDocumentation(DocumentationType object);
	public DocumentationType getDocumentation();
	public List getProperty();
}
