/*
 * Contract for a suitcase holding one nested BPEL process section.
 */
package oracle.bpa.common.jaxb.bpelxml;

public interface BPELSuitcaseType {
	public void setBPELProcess(BPELProcessType object);
	public BPELProcessType getBPELProcess();
}
