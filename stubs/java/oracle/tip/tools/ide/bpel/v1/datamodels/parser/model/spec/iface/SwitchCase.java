// Stand-in for the outside BPEL object model API (newer generation): a case of a switch.
package oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.spec.iface;

public interface SwitchCase extends ContainerActivity {
    String getCondition();
    void setCondition(String condition);
}
