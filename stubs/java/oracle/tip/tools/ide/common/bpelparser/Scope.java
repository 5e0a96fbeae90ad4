// Stand-in for the outside BPEL object model API (older generation): a scope.
package oracle.tip.tools.ide.common.bpelparser;

public interface Scope extends ContainerActivity {
}
