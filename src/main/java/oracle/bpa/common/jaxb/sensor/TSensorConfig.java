/*
 * Empty interface for sensor configuration that declares no accessors.
 */
package oracle.bpa.common.jaxb.sensor;

public interface TSensorConfig {
} //TSensorConfig
