// Stand-in for the outside BPEL object model API (older generation): the bpelx:analysis part of an annotation.
package oracle.tip.tools.ide.common.bpelparser.extension.annotation;

import java.util.List;

public interface Analysis {
    List<?> getProperties();
}
