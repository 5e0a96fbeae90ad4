// Stand-in for the outside BPEL object model API (older generation): a sequence.
package oracle.tip.tools.ide.common.bpelparser;

public interface Sequence extends ContainerActivity {
}
