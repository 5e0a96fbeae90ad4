/*
 * Holds the BPEL Process given at construction and hands it back unchanged.
 */
package oracle.bpa.sync;

import oracle.tip.tools.ide.common.bpelparser.Process;

public class OutlineBpel {
	
	private Process m_process;
	
	public OutlineBpel(Process p){
		m_process = p;
	}

	public Process getProcess() {
		return m_process;
	}
}
