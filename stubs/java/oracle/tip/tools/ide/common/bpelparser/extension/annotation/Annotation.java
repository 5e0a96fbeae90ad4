// Stand-in for the outside BPEL object model API (older generation): the bpelx:annotation of a process or activity.
package oracle.tip.tools.ide.common.bpelparser.extension.annotation;

public interface Annotation {
    Analysis getAnalysis();
}
