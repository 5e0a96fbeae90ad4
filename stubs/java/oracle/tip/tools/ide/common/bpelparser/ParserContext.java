// Stand-in for the outside BPEL object model API (older generation): the context a process is read with (the shared parser of its document).
package oracle.tip.tools.ide.common.bpelparser;

public interface ParserContext {
}
