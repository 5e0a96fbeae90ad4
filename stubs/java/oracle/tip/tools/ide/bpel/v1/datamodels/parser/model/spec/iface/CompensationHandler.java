// Stand-in for the outside BPEL object model API (newer generation): the compensationHandler element of a scope.
package oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.spec.iface;

public interface CompensationHandler extends ContainerActivity {
}
