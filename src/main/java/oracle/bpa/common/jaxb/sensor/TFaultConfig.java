/*
 * Typed view of a fault sensor configuration whose only addition is its content list.
 */
package oracle.bpa.common.jaxb.sensor;

import java.util.List;

public interface TFaultConfig extends TSensorConfig
{
	
	public List getContent();
	
}
