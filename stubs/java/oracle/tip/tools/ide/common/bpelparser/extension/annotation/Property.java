// Stand-in for the outside BPEL object model API (older generation): a bpelx:property of an analysis.
package oracle.tip.tools.ide.common.bpelparser.extension.annotation;

public interface Property {
    String getName();
    String getValue();
}
