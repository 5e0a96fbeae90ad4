/*
 * Variable configuration for activities, adding a target string and a content list.
 */
package oracle.bpa.common.jaxb.sensor;

import java.util.List;

/**
 * Interface TActivityVariableConfig
 * 
 */

public interface TActivityVariableConfig extends TVariableConfig 
{


   public void setTarget(String target);

   public String getTarget();


	public List getContent();
}
