// Stand-in for the outside BPEL object model API (newer generation): a sequence.
package oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.spec.iface;

public interface Sequence extends ContainerActivity {
}
