// Stand-in for the outside BPEL object model API (older generation): a process to bind to a DOM element with setDOMElement / readFromElement.
package oracle.tip.tools.ide.common.bpelparser.impl;

import oracle.tip.tools.ide.bpelmodel.ProcessNode;

public class ProcessImpl extends ProcessNode {
}
