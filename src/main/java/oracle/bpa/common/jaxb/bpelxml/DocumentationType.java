/*
 * Contract for documentation: a language tag, a source string and a mixed content list.
 */
package oracle.bpa.common.jaxb.bpelxml;

import java.util.List;

public interface DocumentationType {
	public void setLang(String object);
	public String getLang();
	public void setSource(String object);
	public String getSource();
	public List getContent();
}
