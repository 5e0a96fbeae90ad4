/*
 * Contract for a BPEL process entry: src and id strings plus six nested sections, each with a
 * setter and getter. The sections are documentation, configurations, partner link bindings, XPath
 * extensions, activation agents and preferences.
 */
package oracle.bpa.common.jaxb.bpelxml;

public interface BPELProcessType {
	public void setSrc(String object);
	public String getSrc();
	public void setId(String object);
	public String getId();
	public void setDocumentation(DocumentationType object);
	public DocumentationType getDocumentation();
	public void setConfigurations(ConfigurationsType object);
	public ConfigurationsType getConfigurations();
	public void setPartnerLinkBindings(PartnerLinkBindingsType object);
	public PartnerLinkBindingsType getPartnerLinkBindings();
	public void setXpathExtensions(XPathExtensionsType object);
	public XPathExtensionsType getXpathExtensions();
	public void setActivationAgents(ActivationAgentsType object);
	public ActivationAgentsType getActivationAgents();
	public void setPreferences(PreferencesType object);
	public PreferencesType getPreferences();
}
