// Stand-in for the outside BPEL object model API (newer generation): the process element.
package oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.spec.iface;

import java.util.Map;

public interface Process extends ContainerActivity {
    Variables getVariables();
    PartnerLinks getPartnerLinks();
    void deleteVariable(Variable variable);
    void deletePartnerLink(PartnerLink partnerLink);
    Map<String, String> getNamespaceAliases();
    String getPrefixForNamespace(String namespace);
    String getNamespaceForPrefix(String prefix);
    String addNamespace(String namespace, String prefix);
    String addNamespace(String namespace);
}
