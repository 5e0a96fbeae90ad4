// Stand-in for the outside BPEL object model API (newer generation): the bpelx:pattern part of an annotation.
package oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.extensions.annotation.iface;

public interface Pattern {
    String getPatternName();
    void setPatternName(String patternName);
}
