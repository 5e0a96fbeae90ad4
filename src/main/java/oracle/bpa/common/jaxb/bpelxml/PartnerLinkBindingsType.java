package oracle.bpa.common.jaxb.bpelxml;

import java.util.List;

/**
 * Container whose partnerLinkBinding children are returned as PartnerLinkBindingType items.
 */
public interface PartnerLinkBindingsType   {

  /**
   * Gets a list of partnerLinkBinding.
   * @return list of type PartnerLinkBindingType
   */
  public List getPartnerLinkBinding();

}
