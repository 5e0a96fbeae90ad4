/*
 * Contract for an any-typed value that exposes its content as a list.
 */
package oracle.bpa.common.jaxb.sensor;

import java.util.List;

/**
 * Interface AnyType
 * 
 */

public interface AnyType 
{


	public List getContent();
}
