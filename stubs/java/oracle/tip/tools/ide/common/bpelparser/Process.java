// Stand-in for the outside BPEL object model API (older generation): the process element, read from a DOM element.
package oracle.tip.tools.ide.common.bpelparser;

import org.w3c.dom.Element;

public interface Process extends ContainerActivity {
    void setDOMElement(Element element);
    ParserContext createParserContext();
    void readFromElement(Element element, ParserContext context, boolean deep);
}
