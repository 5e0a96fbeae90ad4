package oracle.bpa.common.jaxb.bpelxml;

import java.util.List;

/**
 * A partner link binding. The scope XPath and the partner link name are attributes, and properties
 * are child elements returned as a list of PropertyType.
 */
public interface PartnerLinkBindingType   {

  /**
   * Sets the value of attribute xpathToScope
   * @param value the value of xpathToScope
   */
  public void setXpathToScope(String value);

  /**
   * XPath of scope where this partnerlink must be bound
   * @return the value of xpathToScope
   */
  public String getXpathToScope();

  /**
   * Sets the value of attribute partnerLinkName
   * @param value the value of partnerLinkName
   */
  public void setPartnerLinkName(String value);

  /**
   * Reference to the partnerlink activity name in BPEL
   * @return the value of partnerLinkName
   */
  public String getPartnerLinkName();

  /**
   * Gets a list of property.
   * @return list of type PropertyType
   */
  public List getProperty();

}
