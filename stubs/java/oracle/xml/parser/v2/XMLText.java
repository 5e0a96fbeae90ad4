/*
 * Stand-in for the maker's XML parser (oracle.xml.parser.v2): text, CDATA, comment and
 * processing-instruction nodes of an XMLDocument, on the Xerces node classes.
 */
package oracle.xml.parser.v2;

import org.apache.xerces.dom.CDATASectionImpl;
import org.apache.xerces.dom.CommentImpl;
import org.apache.xerces.dom.CoreDocumentImpl;
import org.apache.xerces.dom.ProcessingInstructionImpl;
import org.apache.xerces.dom.TextImpl;

public class XMLText extends TextImpl implements XMLNode
{
  public XMLText(CoreDocumentImpl doc, String data)
  {
    super(doc, data);
  }

  public String getText()
  {
    return getData();
  }

  static class CDATA extends CDATASectionImpl implements XMLNode
  {
    CDATA(CoreDocumentImpl doc, String data)
    {
      super(doc, data);
    }

    public String getText()
    {
      return getData();
    }
  }

  static class Comment extends CommentImpl implements XMLNode
  {
    Comment(CoreDocumentImpl doc, String data)
    {
      super(doc, data);
    }

    public String getText()
    {
      return getData();
    }
  }

  static class PI extends ProcessingInstructionImpl implements XMLNode
  {
    PI(CoreDocumentImpl doc, String target, String data)
    {
      super(doc, target, data);
    }

    public String getText()
    {
      return getData();
    }
  }
}
