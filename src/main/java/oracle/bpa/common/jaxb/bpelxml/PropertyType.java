package oracle.bpa.common.jaxb.bpelxml;

/**
 * A named value. The name is an attribute and the value is the element's text content.
 */
public interface PropertyType   {

  /**
   * Sets the value of this JaxbNode.
   * @param value of this node.
   */
  public void setValue(String value);

  /**
   * Gets the value of this JaxbNode.
   * @return the value of this node.
   */
  public String getValue();

  /**
   * Sets the value of attribute name
   * @param value the value of name
   */
  public void setName(String value);

  /**
   * Gets the value of attribute name
   * @return the value of name
   */
  public String getName();

}
