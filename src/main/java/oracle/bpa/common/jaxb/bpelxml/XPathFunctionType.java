package oracle.bpa.common.jaxb.bpelxml;

/**
 * An XPath extension function. The namespace and name are attributes, while className and
 * documentation are single child elements.
 */
public interface XPathFunctionType   {

  /**
   * Sets the value of attribute namespace
   * @param value the value of namespace
   */
  public void setNamespace(String value);

  /**
   * Gets the value of attribute namespace
   * @return the value of namespace
   */
  public String getNamespace();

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

  /**
   * Sets the value of className child.
   * @param value of className
   */
  public void setClassName(String value);

  /**
   * Gets the value of className child.
   * @return the value of className
   */
  public String getClassName();

  /**
   * Sets the value of documentation child.
   * @param value of documentation
   */
  public void setDocumentation(DocumentationType value);

  /**
   * Gets the documentation.
   * @return the value of documentation
   */
  public DocumentationType getDocumentation();

}
