package oracle.bpa.common.jaxb.bpelxml;

import java.util.List;

/**
 * Holds XPath extension functions as XPathFunctionType children.
 */
public interface XPathExtensionsType   {

  /**
   * Gets a list of function.
   * @return list of type XPathFunctionType
   */
  public List getFunction();

}
