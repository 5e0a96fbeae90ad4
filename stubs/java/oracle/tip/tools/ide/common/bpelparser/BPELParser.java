// Stand-in for the outside BPEL object model API (older generation): loads a process through the shared parser of the newer API.
package oracle.tip.tools.ide.common.bpelparser;

import java.io.IOException;
import org.xml.sax.SAXException;

public class BPELParser {
    public static Process load(String path) throws IOException, SAXException {
        return (Process) new oracle.tip.tools.ide.bpel.v1.datamodels.parser.model.BPELParser(null).load(path);
    }
}
