/*
 * Contract exposing the repeating activationAgent children as a list.
 */
package oracle.bpa.common.jaxb.bpelxml;

import java.util.List;

public interface ActivationAgentsType {
	public List getActivationAgent();
}
