// Stand-in for the outside BPEL object model API (newer generation): a scope.
package oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.spec.iface;

public interface Scope extends ContainerActivity {
    FaultHandlers getFaultHandlers();
    EventHandlers getEventHandlers();
    CompensationHandler getCompensationHandler();
}
