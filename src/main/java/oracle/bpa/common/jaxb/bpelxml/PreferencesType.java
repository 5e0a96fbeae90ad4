package oracle.bpa.common.jaxb.bpelxml;

import java.util.List;

/**
 * Holds preference entries as PropertyType children.
 */
public interface PreferencesType   {

  /**
   * Gets a list of property.
   * @return list of type PropertyType
   */
  public List getProperty();

}
